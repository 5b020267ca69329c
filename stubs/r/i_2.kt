// Stand-in for the minified name r.i_2 (foundation.layout Arrangement, fields hoisted): a Start,
// b End (both as the r.K_2 stand-in), c Top.
package r

import androidx.compose.foundation.layout.Arrangement

object i_2 {
    @JvmField val a: K_2 = K_2.of(Arrangement.Start)
    @JvmField val b: K_2 = K_2.of(Arrangement.End)
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
