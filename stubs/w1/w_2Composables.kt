// Stand-in for the composable member of the R8 merge w1.w_2 that Kotlin code calls (a Java class
// cannot take a composable call from Kotlin, so it is here, not in w_2.java): i is foundation's
// SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
// modifier), with the offset provider as its z.K_2 stand-in, the direction as L0.h_2 and the
// minimum touch target size as a packed DpSize.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

object w_2Composables {
    @JvmStatic
    @Composable
    fun i(
        offsetProvider: z.k_2,
        isStartHandle: Boolean,
        direction: L0.h_2,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        modifier: Modifier
    ) = SelectionHandle(
        (offsetProvider as z.K_2).real as OffsetProvider,
        isStartHandle,
        direction.real,
        handlesCrossed,
        DpSize(minTouchTargetSize),
        modifier
    )
}
