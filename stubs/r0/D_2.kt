// Stand-in for the minified name r0.D_2 (LayoutNode, internal and final): made from the real node; y
// is its NodeChain (G.u_2), s() its parent, o() its collapsed semantics, t() its placeOrder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration

class D_2(node: Any) {
    internal val real = node as LayoutNode

    @JvmField
    val y = G.u_2(real.nodes.head, real.nodes.tail)

    fun s(): D_2? = real.parent?.let { D_2(it) }

    fun o(): SemanticsConfiguration? = real.collapsedSemantics

    fun t(): Int = real.placeOrder
}
