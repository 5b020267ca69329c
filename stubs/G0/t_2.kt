// Stand-in for the minified name G0.t_2 (OffsetMapping): a real OffsetMapping.
package G0

import androidx.compose.ui.text.input.OffsetMapping

interface t_2 : OffsetMapping
