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
    public final Object invoke(Object composerObject, Object changedArg) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) changedArg).getClass();
        OverlayActions.showNoiseCapture(this.showTitle, composer, G.d_2.U(7));
        return Unit.INSTANCE;
    }
}
