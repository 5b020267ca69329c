// Stand-in for the minified name m0.c_2 (ui.input.pointer.util VelocityTracker, a final class):
// holds the real tracker; a and b are its xVelocityTracker and yVelocityTracker (as c_2.Axis), c its
// lastMoveEventTimeStamp. The real tracker keeps the axis trackers private, so they are reached by
// reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m0

import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

class c_2(@JvmField val real: VelocityTracker) {
    constructor() : this(VelocityTracker())

    @JvmField
    val a = Axis(field(real, "xVelocityTracker") as VelocityTracker1D)

    @JvmField
    val b = Axis(field(real, "yVelocityTracker") as VelocityTracker1D)

    var c: Long
        get() = real.lastMoveEventTimeStamp
        set(value) {
            real.lastMoveEventTimeStamp = value
        }

    /**
     * VelocityTracker1D (final): a(time, value) is addDataPoint, b its samples array (the real one),
     * c its index.
     */
    class Axis(@JvmField val real: VelocityTracker1D) {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val b = field(real, "samples") as Array<Any?>

        var c: Int
            get() = field(real, "index") as Int
            set(value) {
                declared(real, "index").setInt(real, value)
            }

        fun a(timeMillis: Long, dataPoint: Float) = real.addDataPoint(timeMillis, dataPoint)
    }

    private companion object {
        fun declared(owner: Any, name: String) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

        fun field(owner: Any, name: String): Any? = declared(owner, name).get(owner)
    }
}
