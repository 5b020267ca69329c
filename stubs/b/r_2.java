// Stand-in for the minified name b.r_2 (androidx.activity EdgeToEdgeApi28): the b.q_2 stand-in
// around the real API 28 implementation.
package b;

public final class r_2 extends q_2 {
    public r_2() {
        super("androidx.activity.EdgeToEdgeApi28");
    }
}
