// Stand-in for the minified name r.L_2 (foundation.layout FlowRowScope / FlowRowScopeImpl): a real
// FlowRowScope; of() wraps the scope FlowRow hands to Java content (it casts to r.L_2 or to
// r.FlowRowScope, so the wrapper is both).
@file:OptIn(ExperimentalLayoutApi::class)

package r

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope as RealFlowRowScope

interface L_2 : RealFlowRowScope {
    companion object {
        @JvmStatic
        fun of(scope: RealFlowRowScope): L_2 = scope as? L_2 ?: Impl(scope)
    }

    private class Impl(real: RealFlowRowScope) : FlowRowScope, RealFlowRowScope by real
}
