/*
 * Captures title, icon, subtitle, modifier and content so AudioComposables.TitledCard can run
 * again later. invoke supplies the composer and returns Unit.
 */
package app.overlay;

import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls AudioComposables.TitledCard again with the captured arguments. `flags | 1` sets the lowest
 * bit before G.d_2.U, and extraFlags is passed through unchanged.
 */
public final class TitledCardContent implements Function2 {
    public final O.a_2 content;
    public final int extraFlags;
    public final int flags;
    public final S.o_2 modifier;
    public final String title;
    public final e0.b_2 icon;
    public final String subtitle;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed to an int and the result discarded. A non-Number argument would
        // still throw ClassCastException.
        G.q_2 $composer = (G.q_2) composerArg;
        ((Number) changedArg).intValue();
        // The content block is cast to Function3 on each call, so a mismatched O.a_2 fails here
        // rather than in the constructor.
        AudioComposables.TitledCard(this.title, this.icon, this.subtitle, this.modifier, (kotlin.jvm.functions.Function3) this.content, $composer, G.d_2.U(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    public TitledCardContent(String title, e0.b_2 icon, String subtitle, S.o_2 modifier, O.a_2 content, int changedFlags, int extraFlags) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.content = content;
        // Example: changedFlags 8 is stored as 8 and reaches d_2.U as 9.
        this.flags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
