/*
 * Holds the arguments for one checkbox row and, when invoked with a composer, draws it by passing
 * all of them to AudioComposables.CheckboxItem, with the composer inserted before the two flag
 * values.
 */
package app.overlay;

import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final Function1 onChange;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.q_2 $composer = (G.q_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags go through G.d_2.U with bit 0 forced on, so 4 becomes 5 and 5 stays 5,
        // while extraFlags is passed on unchanged.
        AudioComposables.CheckboxItem(this.title, this.subtitle, this.checked, this.enabled, this.onChange, $composer, G.d_2.U(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    public ComposeToggleContent(String title, String subtitle, boolean checked, boolean enabled, Function1 onChange, int changedFlags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
