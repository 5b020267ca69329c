/*
 * Builds the capture screen, the floating spectrum overlay and the update dialog as composables
 * that read VisualizerSettings and UpdateManager state flows and send user actions back through
 * callbacks. Alongside them sit the non-UI steps those screens rely on: starting the foreground
 * capture service, placing frequencies on a log axis, and downloading an update APK with size and
 * header checks over up to three attempts. A second group rebuilds text-selection and context-menu
 * pieces on foundation's public API: right-click menus, selection-handle popups with their
 * semantics and a shared cached handle bitmap, and long-press and mouse multi-click gestures
 * driven through a TextFieldSelectionManager. The rest are small map, range, collection and
 * exception helpers.
 */
@file:JvmName("CaptureUiKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.capture.ui

import kotlin.Result.Failure

import androidx.compose.foundation.gestures.detectDragGestures
import app.overlay.OverlayPositionAction
import app.overlay.VolumeRingDrawer
import androidx.compose.runtime.currentComposer
import app.overlay.AudioEffectsCardContent
import app.overlay.AudioIoCardContent
import app.overlay.OverlayWindowLambdas
import app.overlay.LevelIndicatorIcon
import app.overlay.SpectrumPainter
import app.overlay.ActionCallback
import app.overlay.UpdateDialogButton
import app.overlay.UpdateInfoContent
import app.overlay.VolumeBoostCard
import android.content.Intent
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.State
import app.license.LicenseManager
import app.mic.SpectrumStyle
import app.mic.InputRoute
import app.mic.OutputRoute
import app.mic.VisualizerSettings
import app.overlay.OverlayManager
import app.overlay.ToastAction
import app.overlay.WindowAction
import app.overlay.openSettingsPage
import app.ui.audio.AudioComposables.Companion.SectionHeader
import app.ui.audio.AudioComposables.Companion.TitledCard
import app.update.UpdateException
import app.update.UpdateManager
import com.belviria.app.MainActivity
import com.belviria.app.R
import com.belviria.app.service.MicForegroundService
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.net.ssl.SSLException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import androidx.compose.foundation.contextmenu.ContextMenuKey
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.drawSelectionHandle as handleDrawModifier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras as ValueHolder
import androidx.savedstate.SavedStateRegistryOwner as ViewOwner
import androidx.compose.foundation.text.selection.HandleImageCache.canvas as cachedCanvas
import androidx.compose.foundation.text.selection.HandleImageCache.canvasDrawScope as cachedDrawScope
import androidx.compose.foundation.text.selection.HandleImageCache.imageBitmap as cachedBitmap

/**
 * Copies every pair into the map in array order, so when a key repeats the last pair wins; entries
 * already in the map under other keys stay.
 */
fun <K, V> fillMap(map: HashMap<K, V>, pairs: Array<Pair<K, V>>) {
    for ((k, v) in pairs) {
        map[k] = v
    }
}

/**
 * Places a frequency on a log axis from 60 Hz to an upper bound and returns 0..1. The bound is 82%
 * of half the sample rate, capped at 14 kHz: at 48 000 Hz that is min(14000, 19680) = 14000, at 16
 * 000 Hz it is 6560. With the 14 kHz bound, 1000 Hz gives ln(16.67) / ln(233.3) ≈ 0.516.
 */
fun logFrequencyFraction(frequency: Float, sampleRate: Int): Float {
    val maxFrequency = min(14_000.0, sampleRate / 2.0 * 0.82)
    val freq = frequency.toDouble()
    // When the bound is 60 or less, every input is caught by one of the two checks, so the
    // division below never runs with a zero or negative denominator.
    if (freq <= 60.0) {
        return 0f
    }
    if (freq >= maxFrequency) {
        return 1f
    }
    return (ln(freq / 60.0) / ln(maxFrequency / 60.0)).toFloat()
}

/**
 * Asks MicForegroundService to start with the current input route. An unlicensed app or
 * uninitialised settings make this a silent no-op, while the system-audio route without a consent
 * intent throws, so callers must obtain that intent first.
 */
fun startCaptureService(activity: MainActivity, systemAudioConsent: Intent?) {
    if (!LicenseManager.isLicensed) {
        return
    }
    if (!VisualizerSettings.initialized) {
        return
    }
    val route = VisualizerSettings.route.value as InputRoute
    if (route == InputRoute.SYSTEM_AUDIO && systemAudioConsent == null) {
        throw IllegalStateException("请先授权系统声音采集")
    }
    // The run request number is read from VisualizerSettings.sequence at call time, the route
    // travels by enum name, and the consent extra is null for routes other than system audio.
    val intent = Intent(activity, MicForegroundService::class.java)
        .setAction("com.belviria.app.START")
        .putExtra("runRequest", VisualizerSettings.sequence.get())
        .putExtra("inputRoute", route.name)
        .putExtra("projectionConsent", systemAudioConsent)
    // Started through startForegroundService, so the service has to call startForeground promptly
    // once it receives this intent.
    activity.startForegroundService(intent)
}

/**
 * Always throws; it never returns normally.
 */
fun throwIllegalArgumentException(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}

/**
 * Throws the same exception type as throwIllegalStateException, with the given message.
 */
fun throwIllegalStateExceptionForNullCheck(message: String) {
    throw IllegalStateException(message)
}

/**
 * Rethrows the exception held by a failed kotlin.Result; a success value, or anything that is not
 * a Failure, passes with no effect.
 */
fun throwOnFailure(value: Any?) {
    if (value is Failure) {
        throw value.exception
    }
}

/**
 * Returns a new LinkedHashMap that iterates in the source map's order; later changes to either map
 * do not reach the other.
 */
fun <K, V> copyToLinkedHashMap(map: Map<out K, V>): LinkedHashMap<K, V> {
    return LinkedHashMap(map)
}

/**
 * Shows the update prompt while UpdateManager's state carries a release. Tapping outside the
 * buttons calls UpdateManager.dismissDialog, while the exit button goes to onExit. Title and text
 * both come from UpdateInfoContent over the same release and state, told apart by the last
 * argument, 0 or 1.
 */
@Composable
fun UpdateDialog(
    onInstall: () -> Unit,
    onExit: () -> Unit
) {
    val updateState = UpdateManager.state.collectAsState()
    // With no release the function returns before composing any dialog; reading the value here
    // makes the dialog appear and disappear as that field changes.
    val info = updateState.value.release ?: return
    AlertDialog(
        onDismissRequest = {
            UpdateManager.dismissDialog()
        },
        // Until a verified APK is there (下载并更新) the confirm downloads it; then (安装更新) it installs.
        confirmButton = O.a_2.content(UpdateDialogButton({ if (updateState.value.apkFile == null) ActionCallback(G.c0_2.of(updateState), 0).invoke() else onInstall() }, G.c0_2.of(updateState))) as @Composable () -> Unit,
        dismissButton = O.a_2.content(UpdateDialogButton(G.c0_2.of(updateState), { onExit() })) as @Composable () -> Unit,
        title = O.a_2.content(UpdateInfoContent(info, G.c0_2.of(updateState), 0)) as @Composable () -> Unit,
        text = O.a_2.content(UpdateInfoContent(info, G.c0_2.of(updateState), 1)) as @Composable () -> Unit
    )
}

/**
 * An empty Spacer whose only content is onDraw, run behind it; its size comes entirely from
 * modifier, so without a size modifier there is nothing to draw on.
 */
@Composable
fun LevelMeter(
    modifier: Modifier,
    onDraw: DrawScope.() -> Unit
) {
    Spacer(modifier.drawBehind(onDraw))
}

/**
 * Composes the context-menu popup only while the state is Open; in any other status it emits
 * nothing.
 */
@Composable
fun ModelContent(
    lambda: ContextMenuState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: ContextMenuScope.() -> Unit
) {
    val state = lambda.status
    if (state !is ContextMenuState.Status.Open) {
        return
    }
    // Keyed on the Open status, so a menu reopened at a new offset gets a new position provider;
    // the float offset is rounded to whole pixels for the popup.
    val positionProvider = remember(state) { ContextMenuPopupPositionProvider(state.offset.round()) }
    ContextMenuPopup(positionProvider, onClick, contextMenuBuilderBlock = shape)
}

/**
 * Wraps content so that a right click opens a context menu. With enabled false no gesture is
 * installed, yet ModelContent is still composed, so a menu opened by setting the state elsewhere
 * still shows.
 */
@Composable
fun AnimatedPanel(
    lambda: ContextMenuState,
    onClick: () -> Unit,
    shape: ContextMenuScope.() -> Unit,
    background: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    val gestureModifier = if (enabled) {
        // detectContextMenuGestures writes the Open status, with the click position, into lambda.
        background.pointerInput(ContextMenuKey) { detectContextMenuGestures(lambda) }
    } else {
        background
    }
    // propagateMinConstraints passes the Box's minimum size down to both children.
    Box(
        modifier = gestureModifier,
        propagateMinConstraints = true
    ) {
        content()
        ModelContent(lambda, onClick, shape = shape)
    }
}

/**
 * Hosts content in a popup placed by HandlePositionProvider from the alignment and the offset
 * source; the provider is rebuilt only when either changes. With no dismiss callback the popup
 * stays until it leaves composition, and excludeFromSystemGesture keeps system gesture zones from
 * taking its touches.
 */
@Composable
fun TooltipWrapper(
    source: OffsetProvider,
    onChange: Alignment,
    content: @Composable () -> Unit
) {
    val positionProvider = remember(onChange, source) { HandlePositionProvider(onChange, source) }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = null,
        properties = PopupProperties(excludeFromSystemGesture = true),
        content = content
    )
}

