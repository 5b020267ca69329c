// Stand-in for the minified name O.a_2 (ComposableLambdaImpl): a real ComposableLambda whose
// block is the Java content, called with the G.q_2 stand-in around the real composer.
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package O

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(@JvmField val real: ComposableLambda) : ComposableLambda by real {
    /** Kotlin content (already a ComposableLambda taking the real composer) is kept as it is. */
    constructor(key: Int, block: Any, tracked: Boolean) :
        this(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, content(block)))

    fun g(composer: Composer, changed: Int): Any? = real.invoke(composer, changed)

    fun f(p1: Any?, composer: Composer, changed: Int): Any? = real.invoke(p1, composer, changed)

    companion object {
        /**
         * The Java block (a Function2 or Function3 taking the composer) as real content. The
         * runtime casts its block to the arity it calls, and a Kotlin cast checks the first arity
         * an object implements, so Java content has the block's arity alone.
         */
        @JvmStatic
        fun content(block: Any): Any = when {
            block is Function3<*, *, *, *> && block !is Function2<*, *, *> -> Content3(block)
            else -> Content2(block)
        }

        /** A receiver scope the real library hands over, as the stand-in type Java content casts. */
        @JvmStatic
        fun scope(p1: Any?): Any? = when (p1) {
            is ColumnScope -> r.s_2.of(p1)
            is FlowRowScope -> r.L_2.of(p1)
            is RowScope -> r.d0_2.of(p1)
            is AnimatedVisibilityScope -> l.j_2.of(p1)
            else -> p1
        }
    }

    /** Calls the Java block with the G.q_2 stand-in around the composer. */
    @Suppress("UNCHECKED_CAST")
    private class Content2(private val block: Any) : (Composer, Int) -> Any? {
        override fun invoke(composer: Composer, changed: Int): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(G.q_2.wrap(composer), changed)
    }

    @Suppress("UNCHECKED_CAST")
    private class Content3(private val block: Any) : (Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope(p1), G.q_2.wrap(composer), changed)
    }
}
