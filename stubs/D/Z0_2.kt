// Stand-in for the minified name D.Z0_2 (material3 SegmentedButtonContentMeasurePolicy, an internal
// class): a real MultiContentMeasurePolicy handing every call on to a real one made for the
// coroutine scope (a stand-in scope is unwrapped).
package D

import androidx.compose.ui.layout.MultiContentMeasurePolicy
import kotlinx.coroutines.CoroutineScope

class Z0_2 private constructor(private val real: MultiContentMeasurePolicy) : MultiContentMeasurePolicy by real {
    constructor(scope: Any) : this(
        Class.forName("androidx.compose.material3.SegmentedButtonContentMeasurePolicy")
            .getConstructor(CoroutineScope::class.java)
            .newInstance(unwrap(scope) as CoroutineScope) as MultiContentMeasurePolicy
    )
}
