// Part of the stand-in X.d_2: toAndroidFocusDirection on FocusDirection's int value (Java cannot
// name the mangled real function).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.toAndroidFocusDirection

internal object Focus {
    @JvmStatic
    fun toAndroid(value: Int): Int? = FocusDirection(value).toAndroidFocusDirection()
}
