// Stand-in for the minified name V1.H_2: a kotlinx.coroutines MutableStateFlow that hands on to a
// real one; k(null, v) is the inlined `value = v`, i(expect, update) is compareAndSet.
package V1

import kotlinx.coroutines.flow.MutableStateFlow

class H_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun k(expected: Any?, value: Any?) {
        flow.value = value
    }

    fun i(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)
}
