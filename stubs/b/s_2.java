// Stand-in for the minified name b.s_2 (androidx.activity EdgeToEdgeApi29): the b.q_2 stand-in
// around the real API 29 implementation.
package b;

public final class s_2 extends q_2 {
    public s_2() {
        super("androidx.activity.EdgeToEdgeApi29");
    }
}
