// Stand-in for the minified name androidx.lifecycle.w_2 (LifecycleRegistry): a real registry;
// c(name) is the main-thread check (setCurrentState makes it itself).
package androidx.lifecycle;

public class w_2 extends LifecycleRegistry {
    public w_2(LifecycleOwner owner) {
        super(owner);
    }

    public void c(String methodName) {
    }
}
