// Stand-in for the minified name r.e0_2 (foundation.layout RowScopeInstance): a real RowScope by
// delegation; a_3 is the instance, a(modifier) is weight(1f, fill = true).
package r

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope as RealRowScope

class e0_2 internal constructor(private val real: RealRowScope) : RowScope, RealRowScope by real {
    fun a(modifier: Modifier): S.o_2 = S.o_2.of(with(real) { modifier.weight(1f, true) })

    companion object {
        /** RowScopeInstance is internal to the library; the JVM reaches its INSTANCE field. */
        @JvmField
        val a_3 = e0_2(
            Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RealRowScope
        )
    }
}
