/*
 * Draws an LED-style audio spectrum onto a canvas from spectrum snapshots and visualizer settings.
 * ledVisualizer reads licence, capture, sync, band-count and palette states and keeps float
 * buffers, a frame clock, a BallState, a waterfall history and a Paint in composer slots. It then
 * builds a SpectrumDrawer from them and passes it to w1.w_2.b with the canvas modifier. drawBars
 * lays out columns and draws them through drawLedsUp, drawLedsDown and drawPeak, and moves the
 * falling balls kept in BallState. drawStereo calls drawBars once per channel through
 * drawBarsDefault. Colours come from levelColor, lerpColor, prismColor, prismHue and ledColor,
 * picked by the VisualizerStyle ordinal.
 */
package app.overlay;

import G.X0_2;

import app.license.LicenseManager;
import app.license.LicenseState;
import app.mic.SpectrumStyle;
import app.mic.SpectrumPalette;
import app.mic.VisualizerSettings;
import app.passthrough.SpectrumSnapshot;
import app.passthrough.SpectrumState;

import android.graphics.Color;
import android.graphics.Paint;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Every member is static, so the class carries no instance state; per-frame state lives in the
 * BallState and buffers passed in by the caller.
 */
public abstract class SpectrumPainter {

    public static final long colorGreen = ColorKt.Color(0xFF00FF3CL);
    public static final long colorOrange = ColorKt.Color(0xFFFFD000L);
    public static final long colorRed = ColorKt.Color(0xFFFF0814L);
    public static final long defaultColor = Z.t_2.b;

    /**
     * Renders the visualizer with Canvas drawing.
     * One composable, one canvas draw call.
     */
    public static final void ledVisualizer(final S.o_2 modifier, final SpectrumStyle style, final boolean showFrequencyLabels, G.q_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(style, "style");
        composer.S(-1354530215);
        // dirty starts from the caller's changed bits, with 32 or 16 ORed in depending on
        // composer.f(style); bits 0x180 get 256 or 128 from composer.g(showFrequencyLabels) only
        // when the caller left them clear.
        int dirty = (composer.f(style) ? 32 : 16) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(showFrequencyLabels) ? 256 : 128;
        }

        // The mask 0x93 checks bits 0x80, 0x10, 0x02 and 0x01; the value 146 needs the first three
        // set and 0x01 clear, and together with composer.x() this skips the whole body and calls
        // composer.L() instead.
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            X0_2 statusState = G.d_2.u(LicenseManager.statusState, composer);
            G.c0_2 capturingState = G.d_2.u(VisualizerSettings.isCapturing, composer);
            // The view counts as locked only when the licence state is not licensed and capture
            // is off.
            boolean isLocked = !((LicenseState) statusState.getValue()).active && !(Boolean) capturingState.getValue();

            // Six remembered scratch buffers handed to the drawer
            composer.Q(538040127);
            // Each slot below repeats one pattern: the value from composer.G() is reused, and only
            // when it is emptyMarker is a new 256-float array built and passed to composer.Z. The
            // same array objects therefore reach SpectrumDrawer on later passes, and the drawer
            // writes into them.
            Object previewLevelsSlot = composer.G();
            G.W_2 emptyMarker = G.l_2.a;
            if (previewLevelsSlot == emptyMarker) {
                previewLevelsSlot = new float[256];
                composer.Z(previewLevelsSlot);
            }

            float[] previewLevels = (float[]) previewLevelsSlot;
            composer.p(false);
            composer.Q(538042271);
            Object previewPeaksSlot = composer.G();
            if (previewPeaksSlot == emptyMarker) {
                previewPeaksSlot = new float[256];
                composer.Z(previewPeaksSlot);
            }

            float[] previewPeaks = (float[]) previewPeaksSlot;
            composer.p(false);
            composer.Q(538044383);
            Object previewLeftSlot = composer.G();
            if (previewLeftSlot == emptyMarker) {
                previewLeftSlot = new float[256];
                composer.Z(previewLeftSlot);
            }

            float[] previewLeft = (float[]) previewLeftSlot;
            composer.p(false);
            composer.Q(538046655);
            Object previewLeftPeaksSlot = composer.G();
            if (previewLeftPeaksSlot == emptyMarker) {
                previewLeftPeaksSlot = new float[256];
                composer.Z(previewLeftPeaksSlot);
            }

            float[] previewLeftPeaks = (float[]) previewLeftPeaksSlot;
            composer.p(false);
            composer.Q(538048799);
            Object previewRightSlot = composer.G();
            if (previewRightSlot == emptyMarker) {
                previewRightSlot = new float[256];
                composer.Z(previewRightSlot);
            }

            float[] previewRight = (float[]) previewRightSlot;
            composer.p(false);
            composer.Q(538051103);
            Object previewRightPeaksSlot = composer.G();
            if (previewRightPeaksSlot == emptyMarker) {
                previewRightPeaksSlot = new float[256];
                composer.Z(previewRightPeaksSlot);
            }

            float[] previewRightPeaks = (float[]) previewRightPeaksSlot;
            composer.p(false);
            // The bandCount state object itself, not its value, is handed to the drawer, so the
            // drawer reads the current count at draw time.
            G.c0_2 barLimitState = G.d_2.u(VisualizerSettings.bandCount, composer);
            X0_2 sequenceState = G.d_2.u(SpectrumState.sequence, composer);
            X0_2 syncEnabledState = G.d_2.u(VisualizerSettings.bluetoothSync, composer);
            X0_2 externalOutputState = G.d_2.u(VisualizerSettings.externalOutputConnected, composer);
            X0_2 estimateReadyState = G.d_2.u(VisualizerSettings.latencyEstimateReady, composer);
            X0_2 offsetState = G.d_2.u(VisualizerSettings.bluetoothSyncOffsetMs, composer);
            // Alignment needs sync on, an external output and a ready estimate, and no lock.
            boolean latencyAlignActive = (Boolean) syncEnabledState.getValue() && (Boolean) externalOutputState.getValue() && (Boolean) estimateReadyState.getValue() && !isLocked;
            composer.Q(538071092);
            // frameClock starts at 0 and is built only when its slot is empty; the collector below
            // and the drawer both receive this same object.
            Object frameClockSlot = composer.G();
            if (frameClockSlot == emptyMarker) {
                frameClockSlot = new G.h0_2(0L);
                composer.Z(frameClockSlot);
            }

