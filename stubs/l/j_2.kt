// Stand-in for the minified name l.j_2 (animation AnimatedVisibilityScope / AnimatedVisibilityScopeImpl):
// a real scope; of() wraps the one AnimatedVisibility hands to Java content, which casts it.
package l

import androidx.compose.animation.AnimatedVisibilityScope

interface j_2 : AnimatedVisibilityScope {
    companion object {
        @JvmStatic
        fun of(real: AnimatedVisibilityScope): j_2 = real as? j_2 ?: Impl(real)
    }

    private class Impl(real: AnimatedVisibilityScope) : j_2, AnimatedVisibilityScope by real
}
