/*
 * Renders one frame of a spectrum overlay as a Function1 that is invoked with a DrawScope
 * receiver. invoke pushes the three ARGB colors into ThemeColors and measures elapsed seconds
 * against a start time held in a one-element array. It then copies the shared SpectrumState
 * snapshot, or builds a synthetic preview spectrum instead, and updates the waterfall history.
 * Next it dispatches on the style's ordinal to SpectrumPainter calls or to inline radial,
 * waterfall and area drawing. Axis labels, channel labels and a preview caption are drawn last
 * through the native Canvas with labelPaint, whose text size invoke sets.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ColorKt;

import app.capture.ui.CaptureUiKt;
import app.capture.ui.FrameHistory;
import kotlin.Pair;
import kotlin.Unit;
import drawing.DrawScope;
import drawing.StrokeStyle;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import geometry.SizeUtils;
import graphics.ColorUtils;
import graphics.Colors;
import graphics.Gradient;
import graphics.PathBuilder;
import app.mic.SpectrumStyle;
import app.mic.VisualizerSettings;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import app.passthrough.SpectrumSnapshot;
import app.passthrough.SpectrumState;
import state.FrameClock;
import state.IntSetting;
import state.Setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Draws one overlay frame for the current SpectrumStyle. The one-element arrays, the waterfall
 * history and the preview arrays are changed in place, so their contents carry over to later
 * frames.
 */
public final class SpectrumDrawer implements Function1 {
   /**
    * Theme colors as ARGB ints; they are converted to Compose colors on every invoke.
    */
   public final int primaryArgb;
   public final int secondaryArgb;
   public final int tertiaryArgb;
   /**
    * When false, the frame time is forced to 0, so no start time is latched, seconds stays 0 and
    * the waterfall is not fed.
    */
   public final boolean running;
   public final FrameClock frameClock;
   /**
    * One-element holder for the first nonzero frame time; 0 means not yet latched.
    */
   public final long[] startTime;
   public final boolean previewMode;
   /**
    * Preview arrays are overwritten in place each preview frame and must hold at least the clamped
    * preview band count, which is at most 256.
    */
   public final float[] previewLevels;
   public final float[] previewLeft;
   public final float[] previewRight;
   public final float[] previewLeftPeaks;
   public final float[] previewRightPeaks;
   public final float[] previewPeaks;
   public final SpectrumStyle mode;
   /**
    * Newest row first, at most 96 rows; all rows share one length because a band-count change
    * clears the history.
    */
   public final FrameHistory<float[]> waterfallRows;
   /**
    * Tick of the last waterfall append; -1 marks a reset history.
    */
   public final long[] lastWaterfallTick;
   /**
    * Its text size is changed during invoke, so it carries whatever size the last frame left.
    */
   public final Paint labelPaint;
   public final boolean showLabels;
   /**
    * Passed only to the ordinal-2 bar style together with the frame time.
    */
   public final BallState ballState;
   public final IntSetting previewBandCount;
   /**
    * Its value is read as a Boolean and gates waterfall updates outside preview.
    */
   public final IntSetting capturing;

   /**
    * Stores references only; the arrays, history and ball state stay shared with the caller, which
    * is how state carries across frames.
    */
   public SpectrumDrawer(int primaryArgb, int secondaryArgb, int tertiaryArgb, boolean running, FrameClock frameClock, long[] startTime, boolean previewMode, float[] previewLevels, float[] previewLeft, float[] previewRight, float[] previewLeftPeaks, float[] previewRightPeaks, float[] previewPeaks, SpectrumStyle mode, FrameHistory<float[]> waterfallRows, long[] lastWaterfallTick, Paint labelPaint, boolean showLabels, BallState ballState, IntSetting previewBandCount, IntSetting capturing) {
      this.primaryArgb = primaryArgb;
      this.secondaryArgb = secondaryArgb;
      this.tertiaryArgb = tertiaryArgb;
      this.running = running;
      this.frameClock = frameClock;
      this.startTime = startTime;
      this.previewMode = previewMode;
      this.previewLevels = previewLevels;
      this.previewLeft = previewLeft;
      this.previewRight = previewRight;
      this.previewLeftPeaks = previewLeftPeaks;
      this.previewRightPeaks = previewRightPeaks;
      this.previewPeaks = previewPeaks;
      this.mode = mode;
      this.waterfallRows = waterfallRows;
      this.lastWaterfallTick = lastWaterfallTick;
      this.labelPaint = labelPaint;
      this.showLabels = showLabels;
      this.ballState = ballState;
      this.previewBandCount = previewBandCount;
      this.capturing = capturing;
   }

