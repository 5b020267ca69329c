// Stand-in for the minified name r.p_2 (foundation.layout ColumnKt): a is columnMeasurePolicy
// (arrangement, alignment), which Kotlin sees as internal; stand-ins are unwrapped.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import D.Calls;

public final class p_2 {
    private p_2() {
    }

    public static r_2 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new r_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Calls.unwrap(arrangement),
                (Alignment.Horizontal) Calls.unwrap(alignment), Calls.realComposer(composer), changed));
    }
}
