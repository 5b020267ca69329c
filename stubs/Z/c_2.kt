// Stand-in for the minified name Z.c_2 (Canvas): a real Canvas; m is save(), b is restore().
package Z

import androidx.compose.ui.graphics.Canvas

interface c_2 : Canvas {
    fun m() = save()

    fun b() = restore()

    companion object {
        @JvmStatic
        fun of(canvas: Canvas): c_2 = canvas as? c_2 ?: Wrap(canvas)
    }

    private class Wrap(val real: Canvas) : c_2, Canvas by real
}
