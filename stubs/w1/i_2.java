// Stand-in for the minified name w1.i_2: kotlin.collections.ArrayDeque (final, so not extended);
// the same deque that SpectrumDrawer reads as app.capture.ui.FrameHistory.
package w1;

public final class i_2 extends app.capture.ui.FrameHistory<Object> {
    public i_2() {
    }
}
