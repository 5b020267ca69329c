// Stand-in for the minified name O.a_2 (ComposableLambdaImpl): a real ComposableLambda whose
// block is the Java content, called with the G.q_2 stand-in around the real composer.
package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(@JvmField val real: ComposableLambda) : ComposableLambda by real {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, content(block)))

    fun g(composer: Composer, changed: Int): Any? = real.invoke(composer, changed)

    fun f(p1: Any?, composer: Composer, changed: Int): Any? = real.invoke(p1, composer, changed)

    companion object {
        /** The Java block (a Function2 and/or Function3 taking the composer) as real content. */
        @JvmStatic
        fun content(block: Any): Any = Content(block)
    }

    /** Calls the Java block with the G.q_2 stand-in, in whichever arity the runtime calls it. */
    @Suppress("UNCHECKED_CAST")
    private class Content(private val block: Any) : (Composer, Int) -> Any?, (Any?, Composer, Int) -> Any? {
        override fun invoke(composer: Composer, changed: Int): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(G.q_2.wrap(composer), changed)

        override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, G.q_2.wrap(composer), changed)
    }
}