/**
 * A 200 dp level ring behind a 136 dp round button. When disabled the ring animates toward 0
 * whatever level says, and both the ring and button colours switch with enabled.
 */
@Composable
fun LevelIndicator(enabled: Boolean, level: Float, onClick: () -> Unit) {
    val animatedLevel = animateFloatAsState(if (enabled) level else 0f, label = "level")
    val levelColor = if (enabled) {
        Color(0xFFFF5A6A)
    } else {
        MaterialTheme.colorScheme.primary
    }
    Box(Modifier.size(200.dp), contentAlignment = Alignment.Center) {
        LevelMeter(Modifier.fillMaxSize()) {
            VolumeRingDrawer(levelColor.value.toLong(), G.c0_2.of(animatedLevel)).invoke(b0.d_2.of(this))
        }
        Surface(
            onClick = onClick,
            modifier = Modifier.size(136.dp),
            shape = CircleShape,
            color = Color(if (enabled) 0xFF3A1720 else 0xFF12303A)
        ) {
            LevelIndicatorIcon(enabled).invoke(G.q_2.wrap(currentComposer), 0)
        }
    }
}

/**
 * The main capture page: it collects eighteen VisualizerSettings flows and lays out the level
 * indicator, status lines, three cards and a footer hint. Taps on the indicator go to onToggle and
 * input choices from the I/O card go to onInputSelected; this function itself only passes values
 * and callbacks on.
 */
