// Stand-in for the minified name V1.H_2: a kotlinx.coroutines MutableStateFlow that hands on to a
// real one (the same thing as flow.MutableStateFlow); k(null, v) is the inlined `value = v`,
// i(expect, update) is compareAndSet.
package V1

import kotlinx.coroutines.flow.MutableStateFlow
import flow.MutableStateFlow as StateFlowStandIn

class H_2(flow: MutableStateFlow<Any?>) : StateFlowStandIn(flow) {
    fun k(expected: Any?, value: Any?) = updateState(expected, value)

    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

    /** The value setter, as MainActivity.showToast posts a status line. */
    fun j(value: Any?) {
        this.value = value
    }
}
