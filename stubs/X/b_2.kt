// Stand-in for the minified name X.b_2 (FocusDirection, boxed): a is the int value; the static
// a(x, y) is equals-impl0. of() boxes a FocusDirection the real library hands to Java code.
package X

import androidx.compose.ui.focus.FocusDirection

class b_2(@JvmField val a: Int) {
    companion object {
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second

        // a FocusDirection's hashCode is its int value
        @JvmStatic
        fun of(direction: FocusDirection): b_2 = b_2(direction.hashCode())
    }
}
