// Stand-in for the minified name p0.J_2 (MultiContentMeasurePolicyImpl, internal): a measure
// policy (p0.F_2) that hands on to the real one made from the MultiContentMeasurePolicy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicyImpl

class J_2 private constructor(private val real: MeasurePolicy) : F_2, MeasurePolicy by real {
    constructor(policy: MultiContentMeasurePolicy) : this(MultiContentMeasurePolicyImpl(policy))
}
