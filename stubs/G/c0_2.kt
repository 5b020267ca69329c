// Stand-in for the minified name G.c0_2 (Compose MutableState): hands on to a real state, which
// Compose tracks when it is read.
package G

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface c0_2 : X0_2, state.IntSetting {
    companion object {
        @JvmStatic
        fun of(real: State<Any?>): c0_2 = real as? c0_2 ?: Holder(real)
    }

    private class Holder(private val real: State<Any?>) : c0_2 {
        override var value: Any?
            get() = real.value
            set(value) {
                (real as MutableState<Any?>).value = value
            }

        override fun component1(): Any? = value

        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
