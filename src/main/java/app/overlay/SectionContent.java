package app.overlay;

import kotlin.Unit;

/**
 * Replays showSettingsSummary with the captured arguments when its scope recomposes. $changed gets
 * its low bit set, and $default is passed through unchanged.
 */
public final class SectionContent implements I1.e_2 {
    public final I1.c_2 $content;
    public final boolean $enabled;
    public final int $changed;
    public final String $title;
    public final int $default;

    public SectionContent(String str, I1.c_2 content, boolean z, int i, int i2) {
        this.$title = str;
        this.$content = content;
        this.$enabled = z;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object g(Object composerObject, Object changedObject) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) changedObject).getClass();
        int dirty = G.d_2.U(this.$changed | 1);
        OverlayActions.showSettingsSummary(this.$title, this.$content, this.$enabled, composer, dirty, this.$default);
        return Unit.INSTANCE;
    }
}
