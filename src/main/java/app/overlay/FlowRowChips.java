/*
 * Lays out a row of chips from a list of string labels, each chip getting a remembered click
 * action that reports its own index to onItemClick. The loop tracks the position by hand and reads
 * both selection sources at each position.
 */
package app.overlay;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one chip per label in values. selectedIndex and isSelected are each checked for every
 * position, so a chip's two selection inputs can disagree.
 */
public final class FlowRowChips implements Function3 {
    public final int selectedIndex;
    public final ArrayList values;
    public final Function1 isSelected;
    public final Function1 onItemClick;

    public FlowRowChips(ArrayList values, int selectedIndex, Function1 isSelected, Function1 onItemClick) {
        this.values = values;
        this.selectedIndex = selectedIndex;
        this.isSelected = isSelected;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object $this$FlowRow, Object composerObject, Object $changed) {
        r.L_2 rowScope = (r.L_2) $this$FlowRow;
        G.q_2 composer = (G.q_2) composerObject;
        int changed = ((Number) $changed).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$FlowRow");
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            int index = 0;
            for (Object item : this.values) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow past Integer.MAX_VALUE items, in
                // which case throwIndexOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each element is cast to String, so a non-string entry throws ClassCastException
                // here.
                String label = (String) item;
                boolean selected = this.selectedIndex == index;
                boolean itemSelected = (Boolean) this.isSelected.invoke(index);
                composer.Q(1499775983);
                Function1 onItemClick = this.onItemClick;
                boolean callbackChanged = composer.f(onItemClick) | composer.d(index);
                Object remembered = composer.G();
                // A new IntActionSupplier is built only when callbackChanged is true or
                // composer.G() returned the G.l_2.a marker; otherwise the stored instance is
                // reused, so the same action object survives passes where neither onItemClick nor
                // index changed.
                if (callbackChanged || remembered == G.l_2.a) {
                    remembered = new IntActionSupplier(onItemClick, index);
                    composer.Z(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.p(false);
                // selected goes in as the first argument and itemSelected as the fifth; the chip
                // content is a StatusTextContent of kind 1 holding this label.
                D.G_2.a(selected, onClick, O.f_2.b(731489609, new StatusTextContent(1, label), composer), null, itemSelected, null, null, null, null, null, composer, 384, 4072);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
