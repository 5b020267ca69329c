// Stand-in for the minified name D.b0_2 (material3 NavigationBarItemColors, a final class): holds
// the real colors, which D.n0_2.b hands on.
package D

import androidx.compose.material3.NavigationBarItemColors

class b0_2(@JvmField val real: NavigationBarItemColors)
