// Stand-in for the minified name D1.a_2 (kotlin.internal.PlatformImplementations.ReflectThrowable,
// private to the stdlib): a is its addSuppressed Method, read from the real object.
package D1;

import java.lang.reflect.Method;

public final class a_2 {
    public static final Method a = read();

    private a_2() {
    }

    private static Method read() {
        try {
            java.lang.reflect.Field field = Class.forName(
                "kotlin.internal.PlatformImplementations$ReflectThrowable").getField("addSuppressed");
            field.setAccessible(true);
            return (Method) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
