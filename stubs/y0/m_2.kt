// Stand-in for the minified name y0.m_2 (SemanticsNode, a final class): holds the real node (or makes
// it: SemanticsNode(outerSemanticsNode, mergingEnabled, layoutNode as r0.D_2, unmergedConfig)); c is its
// layoutNode (as r0.D_2), e() boundsInRoot (as Y.d_2), i() its config (as m_2.Config), j() its
// parent; the static h(node, mask) is getChildren$default with the mask's defaults (R8 folded the
// given arguments; they are false here).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

class m_2(@JvmField val real: SemanticsNode) {
    constructor(outer: Modifier.Node, mergingEnabled: Boolean, layoutNode: r0.D_2, config: SemanticsConfiguration) :
        this(SemanticsNode(outer, mergingEnabled, layoutNode.real, config))

    @JvmField
    val c = r0.D_2(real.layoutNode)

    fun e(): Y.d_2 = Y.d_2(real.boundsInRoot)

    fun i(): Config = Config(real.config)

    fun j(): m_2? = real.parent?.let { m_2(it) }

    /** SemanticsConfiguration: d is its props map, read by the stand-in keys (y0.s_2). */
    class Config(@JvmField val real: SemanticsConfiguration) {
        @JvmField
        val d = Props(real)
    }

    /** The props map of a SemanticsConfiguration, looked up by stand-in keys. */
    class Props(private val real: SemanticsConfiguration) {
        operator fun get(key: s_2): Any? = real.getOrElseNullable(key.real) { null }

        fun containsKey(key: s_2): Boolean = real.contains(key.real)
    }

    companion object {
        @JvmStatic
        fun h(node: m_2, mask: Int): List<m_2> = node.real.getChildren(
            includeReplacedSemantics = if (mask and 1 != 0) !node.real.mergingEnabled else false,
            includeFakeNodes = false,
            includeDeactivatedNodes = false
        ).map { m_2(it) }
    }
}
