package app.input

import androidx.compose.ui.geometry.Offset

/** Receives each completed tap with its position (app.flow.detectTaps). */
internal interface TapTarget {
    fun onTap(position: Offset)
}
