// Stand-in for the minified name E1.a_2 (kotlin.internal.jdk7.JDK7PlatformImplementations
// .ReflectSdkVersion, private to the stdlib): a is its sdkVersion, read from the real object.
package E1;

public final class a_2 {
    public static final Integer a = read();

    private a_2() {
    }

    private static Integer read() {
        try {
            java.lang.reflect.Field field = Class.forName(
                "kotlin.internal.jdk7.JDK7PlatformImplementations$ReflectSdkVersion").getField("sdkVersion");
            field.setAccessible(true);
            return (Integer) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
