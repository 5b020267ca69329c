// Stand-ins for R8's field letters on two final ui.text classes that the copied Kotlin reads
// directly from the real objects: AnnotatedString.text (a) and TextLayoutInput.text (a_3, the
// AnnotatedString). Kotlin callers import them (import A0.a, import A0.a_3).
@file:JvmName("Fields")

package A0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput

val AnnotatedString.a: String
    get() = text

val TextLayoutInput.a_3: AnnotatedString
    get() = text
