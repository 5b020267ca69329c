// Stand-in for the minified name r.e_2 (foundation.layout Arrangement.SpacedAligned): new e_2(space)
// is Arrangement.spacedBy(space.dp) (rtlMirror and alignment folded), usable horizontally and
// vertically.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

class e_2(space: Float) : K_2, Arrangement.HorizontalOrVertical by Arrangement.spacedBy(Dp(space))
