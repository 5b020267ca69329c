// Stand-in for the minified name r.b0_2 (foundation.layout RowKt): b is rowMeasurePolicy(arrangement,
// alignment), which Kotlin sees as internal; stand-ins are unwrapped.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import D.Calls;

public final class b0_2 {
    private b0_2() {
    }

    public static c0_2 b(Object arrangement, Object alignment, Composer composer, int changed) {
        Alignment.Vertical vertical = (Alignment.Vertical) Calls.unwrap(alignment);
        return new c0_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) Calls.unwrap(arrangement), vertical,
                Calls.realComposer(composer), changed), vertical);
    }
}
