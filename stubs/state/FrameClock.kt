// Stand-in for the invented name state.FrameClock (Compose MutableLongState read as a frame time).
package state

interface FrameClock {
    fun frameTimeNanos(): Long
}
