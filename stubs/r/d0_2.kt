// Stand-in for the minified name r.d0_2 (foundation.layout RowScope): a real RowScope. of() wraps
// a scope the real library hands to Java content (Button, NavigationBar, ...), which casts it.
package r

import androidx.compose.foundation.layout.RowScope as RealRowScope

interface d0_2 : RealRowScope {
    companion object {
        @JvmStatic
        fun of(scope: RealRowScope): d0_2 = scope as? d0_2 ?: e0_2(scope)
    }
}
