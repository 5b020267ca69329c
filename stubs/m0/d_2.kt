// Stand-in for the minified name m0.d_2 (an R8 merge): the base of the copied ModifierLocal maps
// (its members come with modifierlocal/), and the foundation statics D (rememberScrollState) and
// H (verticalScroll), which hand on to the real ones.
package m0

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import D.realComposer

abstract class d_2 {
    // the ModifierLocalMap members: u is contains, x is get (over the modifierlocal/ key stand-in)
    abstract fun u(key: modifierlocal.ModifierLocal): Boolean

    abstract fun x(key: modifierlocal.ModifierLocal): Any?

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun D(composer: Composer): n.u0_2 {
            val remember: @Composable () -> androidx.compose.foundation.ScrollState = { rememberScrollState() }
            return n.u0_2((remember as (Composer, Int) -> androidx.compose.foundation.ScrollState).invoke(realComposer(composer), 0))
        }

        @JvmStatic
        fun H(modifier: Modifier, state: n.u0_2): S.o_2 = S.o_2.of(modifier.verticalScroll(state.real))
    }
}
