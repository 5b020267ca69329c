// Stand-in for the minified name G.n0_2 (PersistentCompositionLocalMap): holds the real map,
// which G.d_2.R hands to the node setter.
package G

import androidx.compose.runtime.CompositionLocalMap

class n0_2(@JvmField val real: CompositionLocalMap)
