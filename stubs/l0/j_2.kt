// Stand-in for the minified name l0.j_2 (the enum PointerEventPass): Main and Final are the real
// constants.
package l0

import androidx.compose.ui.input.pointer.PointerEventPass

object j_2 {
    @JvmField
    val Main = PointerEventPass.Main

    @JvmField
    val Final = PointerEventPass.Final
}
