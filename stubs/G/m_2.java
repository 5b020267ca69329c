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

    /** A data class's hashCode step for a long field: add its hash, then multiply. */
    public static int b(int hash, int factor, long field) {
        return (hash + Long.hashCode(field)) * factor;
    }

    /** A data class's hashCode step for a boolean field: add its hash, then multiply. */
    public static int c(int hash, int factor, boolean field) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    /** String concatenation of two text and two int parts. */
    public static String d(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /** The end of withTransform: restore the canvas, then put back the size saved before. */
    public static void k(B1.f_2 drawContext, long size) {
        drawContext.real.getCanvas().restore();
        drawContext.B(size);
    }
}
