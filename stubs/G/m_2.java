// Stand-in for the minified name G.m_2 (R8 outlines of repeated code).
package G;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class m_2 {
    private m_2() {
    }

    /** The body of Updater.set for the compound key hash: remember it, then apply the setter. */
    @SuppressWarnings("unchecked")
    public static void i(int value, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(value);
        composer.apply(applied, setter);
    }
}
