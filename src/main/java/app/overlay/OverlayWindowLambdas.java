package app.overlay;

/**
 * Mixes ContentLambda.overlayPanel, which draws the overlay panel, with two ScopedContentLambda entries. All
 * three are created once when the class loads.
 */
public abstract class OverlayWindowLambdas {
    public static final O.a_2 overlayPanel;
    public static final O.a_2 lockButton;
    public static final O.a_2 closeButton;

    static {
        overlayPanel = new O.a_2(1332821963, ContentLambda.overlayPanel, false);
        lockButton = new O.a_2(-1605392106, ScopedContentLambda.lockButton, false);
        closeButton = new O.a_2(1010296077, ScopedContentLambda.closeButton, false);
    }
}
