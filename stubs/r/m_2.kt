// Stand-in for the minified name r.m_2 (foundation.layout BoxKt): a is the empty Box(modifier),
// e maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), given in the MeasurePolicy
// stand-in type the Java code declares (p0.F_2).
package r

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import D.call
import D.standIn
import D.unwrap

object m_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        call(composer) { Box(modifier) }
    }

    private val maybeCached = Class.forName("androidx.compose.foundation.layout.BoxKt")
        .getMethod("maybeCachedBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType)

    /** The real function is @PublishedApi internal: Kotlin cannot call it, the JVM can. */
    @JvmStatic
    fun <T> e(alignment: Any, propagateMinConstraints: Boolean): T =
        standIn(maybeCached.invoke(null, unwrap(alignment) as Alignment, propagateMinConstraints), "p0.F_2")
}
