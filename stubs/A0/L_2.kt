// Stand-in for the minified name A0.L_2 (TextStyle, final): holds the real style; equality and
// hashCode are the real one's.
package A0

import androidx.compose.ui.text.TextStyle

class L_2(@JvmField val real: TextStyle) {
    override fun equals(other: Any?) = other is L_2 && other.real == real

    override fun hashCode() = real.hashCode()
}
