// Stand-in for the minified name S.b_2 (Alignment.Companion, constants hoisted to statics): d
// TopStart, h Center, m Top, n CenterVertically, p Start, q CenterHorizontally, in the stand-in
// types S.g_2 (Alignment), S.f_2 (Vertical) and S.e_2 (Horizontal).
package S

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val d: g_2 = g_2.of(Alignment.TopStart)

    @JvmField
    val h: g_2 = g_2.of(Alignment.Center)

    @JvmField
    val m: f_2 = f_2.of(Alignment.Top)

    @JvmField
    val n: f_2 = f_2.of(Alignment.CenterVertically)

    @JvmField
    val p: e_2 = e_2.of(Alignment.Start)

    @JvmField
    val q: e_2 = e_2.of(Alignment.CenterHorizontally)
}
