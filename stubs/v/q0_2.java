// Stand-in for the minified name v.q0_2 (foundation.text TextLayoutResultProxy, internal): a is
// its value, the TextLayoutResult (as the A0.I_2 stand-in).
package v;

public final class q0_2 {
    public final A0.I_2 a;

    public q0_2(A0.I_2 value) {
        this.a = value;
    }
}
