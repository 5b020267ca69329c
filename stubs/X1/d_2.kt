// Stand-in for the minified name X1.d_2 (kotlinx.coroutines ContextScope, the CoroutineScope that
// rememberCoroutineScope gives): hands on to a real scope.
package X1

import kotlinx.coroutines.CoroutineScope

class d_2(real: CoroutineScope) : CoroutineScope by real {
    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): d_2 = scope as? d_2 ?: d_2(scope)
    }
}