            G.h0_2 frameClock = (G.h0_2) frameClockSlot;
            composer.p(false);
            // Locked, capturing, snow and prism views start PollingCollector on frameClock; other
            // views skip it.
            boolean animated = isLocked || (Boolean) capturingState.getValue() || style == SpectrumStyle.LED_SNOW || style == SpectrumStyle.LED_PRISM || style == SpectrumStyle.LED_PRISM_STEREO;
            composer.Q(538079957);
            // When animated is false no collector is created or passed on, so frameClock keeps its
            // last value.
            if (animated) {
                kotlin.Unit unit = Unit.INSTANCE;
                composer.Q(538081377);
                Object collectorSlot = composer.G();
                if (collectorSlot == emptyMarker) {
                    // The collector from PollingCollectorKt.frameTimeUpdater is built once per
                    // empty slot and is then passed with Unit.INSTANCE to G.d_2.e.
                    collectorSlot = PollingCollectorKt.frameTimeUpdater(frameClock);
                    composer.Z(collectorSlot);
                }

                kotlin.jvm.functions.Function2 collector = (kotlin.jvm.functions.Function2) collectorSlot;
                composer.p(false);
                G.d_2.e(composer, collector, unit);
            }

            composer.p(false);
            // The sequence and offset are read into locals here so they can be given to the
            // composer checks in the next statement.
            long trailSequence = ((Number) sequenceState.getValue()).longValue();
            float trailOffset = ((Number) offsetState.getValue()).floatValue();
            composer.Q(538085849);
            // styleBits keeps the style bits of dirty; when changed holds 0 there, it is 32 if
            // composer.f(style) returned true and 16 otherwise.
            int styleBits = dirty & 0x70;
            // Any true check, or styleBits equal to 32, replaces the BallState and drops every
            // ball.
            boolean ballStateInvalid = styleBits == 32 | composer.e(trailSequence) | composer.g(latencyAlignActive) | composer.c(trailOffset);
            // The checks above use the non-short-circuit | operator, so every composer check is
            // called on each pass even after one has returned true.
            Object ballStateSlot = composer.G();
            if (ballStateInvalid || ballStateSlot == emptyMarker) {
                ballStateSlot = new BallState();
                composer.Z(ballStateSlot);
            }

            BallState ballState = (BallState) ballStateSlot;
            composer.p(false);
            composer.Q(538088973);
            Object startTimeSlot = composer.G();
            if (startTimeSlot == emptyMarker) {
                // A one-element array is used so the drawer can store the start time into state
                // that is shared with it.
                startTimeSlot = new long[]{0L};
                composer.Z(startTimeSlot);
            }

            long[] startTime = (long[]) startTimeSlot;
            composer.p(false);
            // The history buffer is keyed on the same sequence, alignment and offset as the balls
            // but not on styleBits, so a style change alone keeps the waterfall rows.
            long historySequence = ((Number) sequenceState.getValue()).longValue();
            float historyOffset = ((Number) offsetState.getValue()).floatValue();
            composer.Q(538090525);
            boolean historyInvalid = composer.e(historySequence) | composer.g(latencyAlignActive) | composer.c(historyOffset);
            Object historySlot = composer.G();
            if (historyInvalid || historySlot == emptyMarker) {
                historySlot = new w1.i_2();
                composer.Z(historySlot);
            }

            w1.i_2 waterfallRows = (w1.i_2) historySlot;
            composer.p(false);
            // These keys match the history keys, so lastWaterfallTick is reset to -1 in the same
            // passes that the waterfall rows are replaced.
            long lastSequenceKey = ((Number) sequenceState.getValue()).longValue();
            float lastOffsetKey = ((Number) offsetState.getValue()).floatValue();
            composer.Q(538093557);
            boolean lastWaterfallTickInvalid = composer.e(lastSequenceKey) | composer.g(latencyAlignActive) | composer.c(lastOffsetKey);
            Object lastWaterfallTickSlot = composer.G();
            if (lastWaterfallTickInvalid || lastWaterfallTickSlot == emptyMarker) {
                // -1 is the start value, set again whenever the sequence, alignment or offset checks
                // report true.
                lastWaterfallTickSlot = new long[]{-1L};
                composer.Z(lastWaterfallTickSlot);
            }

            long[] lastWaterfallTick = (long[]) lastWaterfallTickSlot;
            composer.p(false);
            composer.Q(538096595);
            Object paintSlot = composer.G();
            if (paintSlot == emptyMarker) {
                // The Paint is built once per empty slot: anti-aliased, centred text alignment,
                // and an RGB grey-blue at alpha 200 of 255.
                Paint newPaint = new Paint();
                newPaint.setAntiAlias(true);
                newPaint.setColor(Color.argb(200, 168, 178, 190));
                newPaint.setTextAlign(Paint.Align.CENTER);
                paintSlot = newPaint;
                composer.Z(newPaint);
            }

