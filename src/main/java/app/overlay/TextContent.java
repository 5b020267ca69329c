package app.overlay;

import D.Z1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int count;

    public TextContent(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedArg) {
        G.q_2 composer = (G.q_2) composerObject;
        // Skipped when the flags report no change. Otherwise count is shown as decimal text.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            Z1_2.b(String.valueOf(this.count), null, 0L, 0L, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878);
        }
        return Unit.INSTANCE;
    }
}
