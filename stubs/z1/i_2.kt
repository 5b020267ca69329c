// Stand-in for the minified name z1.i_2: kotlin.coroutines.CoroutineContext, handing on to a real
// context (e.g. a composition's effect context).
package z1

import kotlin.coroutines.CoroutineContext

class i_2(private val context: CoroutineContext) : CoroutineContext by context
