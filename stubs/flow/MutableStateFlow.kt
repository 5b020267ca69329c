// Stand-in for the invented name flow.MutableStateFlow: a kotlinx.coroutines MutableStateFlow that
// hands on to a real one; updateState(null, v) is the body of `value = v`. V1.H_2 is one of these.
package flow

import kotlinx.coroutines.flow.MutableStateFlow as RealMutableStateFlow

open class MutableStateFlow(private val flow: RealMutableStateFlow<Any?>) : V1.e_2, RealMutableStateFlow<Any?> by flow {
    fun updateState(expected: Any?, value: Any?) {
        flow.value = value
    }
}
