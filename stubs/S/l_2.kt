// Stand-in for the minified name S.l_2 (Modifier.Companion): a is the empty modifier.
package S

import androidx.compose.ui.Modifier

class l_2 private constructor() : o_2, Modifier by Modifier {
    override fun then(other: Modifier): Modifier = other

    companion object {
        @JvmField
        val a = l_2()
    }
}
