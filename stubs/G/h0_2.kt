// Stand-in for the minified name G.h0_2 (ParcelableSnapshotMutableLongState): a real
// MutableLongState; h(v) sets it, and it serves as the frame clock of the spectrum.
package G

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

class h0_2(initial: Long) : MutableLongState by mutableLongStateOf(initial), state.FrameClock {
    fun h(value: Long) {
        longValue = value
    }

    override fun frameTimeNanos(): Long = longValue
}