@Composable
fun CaptureScreen(
    contentPadding: PaddingValues,
    onToggle: () -> Unit,
    onInputSelected: (InputRoute) -> Unit
) {
    val running = VisualizerSettings.isCapturing.collectAsState() as State<Boolean>
    val starting = VisualizerSettings.isStarting.collectAsState() as State<Boolean>
    val level = VisualizerSettings.inputLevel.collectAsState() as State<Float>
    val outputDeviceName = VisualizerSettings.outputDeviceName.collectAsState() as State<String>
    val outputRoute = VisualizerSettings.outputRoute.collectAsState() as State<OutputRoute>
    val inputRoute = VisualizerSettings.route.collectAsState() as State<InputRoute>
    // An external audio device is connected (MainActivity.refreshBluetoothState).
    val externalDevice = VisualizerSettings.externalOutputConnected.collectAsState() as State<Boolean>
    val gain = VisualizerSettings.sensitivity.collectAsState() as State<Float>
    val noiseSuppressionEnabled = VisualizerSettings.noiseSuppress.collectAsState() as State<Boolean>
    val echoCancellationEnabled = VisualizerSettings.echoCancel.collectAsState() as State<Boolean>
    val gainControlEnabled = VisualizerSettings.autoGain.collectAsState() as State<Boolean>
    val inputDeviceName = VisualizerSettings.inputDeviceName.collectAsState() as State<String>
    val statusMessage = VisualizerSettings.statusMessage.collectAsState() as State<String>
    val latencyMs = VisualizerSettings.latencyMs.collectAsState() as State<Int>
    val noiseSuppressionAvailable = VisualizerSettings.noiseSuppressAvailable.collectAsState() as State<Boolean>
    val echoCancellationAvailable = VisualizerSettings.echoCancelAvailable.collectAsState() as State<Boolean>
    val gainControlAvailable = VisualizerSettings.autoGainAvailable.collectAsState() as State<Boolean>
    val displayOnlyMode = VisualizerSettings.displayOnly.collectAsState() as State<Boolean>
    val systemAudio = inputRoute.value == InputRoute.SYSTEM_AUDIO
    // System audio capture is never played back, so it always counts as display-only
    val displayOnly = displayOnlyMode.value || systemAudio
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.fillMaxWidth()) {
            SectionHeader(
                label = "麦克风",
                subtitle = if (systemAudio) "系统声音只用于频谱，不会外放" else "把麦克风声音实时直通到所选输出设备"
            )
        }

        Spacer(Modifier.height(20.dp))

        // The indicator counts as enabled while starting as well as while running, so the ring
        // lights before capture is confirmed.
        LevelIndicator(running.value || starting.value, level.value, onToggle)

        Spacer(Modifier.height(14.dp))

        // The first true case wins: starting beats everything, then stopped, then display-only, so
        // only a running pass-through session reaches the last text. E.g. running on the
        // system-audio route shows the display-only text, because displayOnly is forced true
        // there.
        Text(
            text = when {
                starting.value -> "正在开启 · 点击取消"
                !running.value -> "点击开启"
                displayOnly -> "采集中 · 仅显示"
                else -> "直通中"
            },
            color = if (running.value && !displayOnly) Color(0xFFFF5A6A) else MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = statusMessage.value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )

        // The latency line is hidden while stopped and whenever latencyMs is 0 or negative.
        if (running.value && latencyMs.value > 0) {
            Text(
                text = "预计延迟约 ${latencyMs.value} ms",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }

        Spacer(Modifier.height(20.dp))

        // The card icon follows the output route: the speaker icon for SPEAKER and the headphone
        // icon for every other route.
        TitledCard(
            "直通输出",
            painterResource(if (outputRoute.value == OutputRoute.SPEAKER) R.drawable.ic_speaker else R.drawable.ic_headphones),
            "关闭仅显示模式后，采集到的声音会送到输出设备"
        ) {
            VolumeBoostCard(displayOnly, G.c0_2.of(outputRoute), G.c0_2.of(gain)).invoke(r.s_2.of(this), G.q_2.wrap(currentComposer), 0)
        }

        Spacer(Modifier.height(12.dp))

        TitledCard("输入与输出", painterResource(R.drawable.ic_audio_io)) {
            AudioIoCardContent(
                { onInputSelected(it as InputRoute) },
                displayOnly,
                systemAudio,
                G.c0_2.of(externalDevice),
                G.c0_2.of(inputRoute),
                G.c0_2.of(outputRoute),
                G.c0_2.of(running),
                G.c0_2.of(inputDeviceName),
                G.c0_2.of(outputDeviceName)
            ).invoke(r.s_2.of(this), G.q_2.wrap(currentComposer), 0)
        }

        Spacer(Modifier.height(12.dp))

        TitledCard("声音处理", subtitle = "由系统音频效果实现，能否使用取决于设备") {
            // Echo (available, on), the running gate, noise suppression (available, on), gain control
            // (available, on), in the order the card reads them.
            AudioEffectsCardContent(
                systemAudio,
                G.c0_2.of(echoCancellationAvailable),
                G.c0_2.of(echoCancellationEnabled),
                G.c0_2.of(running),
                G.c0_2.of(noiseSuppressionAvailable),
                G.c0_2.of(noiseSuppressionEnabled),
                G.c0_2.of(gainControlAvailable),
                G.c0_2.of(gainControlEnabled)
            ).invoke(r.s_2.of(this), G.q_2.wrap(currentComposer), 0)
        }

        Spacer(Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_audio_io),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The footer hint depends on the route; only the system-audio text mentions
            // re-enabling after the capture grant is revoked.
            Text(
                text = if (systemAudio) " 通知栏可停止；系统撤销采集授权后需重新开启" else " 锁屏后仍会继续采集或直通，通知栏可停止",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Content of the floating spectrum window: a draggable visualizer layer plus, while unlocked, a
 * control row and a corner resize handle. Dragging the main layer hands each change and delta to
 * WindowAction, dragging the handle to OverlayPositionAction; locking removes the main drag
 * gesture and the controls.
 */
@Composable
fun OverlayPanel() {
    val context = LocalContext.current.applicationContext
    val style = VisualizerSettings.style.collectAsState() as State<SpectrumStyle>
    val locked = VisualizerSettings.overlayLocked.collectAsState() as State<Boolean>
    val opacity = VisualizerSettings.overlayAlpha.collectAsState() as State<Float>
    // The stored opacity is clamped to 0.2..1, so the layer never goes fully transparent even if
    // settings hold 0.
    val base = opacity.value.coerceIn(0.2f, 1f)
    // When locked, adjusted is never larger than base, so base/adjusted is at least 1 and clamps
    // to 1, and a non-positive limit also gives 1. E.g. base 0.6, limit 0.8: adjusted 0.6, alpha
    // 0.6 / 0.6 = 1. Unlocked, the clamped base is used as it is.
    val alpha = if (locked.value) {
        val adjusted = min(base, OverlayManager.getTouchOpacityLimit(context))
        if (adjusted <= 0f) 1f else (base / adjusted).coerceIn(0f, 1f)
    } else {
        base
    }
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize()
                .alpha(alpha)
                .pointerInput(locked.value) { if (!locked.value) detectDragGestures { change, dragAmount -> WindowAction().invoke(l0.r_2.of(change), Y.c_2.of(dragAmount)) } }
        ) {
            SpectrumPainter.ledVisualizer(S.o_2.of(Modifier.fillMaxSize()), style.value, false, G.q_2.wrap(currentComposer), 0)
        }
        // The open, close and resize controls are left out entirely while the overlay is locked.
        if (!locked.value) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons go through ToastAction with the application context, told apart
                // only by the 0 or 1 argument.
                TextButton(onClick = { ToastAction(context, 0).invoke() }) {
                    OverlayWindowLambdas.lockButton.f(r.d0_2.of(this), currentComposer, 0)
                }
                TextButton(onClick = { ToastAction(context, 1).invoke() }) {
                    OverlayWindowLambdas.closeButton.f(r.d0_2.of(this), currentComposer, 0)
                }
            }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 2.dp, bottom = 2.dp)
                    .size(30.dp)
                    .background(Color.White.copy(alpha = 0.32f), RoundedCornerShape(8.dp))
                    .pointerInput(Unit) { detectDragGestures { change, dragAmount -> OverlayPositionAction(context).invoke(l0.r_2.of(change), Y.c_2.of(dragAmount)) } },
                contentAlignment = Alignment.Center
            ) {
                Text("↘", color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Shows one selection handle in a popup anchored at lambda's offset. It works out which side the
 * handle points to, sets handle semantics with enabled as the start-handle flag, and re-provides
 * the current ViewConfiguration inside the popup content.
 */
@Composable
fun DirectionalContainer(
    lambda: OffsetProvider,
    enabled: Boolean,
    direction: ResolvedTextDirection,
    animated: Boolean,
    duration: DpSize = DpSize.Unspecified,
    modifier: Modifier
) {
    // ltrHandle is true for Ltr text with animated false, or Rtl text with animated true; enabled
    // keeps it and false inverts it. E.g. enabled, Ltr, not animated: isLeft is true, the popup
    // aligns TopRight and isLeft true reaches the handle drawing.
    val ltrHandle = direction == ResolvedTextDirection.Ltr && !animated ||
        direction == ResolvedTextDirection.Rtl && animated
    val isLeft = if (enabled) ltrHandle else !ltrHandle
    // Absolute alignments ignore layout direction: a left handle is anchored by its top-right
    // corner at the offset, a right handle by its top-left corner.
    val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
    val semanticsModifier = modifier.semantics { applyHandleInfo(lambda, enabled, isLeft) }
    val viewConfiguration = LocalViewConfiguration.current
    TooltipWrapper(lambda, alignment) {
        HandleContent(viewConfiguration, duration, isLeft, semanticsModifier, lambda)
    }
}

/**
 * A handle-sized Spacer drawn by foundation's selection-handle modifier; onClick and enabled go
 * straight to that modifier, and HandleContent passes its visibility check and its isLeft flag in
 * those two slots.
 */
@Composable
fun SelectableBox(
    modifier: Modifier,
    onClick: () -> Boolean,
    enabled: Boolean
) {
    Spacer(
        modifier
            .size(HandleWidth, HandleHeight)
            .composed { handleDrawModifier(onClick, enabled) }
    )
}

/**
 * Lays out content with SimpleMeasurePolicy, stacking every child at the top left.
 */
@Composable
fun ContentBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = SimpleMeasurePolicy
    )
}

