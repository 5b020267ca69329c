/*
 * Bundles mostly static helpers for an audio spectrum app in a companion object: Compose screens
 * and setting widgets, a signature, debugger and hook check, and low-level routines for semantics
 * lookup, accessibility collection info, selection handles, pointer gestures and velocity fitting.
 * AudioCaptureControls finds the host Activity, attaches orientation, system-bar and
 * keep-screen-on effects, then shows either a full-screen capture screen or a Scaffold, depending
 * on its remembered fullscreen flag. AudioCapturePage reads the VisualizerSettings flows and
 * builds its layout from SectionHeader, SectionLabel and the capture buttons. Among the low-level
 * helpers, awaitEachGesture pairs each block with awaitAllPointersUp, solveLeastSquares relies on
 * dotProduct, and applyCollectionInfo relies on isInSingleLine.
 */
package app.ui.audio

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import app.mic.OrientationAction
import app.overlay.KeepScreenOnStateEffect
import app.overlay.FullscreenButtonLambdas
import app.overlay.OverlayActions
import app.overlay.PaddedModeContent
import app.overlay.SpectrumPainter
import app.overlay.StatusTextContent
import app.overlay.SystemBarsEffect
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Debug
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.ExtractedText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belviria.app.license.NativeGuard
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.isActive
import app.license.DeviceKeys
import app.license.Finding
import app.license.LicenseManager
import app.mic.VisualizerSettings
import app.compose.ui.ComposeUtils
import app.overlay.CaptureActionButtonContent
import androidx.compose.runtime.rememberUpdatedState
import app.mic.InputRoute
import app.mic.SpectrumStyle
import androidx.compose.runtime.State

abstract class AudioComposables {

    abstract fun contains(key: q0.g_2): Boolean

    abstract fun get(key: q0.g_2): Any?

