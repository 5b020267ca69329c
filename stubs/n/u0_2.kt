// Stand-in for the minified name n.u0_2 (foundation ScrollState, a final class): holds the real
// state.
package n

import androidx.compose.foundation.ScrollState

class u0_2(@JvmField val real: ScrollState)
