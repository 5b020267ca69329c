// Stand-in for the minified name c.b_2 (androidx.activity.compose ComponentActivityKt): a is
// DefaultActivityContentLayoutParams, the library's private layout params for setContent().
package c;

import android.view.ViewGroup;
import java.lang.reflect.Field;
import androidx.activity.compose.ComponentActivityKt;

public final class b_2 {
    public static final ViewGroup.LayoutParams a;

    static {
        try {
            Field field = ComponentActivityKt.class.getDeclaredField("DefaultActivityContentLayoutParams");
            field.setAccessible(true);
            a = (ViewGroup.LayoutParams) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private b_2() {
    }
}
