/*
 * Passes the position of each recognised tap to the tap target's onTap.
 */
package app.flow

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.input.TapTarget

internal suspend fun PointerInputScope.detectTaps(tapTarget: TapTarget) {
    detectTapGestures(onTap = { tapTarget.onTap(it) })
}
