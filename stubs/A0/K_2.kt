// Stand-in for the minified name A0.K_2 (TextRange's static impl functions on packed values): a
// is equals, d max, e min, f reversed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.ui.text.TextRange

object K_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = TextRange(first) == TextRange(second)

    @JvmStatic
    fun d(range: Long): Int = TextRange(range).max

    @JvmStatic
    fun e(range: Long): Int = TextRange(range).min

    @JvmStatic
    fun f(range: Long): Boolean = TextRange(range).reversed
}
