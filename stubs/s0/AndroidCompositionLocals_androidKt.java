// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt as the Java code
// reads it, with R8's name for a hoisted field (the real class keeps its name, so the import
// points here): b is LocalContext.
package s0;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    public static final ProvidableCompositionLocal<Context> b =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    private AndroidCompositionLocals_androidKt() {
    }
}