    companion object {
        // Expected signing-certificate digest in hex; collectSecurityIssues lowercases it before
        // comparing, so the constant may be written in either case.
        private const val SIGNATURE_SHA256 = "bcb41a5799ed9e8fc516f4fbb77b920ce19d72938261eb5e603672def3eac387"

        var imageBitmap: Z.f_2? = null
        var canvas: Z.c_2? = null
        var canvasDrawScope: b0.b_2? = null

        // Returns every finding it can detect and never throws for a failed probe: a failed native
        // probe or an unreadable maps file is recorded or treated as empty, and the remaining
        // checks still run.
        @JvmStatic
        fun collectSecurityIssues(context: Context): ArrayList<Finding> {
            val issues = ArrayList<Finding>()
            // Any difference from the expected digest, including a differently cased hex string
            // from DeviceKeys, records a signature mismatch with the actual value in the details.
            val actualSignature = DeviceKeys.appSignatureHash(context)
            if (actualSignature != SIGNATURE_SHA256.lowercase(Locale.ROOT)) {
                issues.add(Finding("signature_mismatch", "actual=$actualSignature", true))
            }

            // If the native probe throws, a suspected-hook finding is recorded and the flags fall
            // back to 0, so none of the later flag-bit tests can fire; that finding can then
            // appear alongside a second hook finding from the checks below.
            val nativeFlags = runCatching { NativeGuard.instance.probe() }
                .getOrElse {
                    issues.add(Finding("hook_suspected", "native_guard_unavailable", false))
                    0
                }
            // Bit 1 of the native flags counts as a debugger even when both Java-level debugger
            // checks report none.
            val debuggerConnected = Debug.isDebuggerConnected() || Debug.waitingForDebugger() || (nativeFlags and 1) != 0
            if (debuggerConnected) {
                issues.add(Finding("debugger", "android_debugger;native_flags=$nativeFlags", false))
            }

            // Names of suspicious libraries mapped into this process
            val maps = runCatching {
                // Reads the process memory map line by line and keeps only the file name after the
                // last slash, so the details list short module names rather than full paths.
                BufferedReader(InputStreamReader(FileInputStream(File("/proc/self/maps")), Charsets.UTF_8), 8192).use { reader ->
                    reader.lineSequence()
                        .filter { it.contains("frida", ignoreCase = true) || it.contains("xposed", ignoreCase = true) }
                        .map { it.substringAfterLast('/') }
                        .toList()
                }
            }.getOrDefault(emptyList())
            val xposedLoaded = runCatching {
                // Passing false for initialize only checks that the class can be loaded, without
                // running its static initializer; any failure to load leaves the flag false.
                Class.forName("de.robv.android.xposed.XposedBridge", false, context.classLoader)
                true
            }.getOrDefault(false)
            val mapSuggestsFrida = maps.any { it.contains("frida-agent", ignoreCase = true) || it.contains("frida-gadget", ignoreCase = true) }
            val nativeHookFlag = (nativeFlags and 4) != 0
            val details = "modules=${maps.joinToString(",")};xposed=$xposedLoaded;native_flags=$nativeFlags"
            // Confirmed needs strong evidence: native bit 2, a mapped agent or gadget library, or
            // two weaker signals together (mapped names plus the class, or native bit 4 plus the
            // class). For example, flags 4 with the class loaded is confirmed, while flags 4 alone
            // is only suspected.
            if ((nativeFlags and 2) != 0 || mapSuggestsFrida || (maps.isNotEmpty() && xposedLoaded) || (nativeHookFlag && xposedLoaded)) {
                issues.add(Finding("hook_confirmed", details, true))
            } else if (maps.isNotEmpty() || xposedLoaded || nativeHookFlag) {
                issues.add(Finding("hook_suspected", details, false))
            }
            return issues
        }

        // Returns false if either lookup yields null; otherwise the handle position must lie
        // within the bounds on both axes, with the edges counting as inside.
        fun isSelectionHandleInVisibleBound(manager: z.J_2, isStartHandle: Boolean): Boolean {
            val state = manager.d ?: return false
            val coordinates = state.c() ?: return false
            val bounds = app.compose.ui.A.I(coordinates)
            val position = manager.i(isStartHandle)
            val x = Y.c_2.d(position)
            // The x coordinate is checked against a_3..c first, and y against b..d only when x
            // passes.
            if (bounds.a_3 <= x && x <= bounds.c) {
                val y = Y.c_2.e(position)
                return bounds.b <= y && y <= bounds.d
            }
            return false
        }

        // Least squares regression for velocity estimation
        fun solveLeastSquares(points: FloatArray, weights: FloatArray, n: Int, out: FloatArray) {
            // Polynomial fit used in velocity estimation
            if (n == 0) throw IllegalArgumentException("At least one point must be provided")
            // One point gives degree 0, two points a straight line, and three or more a quadratic.
            // For example, n = 1 leaves out[0] = weights[0].
            val degree = 2.coerceAtMost(n - 1)
            val order = degree + 1

            // Build Vandermonde matrix
            val V = Array(order) { FloatArray(n) }
            for (i in 0 until n) {
                V[0][i] = 1f
                for (j in 1 until order) {
                    // Row j of V holds points[i] raised to the power j, built by multiplying the
                    // previous row, so row 0 is all ones.
                    V[j][i] = V[j - 1][i] * points[i]
                }
            }

            // QR decomposition: A holds the orthonormal rows, b the upper triangular matrix
            val A = Array(order) { FloatArray(n) }
            val b = Array(order) { FloatArray(order) }

            for (i in 0 until order) {
                // Each row starts as a copy of V's row so that V stays intact for the later R
                // entries.
                A[i] = V[i].clone()
                // Orthogonalize (Gram-Schmidt)
                for (j in 0 until i) {
                    // The projection is taken against the already-reduced row, so each subtraction
                    // uses the latest values (the modified Gram-Schmidt order).
                    val proj = dotProduct(A[i], A[j])
                    for (k in 0 until n) {
                        A[i][k] -= A[j][k] * proj
                    }
                }
                val norm = sqrt(dotProduct(A[i], A[i]).toDouble()).toFloat()
                // A floor on the norm keeps the scaling finite when the points coincide and the
                // row reduces to almost zero; such a row stays nearly zero instead of becoming
                // infinite.
                val normSafe = if (norm < 1e-6f) 1e-6f else norm
                val inverse = 1f / normSafe
                for (k in 0 until n) {
                    A[i][k] *= inverse
                }
                for (j in 0 until order) {
                    if (j < i) {
                        b[i][j] = 0f
                    } else {
                        // Only the upper triangle is filled, which is what the back substitution
                        // below reads.
                        b[i][j] = dotProduct(A[i], V[j])
                    }
                }
            }

            // Back substitution
            for (i in order - 1 downTo 0) {
                // Solves the triangular system from the highest coefficient down, so each out[j]
                // with j > i is already known when row i subtracts it.
                var value = dotProduct(A[i], weights)
                for (j in order - 1 downTo i + 1) {
                    value -= b[i][j] * out[j]
                }
                out[i] = value / b[i][i]
            }
        }

        // The scroll position starts at 0 and is saved with ScrollState.Saver, so it survives
        // recreation of the composition.
        @JvmStatic
        @Composable
        fun rememberScrollState(): ScrollState =
            rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

        // Gives a node a row or column position in a one-dimensional collection when its parent
        // carries key e and the node carries key A; otherwise it leaves info untouched.
        fun applyCollectionInfo(info: b1.e_2, node: y0.m_2) {
            if (node.i().d[y0.p_2.g] != null) {
                throw ClassCastException()
            }
            val parent = node.j() ?: return
            if (parent.i().d[y0.p_2.e] != null) {
                if (parent.i().d[y0.p_2.f] != null) {
                    throw ClassCastException()
                }
                if (!node.i().d.containsKey(y0.p_2.A)) {
                    return
                }
                val selectableSiblings = ArrayList<y0.m_2>()
                // The node's position is the number of key-A siblings whose c.t() value is smaller
                // than its own, so it does not depend on the order of the children list.
                val children = y0.m_2.h(parent, 4)
                var index = 0
                for (i in 0 until children.size) {
                    val sibling = children[i] as y0.m_2
                    if (sibling.i().d.containsKey(y0.p_2.A)) {
                        selectableSiblings.add(sibling)
                        if (sibling.c.t() < node.c.t()) {
                            index++
                        }
                    }
                }
                if (selectableSiblings.isNotEmpty()) {
                    val horizontal = isInSingleLine(selectableSiblings)
                    // When the siblings lie roughly in a line, the index becomes the column with
                    // row 0; otherwise it becomes the row. For example, the second of three
                    // side-by-side items gets row 0, column 1.
                    val rowIndex = if (horizontal) 0 else index
                    val columnIndex = if (horizontal) index else 0
                    // A missing value counts as not selected.
                    val selected = (node.i().d[y0.p_2.A] ?: false) as Boolean
                    val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, selected)
                    info.a.setCollectionItemInfo(itemInfo)
                }
            }
        }

