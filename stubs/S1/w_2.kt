// Stand-in for the minified name S1.w_2: kotlinx.coroutines.CoroutineScope.
package S1

interface w_2 : kotlinx.coroutines.CoroutineScope
