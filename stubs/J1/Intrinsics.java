// Stand-in for the name J1.Intrinsics where its members are read under R8's letters: hands on to
// kotlin.jvm.internal.Intrinsics through J1.j_2 (files that use the real member names import
// kotlin.jvm.internal.Intrinsics).
package J1;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        return j_2.a(first, second);
    }

    public static void e(Object value, String parameter) {
        j_2.e(value, parameter);
    }
}
