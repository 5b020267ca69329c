// Stand-in for the minified name q0.g_2 (ModifierLocal, a sealed class): holds the real key.
package q0

import androidx.compose.ui.modifier.ModifierLocal

class g_2(@JvmField val real: ModifierLocal<*>)
