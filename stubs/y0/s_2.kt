// Stand-in for the minified name y0.s_2 (SemanticsPropertyKey, final): holds the real key; a and
// c are setValue(receiver, value) with the KProperty folded (c for Unit-valued keys). Stand-in
// values (z0.a_2, y0.e_2) are handed on as the real ones.
package y0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class s_2(@JvmField val real: SemanticsPropertyKey<*>) {
    fun a(receiver: SemanticsPropertyReceiver, value: Any?) = set(receiver, value)

    fun c(receiver: SemanticsPropertyReceiver, value: Any?) = set(receiver, value)

    @Suppress("UNCHECKED_CAST")
    private fun set(receiver: SemanticsPropertyReceiver, value: Any?) {
        val real = when (value) {
            is z0.a_2 -> value.real
            is e_2 -> value.real
            else -> value
        }
        receiver[this.real as SemanticsPropertyKey<Any?>] = real
    }
}