/**
 * Suspends, reading Main-pass events, until one arrives in which every change is a new press,
 * consumed or not, and returns it. An event with no changes also passes, since fastAll over an
 * empty list is true.
 */
suspend fun AwaitPointerEventScope.dispatchPendingCallbacks(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.fastAll { it.changedToDownIgnoreConsumed() })
    return event
}

/**
 * Handles one mouse press in a text field: updates the click streak, maps it to a selection
 * granularity, starts selection through the handler's manager, then follows the drag until
 * release. tracker must hold at least one change; only the first is used.
 */
suspend fun AwaitPointerEventScope.handleVelocityStep(
    onStep: MouseSelectionHandler,
    state: ClicksCounter,
    tracker: PointerEvent
) {
    val scope = this
    // A press extends the streak only if it comes within the double-tap timeout of the last press
    // and within the slop distance of it; any other case restarts at 1. E.g. three quick clicks on
    // one spot give counts 1, 2 and 3.
    val previous = state.last
    val current = tracker.changes[0]
    if (previous != null) {
        val viewConfiguration = state.viewConfiguration
        if ((current.uptimeMillis - previous.uptimeMillis) < viewConfiguration.doubleTapTimeoutMillis) {
            // Mouse pointers use a scaled touch slop
            val slop = if (previous.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * MouseSlopFactor
            } else {
                viewConfiguration.touchSlop
            }
            if ((previous.position - current.position).getDistance() < slop) {
                state.count++
            } else {
                state.count = 1
            }
        } else {
            state.count = 1
        }
    } else {
        state.count = 1
    }
    // The press is stored before the start checks below, so the streak is counted even when
    // selection cannot start.
    state.last = current
    val downChange = tracker.changes[0]
    // One click selects by character, two by word, three or more by paragraph.
    val adjustment = when (state.count) {
        1 -> SelectionAdjustment.None
        2 -> SelectionAdjustment.Word
        else -> SelectionAdjustment.Paragraph
    }
    val downPosition = downChange.position
    val manager = onStep.manager
    // Selection starts only for an enabled field that has text and a measured layout; otherwise
    // the press is left alone and no drag is followed.
    val started = if (manager.enabled && manager.value.text.isNotEmpty() && manager.state?.layoutResult != null) {
        manager.hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        manager.dragBeginPosition = downPosition
        // Sets what the library observer's start sets: the drag origin at the press and no
        // previous raw offset.
        manager.previousRawDragOffset = -1
        manager.enterSelectionMode(true)
        onStep.updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
        true
    } else {
        false
    }
    if (!started) {
        return
    }
    // drag returns true when the pointer lifts normally and false on cancellation; each move is
    // consumed only when the observer reports that it handled it.
    val dragCompleted = drag(downChange.id) { change ->
        if (onStep.onDrag(change.position, adjustment)) {
            change.consume()
        }
    }
    if (dragCompleted) {
        // Consuming the up change keeps later handlers from also acting on this release.
        scope.currentEvent.changes.fastForEach {
            if (it.changedToUp()) {
                it.consume()
            }
        }
    }
}