            Paint paint = (Paint) paintSlot;
            composer.p(false);
            X0_2 palettesState = G.d_2.u(VisualizerSettings.palettes, composer);
            X0_2 lowColorState = G.d_2.u(VisualizerSettings.lowColor, composer);
            X0_2 midColorState = G.d_2.u(VisualizerSettings.midColor, composer);
            X0_2 highColorState = G.d_2.u(VisualizerSettings.highColor, composer);
            // A palette stored for this style wins; otherwise one is built from the separate low,
            // mid and high colour settings.
            SpectrumPalette palette = (SpectrumPalette) ((Map) palettesState.getValue()).get(style);
            if (palette == null) {
                palette = new SpectrumPalette(((Number) lowColorState.getValue()).intValue(), ((Number) midColorState.getValue()).intValue(), ((Number) highColorState.getValue()).intValue());
            }

            S.o_2 canvasModifier = androidx.compose.foundation.a_2.b(modifier, defaultColor, Z.J_2.a).d(androidx.compose.foundation.layout.c_2.b);
            composer.Q(538126996);
            // The three palette ints are checked one by one so that a palette with the same
            // colours as last pass does not count as changed.
            int low = palette.low;
            boolean lowChanged = composer.d(low);
            int mid = palette.mid;
            boolean colorsChanged = lowChanged | composer.d(mid);
            int high = palette.high;

            // The drawer is rebuilt when any input check reports true, when styleBits equals 32,
            // or when the showFrequencyLabels bits read 256.
            boolean drawerInvalid = styleBits == 32 | (colorsChanged | composer.d(high) | composer.g(animated) | composer.h(startTime) | composer.g(isLocked) | composer.f(barLimitState) | composer.h(previewLevels) | composer.h(previewLeft) | composer.h(previewRight) | composer.h(previewLeftPeaks) | composer.h(previewRightPeaks) | composer.h(previewPeaks)) | composer.f(capturingState) | composer.h(waterfallRows) | composer.h(lastWaterfallTick) | composer.h(paint) | (dirty & 0x380) == 256 | composer.h(ballState);
            Object drawerSlot = composer.G();
            if (drawerInvalid || drawerSlot == emptyMarker) {
                // The drawer receives every buffer, state object and flag gathered above; passing
                // the same objects keeps the drawer's reads and writes on the state kept in the
                // slots.
                Object spectrumDrawer = new SpectrumDrawer(low, mid, high, animated, frameClock, startTime, isLocked, previewLevels, previewLeft, previewRight, previewLeftPeaks, previewRightPeaks, previewPeaks, style, waterfallRows, lastWaterfallTick, paint, showFrequencyLabels, ballState, barLimitState, capturingState);
                composer.Z(spectrumDrawer);
                drawerSlot = spectrumDrawer;
            }

