// Stand-in for the minified name androidx.lifecycle.u_2 (LifecycleOwner): a real one whose
// getLifecycle() is the implementer's c().
package androidx.lifecycle;

public interface u_2 extends LifecycleOwner {
    w_2 c();

    @Override
    default Lifecycle getLifecycle() {
        return c();
    }
}
