// Stand-in for the minified name app.flow.P_2 (foundation.text KeyboardOptions, a final class):
// new P_2(mask) is the synthetic default constructor with every given argument folded by R8; mask
// 122 leaves capitalization and keyboardType given, taken here as Characters and Ascii (the
// activation-code field). real is the real options, which D.z0_2 hands on.
package app.flow

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

class P_2(mask: Int) {
    @JvmField
    val real: KeyboardOptions = KeyboardOptions(
        capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else KeyboardCapitalization.Characters,
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else KeyboardType.Ascii,
    )
}
