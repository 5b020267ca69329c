/*
 * Gathers stateless helpers behind one object: choosing an audio device for an output or input
 * route, painting a drawable resource by parsing vector XML into an ImageVector or decoding a
 * bitmap, snapping text-selection handles to word or boundary edges, picking a display mode and
 * publishing its rate, plus several Compose screens for activation, full-screen capture and
 * settings. The only state the object itself holds is the reflective trace lookup cached by
 * isTracingEnabled. Vector resources are parsed once per theme and id and stored in
 * LocalImageVectorCache before rememberVectorPainter wraps them. AudioCaptureScreen calls
 * updateDisplayMode with the caller's preference on entry and with false when it leaves
 * composition, and updateDisplayMode always ends by writing a rate into
 * VisualizerSettings.refreshRate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.compose.ui

import androidx.compose.runtime.currentComposer
import app.overlay.ActivationContent
import app.overlay.ActivationSettingCard
import app.overlay.ButtonContent
import app.overlay.ActivationDialogButton
import app.overlay.OverlayActions
import app.overlay.ScopedContentLambda
import app.overlay.SpectrumPainter
import app.overlay.StatusTextContent
import app.overlay.SystemBarsEffect
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.media.AudioDeviceInfo
import android.os.Build
import android.os.Trace
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.Display
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.isVisible
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import app.license.LicenseManager
import app.mic.SpectrumStyle
import app.mic.InputRoute
import app.mic.OutputRoute
import app.mic.VisualizerSettings
import app.overlay.delayedFlagReset
import app.ui.audio.AudioComposables.Companion.SectionHeader
import app.ui.audio.AudioComposables.Companion.TitledCard
import com.belviria.app.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds no per-call state; every helper works only on its arguments or receiver, except the two
 * trace fields below, which isTracingEnabled fills once on older platforms.
 */
object ComposeUtils {
    /**
     * Value of the platform's TRACE_TAG_APP constant, read by reflection in isTracingEnabled on
     * API levels below 29 and passed to isTagEnabled; it stays 0 until that lookup runs.
     */
    var traceTagApp: Long = 0L
    /**
     * Null means the reflective lookup has not succeeded yet; isTracingEnabled checks only this
     * field, so a failed lookup is retried on the next call.
     */
    var isTagEnabledMethod: Method? = null

    /**
     * Wraps the receiver in an immutable one-element list; a null receiver gives a list holding
     * one null, not an empty list.
     */
    @JvmStatic
    fun Any?.toSingletonList(): List<Any?> = java.util.Collections.singletonList(this)

    /**
     * A single element is a context of one, so removing its own key leaves EmptyCoroutineContext
     * and removing any other key returns the element unchanged.
     */
    fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    // Picks the output device matching the route; routes are matched by declaration order
    @JvmStatic
    fun findPreferredDevice(route: OutputRoute, devices: Array<AudioDeviceInfo>): AudioDeviceInfo? {
        // Bluetooth gets a first pass over the whole array so an A2DP device is chosen even when
        // it is listed later; for devices [SCO, A2DP] this returns the A2DP entry, whereas the
        // loop below would stop at SCO.
        if (route == OutputRoute.BLUETOOTH) {
            // An A2DP device wins over any other Bluetooth output
            val a2dpDevice = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
            if (a2dpDevice != null) {
                return a2dpDevice
            }
        }
        // The first device in array order that satisfies the route's branch is returned; an empty
        // array or no match yields null.
        for (device in devices) {
            // The branch is picked by the route's ordinal, not by comparing enum constants, so any
            // ordinal outside 0 to 4 throws NoWhenBranchMatchedException.
            val matches = when (route.ordinal) {
                0 -> device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                1 -> device.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                // BLE headset and speaker types are only tested on API 31 and above and BLE
                // broadcast on API 33 and above, the levels where those device type constants
                // exist.
                2 -> {
                    val type = device.type
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        (Build.VERSION.SDK_INT >= 31 &&
                            (type == AudioDeviceInfo.TYPE_BLE_HEADSET || type == AudioDeviceInfo.TYPE_BLE_SPEAKER)) ||
                        (Build.VERSION.SDK_INT >= 33 && type == AudioDeviceInfo.TYPE_BLE_BROADCAST)
                }
                // Any of the three USB device kinds counts as a match.
                3 -> {
                    val type = device.type
                    type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_ACCESSORY ||
                        type == AudioDeviceInfo.TYPE_USB_HEADSET
                }
                // Wired headsets, headphones and analog line or aux outputs all count as a match.
                4 -> {
                    val type = device.type
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        type == AudioDeviceInfo.TYPE_LINE_ANALOG || type == AudioDeviceInfo.TYPE_AUX_LINE
                }
                else -> throw NoWhenBranchMatchedException()
            }
            if (matches) {
                return device
            }
        }
        return null
    }

