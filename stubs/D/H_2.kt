// Stand-in for the minified name D.H_2 (material3 ColorScheme, a final class): holds the real
// scheme; the fields the Java code reads keep R8's letters (declaration order): a primary,
// p surface, q onSurface, s onSurfaceVariant, w error (packed Color longs).
package D

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

class H_2(@JvmField val real: ColorScheme) {
    @JvmField val a: Long = real.primary.value.toLong()
    @JvmField val p: Long = real.surface.value.toLong()
    @JvmField val q: Long = real.onSurface.value.toLong()
    @JvmField val s: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = real.error.value.toLong()

    /** ColorScheme(primary, onPrimary, ..., surfaceDim, surfaceContainer, ..., surfaceContainerLowest). */
    constructor(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long,
        c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long,
        c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long,
        c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long,
        c33: Long, c34: Long, c35: Long,
    ) : this(
        ColorScheme(
            k(c0), k(c1), k(c2), k(c3), k(c4), k(c5), k(c6), k(c7), k(c8), k(c9), k(c10), k(c11),
            k(c12), k(c13), k(c14), k(c15), k(c16), k(c17), k(c18), k(c19), k(c20), k(c21), k(c22),
            k(c23), k(c24), k(c25), k(c26), k(c27), k(c28), k(c29), k(c30), k(c31), k(c32), k(c33),
            k(c34), k(c35),
        )
    )

    private companion object {
        fun k(value: Long) = Color(value.toULong())
    }
}
