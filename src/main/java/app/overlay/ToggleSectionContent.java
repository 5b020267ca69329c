package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that redraws the noise capture section with the captured showTitle flag.
 */
public final class ToggleSectionContent implements Function2 {
    public final boolean showTitle;

    public ToggleSectionContent(int changed, boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object composerObject, Object $changed) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) $changed).getClass();
        int flags = G.d_2.U(7);
        OverlayActions.showNoiseCapture(this.showTitle, composer, flags);
        return Unit.INSTANCE;
    }
}
