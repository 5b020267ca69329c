// Stand-in for the minified name V1.e_2: kotlinx.coroutines.flow.MutableSharedFlow, the type
// of V1.w_2.
package V1

import kotlinx.coroutines.flow.MutableSharedFlow

interface e_2 : MutableSharedFlow<Any?>
