// Stand-in for the minified name z.K_2 (the OffsetProvider lambda
// { manager.getHandlePosition(isStartHandle) } of the selection handle): a z.k_2 whose real is the
// library's OffsetProvider reading the manager stand-in's handle position.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset

class K_2(manager: J_2, isStartHandle: Boolean) : k_2 {
    internal val real: Any = OffsetProvider { Offset(manager.i(isStartHandle)) }
}
