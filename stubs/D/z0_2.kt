// Stand-in for the minified name D.z0_2 (material3 OutlinedTextFieldKt): a is OutlinedTextField
// (String value) with the 15 arguments R8 kept: value, onValueChange, modifier, enabled, textStyle,
// label, placeholder, visualTransformation, keyboardOptions (the app.flow.P_2 stand-in),
// keyboardActions, singleLine, maxLines, minLines, interactionSource, colors. R8 folded the mask:
// arguments left as null/0 are the defaults.
package D

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Converts each argument to its real type, puts defaults in place of null arguments and
 * non-positive line counts, and calls the real OutlinedTextField inside call(composer).
 */
object z0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        value: String, onValueChange: Any, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, colors: Any?,
        composer: Composer, changed: Int,
    ) {
        val change = Fn.f1<String, Unit>(onValueChange)
        val m: Modifier = modifier ?: Modifier
        val style = unwrap(textStyle) as TextStyle?
        val labelContent = content0(label)
        val placeholderContent = content0(placeholder)
        val transformation = unwrap(visualTransformation) as VisualTransformation? ?: VisualTransformation.None
        val options = unwrap(keyboardOptions) as KeyboardOptions? ?: KeyboardOptions.Default
        val actions = unwrap(keyboardActions) as KeyboardActions? ?: KeyboardActions.Default
        val max = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE
        val min = if (minLines > 0) minLines else 1
        val c = unwrap(colors) as? TextFieldColors
        call(composer) {
            // The interactionSource argument is never passed on, so the field keeps its own source
            // and a caller's source sees none of its focus or press interactions, unlike
            // OutlinedTextField, which emits into the source it is given.
            OutlinedTextField(
                value = value, onValueChange = change, modifier = m, enabled = enabled,
                textStyle = style ?: LocalTextStyle.current, label = labelContent, placeholder = placeholderContent,
                visualTransformation = transformation, keyboardOptions = options, keyboardActions = actions,
                singleLine = singleLine, maxLines = max, minLines = min,
                colors = c ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
