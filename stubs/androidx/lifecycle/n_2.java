// Stand-in for the minified name androidx.lifecycle.n_2 (Lifecycle.State, an enum): the value the
// Java code uses, holding the real one.
package androidx.lifecycle;

public final class n_2 {
    public static final n_2 RESUMED = new n_2(Lifecycle.State.RESUMED);

    public final Lifecycle.State real;

    private n_2(Lifecycle.State real) {
        this.real = real;
    }
}
