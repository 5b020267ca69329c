// Stand-in for the minified name D.J_2 (material3 ColorSchemeKt): a is LocalColorScheme, read by
// the Java code with composer.k(...) and cast to the D.H_2 stand-in. (Kotlin sees the local as
// internal; the JVM getter is public.)
package D;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class J_2 {
    public static final G.Y0_2 a = new G.Y0_2(ColorSchemeKt.getLocalColorScheme(), value -> new H_2((ColorScheme) value));

    private J_2() {
    }
}
