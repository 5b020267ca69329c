// Stand-in for the minified name O1.a_2: kotlin.ranges.ClosedFloatRange (not public), handing on to
// the real range that start..endInclusive makes.
package O1

open class a_2(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(endInclusive)
