// Stand-in for the minified name p0.r_2 (LayoutModifier): a real LayoutModifier.
package p0

import androidx.compose.ui.layout.LayoutModifier

interface r_2 : LayoutModifier
