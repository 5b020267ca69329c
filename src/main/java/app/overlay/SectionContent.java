/*
 * Captures the arguments of one showSettingsSummary call and replays it with the given composer
 * when invoked; the invoke's own changed argument is cast but not used.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final Function1 onInputSelected;
    public final boolean showOutput;
    public final int changed;
    public final String keyPrefix;
    public final int defaults;

    public SectionContent(String keyPrefix, Function1 onInputSelected, boolean showOutput, int changed, int defaults) {
        this.keyPrefix = keyPrefix;
        this.onInputSelected = onInputSelected;
        this.showOutput = showOutput;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) changedObject).getClass();
        // The stored changed gets bit 0 set before G.d_2.U, while defaults is passed through
        // unchanged.
        OverlayActions.showSettingsSummary(this.keyPrefix, this.onInputSelected, this.showOutput, composer, G.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
