package app.overlay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The activation panel's second button: shown beside "已有授权核验" to keep previewing. */
object MicSectionLambdas {
    private val continuePreview: @Composable RowScope.() -> Unit = { Text("继续预览") }

    @JvmField
    val secondaryButtonContent = O.a_2(-1290471262, continuePreview, false)
}
