package app.overlay;

import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls AudioComposables.TitledCard again with the captured arguments. `flags | 1` sets the lowest
 * bit before G.d_2.U, and extraFlags is passed through unchanged.
 */
public final class ComposeSettingsContent implements Function2 {
    public final O.a_2 color;
    public final int extraFlags;
    public final int flags;
    public final S.o_2 modifier;
    public final String label;
    public final e0.b_2 textStyle;
    public final String description;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.q_2 $composer = (G.q_2) composerArg;
        ((Number) changedArg).intValue();
        AudioComposables.TitledCard(this.label, this.textStyle, this.description, this.modifier, (kotlin.jvm.functions.Function3) this.color, $composer, G.d_2.U(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    public ComposeSettingsContent(String label, e0.b_2 textStyle, String text, S.o_2 modifier, O.a_2 color, int changedFlags, int extraFlags) {
        this.label = label;
        this.textStyle = textStyle;
        this.description = text;
        this.modifier = modifier;
        this.color = color;
        this.flags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
