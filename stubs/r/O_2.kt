// Stand-in for the minified name r.O_2 (foundation.layout InsetsPaddingModifierNode, internal): the
// consumed-insets state the Java copy reads as field c (a real MutableState holding WindowInsets).
package r

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class O_2(insets: WindowInsets) {
    @JvmField
    val c: MutableState<Any?> = mutableStateOf(j0_2.of(insets))
}