/**
 * Compares count items of items, starting at offset, with list in order by equals; the sizes are
 * checked first. E.g. offset 2 and count 3 compare items[2..4] with list[0..2]. offset + count
 * must stay within items, or an index exception follows.
 */
fun rangeEquals(items: Array<Any?>, offset: Int, count: Int, list: List<Any?>): Boolean {
    if (count != list.size) {
        return false
    }
    for (index in 0..<count) {
        if (items[offset + index] != list[index]) {
            return false
        }
    }
    return true
}

/**
 * Builds a bracketed, comma-separated view of count items from offset. An item that is the
 * collection itself is written as a placeholder, so its own toString is not entered again and
 * again. count * 3 + 2 only sets the builder's starting capacity.
 */
fun arrayToString(items: Array<Any?>, offset: Int, count: Int, self: Collection<*>): String {
    val builder = StringBuilder(count * 3 + 2)
    builder.append("[")
    for (index in 0..<count) {
        if (index > 0) {
            builder.append(", ")
        }
        val item = items[offset + index]
        if (item === self) {
            builder.append("(this Collection)")
        } else {
            builder.append(item)
        }
    }
    builder.append("]")
    return builder.toString()
}

/**
 * Turns a long press into a drag for tracker. If the press lifts or is cancelled before the
 * long-press timeout, or the pointer has moved past the slop by then, tracker is not called.
 * Otherwise it gets onStart at the long-press position, onDrag with each move delta, then onStop
 * on a normal lift or onCancel when the drag is cancelled.
 */
suspend fun AwaitPointerEventScope.consumeCancelable(
    tracker: TextDragObserver,
    event: PointerEvent
) {
    val scope = this
    try {
        val firstDown = event.changes.first()
        val longPress = awaitLongPressOrCancellation(firstDown.id)
        if (longPress != null) {
            val longPressPosition = longPress.position
            val viewConfiguration = scope.viewConfiguration
            // Mouse pointers use a scaled touch slop
            val slop = if (firstDown.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * MouseSlopFactor
            } else {
                viewConfiguration.touchSlop
            }
            if ((firstDown.position - longPressPosition).getDistance() < slop) {
                tracker.onStart(longPressPosition)
                val dragCompleted = drag(longPress.id) { change ->
                    tracker.onDrag(change.positionChange())
                    change.consume()
                }
                if (dragCompleted) {
                    scope.currentEvent.changes.fastForEach {
                        if (it.changedToUp()) {
                            it.consume()
                        }
                    }
                    tracker.onStop()
                } else {
                    tracker.onCancel()
                }
            }
        }
    } catch (throwable: CancellationException) {
        // Coroutine cancellation also reports onCancel and is then rethrown so that the
        // cancellation still propagates.
        tracker.onCancel()
        throw throwable
    }
}