    /**
     * Resolves the resource's file path first: a path ending in .xml is parsed as a vector
     * drawable and cached per theme and id, while any other path, or a null one, is decoded as a
     * BitmapDrawable and remembered per path, id and theme.
     */
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter {
        val context = LocalContext.current
        // The value is not used, but reading the local subscribes this composable to configuration
        // changes, so a configuration change recomposes it and resolves the resource again.
        LocalConfiguration.current
        val res = context.resources
        // The returned TypedValue carries both the resource's file path and its
        // changing-configurations mask; for example a path ending in .png takes the bitmap branch
        // below.
        val value = LocalResourceIdCache.current.resolveResourcePath(res, id)
        val path = value.string
        return if (path != null && path.endsWith(".xml")) {
            val theme = context.theme
            // Taken from the resolved value so the cache entry can record which configuration
            // changes make the parsed vector stale.
            val changingConfigurations = value.changingConfigurations
            val imageVectorCache = LocalImageVectorCache.current
            // Keyed on theme and id together, so the same drawable under a different theme is
            // parsed again and cached separately.
            val key = ImageVectorCache.Key(theme, id)
            var imageVectorEntry = imageVectorCache.get(key)
            // The XML is parsed only on a cache miss; later compositions, and other callers
            // sharing the cache, reuse the built ImageVector.
            if (imageVectorEntry == null) {
                val parser = res.getXml(id)
                // Skips the prolog and any non-tag events up to the first start tag; reaching
                // END_DOCUMENT first leads to the exception below.
                var next = parser.next()
                while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                    next = parser.next()
                }
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                // The root must be a vector tag; any other XML drawable root is rejected here,
                // before attributes are read.
                if (parser.name != "vector") {
                    throw IllegalArgumentException(
                        "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP",
                    )
                }
                // For a resource parser this attribute set follows the parser's position, so the
                // later obtainAttributes calls for group, path and clip-path read the tag the
                // parser is on at that moment.
                val attrs = Xml.asAttributeSet(parser)
                val vectorParser = AndroidVectorParser(parser)
                // The integer indices used with vectorAttrs below are positions in this styleable
                // array, paired with the XML attribute names where getNamedFloat is used.
                val vectorAttrs = TypedArrayUtils.obtainAttributes(
                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY,
                )
                // Each addConfig ORs the typed array's changing configurations into the parser's
                // accumulated mask; repeating it with the same array changes nothing, because OR
                // is idempotent.
                vectorParser.addConfig(vectorAttrs.changingConfigurations)
                // autoMirrored is read from the typed array only when the tag names it; otherwise
                // mirroring is off.
                val autoMirror = if (!TypedArrayUtils.hasAttribute(parser, "autoMirrored")) {
                    false
                } else {
                    vectorAttrs.getBoolean(5, false)
                }
                vectorParser.addConfig(vectorAttrs.changingConfigurations)
                // A missing viewport attribute falls back to 0, which the checks below turn into
                // an XmlPullParserException.
                val viewportWidth = vectorParser.getNamedFloat(vectorAttrs, "viewportWidth", 7, 0f)
                val viewportHeight = vectorParser.getNamedFloat(vectorAttrs, "viewportHeight", 8, 0f)
                // Both viewport sides must be strictly positive; 0 or a negative value fails with
                // the parser's position prepended to the message.
                if (viewportWidth <= 0f) {
                    throw XmlPullParserException(
                        vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0",
                    )
                }
                if (viewportHeight <= 0f) {
                    throw XmlPullParserException(
                        vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0",
                    )
                }
                // getDimension returns pixels; they are converted to dp further down using the
                // display density.
                val width = vectorAttrs.getDimension(3, 0f)
                vectorParser.addConfig(vectorAttrs.changingConfigurations)
                val height = vectorAttrs.getDimension(2, 0f)
                vectorParser.addConfig(vectorAttrs.changingConfigurations)
                // No tint attribute gives Color.Unspecified, and so does a tint that is still an
                // unresolved theme attribute reference.
                val tintColor = if (vectorAttrs.hasValue(1)) {
                    val tintValue = TypedValue()
                    vectorAttrs.getValue(1, tintValue)
                    if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
                        Color.Unspecified
                    } else {
                        // A literal color becomes a single-color state list; any other value is
                        // read as a color resource and inflated with the theme, and an inflation
                        // failure is logged and leaves the tint unspecified.
                        val tintColorStateList: ColorStateList? = if (TypedArrayUtils.hasAttribute(parser, "tint")) {
                            val colorValue = TypedValue()
                            vectorAttrs.getValue(1, colorValue)
                            val type = colorValue.type
                            if (type == TypedValue.TYPE_ATTRIBUTE) {
                                throw UnsupportedOperationException("Failed to resolve attribute at index 1: $colorValue")
                            }
                            // Covers every color-integer form of TypedValue, from ARGB8 through
                            // RGB4.
                            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                                ColorStateList.valueOf(colorValue.data)
                            } else {
                                val colorResources = vectorAttrs.resources
                                val colorResId = vectorAttrs.getResourceId(1, 0)
                                try {
                                    ColorStateListInflaterCompat.createFromXml(
                                        colorResources, colorResources.getXml(colorResId), theme,
                                    )
                                } catch (e: Exception) {
                                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        vectorParser.addConfig(vectorAttrs.changingConfigurations)
                        // Only the state list's default color is used, so per-state colors such as
                        // a pressed variant have no effect on the tint.
                        if (tintColorStateList != null) Color(tintColorStateList.defaultColor) else Color.Unspecified
                    }
                } else {
                    Color.Unspecified
                }
                // -1 marks an absent tintMode, which the mapping below treats as SrcIn.
                val tintMode = vectorAttrs.getInt(6, -1)
                vectorParser.addConfig(vectorAttrs.changingConfigurations)
                // Values not listed here, including the -1 used for absence, all map to SrcIn.
                val tintBlendMode = when (tintMode) {
                    -1 -> BlendMode.SrcIn
                    3 -> BlendMode.SrcOver
                    5 -> BlendMode.SrcIn
                    9 -> BlendMode.SrcAtop
                    14 -> BlendMode.Modulate
                    15 -> BlendMode.Screen
                    16 -> BlendMode.Plus
                    else -> BlendMode.SrcIn
                }
                // Converts pixels to dp; for example a 72 px width at density 3.0 gives a 24 dp
                // default width.
                val defaultWidth = width / res.displayMetrics.density
                val defaultHeight = height / res.displayMetrics.density
                // The root attributes are recycled only after their last read; vectorAttrs must
                // not be touched after this line.
                vectorAttrs.recycle()
                val builder = ImageVector.Builder(
                    defaultWidth = defaultWidth.dp,
                    defaultHeight = defaultHeight.dp,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    tintColor = tintColor,
                    tintBlendMode = tintBlendMode,
                    autoMirror = autoMirror,
                )
                // Clip paths open extra groups that close together with their enclosing group
                var nestedGroups = 0
                // The loop begins on the vector tag itself, which none of the branches handle, and
                // then visits every following event until the end of the document.
                while (parser.eventType != XmlPullParser.END_DOCUMENT &&
                    (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
                ) {
                    val xmlParser = vectorParser.xmlParser
                    when (xmlParser.eventType) {
                        // Only group, path and clip-path start tags do anything; other tags are
                        // passed over without effect.
                        XmlPullParser.START_TAG -> when (xmlParser.name) {
                            "group" -> {
                                // Reuses attrs, which now describes this group tag because it
                                // follows the parser.
                                val groupAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP,
                                )
                                vectorParser.addConfig(groupAttrs.changingConfigurations)
                                // Transform defaults are the identity: rotation, pivots and
                                // translation 0, scale 1.
                                val rotate = vectorParser.getNamedFloat(groupAttrs, "rotation", 5, 0f)
                                val pivotX = groupAttrs.getFloat(1, 0f)
                                vectorParser.addConfig(groupAttrs.changingConfigurations)
                                val pivotY = groupAttrs.getFloat(2, 0f)
                                vectorParser.addConfig(groupAttrs.changingConfigurations)
                                val scaleX = vectorParser.getNamedFloat(groupAttrs, "scaleX", 3, 1f)
                                val scaleY = vectorParser.getNamedFloat(groupAttrs, "scaleY", 4, 1f)
                                val translateX = vectorParser.getNamedFloat(groupAttrs, "translateX", 6, 0f)
                                val translateY = vectorParser.getNamedFloat(groupAttrs, "translateY", 7, 0f)
                                // A missing name becomes an empty string when the group is added.
                                val groupName = groupAttrs.getString(0)
                                vectorParser.addConfig(groupAttrs.changingConfigurations)
                                groupAttrs.recycle()
                                // A plain group gets EmptyPath, meaning it adds no clip.
                                builder.addGroup(
                                    groupName ?: "",
                                    rotate,
                                    pivotX,
                                    pivotY,
                                    scaleX,
                                    scaleY,
                                    translateX,
                                    translateY,
                                    EmptyPath,
                                )
                            }
                            "path" -> {
                                // Path attributes are read from the same shared attrs, positioned
                                // on this path tag.
                                val pathAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH,
                                )
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                // A path tag that does not declare pathData at all aborts parsing
                                // of the whole drawable.
                                if (!TypedArrayUtils.hasAttribute(xmlParser, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathName = pathAttrs.getString(0)
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                val pathStr = pathAttrs.getString(2)
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                val pathData = if (pathStr == null) {
                                    EmptyPath
                                } else {
                                    // Turns the path string into the node list that ImageVector
                                    // paths are made from.
                                    vectorParser.pathParser.pathStringToNodes(pathStr)
                                }
                                // The complex color carries either a gradient shader or a plain
                                // color int; the default 0 means no fill when there is also no
                                // shader.
                                val fillColor = vectorParser.getNamedComplexColor(pathAttrs, theme, "fillColor", 1, 0)
                                val fillAlpha = vectorParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1f)
                                // A missing strokeLineCap becomes -1, which the mapping below
                                // sends to Butt, the same as an explicit 0.
                                val lineCap = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "strokeLineCap")) {
                                    -1
                                } else {
                                    pathAttrs.getInt(8, -1)
                                }
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                val strokeLineCap = when (lineCap) {
                                    0 -> StrokeCap.Butt
                                    1 -> StrokeCap.Round
                                    2 -> StrokeCap.Square
                                    else -> StrokeCap.Butt
                                }
                                // A missing strokeLineJoin becomes -1, which falls to the else
                                // branch and yields Bevel, not Miter.
                                val lineJoin = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "strokeLineJoin")) {
                                    -1
                                } else {
                                    pathAttrs.getInt(9, -1)
                                }
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                val strokeLineJoin = when (lineJoin) {
                                    0 -> StrokeJoin.Miter
                                    1 -> StrokeJoin.Round
                                    else -> StrokeJoin.Bevel
                                }
                                // Defaults are miter limit 1, stroke width 1, both alphas 1, trim
                                // end 1 and trim start and offset 0, so an untouched path draws
                                // whole.
                                val strokeMiterLimit = vectorParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 1f)
                                val strokeColor = vectorParser.getNamedComplexColor(pathAttrs, theme, "strokeColor", 3, 0)
                                val strokeAlpha = vectorParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1f)
                                val strokeWidth = vectorParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1f)
                                val trimPathEnd = vectorParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1f)
                                val trimPathOffset = vectorParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0f)
                                val trimPathStart = vectorParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0f)
                                // An absent fillType becomes 0, meaning NonZero; every other
                                // stored value selects EvenOdd.
                                val fillType = if (!TypedArrayUtils.hasAttribute(vectorParser.xmlParser, "fillType")) {
                                    0
                                } else {
                                    pathAttrs.getInt(13, 0)
                                }
                                vectorParser.addConfig(pathAttrs.changingConfigurations)
                                pathAttrs.recycle()
                                // A shader takes precedence over a plain color; a color int of 0
                                // with no shader leaves the brush null, so a path that only sets
                                // strokeColor gets no fill.
                                val fillColorInt = fillColor.color
                                val fillShader = fillColor.shader
                                val fillBrush = if (fillShader != null || fillColorInt != 0) {
                                    if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColorInt))
                                } else {
                                    null
                                }
                                // Same rule as the fill: a shader beats a color, and no shader
                                // with color 0 means the path is not stroked.
                                val strokeColorInt = strokeColor.color
                                val strokeShader = strokeColor.shader
                                val strokeBrush = if (strokeShader != null || strokeColorInt != 0) {
                                    if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColorInt))
                                } else {
                                    null
                                }
                                builder.addPath(
                                    pathData,
                                    if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                                    pathName ?: "",
                                    fillBrush,
                                    fillAlpha,
                                    strokeBrush,
                                    strokeAlpha,
                                    strokeWidth,
                                    strokeLineCap,
                                    strokeLineJoin,
                                    strokeMiterLimit,
                                    trimPathStart,
                                    trimPathEnd,
                                    trimPathOffset,
                                )
                            }
                            "clip-path" -> {
                                // A clip-path becomes an extra group with an identity transform
                                // whose clip is this path, so the path tags that follow inside the
                                // same enclosing group are drawn clipped.
                                val clipAttrs = TypedArrayUtils.obtainAttributes(
                                    res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH,
                                )
                                vectorParser.addConfig(clipAttrs.changingConfigurations)
                                val clipName = clipAttrs.getString(0)
                                vectorParser.addConfig(clipAttrs.changingConfigurations)
                                val clipPathStr = clipAttrs.getString(1)
                                vectorParser.addConfig(clipAttrs.changingConfigurations)
                                val clipPathData = if (clipPathStr == null) {
                                    EmptyPath
                                } else {
                                    vectorParser.pathParser.pathStringToNodes(clipPathStr)
                                }
                                clipAttrs.recycle()
                                builder.addGroup(
                                    clipName ?: "",
                                    0f,
                                    0f,
                                    0f,
                                    1f,
                                    1f,
                                    0f,
                                    0f,
                                    clipPathData,
                                )
                                // Counted so the closing group tag can also pop this extra group;
                                // for a group holding a clip-path and then a path, the path lands
                                // inside the clip group and the group's end tag clears two groups.
                                nestedGroups++
                            }
                        }
                        // Each group end tag pops the group itself plus every clip group opened
                        // since the last group end, then resets the count.
                        XmlPullParser.END_TAG -> if ("group" == xmlParser.name) {
                            repeat(nestedGroups + 1) {
                                builder.clearGroup()
                            }
                            nestedGroups = 0
                        }
                    }
                    // Advances the shared parser; the loop condition and the branches above always
                    // see the event it moves to.
                    parser.next()
                }
                // The entry stores the built vector with the resolved resource's changing
                // configurations before it is placed in the cache.
                imageVectorEntry = ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
                imageVectorCache.set(key, imageVectorEntry)
            }
            // Wraps the cached vector; the painter is remembered for that ImageVector instance.
            rememberVectorPainter(imageVectorEntry.imageVector)
        } else {
            val theme = context.theme
            // Decoding runs once per path, id and theme; a drawable that is not a BitmapDrawable
            // fails the cast and is rethrown as ResourceResolutionException naming the path.
            val imageBitmap = remember(path, id, theme) {
                try {
                    (res.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
            }
            // Creates a new painter on each composition, but around the remembered bitmap, so no
            // decoding is repeated.
            BitmapPainter(imageBitmap)
        }
    }

    /**
     * Folds each element of the argument onto this element with CoroutineContext.plus, so an
     * argument element with the same key as the receiver replaces it; an empty argument returns
     * the receiver unchanged.
     */
    @JvmStatic
    fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext) { acc, element ->
            acc + element
        }
    }

    /**
     * Does nothing on a detached node; otherwise asks the nearest bring-into-view responder
     * ancestor, or the default parent when none exists, to reveal this node.
     */
    suspend fun DelegatableNode.scrollIntoView(rect: Rect?) {
        if (!node.isAttached) return
        val layoutCoordinates = requireLayoutCoordinates()
        val parent: BringIntoViewParent? = if (!node.isAttached) {
            null
        } else {
            findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?
                ?: defaultBringIntoViewParent()
        }
        // A null rect means the node's whole local bounds; a 100 by 40 node asks for Rect(0, 0,
        // 100, 40), computed only when the parent invokes the lambda.
        parent?.bringChildIntoView(layoutCoordinates) { rect ?: layoutCoordinates.size.toSize().toRect() }
    }

    /**
     * Reduces each radius by the same amount and clamps at 0, so CornerRadius(8, 4).shrink(6)
     * gives (2, 0).
     */
    fun CornerRadius.shrink(value: Float): CornerRadius {
        return CornerRadius(max(0f, x - value), max(0f, y - value))
    }

    /**
     * Accepts only https URLs on the expected host and port, with no user info or fragment, whose
     * path is exactly /api/releases/ followed by 22 URL-safe characters and /apk. URL.port is -1
     * when no port is written, so an explicit :443 does not match an expected URL that omits it.
     */
    fun URL.isValidReleaseUrl(expectedUrl: URL, isActivated: Boolean): Boolean {
        val query = this.query
        return (
          "https" == this.protocol &&
          (this.host == expectedUrl.host) &&
          (this.port == expectedUrl.port) &&
          (this.userInfo == null) &&
          (this.ref == null) &&
          (this.path.matches(Regex("""/api/releases/[a-zA-Z0-9_-]{22}/apk"""))) &&
          (
            if (query == null) {
              // A URL without a query passes only while isActivated is false.
              !isActivated
            } else {
              // Regex.matches must cover the whole query, so it has to be exactly one parameter
              // whose value has 32 to 2048 URL-safe characters; a second parameter fails, and a
              // matching query passes whatever isActivated is.
              query.matches(Regex("""ticket=[a-zA-Z0-9_-]{32,2048}"""))
            }
          )
        )
    }

    /**
     * boundsInWindow is clipped by the ancestors' bounds, so mapping its corners back gives the
     * visible part in local coordinates; a node whose top 50 px are clipped by its parent gets a
     * top of 50.
     */
    @JvmStatic
    fun LayoutCoordinates.visibleBounds(): Rect {
        val boundsInWindow = boundsInWindow()
        val topLeft = windowToLocal(Offset(boundsInWindow.left, boundsInWindow.top))
        val bottomRight = windowToLocal(Offset(boundsInWindow.right, boundsInWindow.bottom))
        return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }

    /**
     * Walks the semantics tree with an explicit stack, so siblings are visited last-pushed first.
     * Each vertically scrollable node is reported with depth one deeper than the caller and then
     * searched recursively at that depth, while the children of other nodes are explored at the
     * same depth; starting from 0, a scrolling list inside another scrolling list yields depths 1
     * and 2.
     */
    fun visitScrollCaptureCandidates(
        fromNode: SemanticsNode,
        depth: Int,
        onCandidate: (ScrollCaptureCandidate) -> Unit,
    ) {
        val nodes = mutableVectorOf<SemanticsNode>()
        nodes.addAll(fromNode.getChildren(includeReplacedSemantics = false, includeFakeNodes = false))
        while (nodes.isNotEmpty()) {
            val node = nodes.removeAt(nodes.size - 1)
            // Invisible nodes are dropped together with their subtrees, because their children are
            // only pushed further down in this loop.
            if (!node.isVisible) continue
            val config = node.unmergedConfig
            // Disabled nodes and everything below them are left out.
            if (config.contains(SemanticsProperties.Disabled)) continue
            val coordinator = node.findCoordinatorToGetBounds()
                ?: error("Expected semantics node to have a coordinator.")
            val viewportBounds = coordinator.boundsInWindow().roundToIntRect()
            // Nodes that take up no window area are skipped along with their subtrees.
            if (viewportBounds.isEmpty) continue
            val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
            val verticalScrollAxisRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            // Both the scroll action and a vertical range with a positive maximum are required; a
            // list whose content fits has a maximum of 0 and is treated as an ordinary container.
            if (scrollByOffset != null && verticalScrollAxisRange != null &&
                verticalScrollAxisRange.maxValue() > 0f
            ) {
                val candidateDepth = depth + 1
                onCandidate(ScrollCaptureCandidate(node, candidateDepth, viewportBounds, coordinator))
                // Recursion replaces pushing this node's children, so nodes under a candidate
                // count from its depth.
                visitScrollCaptureCandidates(node, candidateDepth, onCandidate)
            } else {
                nodes.addAll(node.getChildren(includeReplacedSemantics = false, includeFakeNodes = false))
            }
        }
    }

    @JvmStatic
    @Composable
    fun ActivateDialog(
        onDismiss: () -> Unit,
        onActivated: () -> Unit,
    ) {
        // The license status and the code, error and busy holders below are passed to the buttons,
        // title and text of the dialog.
        val licenseState = LicenseManager.status.collectAsState()
        val code = remember { mutableStateOf("") }
        val error = remember { mutableStateOf("") }
        val busy = remember { mutableStateOf(false) }
        // Captured only at first composition, so onActivated fires only when the dialog opened
        // while inactive and the status later becomes active; opening it while already active
        // never calls it.
        val wasInactive = remember { !licenseState.value.active }
        val scope = rememberCoroutineScope()
        // Keyed on the active flag, so the check runs on first composition and again on each
        // change of it.
        LaunchedEffect(licenseState.value.active) {
            if (wasInactive && licenseState.value.active) {
                onActivated()
            }
        }
        // Outside taps and back presses are ignored while busy is true.
        AlertDialog(
            onDismissRequest = {
                if (!busy.value) {
                    onDismiss()
                }
            },
            confirmButton = O.a_2.content(ActivationDialogButton(X1.d_2.of(scope), G.c0_2.of(licenseState), { onDismiss() }, G.c0_2.of(busy), G.c0_2.of(code), G.c0_2.of(error))) as @Composable () -> Unit,
            dismissButton = O.a_2.content(ActivationDialogButton(G.c0_2.of(licenseState), X1.d_2.of(scope), { onDismiss() }, G.c0_2.of(busy), G.c0_2.of(code), G.c0_2.of(error))) as @Composable () -> Unit,
            title = O.a_2.content(StatusTextContent(0, G.c0_2.of(licenseState))) as @Composable () -> Unit,
            text = O.a_2.content(ActivationContent(G.c0_2.of(licenseState), G.c0_2.of(code), G.c0_2.of(busy), G.c0_2.of(error))) as @Composable () -> Unit,
        )
    }

    @JvmStatic
    @Composable
    fun AudioCaptureScreen(
        activity: Activity,
        highRefreshRate: Boolean,
        onClose: () -> Unit,
        onToggleMic: () -> Unit,
        onSelectInput: (InputRoute) -> Unit,
    ) {
        // Each setting flow is collected as Compose state, so any change recomposes this screen.
        val isCapturing = VisualizerSettings.isCapturing.collectAsState() as State<Boolean>
        val isStarting = VisualizerSettings.isStarting.collectAsState() as State<Boolean>
        val isMonitorMuted = VisualizerSettings.displayOnly.collectAsState() as State<Boolean>
        val inputRoute = VisualizerSettings.route.collectAsState() as State<InputRoute>
        // Display-only applies when monitoring is muted or the input route is SYSTEM_AUDIO; it
        // selects the mode label and its color in the menu.
        val displayOnly = isMonitorMuted.value || inputRoute.value == InputRoute.SYSTEM_AUDIO
        val visualizerStyle = VisualizerSettings.style.collectAsState() as State<SpectrumStyle>
        val showFrequencyScale = VisualizerSettings.showFrequencyScale.collectAsState() as State<Boolean>
        // controlsVisible, menuOpen and idleTick drive what is overlaid on the visualizer; the tap
        // sources let each area handle clicks without a ripple.
        val controlsVisible = remember { mutableStateOf(false) }
        val menuOpen = remember { mutableStateOf(false) }
        val idleTick = remember { mutableIntStateOf(0) }
        val screenTapSource = remember { MutableInteractionSource() }
        val scrimSource = remember { MutableInteractionSource() }
        val panelSource = remember { MutableInteractionSource() }
        val settingsButtonSource = remember { MutableInteractionSource() }
        // Any bump of idleTick or change of either flag cancels and restarts this effect, so
        // delayedFlagReset always starts over from the latest interaction.
        LaunchedEffect(idleTick.intValue, controlsVisible.value, menuOpen.value) {
            delayedFlagReset(controlsVisible, menuOpen)
        }
        // Back is always intercepted and unwinds one layer per press: first the menu, then the
        // controls, and only then onClose.
        BackHandler(true) {
            if (menuOpen.value) {
                menuOpen.value = false
                // Closing the menu through back restarts the idle delay, while hiding the controls
                // does not.
                idleTick.intValue++
            } else if (controlsVisible.value) {
                controlsVisible.value = false
            } else {
                onClose()
            }
        }
        // Applies the refresh preference on entry and whenever the activity or preference changes;
        // on dispose it passes false, which clears the window's mode request and publishes the
        // plain display rate again.
        DisposableEffect(activity, highRefreshRate) {
            updateDisplayMode(activity, highRefreshRate)
            onDispose { updateDisplayMode(activity, false) }
        }
        // Re-runs each time controlsVisible flips, handing SystemBarsEffect the activity and the
        // holder of that flag.
        DisposableEffect(controlsVisible.value) {
            SystemBarsEffect(activity, G.c0_2.of(controlsVisible), 0).invoke(this)
            onDispose { }
        }
        // The black full-screen box is the tap target for showing or hiding controls, and its
        // children are stacked in call order over the visualizer.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black, RectangleShape)
                .clickable(interactionSource = screenTapSource, indication = null) {
                    // While the menu is open, taps on the screen do nothing here; the scrim below
                    // handles them instead.
                    if (!menuOpen.value) {
                        controlsVisible.value = !controlsVisible.value
                        idleTick.intValue++
                    }
                },
        ) {
            // Drawn first so every later child of the box overlays the spectrum.
            SpectrumPainter.ledVisualizer(S.o_2.of(Modifier.fillMaxSize()), visualizerStyle.value, showFrequencyScale.value, G.q_2.wrap(currentComposer), 0)
            // When not capturing, a centered message picks one of three texts, for starting, for
            // the system audio route, or otherwise; tapping it calls onToggleMic.
            if (!isCapturing.value) {
                val message = if (isStarting.value) {
                    "正在开启 · 点击取消"
                } else if (inputRoute.value == InputRoute.SYSTEM_AUDIO) {
                    "系统声音采集未开启 · 点击授权"
                } else {
                    "麦克风未开启"
                }
                Text(
                    text = message,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable { onToggleMic() },
                    color = Color(0xFFFFC46B),
                )
            }
            // The settings button shows only with visible controls and a closed menu;
            // safeDrawingPadding keeps it clear of system bars and cutouts.
            if (controlsVisible.value && !menuOpen.value) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .safeDrawingPadding()
                        .padding(8.dp)
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color(0xCC000000), RectangleShape)
                        .clickable(interactionSource = settingsButtonSource, indication = null) {
                            // Opening the menu also bumps idleTick so the idle delay restarts.
                            menuOpen.value = true
                            idleTick.intValue++
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_tune),
                        contentDescription = "打开调节菜单",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
            }
            // The open menu adds a full-screen scrim under the panel; tapping it closes the menu
            // and hides the controls together.
            if (menuOpen.value) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .clickable(interactionSource = scrimSource, indication = null) {
                            menuOpen.value = false
                            controlsVisible.value = false
                        },
                )
                // The empty clickable on the panel consumes taps so they do not reach the scrim or
                // screen below.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color(0xE6000000), RectangleShape)
                        .safeDrawingPadding()
                        .clickable(interactionSource = panelSource, indication = null) { }
                        .pointerInput(Unit) {
                            // Any touch on the panel keeps the controls from auto-hiding
                            awaitPointerEventScope {
                                // The loop never ends by itself; it stops when the pointerInput
                                // coroutine is cancelled as the panel leaves composition.
                                while (true) {
                                    awaitPointerEvent()
                                    idleTick.intValue++
                                }
                            }
                        },
                ) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shows the mode text and the route label joined by a separator,
                            // colored according to displayOnly.
                            Text(
                                text = (if (displayOnly) "仅显示 · 静音" else "直通播放") + " · " + inputRoute.value.label,
                                color = Color(if (displayOnly) 0xFF3DDCFF else 0xFFFF5A6A),
                                fontSize = 13.sp,
                            )
                            Row {
                                // The hide button closes only the menu, leaving the controls
                                // visible, and restarts the idle delay.
                                TextButton(onClick = {
                                    menuOpen.value = false
                                    idleTick.intValue++
                                }) {
                                    ScopedContentLambda.hideButton.invoke(r.d0_2.of(this), G.q_2.wrap(currentComposer), 0)
                                }
                                // The exit button calls onClose directly, without clearing the
                                // menu flags first.
                                TextButton(onClick = onClose) {
                                    ScopedContentLambda.exitFullscreenButton.invoke(r.d0_2.of(this), G.q_2.wrap(currentComposer), 0)
                                }
                            }
                        }
                        Spacer(Modifier.height(4.dp))
                        OverlayActions.showNoiseCapture(false, G.q_2.wrap(currentComposer), 0)
                        Spacer(Modifier.height(10.dp))
                        // The selection callback casts its argument to InputRoute, so any other
                        // value would throw ClassCastException.
                        OverlayActions.showSettingsSummary("fullscreen", { onSelectInput(it as InputRoute) }, true, G.q_2.wrap(currentComposer), 0, 0)
                        Spacer(Modifier.height(12.dp))
                        OverlayActions.showRestoreStyleNote(0, G.q_2.wrap(currentComposer))
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }

    /**
     * The whole row is one click target; the text column's weight of 1 takes the remaining width,
     * so long titles shrink instead of pushing the arrow off the end.
     */
    @JvmStatic
    @Composable
    fun ArrowHeader(
        title: String,
        versionLabel: String,
        onLatestVersionClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onLatestVersionClick)
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
            ) {
                // The title uses onSurface and the version label the dimmer onSurfaceVariant at 12
                // sp.
                Text(title, color = MaterialTheme.colorScheme.onSurface)
                Text(versionLabel, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    /**
     * contentPadding is applied before the inner 16 dp by 12 dp padding, so the caller's insets
     * and the fixed margins add up; both sit after verticalScroll and therefore scroll with the
     * content.
     */
    @JvmStatic
    @Composable
    fun SettingsContent(
        contentPadding: PaddingValues,
        onLicenseClick: () -> Unit,
        onCheckUpdates: () -> Unit,
        onRestoreDefaults: () -> Unit,
    ) {
        // License status and the keep-screen-on setting are collected so the cards below recompose
        // on change.
        val licenseState = LicenseManager.status.collectAsState()
        val keepScreenOn = VisualizerSettings.keepScreenOn.collectAsState() as State<Boolean>
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            SectionHeader("设置", "通用选项、恢复默认与授权信息")
            Spacer(Modifier.height(12.dp))
            TitledCard(title = "通用") {
                // The keep-screen-on holder is passed into ButtonContent together with the card's
                // scope.
                ButtonContent(G.c0_2.of(keepScreenOn), 3).invoke(r.s_2.of(this), G.q_2.wrap(currentComposer), 0)
            }
            Spacer(Modifier.height(12.dp))
            TitledCard(
                title = "恢复",
                subtitle = "频谱默认设置可在「频谱」页底部单独恢复",
            ) {
                // The reset button here calls onRestoreDefaults; spectrum defaults have their own
                // reset elsewhere, as the card subtitle says.
                OverlayActions.showResetButton({ onRestoreDefaults() }, G.q_2.wrap(currentComposer), 0)
            }
            Spacer(Modifier.height(12.dp))
            TitledCard(title = "授权与版本") {
                // The license card receives both callbacks and the license status holder.
                ActivationSettingCard({ onLicenseClick() }, { onCheckUpdates() }, G.c0_2.of(licenseState)).invoke(r.s_2.of(this), G.q_2.wrap(currentComposer), 0)
            }
            Spacer(Modifier.height(8.dp))
        }
    }

    /**
     * Snaps both handles to the boundaries around their raw offsets; uncrossed, the start takes
     * its range's start and the end its range's end, so raw offsets 2 and 8 in one word boundary 0
     * to 11 give a selection of 0 to 11, and crossing swaps which edge each handle takes.
     */
    fun adjustToBoundaries(layout: SelectionLayout, boundaryFunction: BoundaryFunction): Selection {
        val crossed = layout.crossStatus == CrossStatus.CROSSED
        val info = layout.currentInfo
        return Selection(
            start = info.anchorOnBoundary(crossed, true, boundaryFunction),
            end = info.anchorOnBoundary(crossed, false, boundaryFunction),
            handlesCrossed = crossed,
        )
    }

    /**
     * Returns the union of the two hit ranges, or TextRange.Zero when either area hits no text;
     * hits (3, 7) and (10, 15) give (3, 15), and swapping the areas gives the same result.
     */
    fun LegacyTextFieldState.getRangeForScreenRects(
        startArea: Rect,
        endArea: Rect,
        granularity: TextGranularity,
    ): TextRange {
        val startRange = getRangeForScreenRect(startArea, granularity)
        if (startRange.collapsed) return TextRange.Zero
        val endRange = getRangeForScreenRect(endArea, granularity)
        if (endRange.collapsed) return TextRange.Zero
        return TextRange(min(startRange.start, endRange.start), max(startRange.end, endRange.end))
    }

    /**
     * At a line's start or end the run direction is compared with the paragraph direction;
     * elsewhere it is compared with the previous character's, so the first right-to-left character
     * in the middle of a left-to-right line returns true.
     */
    fun TextLayoutResult.isBiDiBoundary(offset: Int): Boolean {
        val line = getLineForOffset(offset)
        return if (offset == getLineStart(line) || offset == getLineEnd(line, false)) {
            getParagraphDirection(offset) != getBidiRunDirection(offset)
        } else {
            getBidiRunDirection(offset) != getBidiRunDirection(offset - 1)
        }
    }

    /**
     * Chooses a handle's new anchor: a different selectable, or a move to another line, snaps to
     * the word; an unchanged raw offset keeps the previous anchor; a shrinking selection uses the
     * exact character; a growing one snaps only when the previous anchor already sat on a word
     * edge.
     */
    fun updateSelectionBoundary(
        layout: SelectionLayout,
        info: SelectableInfo,
        previousSelectionAnchor: Selection.AnchorInfo,
    ): Selection.AnchorInfo {
        val isStartHandle = layout.isStartHandle
        val rawEndHandleOffset = info.rawEndHandleOffset
        val rawStartHandleOffset = info.rawStartHandleOffset
        val currentRawOffset = if (isStartHandle) rawStartHandleOffset else rawEndHandleOffset
        // Lazy, so the line lookup and word snapping are computed only on paths that need them,
        // and at most once.
        val currentRawLine = unsafeLazy { info.textLayoutResult.getLineForOffset(currentRawOffset) }
        val otherRawOffset = if (isStartHandle) rawEndHandleOffset else rawStartHandleOffset
        val anchorSnappedToWordBoundary = unsafeLazy<Selection.AnchorInfo> {
            info.snapAnchorToWord(
                currentRawLine.value,
                currentRawOffset,
                otherRawOffset,
                isStartHandle,
                layout.crossStatus == CrossStatus.CROSSED,
            )
        }
        // A handle that moved into another selectable has no comparable previous anchor, so it
        // snaps to the word.
        if (info.selectableId != previousSelectionAnchor.selectableId) {
            return anchorSnappedToWordBoundary.value
        }
        val rawPreviousHandleOffset = info.rawPreviousHandleOffset
        // An unchanged raw position returns the previous anchor itself.
        if (currentRawOffset == rawPreviousHandleOffset) {
            return previousSelectionAnchor
        }
        val textLayoutResult = info.textLayoutResult
        // Crossing onto another line snaps to the word instead of keeping character granularity.
        if (currentRawLine.value != textLayoutResult.getLineForOffset(rawPreviousHandleOffset)) {
            return anchorSnappedToWordBoundary.value
        }
        val previousOffset = previousSelectionAnchor.offset
        val previousWordBoundary = textLayoutResult.getWordBoundary(previousOffset)
        // Only a growing selection snaps to word boundaries
        val isExpanding = rawPreviousHandleOffset == -1 ||
            (currentRawOffset != rawPreviousHandleOffset &&
                if (isStartHandle xor (rawStartHandleOffset > rawEndHandleOffset)) {
                    currentRawOffset < rawPreviousHandleOffset
                } else {
                    currentRawOffset > rawPreviousHandleOffset
                })
        // With start 5 and end 20, moving the start handle from 5 to 3 sees no crossing, checks 3
        // < 5 and counts as growing; moving it to 7 counts as shrinking and returns the raw
        // character anchor.
        if (!isExpanding) {
            return info.anchorForOffset(currentRawOffset)
        }
        // An anchor already placed mid-word stays at character granularity while growing, so fine
        // adjustments inside a word are kept; one on a word edge snaps to the next word edge.
        return if (previousOffset != previousWordBoundary.start && previousOffset != previousWordBoundary.end) {
            info.anchorForOffset(currentRawOffset)
        } else {
            anchorSnappedToWordBoundary.value
        }
    }

    /**
     * Pure arithmetic with no side effects. With rootGuard 5, arraySize 3 and size 10, arrayChild
     * true gives 5 because 7 > 5, and false gives 2 because 3 <= 5; with rootGuard 8 and true, 7 >
     * 8 fails and 3 <= 8 gives 5.
     */
    fun findGuard(rootGuard: Int, arraySize: Int, size: Int, arrayChild: Boolean): Int {
        if (arraySize < size) {
            if (if (arrayChild) size - arraySize > rootGuard else arraySize <= rootGuard) {
                return if (arrayChild) rootGuard else rootGuard - arraySize
            }
            if (if (arrayChild) arraySize <= rootGuard else size - arraySize > rootGuard) {
                return if (arrayChild) rootGuard - arraySize else rootGuard
            }
            return if (arrayChild) size - arraySize else 0
        }
        // When arraySize is at least size, the result is 0 for arrayChild and size minus arraySize
        // otherwise, which is 0 or negative.
        return if (arrayChild) 0 else size - arraySize
    }

    fun SelectableInfo.anchorOnBoundary(
        crossed: Boolean,
        isStart: Boolean,
        boundaryFunction: BoundaryFunction,
    ): Selection.AnchorInfo {
        // Looks up the boundary around the start handle's raw offset for the start and the end
        // handle's for the end.
        val range = with(boundaryFunction) { getBoundary(if (isStart) rawStartHandleOffset else rawEndHandleOffset) }
        // Takes the range start when exactly one of crossed and isStart holds: uncrossed start and
        // crossed end use start, the other two cases use end.
        val offset = if (crossed xor isStart) range.start else range.end
        return anchorForOffset(offset)
    }

    @JvmStatic
    fun updateDisplayMode(activity: Activity, preferHighRefresh: Boolean) {
        val window = activity.window
        // activity.display exists from API 30; older levels use the deprecated default display of
        // the window manager.
        val display = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) activity.display else @Suppress("DEPRECATION") activity.windowManager.defaultDisplay

        if (!preferHighRefresh) {
            val params = window.attributes
            // The attributes are written back only when a request is actually set, so repeated
            // calls do not issue redundant window attribute updates.
            if (params.preferredRefreshRate != 0f || params.preferredDisplayModeId != 0) {
                params.preferredRefreshRate = 0f
                params.preferredDisplayModeId = 0
                window.attributes = params
            }
            val rate = display?.refreshRate ?: 60f
            app.mic.VisualizerSettings.refreshRate.value = rate
            return
        }

        val bestMode: Display.Mode? = if (display != null) {
            val currentMode = display.mode
            // Only modes with the current physical size qualify, so raising the rate never changes
            // the resolution.
            val sameSizeModes = display.supportedModes.filter { candidate ->
                candidate.physicalWidth == currentMode.physicalWidth &&
                    candidate.physicalHeight == currentMode.physicalHeight
            }
            if (sameSizeModes.isNotEmpty()) {
                // Highest rounded refresh rate wins; on a tie the current mode is preferred
                val fastestMode = sameSizeModes.maxWith(
                    compareBy<Display.Mode>(
                        { it.refreshRate.roundToInt() },
                        { if (it.modeId == currentMode.modeId) 1 else 0 },
                    ),
                )
                // A mode is requested only if its rounded rate beats the current one; otherwise
                // the current mode is kept as the target.
                if (fastestMode.refreshRate.roundToInt() > currentMode.refreshRate.roundToInt()) fastestMode else currentMode
            } else {
                null
            }
        } else {
            null
        }

        if (bestMode != null) {
            val params = window.attributes
            // Skips rewriting the attributes when this mode id and a rate within 0.01 Hz are
            // already requested.
            if (!(params.preferredDisplayModeId == bestMode.modeId &&
                  abs(params.preferredRefreshRate - bestMode.refreshRate) < 0.01f)) {
                params.preferredRefreshRate = bestMode.refreshRate
                params.preferredDisplayModeId = bestMode.modeId
                window.attributes = params
            }
            // Publishes the chosen mode's rate as requested, not a rate read back from the
            // display.
            app.mic.VisualizerSettings.refreshRate.value = bestMode.refreshRate
        } else {
            // Reached when no display is known or no mode shares the current size; the display's
            // rate is read again, defaulting to 60.
            val fallbackRate = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                activity.display?.refreshRate
            } else {
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay?.refreshRate
            } ?: 60f
            app.mic.VisualizerSettings.refreshRate.value = fallbackRate
        }
    }

    fun beginTraceSection(sectionName: String) {
        // Section names are cut to 127 characters before reaching the platform
        Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
    }

    /**
     * Builds a new anchor for newOffset in the same selectable, recomputing the bidi direction at
     * that offset; the receiver's old offset and direction are discarded.
     */
    fun Selection.AnchorInfo.changeOffset(info: SelectableInfo, newOffset: Int): Selection.AnchorInfo {
        val direction = info.textLayoutResult.getBidiRunDirection(newOffset)
        return Selection.AnchorInfo(direction, newOffset, selectableId)
    }

    /**
     * Identical references, including two nulls, compare equal; null sorts before any value, so
     * null against 3 gives -1 and 3 against null gives 1, and two non-nulls use the receiver's own
     * compareTo.
     */
    operator fun <T> Comparable<T>?.compareTo(other: T?): Int {
        // null is less than non-null
        if (this === other) return 0
        return when (this) {
            null -> -1
            else -> when (other) {
                null -> 1
                else -> compareTo(other)
            }
        }
    }

    /**
     * A single element answers a key lookup with itself on a match and null for any other key.
     */
    fun CoroutineContext.Element.getContextElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        return if (this.key == key) this else null
    }

    /**
     * Maps a gesture point to a line only when it lies within that line's vertical band and the
     * paragraph width, each widened by the margin; with margin 10 and a line spanning 100 to 140,
     * y of 95 is accepted and 85 gives -1. Without a view configuration the margin is 0.
     */
    fun MultiParagraph.getLineForHandwritingGesture(point: Offset, viewConfiguration: ViewConfiguration?): Int {
        val lineMargin = viewConfiguration?.handwritingGestureLineMargin ?: 0f
        val line = getLineForVerticalPosition(point.y)
        // The line lookup clamps points above or below the text to the first or last line, so this
        // test is what rejects them.
        if (point.y < getLineTop(line) - lineMargin || point.y > getLineBottom(line) + lineMargin ||
            point.x < -lineMargin || point.x > width + lineMargin
        ) {
            return -1
        }
        return line
    }

    /**
     * screenToLocal of the origin is the offset to add to screen coordinates; for text placed at
     * screen (100, 200) it is (-100, -200), so a screen rect at x 150, y 210 becomes local x 50, y
     * 10.
     */
    fun LegacyTextFieldState.getRangeForScreenRect(rect: Rect, granularity: TextGranularity): TextRange {
        val multiParagraph = layoutResult?.value?.multiParagraph
        val coordinates = layoutCoordinates
        return if (multiParagraph != null && coordinates != null) {
            // ContainsCenter includes a text unit only when its bounds' center lies inside the
            // rect.
            multiParagraph.getRangeForRect(
                rect.translate(coordinates.screenToLocal(Offset.Zero)),
                granularity,
                TextInclusionStrategy.ContainsCenter,
            )
        } else {
            // Without a layout or coordinates yet, the result is an empty range at 0.
            TextRange.Zero
        }
    }

    /**
     * Returns the first device in array order matching the route's ordinal; ordinal 4 never
     * matches, so that route always yields null, and ordinals beyond 4 throw.
     */
    @JvmStatic
    fun findDeviceForRoute(route: InputRoute, devices: Array<AudioDeviceInfo>): AudioDeviceInfo? {
        for (device in devices) {
            val matches = when (route.ordinal) {
                0 -> device.type == AudioDeviceInfo.TYPE_BUILTIN_MIC
                1 -> {
                    val type = device.type
                    // BLE headsets count only on API 31 and above, the level where that device
                    // type constant exists.
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        (Build.VERSION.SDK_INT >= 31 && type == AudioDeviceInfo.TYPE_BLE_HEADSET)
                }
                2 -> {
                    val type = device.type
                    type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_ACCESSORY ||
                        type == AudioDeviceInfo.TYPE_USB_HEADSET
                }
                3 -> {
                    val type = device.type
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        type == AudioDeviceInfo.TYPE_LINE_ANALOG || type == AudioDeviceInfo.TYPE_AUX_LINE
                }
                4 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (matches) {
                return device
            }
        }
        return null
    }

    /**
     * API 29 and above ask Trace directly; older levels call the hidden isTagEnabled through
     * reflection with the application tag. Lookup failures give false, while an exception thrown
     * inside the invoked method is rethrown as a RuntimeException.
     */
    fun isTracingEnabled(): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= 29) return android.os.Trace.isEnabled()
        return try {
            if (isTagEnabledMethod == null) {
                // The tag is read before the method is stored, and only the method field is
                // checked, so a failed getMethod repeats both lookups on the next call.
                traceTagApp = android.os.Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = android.os.Trace::class.java.getMethod("isTagEnabled", Long::class.java)
            }
            isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            // Reflection wraps exceptions thrown by the target method; a RuntimeException cause is
            // rethrown as is, anything else wrapped in a new RuntimeException.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                throw RuntimeException(cause)
            }
            false
        }
    }

    /**
     * Accepts exactly the seven Unicode punctuation categories; symbols such as + or $ belong to
     * symbol categories and return false.
     */
    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
    }

    fun isSpaceChar(codePoint: Int): Boolean {
        // Character.isWhitespace excludes no-break spaces, so U+00A0 is added explicitly.
        return Character.isWhitespace(codePoint) || codePoint == '\u00A0'.code
    }

    // Whitespace that does not break a line
    fun isWordBoundary(codePoint: Int): Boolean {
        // A plain space or a no-break space returns true, while a newline, the line separator and
        // the paragraph separator return false; the newline needs its own test because its
        // category is a control character.
        if (isSpaceChar(codePoint)) {
            val type = Character.getType(codePoint)
            if (type != Character.PARAGRAPH_SEPARATOR.toInt() && type != Character.LINE_SEPARATOR.toInt() &&
                codePoint != '\n'.code
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Creates a lazy value without locking; it suits single-thread use, as in
     * updateSelectionBoundary.
     */
    fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /**
     * Kotlin's default lazy mode is synchronized, so the initializer runs at most once across
     * threads.
     */
    @JvmStatic
    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}

// The library keeps these two private; kotlinc cannot reach private members of another module.

/** Adds a resource's changing configurations to the parser's, as AndroidVectorParser does. */
private fun androidx.compose.ui.graphics.vector.compat.AndroidVectorParser.addConfig(resConfig: Int) {
    // ORs the resource's mask into the accumulated one, so repeated calls keep every configuration
    // bit seen so far.
    config = config or resConfig
}

/**
 * The handle's anchor snapped to the edge of the word under [currentOffset], kept on
 * [currentLine]: the start handle takes the word's start and the end handle its end, swapped
 * while the handles are crossed.
 */
private fun SelectableInfo.snapAnchorToWord(
    currentLine: Int,
    currentOffset: Int,
    otherOffset: Int,
    isStartHandle: Boolean,
    crossed: Boolean,
): Selection.AnchorInfo {
    // The word is clamped to the current line, so a word that wraps is cut at the line edge; a
    // word at 10 to 20 on a line ending at 15 gives start 10 and end 15.
    val word = textLayoutResult.getWordBoundary(currentOffset)
    val start = maxOf(word.start, textLayoutResult.getLineStart(currentLine))
    val end = minOf(word.end, textLayoutResult.getLineEnd(currentLine))
    // The start handle takes the word's start and the end handle its end; when crossed is true the
    // edges swap.
    return anchorForOffset(if (isStartHandle != crossed) start else end)
}
