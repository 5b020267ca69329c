// Stand-in for the minified name G.g0_2 (Compose MutableIntState): g() reads it, h(v) sets it.
package G

import androidx.compose.runtime.MutableIntState

interface g0_2 : MutableIntState {
    fun g(): Int = intValue

    fun h(value: Int) {
        intValue = value
    }

    companion object {
        @JvmStatic
        fun of(real: MutableIntState): g0_2 = real as? g0_2 ?: Holder(real)
    }

    private class Holder(real: MutableIntState) : g0_2, MutableIntState by real
}
