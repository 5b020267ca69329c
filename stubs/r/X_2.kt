// Stand-in for the minified name r.X_2 (foundation.layout PaddingValues): a real PaddingValues;
// of() wraps one the real library hands to Java content, which casts it.
package r

import androidx.compose.foundation.layout.PaddingValues

interface X_2 : PaddingValues {
    companion object {
        @JvmStatic
        fun of(real: PaddingValues): X_2 = real as? X_2 ?: Impl(real)
    }

    private class Impl(real: PaddingValues) : X_2, PaddingValues by real
}
