// Stand-in for the minified name v.a0_2 (foundation.text TextDragObserver, internal to the library):
// the drag callbacks of a selection handle (positions as packed Offsets).
package v

interface a0_2 {
    fun onDown(point: Long)

    fun onUp()

    fun onStart(startPoint: Long)

    fun onDrag(delta: Long)

    fun onStop()

    fun onCancel()
}
