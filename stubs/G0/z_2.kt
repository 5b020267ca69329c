// Stand-in for the minified name G0.z_2 (TextFieldValue, final): holds the real value; a is its
// AnnotatedString, b its packed selection; the static a(value, annotatedString, selection, mask)
// is copy-3r_uNRQ$default (composition folded: mask bit 2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class z_2(@JvmField val real: TextFieldValue) {
    @JvmField
    val a: AnnotatedString = real.annotatedString

    @JvmField
    val b: Long = real.selection.packedValue

    companion object {
        @JvmStatic
        fun a(value: z_2, annotatedString: AnnotatedString?, selection: Long, mask: Int): z_2 = z_2(
            value.real.copy(
                if (mask and 1 != 0) value.real.annotatedString else annotatedString!!,
                if (mask and 2 != 0) value.real.selection else TextRange(selection),
                if (mask and 4 != 0) value.real.composition else null
            )
        )
    }
}
