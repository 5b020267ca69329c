// Stand-in for the minified name G.Y0_2 (ProvidableCompositionLocal): reads the real local and
// gives its value in the stand-in type the Java code casts to.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

public final class Y0_2 {
    private final CompositionLocal<?> local;
    private final Function1<Object, Object> convert;

    public Y0_2(CompositionLocal<?> local, Function1<Object, Object> convert) {
        this.local = local;
        this.convert = convert;
    }

    public Object read(Composer composer) {
        return convert.invoke(composer.consume(local));
    }
}
