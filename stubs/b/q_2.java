// Stand-in for the minified name b.q_2 (androidx.activity EdgeToEdgeApi26, merged with
// EdgeToEdgeBase/EdgeToEdgeImpl): holds the real implementation (package-private in the library,
// reached by name); a adjustLayoutInDisplayCutoutMode(window), b setUp(...). The API 28/29/30
// variants (b.r_2, s_2, t_2) extend it with their real class.
package b;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;

public class q_2 {
    private final Object real;

    public q_2() {
        this("androidx.activity.EdgeToEdgeApi26");
    }

    protected q_2(String realClass) {
        try {
            Constructor<?> constructor = Class.forName(realClass).getDeclaredConstructor();
            constructor.setAccessible(true);
            real = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Method method(String name, Class<?>... types) throws ReflectiveOperationException {
        Method method = Class.forName("androidx.activity.EdgeToEdgeImpl", false, getClass().getClassLoader()).getMethod(name, types);
        method.setAccessible(true);
        return method;
    }

    public void a(Window window) {
        try {
            method("adjustLayoutInDisplayCutoutMode", Window.class).invoke(real, window);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void b(G_2 statusBarStyle, G_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        try {
            method("setUp", SystemBarStyle.class, SystemBarStyle.class, Window.class, View.class, boolean.class, boolean.class)
                    .invoke(real, statusBarStyle.real, navigationBarStyle.real, window, view, statusBarIsDark, navigationBarIsDark);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