/**
 * Validates a half-open range [fromIndex, toIndex) against size. Bounds are checked before order,
 * so (-1, 2, 5) and (4, 6, 5) raise IndexOutOfBoundsException, (3, 2, 5) raises
 * IllegalArgumentException, and an empty range such as (5, 5, 5) passes.
 */
fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Tracks whether the source has a press in progress: each Press is kept until its matching Release
 * or Cancel, and the flag is true while any remain, so overlapping presses keep it true until the
 * last ends. A new source restarts collection with an empty list, but the flag keeps its old value
 * until the next interaction.
 */
@Composable
fun rememberStateFlag(key: InteractionSource): MutableState<Boolean> {
    val state = remember { mutableStateOf(false) }
    LaunchedEffect(key) {
        val presses = mutableListOf<PressInteraction.Press>()
        key.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            state.value = presses.isNotEmpty()
        }
    }
    return state
}

/**
 * Unlike Rect.contains, every edge is inclusive here, so a point exactly on the right or bottom
 * edge counts as inside.
 */
fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

/**
 * Wraps the exception as the failure case of kotlin.Result; throwOnFailure rethrows it.
 */
fun toFailure(exception: Throwable): Failure {
    return Failure(exception)
}

/**
 * Draws the selection-handle mask into a shared Alpha8 bitmap and returns that bitmap. The bitmap,
 * its canvas and its draw scope are reused across calls and replaced only when missing or too
 * small, so the result may be larger than needed and is overwritten by the next call. E.g. size
 * 10.3 needs a 22-pixel side.
 */
fun drawToCachedBitmap(drawScope: CacheDrawScope, size: Float): ImageBitmap {
    val diameter = ceil(size).toInt() * 2
    var cached = cachedBitmap
    var canvas = cachedCanvas
    var canvasDrawScope = cachedDrawScope
    // The bitmap and canvas are replaced together, so the canvas always draws into the current
    // bitmap.
    if (cached == null || canvas == null || diameter > cached.width || diameter > cached.height) {
        val newBitmap = ImageBitmap(diameter, diameter, ImageBitmapConfig.Alpha8)
        cached = newBitmap
        cachedBitmap = newBitmap
        val newCanvas = Canvas(newBitmap)
        canvas = newCanvas
        cachedCanvas = newCanvas
    }
    if (canvasDrawScope == null) {
        val newDrawScope = CanvasDrawScope()
        canvasDrawScope = newDrawScope
        cachedDrawScope = newDrawScope
    }
    // The scope spans the whole cached bitmap rather than the requested side, so the clearing rect
    // also wipes leftovers from an earlier, larger drawing.
    canvasDrawScope.draw(
        drawScope,
        drawScope.layoutDirection,
        canvas,
        Size(cached.width.toFloat(), cached.height.toFloat())
    ) {
        // Clear the reused bitmap before drawing
        drawRect(color = Color.Black, size = this.size, blendMode = BlendMode.Clear)
        // A size×size square at the top left plus a circle of radius size centred at (size, size):
        // a circle with its top-left quarter squared off.
        drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(size, size))
        drawCircle(color = Color(0xFF000000), radius = size, center = Offset(size, size))
    }
    return cached
}

/**
 * Downloads the update APK into tempFile over up to three attempts and returns only once exactly
 * expectedSize bytes are written and synced. SSL errors propagate at once; other I/O errors and
 * HTTP 408, 429 and 5xx are retried on the first two attempts with no delay; every other failure
 * ends in an UpdateException. Cancellation of scope is checked before each attempt and each read.
 */
