// Stand-in for the invented name drawing.StrokeStyle (Stroke, as b0.h_2): the constructor
// (width, miter, cap, join, mask) with pathEffect folded.
package drawing

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : b0.h_2(width, miter, cap, join, mask)