            // The slot is cast to Function1, so whatever object is stored in drawerSlot has to be
            // a Function1.
            Function1 onDraw = (Function1) drawerSlot;
            composer.p(false);
            w1.w_2.b(canvasModifier, onDraw, composer, 0);
        }

        // When composer.r() returns a scope, its d field receives a DeferredAction holding the
        // original modifier, style, label flag and changed bits, not dirty.
        G.t0 scope = composer.r();
        if (scope != null) {
            scope.d = new DeferredAction(modifier, style, showFrequencyLabels, changed);
        }
    }

    /**
     * Draws the LED bars and peaks of one spectrum and, when enabled, the bouncing balls.
     */
    public static final void drawBars(
            b0.d_2 drawScope,
            SpectrumSnapshot snapshot,
            long canvasSize,
            boolean mirrored,
            boolean interleaved,
            boolean compact,
            boolean reduced,
            boolean showUnlit,
            VisualizerStyle visualizerStyle,
            float spectrumTime,
            boolean showBeachBalls,
            BallState ballState,
            long frameTimeNanos
    ) {
        int bandCount = snapshot.bandCount;
        // This early return also protects the divisions by bandCount in the bar metrics below from
        // a zero divisor.
        if (bandCount <= 0) return;

        // Build position mapping: even bands grow leftward from the centre, odd bands rightward
        int[] mapping = null;
        if (interleaved) {
            mapping = new int[bandCount];
            // For bandCount 5, right starts at 2 and left at 1, and the loop gives mapping [2, 0,
            // 1, 3, 4]: band 0 at position 1, band 1 at 2, band 2 at 0, band 3 at 3, and band 4 at
            // 4 once the left side has run out.
            int right = bandCount / 2;
            int left = right - 1;
            for (int band = 0; band < bandCount; band++) {
                if (band % 2 == 0) {
                    if (left >= 0) {
                        mapping[left] = band;
                        left--;
                    } else {
                        mapping[right] = band;
                        right++;
                    }
                } else if (right < bandCount) {
                    mapping[right] = band;
                    right++;
                } else {
                    mapping[left] = band;
                    left--;
                }
            }
        }

        // Bar metrics
        float maxGap = bandCount >= 48 ? 2.0f : 3.5f;
        // With Y.f_2.d(canvasSize) at 300 and 32 bands, maxGap is 3.5 and 300 / 32 * 0.25 is 2.34,
        // so gap is 2.34 and barWidth is (300 - 2.34 * 31) / 32, about 7.10; barWidth never drops
        // below 0.05.
        float gap = Math.min(maxGap, Y.f_2.d(canvasSize) / bandCount * 0.25f);
        float barWidth = RangesKt.coerceAtLeast((Y.f_2.d(canvasSize) - gap * (bandCount - 1)) / bandCount, 0.05f);

        float canvasHeight = Y.f_2.b(canvasSize);
        // Mirrored mode gives each half of the canvas, above and below the centre, its own column
        // of availableHeight.
        float availableHeight = mirrored ? canvasHeight * 0.5f : canvasHeight;

        // The rows setting is clamped to 24..140; compact scales it by 0.45 into 12..48 and
        // reduced by 0.8 into 16..100. For 64 rows compact gives 28 and reduced gives 51.
        int capacity = RangesKt.coerceIn((int) ((Number) VisualizerSettings.rows.getValue()).floatValue(), 24, 140);
        if (compact) {
            capacity = RangesKt.coerceIn((int) (capacity * 0.45f), 12, 48);
        } else if (reduced) {
            capacity = RangesKt.coerceIn((int) (capacity * 0.8f), 16, 100);
        }
        float ledGap = compact ? 1.4f : 0.65f;
        // The count drops until each LED is at least 1.35 tall, but never below 17 by this loop.
        // With availableHeight 100, ledGap 0.65 and 64 LEDs, it stops at 50, where height is about
        // 1.36; a compact count of 12 to 16 is left as it is.
        while (capacity > 16 && (availableHeight - ledGap * (capacity - 1)) / capacity < 1.35f) {
            capacity--;
        }
        // ledHeight can still be under 1.35 when the loop stopped at its floor; drawLed raises
        // rectangle heights to at least 1.
        float ledHeight = (availableHeight - ledGap * (capacity - 1)) / capacity;
        // A zero thickness makes drawPeak draw nothing in the non-reduced branch, while reduced
        // peaks take its dot branch instead.
        float peakThick = reduced ? 0.0f : drawScope.o0(2.4f);
        boolean rounded = visualizerStyle != VisualizerStyle.STANDARD;

        // Trail buffer setup
        if (ballState != null) {
            // A change in band count or column height makes old ball positions meaningless, so
            // balls and per-band arrays are cleared. The lastTime of 0 makes the next
            // frameInterval 0.
            if (ballState.bandCount != bandCount || ballState.columnHeight != availableHeight) {
                ballState.balls.clear();
                ArraysKt.fill(ballState.lastLevels, 0.0f, 0, ballState.lastLevels.length);
                ArraysKt.fill(ballState.launchCooldowns, 0.0f, 0, ballState.launchCooldowns.length);
                ballState.lastTime = 0L;
                ballState.bandCount = bandCount;
                ballState.columnHeight = availableHeight;
            }

            long lastTime = ballState.lastTime;
            // frameInterval is in seconds, clamped to 0..0.05. From lastTime 1,000,000,000 to
            // 1,016,000,000 ns it is 0.016; a 200 ms gap gives 0.05, and a backwards clock gives
            // 0.
            ballState.frameInterval = lastTime == 0
                    ? 0.0f
                    : RangesKt.coerceAtMost((float) (RangesKt.coerceAtLeast(frameTimeNanos - lastTime, 0L) / 1_000_000_000.0), 0.05f);
            ballState.lastTime = frameTimeNanos;

            // After this loop, topBallYs holds the smallest y of any ball in each band, or infinity
            // when the band has no ball. shouldFloat below reads it to block a second ball near
            // the bar's end.
            ArraysKt.fill(ballState.topBallYs, Float.POSITIVE_INFINITY, 0, ballState.topBallYs.length);
            Iterator<Particle> particleIterator = ballState.balls.iterator();
            Intrinsics.checkNotNullExpressionValue(particleIterator, "iterator(...)");
            while (particleIterator.hasNext()) {
                Object next = particleIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                Particle particle = (Particle) next;
                float[] highWater = ballState.topBallYs;
                int band = particle.band;
                // particle.band indexes topBallYs directly, so every stored particle must carry a
                // band below the array length.
                highWater[band] = Math.min(highWater[band], particle.y);
            }
            // barEnds is reset to -1 each frame so that only bands drawn in this frame can hold a
            // ball up in the motion loop.
            ArraysKt.fill(ballState.barEnds, -1.0f, 0, ballState.barEnds.length);

            // Cooldowns count down by elapsed seconds and stop at 0, the value the launch test
            // needs.
            int cooldownCount = ballState.launchCooldowns.length;
            for (int band = 0; band < cooldownCount; band++) {
                float cooldown = ballState.launchCooldowns[band];
                if (cooldown > 0.0f) {
                    ballState.launchCooldowns[band] = RangesKt.coerceAtLeast(cooldown - ballState.frameInterval, 0.0f);
                }
            }
        }

        // Draw all bars
        for (int position = 0; position < bandCount; position++) {
            // Without interleaving, position and band are the same index; with it, the band drawn
            // at this x comes from the mapping.
            int band = mapping != null ? mapping[position] : position;
            float ledSpan = (barWidth + gap) * position;
            // Values outside 0..1 in the snapshot are clamped so a column never exceeds
            // availableHeight.
            float value = RangesKt.coerceIn(snapshot.bands[band], 0.0f, 1.0f);
            float peakValue = RangesKt.coerceIn(snapshot.peaks[band], 0.0f, 1.0f);

            if (mirrored) {
                float centerY = canvasHeight * 0.5f;
                // The upward column ends at the centre and the downward column starts there, so
                // the two halves meet at centerY.
                drawLedsUp(
                        drawScope, ledSpan, centerY - availableHeight,
                        barWidth, ledHeight, ledGap, capacity, availableHeight,
                        value, reduced, showUnlit, position, bandCount, visualizerStyle, spectrumTime, rounded
                );
                drawLedsDown(
                        drawScope, ledSpan, centerY,
                        barWidth, ledHeight, ledGap, capacity,
                        value, reduced, showUnlit, position, bandCount, visualizerStyle, spectrumTime, rounded
                );

                // Both peak marks sit the same distance from the centre, one above and one below.
                float upperPeak = peakValue * availableHeight;
                drawPeak(
                        drawScope, ledSpan, centerY - upperPeak,
                        barWidth, peakThick, reduced, peakValue, position, bandCount, capacity, visualizerStyle, spectrumTime
                );
                drawPeak(
                        drawScope, ledSpan, centerY + upperPeak,
                        barWidth, peakThick, reduced, peakValue, position, bandCount, capacity, visualizerStyle, spectrumTime
                );
            } else if (showBeachBalls) {
                // In ball mode the column hangs from the top edge, so barEnd below is the y where
                // the lit part ends.
                drawLedsDown(
                        drawScope, ledSpan, 0.0f,
                        barWidth, ledHeight, ledGap, capacity,
                        value, reduced, showUnlit, position, bandCount, visualizerStyle, spectrumTime, rounded
                );

                if (ballState != null) {
                    float barEnd = value * availableHeight;
                    float dotX = (barWidth / 2.0f) + ledSpan;
                    // This is the same size as the reduced peak dot in drawPeak, so balls match
                    // the dots.
                    float dotSize = Math.min(barWidth, drawScope.o0(8)) * 0.42f;
                    long ballColor = levelColor(value);

                    // The bounds check on lastLevels guards all the per-band arrays written here.
                    if (band >= 0 && band < ballState.lastLevels.length) {
                        ballState.barEnds[band] = barEnd;
                        ballState.ballXs[band] = dotX;
                        ballState.ballColors[band] = new Z.t_2(ballColor);

                        boolean shouldFloat = ballState.topBallYs[band] <= barEnd + 0.5f;
                        float[] launchCooldowns = ballState.launchCooldowns;

                        // Launch a new ball on a rising edge when none is pending for this band
                        if (value + 0.001f >= peakValue
                                && value > ballState.lastLevels[band] + 0.03f
                                && value > 0.05f
                                && !shouldFloat
                                && launchCooldowns[band] == 0.0f) {
                            // Launches stop at 720 balls; a launch sets a 0.08 s cooldown, so at
                            // 0.016 s frames a band can launch again after five frames.
                            ArrayList<Particle> balls = ballState.balls;
                            if (balls.size() < 720) {
                                balls.add(new Particle(band, dotX, barEnd, dotSize, ballColor));
                                launchCooldowns[band] = 0.08f;
                            }
                        }

                        // A drop of more than 0.02 since last frame clears the cooldown, so a
                        // fresh rise can launch at once.
                        if (value < ballState.lastLevels[band] - 0.02f) {
                            launchCooldowns[band] = 0.0f;
                        }

                        // The level is stored after both tests, so next frame's rise and fall
                        // checks compare against this frame.
                        ballState.lastLevels[band] = value;
                    }
                }
            } else {
                // Plain mode grows columns up from the bottom of the canvas.
                drawLedsUp(
                        drawScope, ledSpan, 0.0f,
                        barWidth, ledHeight, ledGap, capacity, availableHeight,
                        value, reduced, showUnlit, position, bandCount, visualizerStyle, spectrumTime, rounded
                );
                // The peak y is measured from the full canvas height, which equals availableHeight
                // when not mirrored.
                drawPeak(
                        drawScope, ledSpan, Y.f_2.b(canvasSize) - peakValue * availableHeight,
                        barWidth, peakThick, reduced, peakValue, position, bandCount, capacity, visualizerStyle, spectrumTime
                );
            }
        }

        // Move the balls, rest them on their bar and drop those that left the canvas
        if (showBeachBalls && ballState != null) {
            Intrinsics.checkNotNullParameter(drawScope, "scope");
            // Gravity is scaled by availableHeight, so it is in column heights per second squared;
            // a negative setting is treated as 0.
            float gravity = ((Number) VisualizerSettings.gravity.getValue()).floatValue();
            float acceleration = RangesKt.coerceAtLeast(gravity, 0.0f) * availableHeight;
            // Balls are dropped against the height of drawScope.c(), not the canvasSize argument.
            float baseline = Y.f_2.b(drawScope.c());

            Iterator<Particle> ballIterator = ballState.balls.iterator();
            Intrinsics.checkNotNullExpressionValue(ballIterator, "iterator(...)");
            while (ballIterator.hasNext()) {
                Object next = ballIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                Particle particle = (Particle) next;

                float y = particle.y;
                float velocity = particle.velocity;
                float frameDt = ballState.frameInterval;
                // This is a constant-acceleration step. With acceleration 200, dt 0.016 and velocity 0,
                // y grows by 0.0256 and velocity becomes 3.2.
                particle.y = acceleration * 0.5f * frameDt * frameDt + velocity * frameDt + y;
                // Clamping velocity at 0 keeps balls from rising on their own; only a bar end
                // lifts them.
                particle.velocity = RangesKt.coerceAtLeast(frameDt * acceleration + velocity, 0.0f);

                float floorValue = ballState.barEnds[particle.band];
                // A bar reaching past the ball pushes it to the bar's end, stops it, and re-takes
                // the colour stored from this frame's ballColor. A barEnds value of -1 means the
                // band drew no bar this frame, so the ball is not held.
                if (floorValue > particle.y) {
                    particle.y = floorValue;
                    particle.velocity = 0.0f;
                    particle.color = ballState.ballColors[particle.band].a;
                }

                float drawX = ballState.ballXs[particle.band];
                // A ball is removed once its top edge (y minus size) is below baseline;
                // Iterator.remove is used because the list is being iterated.
                if (particle.y - particle.size > baseline) {
                    ballIterator.remove();
                } else {
                    b0.d_2.E(
                            drawScope,
                            particle.color,
                            particle.size,
                            OffsetKt.Offset(drawX, particle.y),
                            null,
                            120
                    );
                }
            }
        }
    }

    /**
     * Calls drawBars with the defaults selected by the bits of mask.
     */
    public static void drawBarsDefault(b0.d_2 drawScope, SpectrumSnapshot snapshot, long canvasSize, boolean mirrored, boolean interleaved, boolean compact, boolean reduced, VisualizerStyle visualizerStyle, float spectrumTime, int mask) {
        // With mask 3584, none of bits 0x40, 0x80 or 0x100 is set. That gives debug false while
        // passing the style and time through. Balls are never drawn from here, since
        // showBeachBalls is false and ballState is null.
        drawBars(drawScope, snapshot, canvasSize, mirrored, interleaved, compact, reduced, (mask & 0x40) != 0,
                (mask & 0x80) != 0 ? VisualizerStyle.STANDARD : visualizerStyle, (mask & 0x100) != 0 ? 0.0f : spectrumTime,
                false, null, 0L);
    }

    /**
     * Columns drawn here start at top and stack downward, one pitch apart.
     */
    public static final void drawLedsDown(b0.d_2 drawScope, float x, float top, float width, float ledHeight, float ledGap, int ledCount, float level, boolean reduced, boolean showUnlit, int band, int bandCount, VisualizerStyle visualizerStyle, float time, boolean rounded) {
        float pitch = ledHeight + ledGap;
        int litCount = 0;
        // The loop counts LEDs whose index / ledCount is at or below level: level 0.5 with 10 LEDs
        // lights 6, and level 0 still lights one.
        while (litCount < ledCount && level >= (float) litCount / ledCount) {
            litCount++;
        }
        if (visualizerStyle == VisualizerStyle.PRISM && litCount > 0) {
            drawPrismGlow(drawScope, x, top, width, (litCount - 1) * ledGap + litCount * ledHeight, band, bandCount, litCount, ledCount, time);
        }
        // Unlit LEDs are only visited when showUnlit is set; otherwise the loop stops at the last
        // lit LED.
        int drawCount = showUnlit ? ledCount : litCount;
        for (int led = 0; led < drawCount; led++) {
            boolean lit = led < litCount;
            if (lit || showUnlit) {
                // LED i is drawn at top + i * pitch, so LED 0 sits at the top of the column.
                drawLed(drawScope, x, led * pitch + top, width, ledHeight, ledColor(led, ledCount, band, bandCount, visualizerStyle, time, lit, reduced), reduced, rounded);
            }
        }
    }

    public static final void drawPeak(b0.d_2 drawScope, float x, float y, float width, float thickness, boolean reduced, float peak, int band, int bandCount, int ledCount, VisualizerStyle visualizerStyle, float time) {
        // Peaks at or below 0.015 are not drawn.
        if (peak <= 0.015f) {
            return;
        }
        // Ordinal 0 colours the peak by its level, 1 uses Z.t_2.c, and 2 uses the hue 180 degrees
        // from the prism LED at that height; any other ordinal throws.
        int ordinal = visualizerStyle.ordinal();
        long color;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Complementary hue of the LED at the peak height
                float hue = (prismHue(band, bandCount, (int) ((ledCount - 1) * peak), ledCount, time) + 180.0f) % 360.0f;
                color = F0.a_2.r(hue, 0.82f, 1.0f);
            } else {
                color = Z.t_2.c;
            }
        } else {
            color = levelColor(peak);
        }
        // Reduced mode draws a dot, centred on the column, instead of a bar.
        if (reduced) {
            b0.d_2.E(drawScope, color, Math.min(width, drawScope.o0(8)) * 0.42f, OffsetKt.Offset(width / 2.0f + x, y), null, 120);
        } else if (thickness > 0.0f) {
            if (visualizerStyle == VisualizerStyle.PRISM) {
                // This peak is 2 wider than the column, centred on it, with height at least 1.
                float peakWidth = width + 2.0f;
                float peakHeight = RangesKt.coerceAtLeast(Math.min(drawScope.o0(1), 0.25f * peakWidth) * 2.5f, 1.0f);
                b0.d_2.j(drawScope, color, OffsetKt.Offset(x - 1.0f, y - peakHeight / 2.0f), SizeKt.Size(peakWidth, peakHeight), 120);
            } else {
                // Other styles draw a bar 1.6 wider than the column and thickness tall, centred on
                // y.
                b0.d_2.j(drawScope, color, OffsetKt.Offset(x - 0.8f, y - thickness / 2.0f), SizeKt.Size(1.6f + width, thickness), 120);
            }
        }
    }

    /**
     * Draws the left channel mirrored into the left half and the right channel into the right half.
     */
    public static final void drawStereo(b0.d_2 drawScope, SpectrumSnapshot spectrumSnapshot, long canvasSize, VisualizerStyle visualizerStyle, float spectrumTime) {
        try {
            if (spectrumSnapshot.bandCount <= 0) {
                return;
            }

            // Each channel gets half the width and the full height, and halfSize is passed to
            // drawBars so bars fill one half.
            float halfWidth = Y.f_2.d(canvasSize) / 2.0f;
            long halfSize = SizeKt.Size(halfWidth, Y.f_2.b(canvasSize));
            float[] leftBands = spectrumSnapshot.leftBands;
            float[] leftPeaks = spectrumSnapshot.leftPeaks;
            // Every band and peak field of this snapshot is the left channel arrays, so drawBars
            // sees left data whichever field it reads; the right snapshot does the same below.
            SpectrumSnapshot leftSnapshot = new SpectrumSnapshot(leftBands, leftPeaks, spectrumSnapshot.bandCount, spectrumSnapshot.sampleRate, spectrumSnapshot.version, leftBands, leftPeaks, leftBands, leftPeaks, 1);
            float[] rightBands = spectrumSnapshot.rightBands;
            float[] rightPeaks = spectrumSnapshot.rightPeaks;
            SpectrumSnapshot rightSnapshot = new SpectrumSnapshot(rightBands, rightPeaks, spectrumSnapshot.bandCount, spectrumSnapshot.sampleRate, spectrumSnapshot.version, rightBands, rightPeaks, rightBands, rightPeaks, 1);

            // Left half, flipped horizontally around its right edge
            B1.f_2 leftOuter = drawScope.w();
            // Each nested try runs leftInner.j().b() and leftInner.B, then G.m_2.k on the outer,
            // when a later step throws, in the reverse order of setup, before the throwable goes
            // on.
            long leftOuterSize = leftOuter.p();
            leftOuter.j().m();
            float leftHeight;
            B1.f_2 leftInner;
            long leftInnerSize;
            try {
                F0.o_2 transform = (F0.o_2) leftOuter.a;
                transform.z(halfWidth, 0.0f);
                transform.x(-1.0f, 1.0f, 0L);
                leftHeight = Y.f_2.b(canvasSize);
                leftInner = drawScope.w();
                leftInnerSize = leftInner.p();
                leftInner.j().m();
            } catch (Throwable th) {
                G.m_2.k(leftOuter, leftOuterSize);
                throw th;
            }
            try {
                ((F0.o_2) leftInner.a).k(0.0f, 0.0f, halfWidth, leftHeight, 1);
                // Mask 3584 keeps the unlit, style and time overrides off, and drawBarsDefault
                // passes no BallState, so stereo mode never draws balls.
                drawBarsDefault(drawScope, leftSnapshot, halfSize, false, false, false, false, visualizerStyle, spectrumTime, 3584);
            } catch (Throwable th) {
                try {
                    leftInner.j().b();
                    leftInner.B(leftInnerSize);
                    throw th;
                } catch (Throwable th2) {
                    G.m_2.k(leftOuter, leftOuterSize);
                    throw th2;
                }
            }
            try {
                leftInner.j().b();
                leftInner.B(leftInnerSize);
            } catch (Throwable th) {
                G.m_2.k(leftOuter, leftOuterSize);
                throw th;
            }
            leftOuter.j().b();
            leftOuter.B(leftOuterSize);

            // Right half
            B1.f_2 rightOuter = drawScope.w();
            long rightOuterSize = rightOuter.p();
            rightOuter.j().m();
            float rightHeight;
            B1.f_2 rightInner;
            long rightInnerSize;
            try {
                ((F0.o_2) rightOuter.a).z(halfWidth, 0.0f);
                rightHeight = Y.f_2.b(canvasSize);
                rightInner = drawScope.w();
                rightInnerSize = rightInner.p();
                rightInner.j().m();
            } catch (Throwable th) {
                G.m_2.k(rightOuter, rightOuterSize);
                throw th;
            }
            try {
                ((F0.o_2) rightInner.a).k(0.0f, 0.0f, halfWidth, rightHeight, 1);
                drawBarsDefault(drawScope, rightSnapshot, halfSize, false, false, false, false, visualizerStyle, spectrumTime, 3584);
            } catch (Throwable th) {
                try {
                    rightInner.j().b();
                    rightInner.B(rightInnerSize);
                    throw th;
                } catch (Throwable th2) {
                    G.m_2.k(rightOuter, rightOuterSize);
                    throw th2;
                }
            }
            try {
                rightInner.j().b();
                rightInner.B(rightInnerSize);
            } catch (Throwable th) {
                G.m_2.k(rightOuter, rightOuterSize);
                throw th;
            }
            G.m_2.k(rightOuter, rightOuterSize);
        } catch (Throwable th) {
            // Any throwable goes on unchanged and unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    public static final void drawLedsUp(b0.d_2 drawScope, float x, float top, float width, float ledHeight, float ledGap, int ledCount, float columnHeight, float level, boolean reduced, boolean showUnlit, int band, int bandCount, VisualizerStyle visualizerStyle, float time, boolean rounded) {
        int litCount = 0;
        // This is the same lit-count rule as in drawLedsDown.
        while (litCount < ledCount && level >= (float) litCount / ledCount) {
            litCount++;
        }
        if (visualizerStyle == VisualizerStyle.PRISM && litCount > 0) {
            float bottom = top + columnHeight;
            // The glow covers only the lit LEDs, from the bottom of the column up to the top of
            // the highest lit LED.
            float glowTop = bottom - litCount * ledHeight - (litCount - 1) * ledGap;
            drawPrismGlow(drawScope, x, glowTop, width, bottom - glowTop, band, bandCount, litCount, ledCount, time);
        }
        int drawCount = showUnlit ? ledCount : litCount;
        int led = 0;
        while (led < drawCount) {
            boolean lit = led < litCount;
            if (lit || showUnlit) {
                // LED i is at top + columnHeight - (i + 1) * ledHeight - i * ledGap; with top 0,
                // columnHeight 100, ledHeight 2 and gap 0.65, LED 0 is at 98 and LED 1 at 95.35.
                drawLed(drawScope, x, top + columnHeight - (led + 1) * ledHeight - led * ledGap, width, ledHeight, ledColor(led, ledCount, band, bandCount, visualizerStyle, time, lit, reduced), reduced, rounded);
            }
            led++;
        }
    }

    public static final long levelColor(float level) {
        // Levels under 0.12 stay LowColor; 0.12 to 0.5 blends low to mid, and 0.5 to 1 blends mid
        // to high. Level 0.31 is halfway from low to mid, and 0.75 halfway from mid to high.
        float clamped = RangesKt.coerceIn(level, 0.0f, 1.0f);
        long color = ThemeColors.LowColor;
        long midColor = ThemeColors.MidColor;
        long highColor = ThemeColors.HighColor;
        if (!(clamped < 0.12f)) {
            if (clamped < 0.5f) {
                color = lerpColor(color, midColor, (clamped - 0.12f) / 0.38f);
            } else {
                color = lerpColor(midColor, highColor, (clamped - 0.5f) / 0.5f);
            }
        }
        return color;
    }

    public static final long lerpColor(long from, long to, float fraction) {
        // Red, green and blue move linearly by the clamped fraction, and alpha is always 1; at
        // fraction 0.25 each channel is a quarter of the way from from to to.
        float t = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
        float fromRed = Z.t_2.h(from);
        float red = (Z.t_2.h(to) - Z.t_2.h(from)) * t + fromRed;
        float fromGreen = Z.t_2.g(from);
        float green = (Z.t_2.g(to) - Z.t_2.g(from)) * t + fromGreen;
        float fromBlue = Z.t_2.e(from);
        return ColorKt.Color(red, green, (Z.t_2.e(to) - Z.t_2.e(from)) * t + fromBlue, 1.0f, a0.d_2.c);
    }

    public static final void drawPrismGlow(b0.d_2 drawScope, float x, float top, float width, float height, int band, int bandCount, int litCount, int ledCount, float time) {
        // The glow takes the prism colour of the middle lit LED (litCount / 2) and extends 1.6
        // past the column on every side, with height at least 1.
        long color = prismColor(band, bandCount, litCount / 2, ledCount, time);
        float radius = 0.5f * width;
        drawScope.e0(Z.t_2.b(color, 0.3f), OffsetKt.Offset(x - 1.6f, top - 1.6f), SizeKt.Size(width + 3.2f, RangesKt.coerceAtLeast(height, 1.0f) + 3.2f), CornerRadiusKt.CornerRadius(radius, radius));
    }

    public static final void drawLed(b0.d_2 drawScope, float x, float y, float width, float height, long color, boolean dot, boolean rounded) {
        // Dot mode draws a circle, radius 0.32 of the smaller side, at the LED's centre, and skips
        // the rectangle.
        if (dot) {
            b0.d_2.E(drawScope, color, Math.min(height, width) * 0.32f, OffsetKt.Offset((width / 2.0f) + x, (height / 2.0f) + y), null, 120);
            return;
        }
        if (rounded) {
            // The corner radius is 0.42 of the smaller side, so narrow LEDs come out nearly
            // pill-shaped.
            float radius = Math.min(height, width) * 0.42f;
            drawScope.e0(color, OffsetKt.Offset(x, y), SizeKt.Size(width, RangesKt.coerceAtLeast(height, 1.0f)), CornerRadiusKt.CornerRadius(radius, radius));
        } else {
            b0.d_2.j(drawScope, color, OffsetKt.Offset(x, y), SizeKt.Size(width, RangesKt.coerceAtLeast(height, 1.0f)), 120);
        }
    }

    public static final long prismColor(int band, int bandCount, int led, int ledCount, float time) {
        // ledPosition runs 0..1 up the column; the second argument to F0.a_2.r goes from 0.9 to
        // 1.0 and the third from 1.0 down to 0.45. At the top LED they are 1.0 and 0.45.
        float ledPosition = RangesKt.coerceIn(ledCount <= 1 ? 0.0f : led / RangesKt.coerceAtLeast(ledCount - 1.0f, 1.0f), 0.0f, 1.0f);
        return F0.a_2.r(prismHue(band, bandCount, led, ledCount, time), RangesKt.coerceIn(0.1f * ledPosition + 0.9f, 0.0f, 1.0f), RangesKt.coerceIn(1.0f - ledPosition * 0.55f, 0.45f, 1.0f));
    }

    public static final float prismHue(int band, int bandCount, int led, int ledCount, float time) {
        float bandPosition;
        if (bandCount <= 1) {
            bandPosition = 0.0f;
        } else {
            bandPosition = band / (bandCount - 1.0f);
        }

        float ledPosition;
        if (ledCount <= 1) {
            ledPosition = 0.0f;
        } else {
            ledPosition = led / RangesKt.coerceAtLeast(ledCount - 1.0f, 1.0f);
        }

        // Hue is 8 + 336 * bandPosition + 108 * ledPosition + 78 * time plus an 18-degree sine
        // wobble. Band 0, LED 0 at time 0 gives 8; the last band, LED 0 at time 0 gives 344 + 18 *
        // sin(9), about 351.4.
        float hue = (time * 78.0f + (ledPosition * 108.0f + (bandPosition * 336.0f + 8.0f))
                + (float) Math.sin(4.2f * ledPosition + (9.0f * bandPosition + 1.6f * time)) * 18.0f) % 360.0f;
        // Java's % keeps the sign of the dividend, so a negative time can give a negative
        // remainder, which is moved into 0..360 here.
        if (hue < 0.0f) {
            hue += 360.0f;
        }

        return hue;
    }

    public static final long ledColor(int led, int ledCount, int band, int bandCount, VisualizerStyle visualizerStyle, float time, boolean lit, boolean reduced) {
        long color;
        int ordinal = visualizerStyle.ordinal();

        if (ordinal == 0) {
            // Ordinal 0 colours each LED by its position in the column, with the same thresholds
            // as levelColor.
            color = levelColor(ledCount <= 1 ? 0.0f : led / (ledCount - 1.0f));
        } else if (ordinal == 1) {
            // Ordinal 1 blends from the first fixed colour at the bottom LED to the second at the
            // top.
            float ledPosition = ledCount <= 1 ? 0.0f : led / (ledCount - 1.0f);
            color = lerpColor(ColorKt.Color(0xFF7EC8FFL), ColorKt.Color(0xFFF4FBFFL), RangesKt.coerceIn(ledPosition, 0.0f, 1.0f));
        } else {
            // Any ordinal past 2 throws instead of falling through to the prism colour.
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            // In the return below, lit LEDs keep this colour except in SNOW, where the factor
            // given to Z.t_2.b swings between 0.86 and 1.0 over LED, band and time. Unlit LEDs get
            // 0.11, or 0.2 when reduced.
            color = prismColor(band, bandCount, led, ledCount, time);
        }

        // Unlit LEDs are drawn dimmed; lit snow LEDs twinkle
        return lit ? (visualizerStyle != VisualizerStyle.SNOW
                ? color
                : Z.t_2.b(
                color,
                RangesKt.coerceIn(
                        (((float) Math.sin(led * 0.35f + (band * 0.7f + time * 5.5f))) + 1.0f) * 0.5f * 0.14f + 0.86f,
                        0.0f, 1.0f
                )
        )) : Z.t_2.b(color, reduced ? 0.2f : 0.11f);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and checked
        // throwables pass undeclared; the RuntimeException return type lets callers write throw
        // rethrow(th), although the method never returns.
        throw (T) thrown;
    }
}
