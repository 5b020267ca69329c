// Stand-in for the minified name F.a_2 (material3.tokens ColorDarkTokens, internal to the library):
// the 24 colors darkColorScheme() takes from it, as packed Color longs; read here from
// darkColorScheme(), whose slots hold exactly those tokens. Letters are alphabetical by token name.
package F

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object a_2 {
    private val dark = darkColorScheme()

    private fun k(color: Color): Long = color.value.toLong()

    @JvmField val a = k(dark.errorContainer)
    @JvmField val b = k(dark.inverseOnSurface)
    @JvmField val c = k(dark.inversePrimary)
    @JvmField val d = k(dark.inverseSurface)
    @JvmField val e = k(dark.onError)
    @JvmField val f = k(dark.onErrorContainer)
    @JvmField val g = k(dark.onPrimaryContainer)
    @JvmField val h = k(dark.onSecondary)
    @JvmField val i = k(dark.onSecondaryContainer)
    @JvmField val j = k(dark.onTertiary)
    @JvmField val k = k(dark.onTertiaryContainer)
    @JvmField val l = k(dark.outlineVariant)
    @JvmField val m = k(dark.primaryContainer)
    @JvmField val n = k(dark.scrim)
    @JvmField val o = k(dark.secondaryContainer)
    @JvmField val p = k(dark.surfaceBright)
    @JvmField val q = k(dark.surfaceContainer)
    @JvmField val r = k(dark.surfaceContainerHigh)
    @JvmField val s = k(dark.surfaceContainerHighest)
    @JvmField val t = k(dark.surfaceContainerLow)
    @JvmField val u = k(dark.surfaceContainerLowest)
    @JvmField val v = k(dark.surfaceDim)
    @JvmField val w = k(dark.tertiary)
    @JvmField val x = k(dark.tertiaryContainer)
}
