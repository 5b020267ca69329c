// Stand-in for the minified name b.t_2 (androidx.activity EdgeToEdgeApi30): the b.q_2 stand-in
// around the real API 30 implementation.
package b;

public final class t_2 extends q_2 {
    public t_2() {
        super("androidx.activity.EdgeToEdgeApi30");
    }
}
