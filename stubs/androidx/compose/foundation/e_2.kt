// Stand-in for the minified name androidx.compose.foundation.e_2 (ScrollKt$scroll$2, the composed{}
// factory of horizontalScroll/verticalScroll): new e_2(state, isVertical) gives the real scroll
// modifier for the n.u0_2 ScrollState stand-in (reverse, fling and isScrollable were folded).
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class e_2(private val state: n.u0_2, private val isVertical: Boolean) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (isVertical) modifier.verticalScroll(state.real) else modifier.horizontalScroll(state.real)
}
