// Stand-in for the minified name f0.f_2 (ImageVector, a final class): holds the real one, which is
// unwrapped where it is handed on.
package f0

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(@JvmField val real: ImageVector)
