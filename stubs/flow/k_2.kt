// Stand-in for the minified name flow.k_2 (foundation.interaction MutableInteractionSource): a real
// one; of() wraps one the library gives.
package flow

import androidx.compose.foundation.interaction.MutableInteractionSource

interface k_2 : MutableInteractionSource {
    companion object {
        @JvmStatic
        fun of(real: MutableInteractionSource): k_2 = real as? k_2 ?: Impl(real)
    }

    private class Impl(real: MutableInteractionSource) : k_2, MutableInteractionSource by real
}
