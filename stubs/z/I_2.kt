// Stand-in for the minified name z.I_2 (the TextDragObserver object that
// TextFieldSelectionManager.handleDragObserver(isStartHandle) makes): a v.a0_2 holding the real
// observer the manager stand-in's real manager gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

class I_2(manager: J_2, isStartHandle: Boolean) : v.a0_2 {
    internal val real: Any = manager.real.handleDragObserver(isStartHandle)
}
