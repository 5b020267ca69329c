// Stand-in for the minified name n.o_2 (foundation BringIntoViewResponderNode's parentRect lambda
// { localRectOf(child, boundsProvider) }): a Function0 giving the node's computeBringIntoViewTarget
// (node, coordinates, boundsProvider), the copied node's form of that step.
package n

class o_2(private val node: Any, private val coordinates: Any?, private val boundsProvider: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val method = node.javaClass.methods.first { it.name == "computeBringIntoViewTarget" && it.parameterCount == 3 }
        return method.invoke(null, node, coordinates, boundsProvider)
    }
}