fun downloadApk(
    url: URL,
    tempFile: File,
    expectedSize: Long,
    scope: CoroutineScope,
    onProgress: (Float) -> Unit = {}
) {
    // Each report hands the written fraction (0..1) to the caller; the attempt number is only for
    // the log.
    fun reportDownloadProgress(downloaded: Long, total: Long, attempt: Int) = onProgress(downloaded.toFloat() / total)
    // The size must be positive and at most 64 MiB; being positive also keeps the progress
    // division defined.
    if (expectedSize <= 0 || expectedSize > 64 * 1024 * 1024) {
        throw UpdateException("更新包大小无效，请重新检查更新")
    }
    if (!tempFile.name.endsWith(".apk")) {
        throw UpdateException("更新临时文件格式错误")
    }
    // attemptIndex runs 0..2, and every path in the last attempt ends in a return or a throw.
    repeat(3) { attemptIndex ->
        scope.coroutineContext.ensureActive()
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            // Redirects are not followed, so a 3xx reaches the status checks below and is reported
            // there.
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.setRequestProperty("Accept", "application/vnd.android.package-archive, application/octet-stream")
            // Identity encoding is requested because the byte count is compared with expectedSize,
            // which a compressed body would not match.
            connection.setRequestProperty("Accept-Encoding", "identity")
            // 408 and 429 retry while attempts remain; on the last attempt that branch does
            // nothing and control falls to the generic HTTP error at the end.
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val type = connection.contentType
                    // A text or JSON content type means the server answered with a page or an
                    // error body rather than the package.
                    if (type != null && (type.lowercase(Locale.ROOT).contains("text/") || type.lowercase(Locale.ROOT).contains("json"))) {
                        throw UpdateException("服务器返回网页或错误信息，未返回 APK，请检查下载路由和防火墙")
                    }
                    val encoding = connection.getHeaderField("Content-Encoding")
                    if (encoding != null && !encoding.equals("identity", ignoreCase = true)) {
                        throw UpdateException("服务器压缩了 APK，请关闭该下载路由的 gzip 压缩")
                    }
                    val declaredSize = connection.contentLengthLong
                    // A length of -1 means no Content-Length was sent; only a declared length that
                    // disagrees is rejected.
                    if (declaredSize >= 0 && declaredSize != expectedSize) {
                        throw UpdateException("服务器返回的安装包大小与发布记录不一致，请重新发布更新")
                    }
                    val startedNanos = System.nanoTime()
                    var downloaded = 0L
                    var lastProgressNanos = 0L
                    reportDownloadProgress(downloaded, expectedSize, attemptIndex + 1)
                    // FileOutputStream truncates tempFile, so each attempt rewrites it from the
                    // start.
                    connection.inputStream.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                scope.coroutineContext.ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) {
                                    break
                                }
                                downloaded += read
                                // The overrun check runs before the write, so the file never grows
                                // past expectedSize.
                                if (downloaded > expectedSize) {
                                    throw UpdateException("下载内容超过发布大小，已停止下载")
                                }
                                val now = System.nanoTime()
                                // 300 s caps the whole transfer in wall-clock time, checked after
                                // each read, on top of the 30 s per-read timeout.
                                if ((now - startedNanos) > 300_000_000_000L) {
                                    throw UpdateException("下载超过 5 分钟，请切换到稳定网络后重试")
                                }
                                output.write(buffer, 0, read)
                                // Progress is reported at most once per 200 ms as the written
                                // fraction; e.g. 32 MiB of 64 MiB reports 0.5.
                                if ((now - lastProgressNanos) > 200_000_000L) {
                                    reportDownloadProgress(downloaded, expectedSize, attemptIndex + 1)
                                    lastProgressNanos = now
                                }
                            }
                            // A short body raises EOFException, an IOException, so it is retried
                            // like a dropped connection unless this is the last attempt.
                            if (downloaded != expectedSize) {
                                throw EOFException("下载中断，安装包不完整")
                            }
                            // Syncing the file descriptor puts the bytes on disk before the caller
                            // sees success.
                            output.fd.sync()
                        }
                    }
                    scope.coroutineContext.ensureActive()
                    reportDownloadProgress(expectedSize, expectedSize, attemptIndex + 1)
                    return
                }
                408, 429 -> if (attemptIndex < 2) {
                    return@repeat
                }
                404, 410 -> throw UpdateException("更新包已下架或文件丢失（HTTP ${connection.responseCode}），请重新检查更新")
                403 -> throw UpdateException("更新下载被拒绝（HTTP 403），内测权限可能已关闭或凭证已过期，请重新检查更新；也可检查宝塔防火墙规则")
            }
            // Server errors retry at once on the first two attempts.
            if (attemptIndex < 2 && connection.responseCode >= 500) {
                return@repeat
            }
            if (connection.responseCode in 300..399) {
                throw UpdateException("下载地址被重定向（HTTP ${connection.responseCode}），请检查域名反向代理配置")
            }
            throw UpdateException("更新服务器返回 HTTP ${connection.responseCode}，请稍后重试")
        } catch (error: UpdateException) {
            throw error
        } catch (error: SSLException) {
            throw error
        } catch (error: IOException) {
            if (attemptIndex == 2) {
                throw error
            }
        } finally {
            // The connection is closed on every path, including retries and throws.
            connection.disconnect()
        }
    }
}

/**
 * Walks from view up through its View parents and returns the first SavedStateRegistryOwner stored
 * in a view-tree tag, or null when none has one; the walk stops at the first parent that is not a
 * View.
 */
fun findViewOwner(view: View): ViewOwner? {
    return generateSequence(view, ViewOwnerKeys.parent).mapNotNull(ViewOwnerKeys.child).firstOrNull()
}

/**
 * Looks the key up in the holder's value map; a missing key gives null, the same as a key stored
 * with a null value.
 */
fun findValue(holder: ValueHolder, key: ValueKey): Any? {
    return holder.values[key]
}

/**
 * True only when every change in the event comes from a mouse; an event with no changes also gives
 * true.
 */
fun allItemsMatch(event: PointerEvent): Boolean {
    val items = event.changes
    for (index in 0..<items.size) {
        if (items[index].type != PointerType.Mouse) {
            return false
        }
    }
    return true
}

/**
 * Turns an expected element count into a hash map capacity that keeps it under a 0.75 load factor.
 * Negative input comes back unchanged, 0..2 add one, counts below 2^30 become count / 0.75 + 1
 * truncated (12 gives 17), and larger ones saturate at Int.MAX_VALUE.
 */
fun expandCapacity(capacity: Int): Int {
    val next = if (capacity < 0) capacity else when (capacity) {
        0, 1, 2 -> capacity + 1
        else -> if (capacity < 1073741824) {
            ((capacity / 0.75f) + 1f).toInt()
        } else {
            Int.MAX_VALUE
        }
    }
    return next
}

// Helpers for the context-menu and selection-handle composables above. Foundation keeps the
// matching pieces private (or inside a lambda), so these do the same through its public API.

/** The context-menu gesture of foundation's contextMenuGestures: a right click opens the menu. */
private suspend fun PointerInputScope.detectContextMenuGestures(state: ContextMenuState) {
    // The Open status keeps the click position, which ModelContent rounds to place the popup.
    onRightClickDown { state.status = ContextMenuState.Status.Open(it) }
}

