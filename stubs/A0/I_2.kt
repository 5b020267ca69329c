// Stand-in for the minified name A0.I_2 (TextLayoutResult, final): holds the real result; a is
// getBidiRunDirection, e getLineForOffset, i getParagraphDirection (directions as L0.h_2); a_3 is
// its layoutInput.
package A0

import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

class I_2(@JvmField val real: TextLayoutResult) {
    @JvmField
    val a_3: TextLayoutInput = real.layoutInput

    fun a(offset: Int): L0.h_2 = L0.h_2.of(real.getBidiRunDirection(offset))

    fun e(offset: Int): Int = real.getLineForOffset(offset)

    fun i(offset: Int): L0.h_2 = L0.h_2.of(real.getParagraphDirection(offset))
}
