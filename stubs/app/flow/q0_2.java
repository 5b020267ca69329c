// Stand-in for the minified name app.flow.q0_2 (foundation.text TextLayoutResultProxy, internal;
// the copied hardware-key case of InputRouteReference gets it from the field state): a is its
// value, the TextLayoutResult (as the A0.I_2 stand-in).
package app.flow;

public final class q0_2 {
    public final A0.I_2 a;

    public q0_2(A0.I_2 value) {
        this.a = value;
    }
}
