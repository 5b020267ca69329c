/*
 * Builds composable content lambdas for buttons that read their State inside the lambda, so labels
 * and selection follow current values on recomposition.
 */
package app.overlay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import app.license.LicenseState
import app.mic.VisualizerSettings

/**
 * Shows the first label only when the license is inactive and no key has been typed; an active
 * license or any non-blank input shows the second.
 */
fun StartPreviewButtonContent(
    license: State<LicenseState>,
    keyInput: State<String>,
): @Composable RowScope.() -> Unit = {
    Text(if (!license.value.active && keyInput.value.isBlank()) "已有授权核验" else "继续预览")
}

/**
 * starting is checked before running, so while starting is true the cancel label shows whatever
 * running holds.
 */
fun CaptureActionButtonContent(
    starting: State<Boolean>,
    running: State<Boolean>,
): @Composable RowScope.() -> Unit = {
    Text(
        text = if (starting.value) "取消开启" else if (running.value) "停止采集" else "开启采集",
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Selection comes from setting, while each click stores its value into
 * VisualizerSettings.bandCount; remember(value) keeps one click lambda per option, and itemShape
 * gets index and count so the row's end buttons take the outer corners.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun IntSettingSegmentedButtons(
    options: List<Int>,
    setting: State<Int>,
): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
    options.forEachIndexed { index, value ->
        SegmentedButton(
            selected = setting.value == value,
            onClick = remember(value) { { VisualizerSettings.bandCount.value = value } },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
            icon = {},
            label = { Text(value.toString()) },
        )
    }
}