        // Zero or one element returns an immutable set; otherwise it returns a mutable copy in
        // first-seen order with duplicates removed, so setOf(1, 1, 2) has two elements.
        fun setOf(vararg elements: Any): Set<Any> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> Collections.singleton(elements[0])
                else -> elements.toMutableSet()
            }
        }

        // Reads the Long as an unsigned 64-bit value. The top 53 bits are converted exactly, then
        // scaled by 2048 and the low 11 bits added. For example, -1L becomes (2^53-1)*2048 + 2047,
        // which is 2^64-1 rounded to a double.
        fun Long.toUnitDouble(): Double {
            return (this ushr 11).toDouble() * 2048 + (this and 0x7FFL)
        }

        // The returned modifier scrolls whatever it wraps, so padding chained after it applies
        // inside the scrolled content.
        fun scrollVertically(modifier: Modifier, state: ScrollState): Modifier {
            return modifier.verticalScroll(state)
        }

        @JvmStatic
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun RoutePicker(
            labels: ArrayList<Any?>,
            selectedIndex: Int,
            label: (Any?) -> String = remember { { it.toString() } },
            onSelect: (Int) -> Unit
        ) {
            // One chip per entry; a selectedIndex outside the list selects no chip, and the label
            // function receives each raw entry, which by default is shown with toString.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                labels.forEachIndexed { index, routeLabel ->
                    FilterChip(
                        selected = index == selectedIndex,
                        // The callers map the chip's index to their route.
                        onClick = { onSelect(index) },
                        label = { Text(label(routeLabel)) }
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun SwitchSettingItem(
            key: String,
            label: String,
            summary: String,
            default: Boolean = false,
            content: @Composable ColumnScope.() -> Unit
        ) {
            // The expanded state is saved under the given key and starts at default, so items
            // sharing a key would share the saved value.
            var expanded by rememberSaveable(key = key) { mutableStateOf(default) }
            // The chevron turns half a turn when expanded and animates back when collapsed.
            val rotation by animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { expanded = !expanded }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, maxLines = 2)
                    }
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        contentDescription = if (expanded) "\u6536\u8d77" else "\u5c55\u5f00",
                        modifier = Modifier.rotate(rotation),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // The content is composed only while the section is visible, including the
                    // collapse animation.
                    Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) { content() }
                }
            }
        }

        @JvmStatic
        @Composable
        fun DescriptionText(text: String, modifier: Modifier = Modifier) {
            Text(
                text = text,
                modifier = modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }

        @JvmStatic
        @Composable
        fun AudioCaptureControls(
            onToggle: () -> Unit,
            onActivate: () -> Unit,
            onCheckUpdate: () -> Unit,
            onSelectInput: (InputRoute) -> Unit,
            onResetDefaults: () -> Unit
        ) {
            // licenseState is collected here but not read in the shown body; the fullscreen and
            // orientation-lock flags are remembered only, so they reset after recreation, while
            // the selected tab is saveable.
            val licenseState = LicenseManager.status.collectAsState()
            val fullscreen = remember { mutableStateOf(false) }
            val highFrameRate = VisualizerSettings.highFrameRate.collectAsState() as State<Boolean>
            val keepScreenOn = VisualizerSettings.keepScreenOn.collectAsState() as State<Boolean>
            val orientationLocked = remember { mutableStateOf(false) }
            val selectedTab = rememberSaveable { mutableIntStateOf(0) }

            var context = LocalContext.current
            // Walks down the wrapper chain until it reaches an Activity; a context that is neither
            // ends the walk with an IllegalStateException.
            while (context !is Activity) {
                if (context !is ContextWrapper) {
                    throw IllegalStateException("\u627e\u4e0d\u5230 Activity")
                }
                context = context.baseContext
            }
            val activity = context as Activity

            val orientation = LocalConfiguration.current.orientation
            // Keyed on the configuration orientation, so the action reruns after each rotation.
            LaunchedEffect(orientation) {
                OrientationAction(activity, G.c0_2.of(fullscreen), 2).invoke()
            }
            // Either flag changing reruns the effect, so leaving full screen shows the bars again
            // and applies the refresh rate setting again (full screen drops it when it leaves).
            DisposableEffect(highFrameRate.value, fullscreen.value) {
                SystemBarsEffect(activity, G.c0_2.of(highFrameRate), 1).invoke(this)
                SystemBarsEffect(activity, G.c0_2.of(mutableStateOf(!fullscreen.value)), 0).invoke(this) as DisposableEffectResult
            }
            // Keyed on both flags, so switching either one reruns the effect with fresh values.
            DisposableEffect(keepScreenOn.value, fullscreen.value) {
                KeepScreenOnStateEffect(activity, G.c0_2.of(keepScreenOn), G.c0_2.of(fullscreen)).invoke(this) as DisposableEffectResult
            }

            // In full screen the function returns right after drawing the capture screen, so the
            // Scaffold and its bottom bar are not composed at all.
            if (fullscreen.value) {
                ComposeUtils.AudioCaptureScreen(
                    activity,
                    highFrameRate.value,
                    { OrientationAction(G.c0_2.of(fullscreen), G.c0_2.of(orientationLocked)).invoke() },
                    onToggle,
                    onSelectInput
                )
                return
            }

            // The page only switches to full screen through this lambda; leaving it goes through
            // the orientation action passed to the full-screen screen.
            val openFullscreen = { fullscreen.value = true }
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                bottomBar = O.a_2.content(StatusTextContent(2, G.g0_2.of(selectedTab))) as @Composable () -> Unit,
                containerColor = MaterialTheme.colorScheme.background
            ) { innerPadding ->
                PaddedModeContent(
                    { onToggle() }, { onSelectInput(it as InputRoute) }, { openFullscreen() },
                    { onActivate() }, { onCheckUpdate() }, { onResetDefaults() }, G.g0_2.of(selectedTab)
                ).invoke(r.X_2.of(innerPadding), G.q_2.wrap(currentComposer), 0)
            }
        }

        // Large title with a smaller subtitle 2dp below it.
        @JvmStatic
        @Composable
        fun SectionHeader(label: String, subtitle: String) {
            Column {
                Text(label, color = MaterialTheme.colorScheme.onBackground, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, modifier = Modifier.padding(top = 2.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }
        }

        @JvmStatic
        @Composable
        fun SliderSetting(
            label: String,
            valueLabel: String,
            value: Float,
            min: Float,
            max: Float,
            enabled: Boolean = true,
            onChange: (Float) -> Unit
        ) {
            // The label and the current-value text sit on one row above the slider.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
                Spacer(Modifier.width(8.dp))
                Text(valueLabel, color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
            }
            // The slider reports raw values from min..max; any formatting of valueLabel is up to
            // the caller.
            Slider(value = value, onValueChange = onChange, enabled = enabled, valueRange = min..max)
            Spacer(Modifier.height(2.dp))
        }

        // Returns a semantics object built from the first r0.l0_2 found on the layout node's
        // modifier chain. It throws if none is found or if layoutNode.o() is null.
        fun findSemanticsNode(layoutNode: r0.D_2, mergingEnabled: Boolean): y0.m_2 {
            var found: S.n_2? = null
            var node: S.n_2? = layoutNode.y.f as S.n_2
            // Walk the modifier chain for the first semantics node
            if ((node!!.g and 8) != 0) {
                search@ while (node != null) {
                    if ((node.f and 8) != 0) {
                        var current: S.n_2? = node
                        var stack: I.d_2? = null
                        while (current != null) {
                            if (current is r0.l0_2) {
                                found = current
                                break@search
                            }
                            // When a delegating node has exactly one matching child, the walk
                            // moves to that child directly; with two or more, the current node and
                            // all those children go into a vector that starts with room for 16.
                            if ((current.f and 8) != 0 && current is r0.n_2) {
                                var child = current.r
                                var count = 0
                                while (child != null) {
                                    if ((child.f and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            val vector = stack ?: I.d_2(arrayOfNulls<S.n_2>(16)).also { stack = it }
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(child)
                                        }
                                    }
                                    child = child.i
                                }
                                // A single matching child is handled without the vector, so the
                                // walk continues at once with that child.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next candidate comes from r0.f_2.e(stack); a null
                            // result ends the inner walk.
                            current = r0.f_2.e(stack)
                        }
                    }
                    // Stops when no later node in the chain carries the mask.
                    if ((node.g and 8) == 0) {
                        break
                    }
                    node = node.i
                }
            }
            val outer = found!!
            return y0.m_2(outer.d, mergingEnabled, layoutNode, layoutNode.o()!!)
        }

        // A null title drops the whole header, so any icon and subtitle are not shown without a
        // title.
        @JvmStatic
        @Composable
        fun TitledCard(
            title: String?,
            icon: Painter? = null,
            subtitle: String? = null,
            modifier: Modifier = Modifier,
            content: @Composable ColumnScope.() -> Unit
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(16.dp)
            ) {
                if (title != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (icon != null) {
                            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
                            Spacer(Modifier.width(8.dp))
                        }
                        Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    }
                    if (subtitle != null) {
                        Text(subtitle, modifier = Modifier.padding(top = 2.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                    }
                    Spacer(Modifier.height(10.dp))
                }
                content()
            }
        }

        @JvmStatic
        @Composable
        fun AudioCapturePage(
            contentPadding: PaddingValues,
            onToggle: () -> Unit,
            onInputSelected: (InputRoute) -> Unit,
            onOpenFullscreen: () -> Unit
        ) {
            // Each flow is collected as state, so a change in any of them recomposes the page.
            val isRunning by VisualizerSettings.isCapturing.collectAsState() as State<Boolean>
            val isStarting by VisualizerSettings.isStarting.collectAsState() as State<Boolean>
            val inputSource by VisualizerSettings.route.collectAsState() as State<InputRoute>
            val spectrum by VisualizerSettings.style.collectAsState() as State<SpectrumStyle>
            val showFrequencyScale by VisualizerSettings.showFrequencyScale.collectAsState() as State<Boolean>
            val statusText by VisualizerSettings.statusMessage.collectAsState() as State<String>
            // No passthrough playback when the monitor is muted or the system audio is captured
            val monitorSilenced = VisualizerSettings.displayOnly.collectAsState().value == true || inputSource == InputRoute.SYSTEM_AUDIO
            Column(
                scrollVertically(Modifier.fillMaxSize(), rememberScrollState())
                    .padding(contentPadding)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                SectionHeader(
                    "\u9891\u8c31",
                    if (inputSource == InputRoute.SYSTEM_AUDIO) {
                        "\u5b9e\u65f6\u663e\u793a\u672c\u673a\u64ad\u653e\u58f0\u97f3\u7684\u9891\u8c31"
                    } else {
                        "\u5b9e\u65f6\u663e\u793a" + inputSource.label + "\u91c7\u96c6\u5230\u7684\u9891\u8c31"
                    }
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    Modifier.fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color.Black)
                        .clickable(onClick = onOpenFullscreen)
                ) {
                    SpectrumPainter.ledVisualizer(S.o_2.of(Modifier.fillMaxSize()), spectrum, showFrequencyScale, G.q_2.wrap(currentComposer), 0)
                    // Starting takes priority over running. When capture runs while silenced, no
                    // label is drawn, so the preview shows only the spectrum.
                    val label = when {
                        isStarting -> "\u6b63\u5728\u5f00\u542f\u2026"
                        isRunning && monitorSilenced -> null
                        isRunning -> "\u91c7\u96c6\u4e2d \u00b7 \u76f4\u901a\u64ad\u653e"
                        else -> "\u672a\u5f00\u542f \u00b7 \u70b9\u51fb\u5168\u5c4f"
                    }
                    if (label != null) {
                        // The red accent marks a running capture with monitoring on; every other
                        // labelled state uses the primary color.
                        val labelColor = if (isRunning && !monitorSilenced) Color(0xFFFF5A6A) else MaterialTheme.colorScheme.primary
                        SectionLabel(label, labelColor, Modifier.align(Alignment.TopStart).padding(10.dp))
                    }
                }
                Spacer(Modifier.height(10.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Default colors only when the capture is neither running nor starting; both
                    // of those states use the dark red scheme.
                    val colors = if (!isRunning && !isStarting) {
                        ButtonDefaults.buttonColors()
                    } else {
                        ButtonDefaults.buttonColors(containerColor = Color(0xFF3A1720), contentColor = Color(0xFFFF5A6A))
                    }
                    Button(onClick = onToggle, modifier = Modifier.weight(1f).height(48.dp), colors = colors) {
                        // rememberUpdatedState keeps the button content reading the latest
                        // starting and running values.
                        CaptureActionButtonContent(rememberUpdatedState(isStarting), rememberUpdatedState(isRunning))(this)
                    }
                    OutlinedButton(onClick = onOpenFullscreen, modifier = Modifier.weight(1f).height(48.dp)) {
                        FullscreenButtonLambdas.fullscreenButton.f(r.d0_2.of(this), currentComposer, 0)
                    }
                }
                Spacer(Modifier.height(10.dp))
                OverlayActions.showNoiseCapture(false, G.q_2.wrap(currentComposer), 0)
                Text(
                    statusText,
                    modifier = Modifier.padding(start = 4.dp, top = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(14.dp))
                OverlayActions.showSettingsSummary("page", { onInputSelected(it as InputRoute) }, false, G.q_2.wrap(currentComposer), 0, 4)
                Spacer(Modifier.height(14.dp))
                OverlayActions.showRestoreStyleNote(0, G.q_2.wrap(currentComposer))
                Spacer(Modifier.height(8.dp))
            }
        }

        @JvmStatic
        @JvmName("SectionLabel")
        @Composable
        fun SectionLabel(text: String, color: Color, modifier: Modifier) {
            // A pill-shaped chip with a translucent black background, so the text stays readable
            // over the spectrum.
            Box(
                modifier.clip(RoundedCornerShape(50))
                    .background(Color(0xB3000000))
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
        }

        @JvmStatic
        @Composable
        fun HintText(text: String) {
            Text(
                text,
                modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Draws a selection handle whose observer and offset provider are remembered per handle
        // side and manager, so they are rebuilt when either key changes.
        @Composable
        fun AnimatedToggle(
            isStartHandle: Boolean,
            direction: L0.h_2,
            manager: z.J_2
        ) {
            val observer = remember(isStartHandle, manager) { z.I_2(manager, isStartHandle) } as v.a0_2
            val offsetProvider = remember(manager, isStartHandle) { z.K_2(manager, isStartHandle) } as z.k_2
            val handlesCrossed = A0.K_2.f(manager.j().b)
            // The pointer block is keyed on the observer, so it is rebuilt whenever the observer
            // is.
            val pointerBlock = remember(observer) { z.L_2(observer, null) }
            w1.w_2Composables.i(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                l0.v_2.a(Modifier, observer, pointerBlock)
            )
        }

        @JvmStatic
        @Composable
        fun CheckboxItem(label: String, subtitle: String, checked: Boolean, enabled: Boolean = true, onChecked: (Boolean) -> Unit) {
            // The text column takes the remaining width, keeping the checkbox at the trailing
            // edge.
            Row(
                Modifier.fillMaxWidth().padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f).padding(end = 12.dp)) {
                    Text(label, color = MaterialTheme.colorScheme.onSurface)
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
                Checkbox(checked, onCheckedChange = onChecked, enabled = enabled)
            }
        }

        // Waits until every pointer of a main-pass press event is down and unconsumed
        suspend fun awaitFirstDownChange(scope: l0.y_2): l0.r_2 {
            while (true) {
                // Each event is read in the main pass; events whose b shares no bit with 0x42 are
                // skipped, and the loop keeps waiting.
                val event = scope.a(PointerEventPass.Main) as l0.i_2
                if ((event.b and 0x42) != 0) {
                    val changes = event.a as List<*>
                    // Every change in the event must pass all three checks, otherwise the event is
                    // skipped; the first change is returned.
                    if (changes.all { change -> change as l0.r_2; !change.b() && !change.h && change.d }) {
                        return changes[0] as l0.r_2
                    }
                }
            }
        }

        // Always reports the whole text: partialStartOffset -1 tells the input method that the
        // text is not a partial update, and partialEndOffset covers its full length.
        fun toExtractedText(value: G0.z_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            extractedText.selectionStart = A0.K_2.e(value.b)
            extractedText.selectionEnd = A0.K_2.d(value.b)
            // The single-line flag is set only when the text contains no newline, so empty text
            // counts as single line.
            extractedText.flags = if (value.a.text.indexOf('\n') >= 0) 0 else ExtractedText.FLAG_SINGLE_LINE
            return extractedText
        }

        // Feeds one pointer change into the paired x and y trackers. Both are cleared when
        // l0.p_2.a(change) is true, so samples from an earlier gesture never mix into the new one.
        fun addPointerInputChange(tracker: m0.c_2, change: l0.r_2) {
            val xTracker = tracker.a
            val yTracker = tracker.b
            if (l0.p_2.a(change)) {
                xTracker.b.fill(null)
                xTracker.c = 0
                yTracker.b.fill(null)
                yTracker.c = 0
                tracker.c = 0L
            }
            val uptime = change.b
            // Historical samples are added before the current position, keeping the samples in
            // time order; changes for which l0.p_2.c is true add no position.
            if (!l0.p_2.c(change)) {
                val history = change.k ?: emptyList<l0.d_2>()
                for (i in history.indices) {
                    val historical = history[i] as l0.d_2
                    xTracker.a(historical.a, Y.c_2.d(historical.c))
                    yTracker.a(historical.a, Y.c_2.e(historical.c))
                }
                xTracker.a(uptime, Y.c_2.d(change.l))
                yTracker.a(uptime, Y.c_2.e(change.l))
            }
            // Reset when the pointer went up long after the last movement
            if (l0.p_2.c(change) && uptime - tracker.c > 40L) {
                xTracker.b.fill(null)
                xTracker.c = 0
                yTracker.b.fill(null)
                yTracker.c = 0
                tracker.c = 0L
            }
            // The time of every change is recorded, so the next gap check measures from this
            // event.
            tracker.c = uptime
        }

        fun addSuppressedCompat(cause: Throwable, exception: Throwable) {
            // A throwable is never added to itself, since Throwable.addSuppressed rejects
            // self-suppression.
            if (cause !== exception) {
                val sdkVersion = E1.a_2.a
                // Throwable.addSuppressed exists only from API 19, so older versions use the
                // optional fallback, which is skipped when it is null.
                if (sdkVersion != null && sdkVersion < 19) {
                    D1.a_2.a?.invoke(cause, exception)
                } else {
                    cause.addSuppressed(exception)
                }
            }
        }

        suspend fun awaitAllPointersUp(scope: l0.y_2) {
            // Starts from the changes of the current event, so it returns at once if no pointer
            // has d set.
            var changes = scope.h.u.a as List<*>
            // Reads final-pass events until no change has d set.
            while (changes.any { (it as l0.r_2).d }) {
                changes = (scope.a(PointerEventPass.Final) as l0.i_2).a as List<*>
            }
        }

        // Repeats block, then waits until all pointers are up, so each run of block sees a fresh
        // gesture.
        suspend fun awaitEachGesture(scope: l0.A, block: suspend l0.y_2.() -> Unit) {
            // The context is taken before entering scope.A0, so the loop checks whether the
            // caller's coroutine is still active.
            val currentContext = coroutineContext
            scope.A0 {
                while (currentContext.isActive) {
                    block()
                    awaitAllPointersUp(this)
                }
            }
        }

        // Sums the absolute center differences of consecutive items and treats the list as one
        // line when the total vertical spread is smaller than the horizontal one. For example,
        // centers (0,0) and (100,5) give 5 < 100, so the list is horizontal. Fewer than two items
        // count as one line.
        fun isInSingleLine(list: ArrayList<y0.m_2>): Boolean {
            if (list.size < 2) return true
            val deltas = list.zipWithNext { previous, next ->
                val previousCenter = previous.e().a()
                val nextCenter = next.e().a()
                Y.c_2(
                    j0.c_2.g(
                        abs(Y.c_2.d(previousCenter) - Y.c_2.d(nextCenter)),
                        abs(Y.c_2.e(previousCenter) - Y.c_2.e(nextCenter))
                    )
                )
            }
            // The per-pair differences are added up, so small offsets across many items count
            // together.
            val total = deltas.reduce { sum, delta -> Y.c_2(Y.c_2.h(sum.a_3, delta.a_3)) }.a_3
            return Y.c_2.e(total) < Y.c_2.d(total)
        }

        // Only the upper bound is checked; toIndex equal to size is allowed, and negative values
        // are not rejected here.
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Runs over a's length, so b must have at least that many entries.
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            for (i in a.indices) {
                sum += a[i] * b[i]
            }
            return sum
        }

        // Same chain walk as findSemanticsNode, but it accepts only an r0.l0_2 for which v() is
        // true and returns null instead of throwing when none matches.
        fun findMergingSemanticsNode(layoutNode: r0.D_2): r0.l0_2? {
            var found: S.n_2? = null
            var node: S.n_2? = layoutNode.y.f as S.n_2
            // Walk the modifier chain for the first semantics node that merges its descendants
            if ((node!!.g and 8) != 0) {
                search@ while (node != null) {
                    if ((node.f and 8) != 0) {
                        var current: S.n_2? = node
                        var stack: I.d_2? = null
                        while (current != null) {
                            if (current is r0.l0_2) {
                                // A semantics node that fails v() is neither returned nor searched
                                // further; the walk moves on to the next stacked candidate.
                                if (current.v()) {
                                    found = current
                                    break@search
                                }
                            } else if ((current.f and 8) != 0 && current is r0.n_2) {
                                var child = current.r
                                var count = 0
                                while (child != null) {
                                    if ((child.f and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            val vector = stack ?: I.d_2(arrayOfNulls<S.n_2>(16)).also { stack = it }
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(child)
                                        }
                                    }
                                    child = child.i
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = r0.f_2.e(stack)
                        }
                    }
                    if ((node.g and 8) == 0) {
                        break
                    }
                    node = node.i
                }
            }
            return found as r0.l0_2?
        }

        // Empty text always takes the i result. Otherwise a(offset) is used when a neighbouring
        // offset lies on the same line, and i(offset) when neither does.
        fun textDirectionAt(layoutResult: A0.I_2, offset: Int): L0.h_2 {
            val input = layoutResult.a_3
            if (input.text.text.length != 0) {
                val line = layoutResult.e(offset)
                // For example, offset 0 in a one-line text of two characters has no previous
                // offset, but offset 1 shares its line, so a(0) is returned.
                if ((offset != 0 && line == layoutResult.e(offset - 1)) ||
                    (offset != input.text.text.length && line == layoutResult.e(offset + 1))
                ) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.i(offset)
        }
    }
}
