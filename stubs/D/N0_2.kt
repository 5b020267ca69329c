// Stand-in for the minified name D.N0_2 (R8 merge of material3 ButtonKt and a MaterialTheme
// getter): b Button, d OutlinedButton, e TextButton (content gets the r.d0_2 row scope), f the
// theme's Typography. The $default masks keep the real positions: 1 modifier, 2 enabled,
// 3 shape, 4 colors, 5 elevation, 6 border, 7 contentPadding.
package D

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Each button function turns the Java-side arguments into real ones (onClick through Fn.f0,
 * content through content1, other objects through unwrap), puts the default in each position
 * flagged in mask, and calls the real material3 composable inside call(composer); f reads
 * LocalTypography by reflection and wraps its current value.
 */
object N0_2 {
    /** material3 Typography (a final class): l is bodySmall, the one style the Java code reads. */
    class Typography(@JvmField val real: androidx.compose.material3.Typography) {
        @JvmField
        val l: TextStyle = real.bodySmall
    }

    @Suppress("UNCHECKED_CAST")
    private val localTypography: CompositionLocal<androidx.compose.material3.Typography> by lazy {
        Class.forName("androidx.compose.material3.TypographyKt").getMethod("getLocalTypography").invoke(null)
            as CompositionLocal<androidx.compose.material3.Typography>
    }

    /** MaterialTheme.typography. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun f(composer: Composer): Typography = Typography(realComposer(composer).consume(localTypography))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val click = Fn.f0<Unit>(onClick)
        val m: Modifier = if (dflt(mask, 1) || modifier == null) Modifier else modifier
        val on = dflt(mask, 2) || enabled
        val s = if (dflt(mask, 3)) null else unwrap(shape) as Shape?
        val c = if (dflt(mask, 4)) null else unwrap(colors) as ButtonColors?
        val e = if (dflt(mask, 5)) null else unwrap(elevation) as ButtonElevation?
        val br = if (dflt(mask, 6)) null else unwrap(border) as BorderStroke?
        val p = if (dflt(mask, 7)) null else unwrap(contentPadding) as PaddingValues?
        val body = content1<RowScope>(content)
        call(composer) {
            Button(
                click, m, on, s ?: ButtonDefaults.shape, c ?: ButtonDefaults.buttonColors(),
                e ?: ButtonDefaults.buttonElevation(), br, p ?: ButtonDefaults.ContentPadding, null, body,
            )
        }
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val click = Fn.f0<Unit>(onClick)
        val m: Modifier = if (dflt(mask, 1) || modifier == null) Modifier else modifier
        val on = dflt(mask, 2) || enabled
        val s = if (dflt(mask, 3)) null else unwrap(shape) as Shape?
        val c = if (dflt(mask, 4)) null else unwrap(colors) as ButtonColors?
        val e = if (dflt(mask, 5)) null else unwrap(elevation) as ButtonElevation?
        val hasBorder = !dflt(mask, 6)
        val br = unwrap(border) as BorderStroke?
        val body = content1<RowScope>(content)
        call(composer) {
            OutlinedButton(
                click, m, on, s ?: ButtonDefaults.outlinedShape, c ?: ButtonDefaults.outlinedButtonColors(),
                e, if (hasBorder) br else ButtonDefaults.outlinedButtonBorder(on), ButtonDefaults.ContentPadding, null, body,
            )
        }
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val click = Fn.f0<Unit>(onClick)
        val m: Modifier = if (dflt(mask, 1) || modifier == null) Modifier else modifier
        val on = dflt(mask, 2) || enabled
        val s = if (dflt(mask, 3)) null else unwrap(shape) as Shape?
        val c = if (dflt(mask, 4)) null else unwrap(colors) as ButtonColors?
        val e = if (dflt(mask, 5)) null else unwrap(elevation) as ButtonElevation?
        val body = content1<RowScope>(content)
        call(composer) {
            TextButton(
                click, m, on, s ?: ButtonDefaults.textShape, c ?: ButtonDefaults.textButtonColors(),
                e, null, ButtonDefaults.TextButtonContentPadding, null, body,
            )
        }
    }
}
