// Stand-in for the minified name y0.h_2 (SemanticsConfiguration, as the SemanticsPropertyReceiver
// of semantics blocks): a real SemanticsPropertyReceiver; of() wraps the receiver the real library
// hands to a Java semantics block.
package y0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface h_2 : SemanticsPropertyReceiver {
    companion object {
        @JvmStatic
        fun of(receiver: SemanticsPropertyReceiver): h_2 = receiver as? h_2 ?: Wrap(receiver)
    }

    private class Wrap(val real: SemanticsPropertyReceiver) : h_2 {
        override fun <T> set(key: SemanticsPropertyKey<T>, value: T) = real.set(key, value)
    }
}
