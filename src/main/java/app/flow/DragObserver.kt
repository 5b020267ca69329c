package app.flow

import androidx.compose.ui.geometry.Offset

/** Receives the press and drag events that the detectors in app.flow report. */
internal interface DragObserver {
    fun onDown()

    fun onUp()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
