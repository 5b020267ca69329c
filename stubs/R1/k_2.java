// Stand-in for the minified name R1.k_2 (an R8 merged lambda group; class id 1 is the multi-content
// Layout's combineAsVirtualLayouts(contents) lambda): a composable block (a Function2 taking the
// composer and the changed flags) that hands on to the real LayoutKt.combineAsVirtualLayouts, each
// Java content wrapped as in O.a_2.
package R1;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2<Object, Object, Object> {
    private final Function2 real;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public k_2(int id, List contents) {
        if (id != 1) {
            throw new IllegalStateException("R1.k_2: class id " + id);
        }
        List wrapped = new ArrayList();
        for (Object content : contents) {
            wrapped.add(O.a_2.content(content));
        }
        this.real = LayoutKt.combineAsVirtualLayouts(wrapped);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return real.invoke(composer, changed);
    }
}
