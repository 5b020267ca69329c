// Stand-in for the minified name r.s_2 (foundation.layout ColumnScopeInstance): a real ColumnScope
// by delegation; a is the instance, of() wraps a scope the real library hands to Java content.
package r

import androidx.compose.foundation.layout.ColumnScope

class s_2 private constructor(private val real: ColumnScope) : ColumnScope by real {
    companion object {
        /** ColumnScopeInstance is internal to the library; the JVM reaches its INSTANCE field. */
        @JvmField
        val a = s_2(
            Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
        )

        @JvmStatic
        fun of(scope: ColumnScope): s_2 = scope as? s_2 ?: s_2(scope)
    }
}
