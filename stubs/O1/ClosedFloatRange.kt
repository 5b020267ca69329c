// Stand-in for the name O1.ClosedFloatRange: kotlin.ranges.ClosedFloatRange, the same as O1.a_2.
package O1

class ClosedFloatRange(start: Float, endInclusive: Float) : a_2(start, endInclusive)
