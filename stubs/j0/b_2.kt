// Stand-in for the minified name j0.b_2 (KeyEvent, boxed): a is the android KeyEvent inside. of()
// boxes a KeyEvent the real library hands to Java code.
package j0

import androidx.compose.ui.input.key.KeyEvent

class b_2(@JvmField val a: android.view.KeyEvent) {
    companion object {
        @JvmStatic
        fun of(event: KeyEvent): b_2 = b_2(event.nativeKeyEvent)
    }
}
