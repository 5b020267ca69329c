// Stand-in for the minified name p0.H_2 (MeasureScope): a real MeasureScope; m(dp) is
// Dp.roundToPx. of() wraps the scope the real library hands to a measure policy.
package p0

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp

interface H_2 : MeasureScope, m_2 {
    fun m(dp: Float): Int = Dp(dp).roundToPx()

    companion object {
        @JvmStatic
        fun of(scope: MeasureScope): H_2 = scope as? H_2 ?: Wrap(scope)
    }

    private class Wrap(val real: MeasureScope) : H_2, MeasureScope by real
}