/** The semantics of a selection handle (foundation's SelectionHandle). */
private fun SemanticsPropertyReceiver.applyHandleInfo(offsetProvider: OffsetProvider, isStartHandle: Boolean, isLeft: Boolean) {
    // The offset is read once per semantics update; an unspecified offset marks the handle as not
    // visible.
    val position = offsetProvider.provide()
    this[SelectionHandleInfoKey] = SelectionHandleInfo(
        handle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
        position = position,
        anchor = if (isLeft) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
        visible = position.isSpecified
    )
}

/**
 * The popup content of a selection handle: the handle icon, in a box of at least
 * minTouchTargetSize when that is given, with the caller's view configuration.
 */
@Composable
private fun HandleContent(
    viewConfiguration: ViewConfiguration,
    minTouchTargetSize: DpSize,
    isLeft: Boolean,
    modifier: Modifier,
    offsetProvider: OffsetProvider
) {
    // A lambda, so the offset is read whenever the handle modifier calls it rather than once at
    // composition.
    val iconVisible = { offsetProvider.provide().isSpecified }
    CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
        // With a minimum size, the semantics modifier goes on the enlarged box and the icon sits
        // in the corner matching its side; without one it goes on the icon itself.
        if (minTouchTargetSize.isSpecified) {
            Box(
                modifier.requiredSizeIn(minWidth = minTouchTargetSize.width, minHeight = minTouchTargetSize.height),
                contentAlignment = if (isLeft) Alignment.TopEnd else Alignment.TopStart
            ) {
                SelectableBox(Modifier, iconVisible, isLeft)
            }
        } else {
            SelectableBox(modifier, iconVisible, isLeft)
        }
    }
}

/** Foundation's SimpleLayout policy: every child at the top left, the layout as big as the largest. */
private val SimpleMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    // Each child is measured with the full incoming constraints; with no children the layout is
    // 0×0.
    val width = placeables.maxOfOrNull { it.width } ?: 0
    val height = placeables.maxOfOrNull { it.height } ?: 0
    layout(width, height) {
        placeables.fastForEach { it.place(0, 0) }
    }
}

/** The library's mouse-to-touch slop ratio (private there): its pointer slop for a mouse on a touch slop of 1. */
private val MouseSlopFactor: Float
    get() = UnitTouchSlop.pointerSlop(PointerType.Mouse)

/**
 * A ViewConfiguration with touch slop 1 and all timeouts 0; only touchSlop is read, through
 * pointerSlop, to derive MouseSlopFactor.
 */
private object UnitTouchSlop : ViewConfiguration {
    override val longPressTimeoutMillis get() = 0L
    override val doubleTapTimeoutMillis get() = 0L
    override val doubleTapMinTimeMillis get() = 0L
    override val touchSlop get() = 1f
}

/** The click counter of the mouse selection copy: the last down and how many clicks it ends. */
private class ClicksCounter(val viewConfiguration: ViewConfiguration) {
    /**
     * Number of presses in the current streak; it stays 0 only until the first press.
     */
    var count = 0
    /**
     * The previous press, compared with the next one for timing and distance; null before the
     * first press.
     */
    var last: PointerInputChange? = null
}

/**
 * The text field's mouse selection observer (TextFieldSelectionManager.mouseSelectionObserver),
 * with the manager it works on.
 */
private class MouseSelectionHandler(private val real: TextFieldSelectionManager) {
    /**
     * Created once per handler, so the drag origin and raw offset it holds persist from press to
     * press.
     */
    val manager = Manager()

    /**
     * The manager as the copy reads and sets it. The drag start and the last raw offset are the
     * library's private fields: they are kept here, and the observer's onStart sets the real ones
     * to the same values.
     */
    inner class Manager {
        val enabled get() = real.enabled
        val value get() = real.value
        val state get() = real.state
        val hapticFeedBack get() = real.hapticFeedBack
        // Set at each selection start; updateSelection receives it as the start position.
        var dragBeginPosition = Offset.Zero
        var previousRawDragOffset = -1

        fun enterSelectionMode(showFloatingToolbar: Boolean) = real.enterSelectionMode(showFloatingToolbar)
    }

    /**
     * Forwards to the text field's mouse selection observer: a selection start goes to onStart,
     * every other call to onDrag.
     */
    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        if (isStartOfSelection) {
            real.mouseSelectionObserver.onStart(position, adjustment)
        } else {
            real.mouseSelectionObserver.onDrag(position, adjustment)
        }
    }

    /**
     * The observer's result tells handleVelocityStep whether to consume the move.
     */
    fun onDrag(position: Offset, adjustment: SelectionAdjustment): Boolean =
        real.mouseSelectionObserver.onDrag(position, adjustment)
}

/** The view-tree owner lookup of androidx.savedstate (findViewTreeSavedStateRegistryOwner). */
private object ViewOwnerKeys {
    /**
     * Returns null when the parent is not a View, which ends the upward walk.
     */
    val parent: (View) -> View? = { it.parent as? View }
    /**
     * Reads the owner stored under the savedstate view-tree tag; a missing tag, or one of another
     * type, gives null.
     */
    val child: (View) -> ViewOwner? = { it.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner) as? ViewOwner }
}

/** CreationExtras keep their values in a map by key (MutableCreationExtras.get). */
private typealias ValueKey = CreationExtras.Key<*>

/**
 * Exposes the holder's key-to-value map for findValue.
 */
private val ValueHolder.values: Map<CreationExtras.Key<*>, Any?>
    get() = map
