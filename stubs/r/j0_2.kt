// Stand-in for the minified name r.j0_2 (foundation.layout WindowInsets): a real WindowInsets; of()
// wraps one the real library gives.
package r

import androidx.compose.foundation.layout.WindowInsets

interface j0_2 : WindowInsets {
    companion object {
        @JvmStatic
        fun of(real: WindowInsets): j0_2 = real as? j0_2 ?: Impl(real)
    }

    private class Impl(real: WindowInsets) : j0_2, WindowInsets by real
}
