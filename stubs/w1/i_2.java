// Stand-in for the minified name w1.i_2: kotlin.collections.ArrayDeque (final, so not extended);
// the same deque that SpectrumDrawer reads as app.capture.ui.FrameHistory.
package w1;

@SuppressWarnings("rawtypes")
public final class i_2 extends app.capture.ui.FrameHistory {
    public i_2() {
    }
}
