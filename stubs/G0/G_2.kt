// Stand-in for the minified name G0.G_2 (TransformedText, final): holds the real one.
package G0

import androidx.compose.ui.text.input.TransformedText

class G_2(@JvmField val real: TransformedText)
