// Stand-in for the minified name S.o_2 (Modifier): a real Modifier; d is then().
package S

import androidx.compose.ui.Modifier

interface o_2 : Modifier {
    fun d(other: Modifier): o_2 = of(then(other))

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): o_2 = modifier as? o_2 ?: Chain(modifier)
    }

    private class Chain(val real: Modifier) : o_2, Modifier by real {
        override fun then(other: Modifier): Modifier = real.then(other)
    }
}