   @Override
   public final Object invoke(Object receiver) {
      int primaryArgb = this.primaryArgb;
      int secondaryArgb = this.secondaryArgb;
      int tertiaryArgb = this.tertiaryArgb;
      boolean running = this.running;
      FrameClock frameClock = this.frameClock;
      long[] startTime = this.startTime;
      boolean previewMode = this.previewMode;
      float[] previewLevels = this.previewLevels;
      float[] previewLeft = this.previewLeft;
      float[] previewRight = this.previewRight;
      float[] previewLeftPeaks = this.previewLeftPeaks;
      float[] previewRightPeaks = this.previewRightPeaks;
      float[] previewPeaks = this.previewPeaks;
      SpectrumStyle mode = this.mode;
      FrameHistory<float[]> waterfallRows = this.waterfallRows;
      long[] lastWaterfallTick = this.lastWaterfallTick;
      Paint labelPaint = this.labelPaint;
      boolean showLabels = this.showLabels;
      BallState ballState = this.ballState;
      Setting previewBandCount = this.previewBandCount;
      Setting capturing = this.capturing;
      DrawScope scope = (DrawScope) receiver;
      int revision = ThemeColors.$stable;
      // Written before any drawing so the painters and the area gradient below read this frame's
      // colors.
      ThemeColors.LowColor = ColorKt.Color(primaryArgb);
      ThemeColors.MidColor = ColorKt.Color(secondaryArgb);
      ThemeColors.HighColor = ColorKt.Color(tertiaryArgb);
      long frameNanos;
      if (running) {
         frameNanos = frameClock.frameTimeNanos();
      } else {
         frameNanos = 0L;
      }

      // A zero frame time means the clock is not running, and both the start-time latch and the
      // waterfall update are skipped.
      int frameSign = frameNanos < 0L ? -1 : frameNanos == 0L ? 0 : 1;
      if (frameSign != 0 && startTime[0] == 0L) {
         startTime[0] = frameNanos;
      }

      // Example: start 1_000_000_000 ns and frame 3_500_000_000 ns give 2.5 s; the clamp keeps
      // seconds at 0 if the frame time is earlier than the start.
      float seconds = (float) (RangesKt.coerceAtLeast(frameNanos - startTime[0], 0L) / 1E09);
      SpectrumSnapshot latest = SpectrumState.snapshot;
      float[] latestLevels = latest.bands;
      // Each array of the shared snapshot is copied, so this frame works on its own arrays rather
      // than the ones SpectrumState holds.
      float[] levels = Arrays.copyOf(latestLevels, latestLevels.length);
      float[] latestPeaks = latest.peaks;
      float[] peaks = Arrays.copyOf(latestPeaks, latestPeaks.length);
      float[] latestLeftLevels = latest.leftBands;
      float[] leftLevels = Arrays.copyOf(latestLeftLevels, latestLeftLevels.length);
      float[] latestLeftPeaks = latest.leftPeaks;
      float[] leftPeaks = Arrays.copyOf(latestLeftPeaks, latestLeftPeaks.length);
      float[] latestRightLevels = latest.rightBands;
      float[] rightLevels = Arrays.copyOf(latestRightLevels, latestRightLevels.length);
      float[] latestRightPeaks = latest.rightPeaks;
      float[] rightPeaks = Arrays.copyOf(latestRightPeaks, latestRightPeaks.length);
      int channelCount = latest.inputChannels;
      int bandCount = latest.bandCount;
      int sampleRate = latest.sampleRate;
      long timestampNanos = latest.version;
      // bandCount comes from the snapshot field, not from the array lengths.
      SpectrumSnapshot spectrum = new SpectrumSnapshot(levels, peaks, bandCount, sampleRate, timestampNanos, leftLevels, leftPeaks, rightLevels, rightPeaks, channelCount);
      if (previewMode) {
         // Synthetic stereo spectrum for the feature preview
         int previewBands = RangesKt.coerceIn(((Number) previewBandCount.getValue()).intValue(), 1, 256);
         for (int band = 0; band < previewBands; band++) {
            float position = band;
            float fraction = position / previewBands;
            // The tilt lowers high bands by up to 60 percent; the sine term maps -1..1 onto
            // 0.18..0.83. At band 0 and 0 s, sin is 0, so the shape is 0.5 times 0.65 plus 0.18,
            // which is 0.505.
            float leftShape = (1.0F - 0.6F * fraction)
                  * (((float) Math.sin(0.31F * position + 3.2F * seconds) + 1.0F) * 0.5F * 0.65F + 0.18F);
            // The chained write to previewLevels is replaced at the end of the loop by the channel
            // maximum.
            previewLeft[band] = previewLevels[band] = RangesKt.coerceIn(VisualizerSettings.getSizeFactor() * leftShape, 0.0F, 1.0F);
            // A different rate, phase and tilt (up to 50 percent, range 0.12..0.80) make the right
            // channel drift apart from the left.
            float rightShape = (1.0F - fraction * 0.5F)
                  * (((float) Math.sin(position * 0.43F + seconds * 2.5F + 1.7F) + 1.0F) * 0.5F * 0.68F + 0.12F);
            previewRight[band] = RangesKt.coerceIn(VisualizerSettings.getSizeFactor() * rightShape, 0.0F, 1.0F);
            // Peaks sit 0.08 above the level, capped at 1.
            previewLeftPeaks[band] = RangesKt.coerceAtMost(previewLeft[band] + 0.08F, 1.0F);
            previewRightPeaks[band] = RangesKt.coerceAtMost(previewRight[band] + 0.08F, 1.0F);
            // Combined level and peak are the larger of the two channels.
            previewLevels[band] = Math.max(previewLeft[band], previewRight[band]);
            previewPeaks[band] = Math.max(previewLeftPeaks[band], previewRightPeaks[band]);
         }

         // The preview snapshot reports 48000 Hz, two channels and the frame time as its version,
         // and it wraps the preview arrays themselves.
         spectrum = new SpectrumSnapshot(previewLevels, previewPeaks, previewBands, 48000, frameNanos, previewLeft, previewLeftPeaks, previewRight, previewRightPeaks, 2);
      }

      SpectrumStyle waterfall = SpectrumStyle.WATERFALL;
      // A row is added only in waterfall style, while previewing or capturing, with at least one
      // band and a running clock.
      if (mode == waterfall && (previewMode || (Boolean) capturing.getValue()) && spectrum.bandCount > 0 && frameSign != 0) {
         // One waterfall row per tick, at most 96 rows kept
         long tick = frameNanos / (previewMode ? 40000000L : 20000000L);
         if (!waterfallRows.isEmpty()) {
            if (waterfallRows.isEmpty()) {
               throw new NoSuchElementException("ArrayDeque is empty.");
            }

            // If the band count changed, the old rows are dropped so every row has the same width.
            if (((float[]) waterfallRows.elements[waterfallRows.head]).length != spectrum.bandCount) {
               waterfallRows.clear();
            }
         }

         long lastTick = lastWaterfallTick[0];
         long newRows;
         // The number of elapsed ticks, capped at 96, decides how many rows are added. After a
         // reset (-1) or when time goes backwards, one row is added. Example: last tick 50 and
         // tick 53 give three rows; the same tick gives none.
         if (lastTick >= 0L && tick >= lastTick) {
            newRows = Math.min(tick - lastTick, 96L);
         } else {
            newRows = 1L;
         }

         if (newRows > 0L) {
            // Arrays.copyOf truncates the bands to bandCount or pads them with zeros. The same row
            // instance is pushed once per elapsed tick, so gaps are filled with repeats.
            float[] row = Arrays.copyOf(spectrum.bands, spectrum.bandCount);
            int rowCount = (int) newRows;
            for (int index = 0; index < rowCount; index++) {
               waterfallRows.addFirst(row);
            }
         }

         // The oldest rows are trimmed from the tail to keep the 96-row cap.
         while (waterfallRows.size > 96) {
            waterfallRows.removeLast();
         }

         lastWaterfallTick[0] = tick;
      } else if (mode != waterfall && !waterfallRows.isEmpty()) {
         waterfallRows.clear();
         lastWaterfallTick[0] = -1L;
      }

      float labelTextDp = 11;
      // The size is reset every frame because the preview caption below switches the paint to 12
      // dp.
      labelPaint.setTextSize(scope.toPx(labelTextDp));
      float labelSpace;
      // An 18 dp strip is reserved at the bottom only when labels are on, the style has axis
      // labels and the style is not waterfall.
      if (showLabels && mode.hasAxisLabels && mode != SpectrumStyle.WATERFALL) {
         labelSpace = scope.toPx(18);
      } else {
         labelSpace = 0.0F;
      }

      // The plot keeps the full width and loses the label strip from its height, but is never less
      // than 1 px tall.
      long plotSize = SizeKt.Size(SizeUtils.width(scope.getSize()), RangesKt.coerceAtLeast(SizeUtils.height(scope.getSize()) - labelSpace, 1.0F));
      int ordinal = mode.ordinal();
      VisualizerStyle standard = VisualizerStyle.STANDARD;
      VisualizerStyle prism = VisualizerStyle.PRISM;
      // This dispatches on mode.ordinal(), so the cases must follow SpectrumStyle's declaration
      // order. Any ordinal above 11 throws NoWhenBranchMatchedException.
      switch (ordinal) {
         case 0:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, false, false, false, null, 0.0F, 3968);
            break;
         case 1:
            SpectrumPainter.drawStereo(scope, spectrum, plotSize, standard, 0.0F);
            break;
         case 2:
            // The only style that receives the ball state and the frame time, so any per-frame
            // ball motion lives in the shared BallState.
            SpectrumPainter.drawBars(scope, spectrum, plotSize, false, false, false, true, false, standard, seconds, true, ballState, frameNanos);
            break;
         case 3:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, false, false, false, prism, seconds, 3584);
            break;
         case 4:
            SpectrumPainter.drawStereo(scope, spectrum, plotSize, prism, seconds);
            break;
         case 5:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, true, false, false, false, null, 0.0F, 4032);
            break;
         case 6:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, true, false, false, null, 0.0F, 4032);
            break;
         case 7: {
            // Radial LED meter: one spoke of segments per band
            int bands = spectrum.bandCount;
            // With no bands there is nothing to draw; labels below still run.
            if (bands <= 0) {
               break;
            }

            float centerX = SizeUtils.width(scope.getSize()) / 2.0F;
            float centerY = SizeUtils.height(scope.getSize()) / 2.0F;
            // The outer radius is 46 percent of the shorter side, and the inner ring is 18 percent
            // of that.
            float outerRadius = Math.min(SizeUtils.width(scope.getSize()), SizeUtils.height(scope.getSize())) * 0.46F;
            float innerRadius = 0.18F * outerRadius;
            DrawScope.drawCircle(scope, ColorKt.Color(4279640104L), innerRadius, OffsetKt.Offset(centerX, centerY), new StrokeStyle(1.5F, 0.0F, 0, 0, 30), 104);
            // Example: 40 rows gives 30 segments; the result is always between 20 and 100.
            int segments = RangesKt.coerceIn((int) (((Number) VisualizerSettings.rows.getValue()).floatValue() * 0.75F), 20, 100);
            // The stroke is 55 percent of each band's share of the inner circumference, clamped to
            // 3..12 px. An inner radius of 50 with 32 bands gives about 5.4 px.
            float strokeWidth = RangesKt.coerceIn(6.2831855F * innerRadius / bands * 0.55F, 3.0F, 12.0F);
            for (int band = 0; band < bands; band++) {
               // Spokes start at -π/2, the top, and sit in the middle of each slot. With 4 bands,
               // band 0 is at -π/4.
               double angle = (band + 0.5) / bands * 2 * Math.PI + -1.5707963267948966;
               float cos = (float) Math.cos(angle);
               float sin = (float) Math.sin(angle);
               float level = spectrum.bands[band];
               float peak = spectrum.peaks[band];
               for (int segment = 0; segment < segments; segment++) {
                  float segmentIndex = segment;
                  float segmentCount = segments;
                  // A segment lights when the level reaches its lower threshold, so segment 0
                  // lights for any level of 0 or more.
                  boolean lit = level >= segmentIndex / segmentCount;
                  float colorFraction;
                  if (segments <= 1) {
                     colorFraction = 0.0F;
                  } else {
                     colorFraction = segmentIndex / (segmentCount - 1.0F);
                  }

                  // Colors run along the spoke from inner to outer; unlit segments keep their
                  // color at 10 percent alpha.
                  long color = SpectrumPainter.levelColor(colorFraction);
                  if (!lit) {
                     color = Colors.withAlpha(color, 0.1F);
                  }

                  float span = outerRadius - innerRadius;
                  // Each segment covers 8 to 78 percent of its slot, leaving a visible gap before
                  // the next one.
                  float start = (segmentIndex + 0.08F) * span / segmentCount + innerRadius;
                  float end = (segmentIndex + 0.78F) * span / segmentCount + innerRadius;
                  DrawScope.drawLine(scope, color, OffsetKt.Offset(cos * start + centerX, start * sin + centerY),
                        OffsetKt.Offset(cos * end + centerX, end * sin + centerY), strokeWidth, 0, 480);
               }

               if (peak > 0.02F) {
                  // The peak dot sits at the same fraction of the spoke span as the peak value.
                  float peakRadius = (outerRadius - innerRadius) * peak + innerRadius;
                  DrawScope.drawCircle(scope, SpectrumPainter.levelColor(peak), strokeWidth * 0.38F, OffsetKt.Offset(cos * peakRadius + centerX, sin * peakRadius + centerY), (StrokeStyle) null, 120);
               }
            }
            break;
         }
         case 8:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, false, false, true, null, 0.0F, 4032);
            break;
         case 9: {
            // Row height is always 1/96 of the plot, so a short history fills only the top. Index
            // 0 is the newest row, because rows are pushed at the head.
            float rowHeight = SizeUtils.height(plotSize) / 96;
            List rows = CollectionsKt.toList(waterfallRows);
            int rowCount = rows.size();
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
               float[] row = (float[]) rows.get(rowIndex);
               int length = row.length;
               if (length > 0) {
                  // The gap is at most 1.5 px for 48 or more bands (2.5 px otherwise) and never
                  // over a quarter of a band's width.
                  float maxGap = length >= 48 ? 1.5F : 2.5F;
                  float plotWidth = SizeUtils.width(plotSize);
                  float bands = length;
                  float gap = Math.min(maxGap, plotWidth / bands * 0.25F);
                  // Example: 1000 px and 64 bands give a 1.5 px gap and cells of (1000 - 63 × 1.5)
                  // / 64, about 14.15 px.
                  float cellWidth = RangesKt.coerceAtLeast((SizeUtils.width(plotSize) - (length - 1) * gap) / bands, 0.05F);
                  float top = rowIndex * rowHeight;
                  for (int band = 0; band < length; band++) {
                     float level = RangesKt.coerceIn(row[band], 0.0F, 1.0F);
                     // Levels at or below 0.03 leave the cell blank.
                     if (!(level <= 0.03F)) {
                        DrawScope.drawRect(scope, SpectrumPainter.levelColor(level), OffsetKt.Offset((cellWidth + gap) * band, top),
                              SizeKt.Size(cellWidth, RangesKt.coerceAtLeast(rowHeight, 1.0F)), 120);
                     }
                  }
               }
            }

            // With no history yet, plain bars are drawn so the plot is not empty.
            if (rows.isEmpty()) {
               SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, false, false, false, null, 0.0F, 4032);
            }
            break;
         }
         case 10: {
            // Filled area curve with peak markers
            int bands = spectrum.bandCount;
            // A curve needs at least two points.
            if (bands <= 1) {
               break;
            }

            float maxGap = bands >= 48 ? 2.0F : 3.5F;
            float plotWidth = SizeUtils.width(plotSize);
            float bandsFloat = bands;
            float gap = Math.min(maxGap, plotWidth / bandsFloat * 0.25F);
            float availableWidth = SizeUtils.width(plotSize);
            float lastIndex = bands - 1;
            float barWidth = RangesKt.coerceAtLeast((availableWidth - gap * lastIndex) / bandsFloat, 0.05F);
            PathBuilder fill = ColorUtils.createPath();
            PathBuilder outline = ColorUtils.createPath();
            float bottom = SizeUtils.height(plotSize);
            boolean started = false;
            for (int band = 0; band < bands; band++) {
               // x is each bar's center, using the same gap rule as the bar layouts.
               float x = barWidth / 2.0F + (barWidth + gap) * band;
               float inverted = 1.0F - RangesKt.coerceIn(spectrum.bands[band], 0.0F, 1.0F);
               // The level is inverted, so 1 reaches the top and 0 the bottom.
               float y = SizeUtils.height(plotSize) * inverted;
               if (!started) {
                  // The fill starts on the baseline so that closing the path runs along the bottom
                  // edge.
                  fill.path.moveTo(x, bottom);
                  fill.lineTo(x, y);
                  outline.path.moveTo(x, y);
                  started = true;
               } else {
                  fill.lineTo(x, y);
                  outline.lineTo(x, y);
               }

               float[] spectrumPeaks = spectrum.peaks;
               float peakY = (1.0F - RangesKt.coerceIn(spectrumPeaks[band], 0.0F, 1.0F)) * SizeUtils.height(plotSize);
               float peak = spectrumPeaks[band];
               // Peak ticks are drawn only above 0.02 and are 70 percent of the bar width wide.
               if (peak > 0.02F) {
                  long color = SpectrumPainter.levelColor(RangesKt.coerceIn(peak, 0.0F, 1.0F));
                  float halfWidth = 0.35F * barWidth;
                  DrawScope.drawLine(scope, color, OffsetKt.Offset(x - halfWidth, peakY), OffsetKt.Offset(x + halfWidth, peakY), 2.2F, 1, 480);
               }
            }

            // The fill drops to the baseline at the last band, and close() returns it to the first
            // baseline point.
            fill.lineTo(barWidth / 2.0F + (gap + barWidth) * lastIndex, bottom);
            fill.path.close();
            Pair[] stops = new Pair[4];
            // Stops run from the high color at the top through mid and low to the fade color at
            // the bottom.
            stops[0] = new Pair(0.0F, new Colors(ThemeColors.HighColor));
            stops[1] = new Pair(0.48F, new Colors(Colors.withAlpha(ThemeColors.MidColor, 0.9F)));
            stops[2] = new Pair(0.82F, new Colors(Colors.withAlpha(ThemeColors.LowColor, 0.7F)));
            stops[3] = new Pair(1.0F, new Colors(Colors.FADE));
            Pair[] stopsCopy = Arrays.copyOf(stops, 4);
            long gradientStart = OffsetKt.Offset(0.0F, 0.0F);
            long gradientEnd = OffsetKt.Offset(0.0F, bottom);
            int colorCount = stopsCopy.length;
            // The stop pairs are split into parallel color and offset lists in the same order for
            // the Gradient.
            ArrayList colors = new ArrayList<>(colorCount);
            for (int index = 0; index < colorCount; index++) {
               long value = ((Colors) stopsCopy[index].getSecond()).value;
               colors.add(new Colors(value));
            }

            int offsetCount = stopsCopy.length;
            ArrayList offsets = new ArrayList<>(offsetCount);
            for (int index = 0; index < offsetCount; index++) {
               offsets.add(Float.valueOf(((Number) stopsCopy[index].getFirst()).floatValue()));
            }

            // The gradient fill is drawn first and the outline stroke on top of it.
            DrawScope.drawPathBrush(scope, fill, new Gradient(colors, offsets, gradientStart, gradientEnd), 0.0F, null, 60);
            DrawScope.drawPathColor(scope, outline, Colors.withAlpha(Colors.OUTLINE, 0.9F), new StrokeStyle(2.0F, 0.0F, 1, 0, 26), 52);
            break;
         }
         case 11:
            SpectrumPainter.drawBarsDefault(scope, spectrum, plotSize, false, false, true, false, null, 0.0F, 4032);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      if (labelSpace > 0.0F && mode != SpectrumStyle.WATERFALL) {
         if (mode == SpectrumStyle.LED_STEREO || mode == SpectrumStyle.LED_PRISM_STEREO) {
            // Stereo layout: labels mirrored around the center
            int labelSampleRate = spectrum.sampleRate;
            float labelTop = SizeUtils.height(plotSize);
            float halfWidth = SizeUtils.width(scope.getSize()) / 2.0F;
            Pair[] marks = new Pair[4];
            marks[0] = new Pair(60.0F, "60Hz");
            marks[1] = new Pair(100.0F, "100");
            marks[2] = new Pair(1000.0F, "1k");
            marks[3] = new Pair(12000.0F, "12k");
            Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
            float centerX = SizeUtils.width(scope.getSize()) / 2.0F;
            float labelOffsetDp = 14;
            canvas.drawText("60Hz", centerX, scope.toPx(labelOffsetDp) + labelTop, labelPaint);
            float nyquist = labelSampleRate / 2.0F;
            for (int index = 0; index < 4; index++) {
               Pair mark = marks[index];
               float frequency = ((Number) mark.getFirst()).floatValue();
               String label = (String) mark.getSecond();
               // Marks at or above 95 percent of Nyquist are skipped. At 48000 Hz the limit is
               // 22800, so 12k is shown; at 22050 Hz the limit is about 10474, so it is dropped.
               if (frequency != 60.0F && !(frequency >= nyquist * 0.95F)) {
                  float distance = CaptureUiKt.logFrequencyFraction(frequency, labelSampleRate) * halfWidth;
                  float halfText = labelPaint.measureText(label) / 2.0F;
                  float margin = scope.toPx(2) + halfText;
                  // Left copies stay in the left half and right copies in the right half, each
                  // inset by half the text width plus 2 dp.
                  float leftX = RangesKt.coerceIn(SizeUtils.width(scope.getSize()) / 2.0F - distance, margin, SizeUtils.width(scope.getSize()) / 2.0F - margin);
                  float rightX = RangesKt.coerceIn(SizeUtils.width(scope.getSize()) / 2.0F + distance, SizeUtils.width(scope.getSize()) / 2.0F + margin,
                        SizeUtils.width(scope.getSize()) - margin);
                  AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()).drawText(label, leftX, scope.toPx(labelOffsetDp) + labelTop, labelPaint);
                  AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()).drawText(label, rightX, scope.toPx(labelOffsetDp) + labelTop, labelPaint);
               }
            }
         } else {
            // Single-axis layout: each mark maps across the full width.
            int labelSampleRate = spectrum.sampleRate;
            float labelTop = SizeUtils.height(plotSize);
            Pair[] marks = new Pair[5];
            marks[0] = new Pair(60.0F, "60Hz");
            marks[1] = new Pair(100.0F, "100");
            marks[2] = new Pair(1000.0F, "1k");
            marks[3] = new Pair(5000.0F, "5k");
            marks[4] = new Pair(12000.0F, "12k");
            float nyquist = labelSampleRate / 2.0F;
            for (int index = 0; index < 5; index++) {
               Pair mark = marks[index];
               float frequency = ((Number) mark.getFirst()).floatValue();
               String label = (String) mark.getSecond();
               if (!(frequency >= nyquist * 0.95F)) {
                  float fraction = CaptureUiKt.logFrequencyFraction(frequency, labelSampleRate);
                  // Fractions outside 0..1 are not drawn.
                  if (0.0F <= fraction && fraction <= 1.0F) {
                     float inset = SizeUtils.width(scope.getSize()) * 0.0F;
                     float halfText = labelPaint.measureText(label) / 2.0F;
                     float margin = scope.toPx(2) + halfText;
                     // The clamp keeps half the text width plus 2 dp between the label position
                     // and each edge.
                     float x = RangesKt.coerceIn((SizeUtils.width(scope.getSize()) - inset * 2.0F) * fraction + inset, margin, SizeUtils.width(scope.getSize()) - margin);
                     AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()).drawText(label, x, scope.toPx(14) + labelTop, labelPaint);
                  }
               }
            }
         }
      }

      if (mode == SpectrumStyle.LED_STEREO || mode == SpectrumStyle.LED_PRISM_STEREO) {
         labelPaint.setTextSize(scope.toPx(labelTextDp));
         Pair channelLabels;
         // Mono input outside preview shows one label text on both sides; otherwise separate left
         // and right labels are used.
         if (spectrum.inputChannels < 2 && !previewMode) {
            channelLabels = new Pair("\u5355\u58f0\u9053 \u00b7 \u4e24\u4fa7\u540c\u6e90",
                  "\u5355\u58f0\u9053 \u00b7 \u4e24\u4fa7\u540c\u6e90");
         } else {
            channelLabels = new Pair("L \u5de6\u58f0\u9053", "R \u53f3\u58f0\u9053");
         }

         // In preview the labels move down to 38 dp to clear the caption drawn at 22 dp.
         float labelY = scope.toPx(previewMode ? 38 : 17);
         // The quarter and three-quarter positions are the centers of the left and right halves.
         AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()).drawText((String) channelLabels.getFirst(), SizeUtils.width(scope.getSize()) * 0.25F, labelY, labelPaint);
         AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas()).drawText((String) channelLabels.getSecond(), SizeUtils.width(scope.getSize()) * 0.75F, labelY, labelPaint);
      }

      if (previewMode) {
         // The caption uses 12 dp; the next frame restores 11 dp at the start of label setup.
         labelPaint.setTextSize(scope.toPx(12));
         AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas())
               .drawText("\u529f\u80fd\u9884\u89c8 \u00b7 \u6a21\u62df\u9891\u8c31 \u00b7 \u672a\u91c7\u96c6\u97f3\u9891",
                     SizeUtils.width(scope.getSize()) / 2.0F, scope.toPx(22), labelPaint);
      }

      return Unit.INSTANCE;
   }
}
