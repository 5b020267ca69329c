// Stand-in for the minified name l0.d_2 (HistoricalChange, a final class): a is uptimeMillis, c
// the originalEventPosition (packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package l0

import androidx.compose.ui.input.pointer.HistoricalChange

class d_2(@JvmField val real: HistoricalChange) {
    @JvmField
    val a: Long = real.uptimeMillis

    @JvmField
    val c: Long = real.originalEventPosition.packedValue
}
