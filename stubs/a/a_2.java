// Stand-in for the minified name a.a_2 (an R8 merge): material-icons' cached Filled.Settings icon.
package a;

public final class a_2 {
    /** The cached Filled.Settings icon (material-icons' lazily built backing field). */
    public static f0.f_2 a;

    private a_2() {
    }
}
