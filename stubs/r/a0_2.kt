// Stand-in for the minified name r.a0_2 (foundation.layout RowColumnParentData, internal): c is the
// cross-axis alignment (the r.u_2 stand-in), null when none is set.
package r

class a0_2(@JvmField val c: u_2?)
