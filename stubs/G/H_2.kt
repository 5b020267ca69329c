// Stand-in for the minified name G.H_2 (DisposableEffectResult): a() is dispose().
package G

import androidx.compose.runtime.DisposableEffectResult

interface H_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
