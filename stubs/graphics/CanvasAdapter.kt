// Stand-in for the invented name graphics.CanvasAdapter (AndroidCanvas_androidKt): nativeCanvas.
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasAdapter {
    @JvmStatic
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
