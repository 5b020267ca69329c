/*
 * Draws a gauge centred in the canvas: a full 360° ring in a color from Z.t_2.b(color, 0.18f),
 * then an arc from the top at −90° whose sweep follows progress. Both use the same stroke, bounds
 * and size.
 */
package app.overlay;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.internal.Intrinsics;
import b0.DrawScope;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

/// Draws a faint full ring and a progress arc clamped to 4%..100%.
public final class VolumeRingDrawer implements Function1 {
  public final long color;
  public final G.X0_2 progress;

  public VolumeRingDrawer(long color, G.X0_2 progress) {
    this.color = color;
    this.progress = progress;
  }

  @Override public final Object invoke(Object object) {
    DrawScope scope = (DrawScope) object;
    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
    float stroke = scope.o0(10);
    // Subtracting the stroke keeps the ring inside the smaller side. For a 200×120 canvas and a
    // stroke of 30, the diameter is 90 and topLeft is (55, 15).
    float diameter = Math.min(Y.f_2.d(scope.c()), Y.f_2.b(scope.c())) - stroke;
    long topLeft = OffsetKt.Offset((Y.f_2.d(scope.c()) - diameter) / 2.0f, (Y.f_2.b(scope.c()) - diameter) / 2.0f);
    long size = SizeKt.Size(diameter, diameter);
    long ringColor = this.color;
    scope.K(Z.t_2.b(ringColor, 0.18f), -90.0f, 360.0f, topLeft, size, new b0.h_2(stroke, 0.0f, 1, 0, 26));
    // Progress is clamped to 0.04..1. A value of 0 still draws a 14.4° arc, and 1.5 draws the full
    // circle.
    scope.K(ringColor, -90.0f, RangesKt.coerceIn(((Number) this.progress.getValue()).floatValue(), 0.04f, 1.0f) * 360.0f, topLeft, SizeKt.Size(diameter, diameter), new b0.h_2(stroke, 0.0f, 1, 0, 26));
    return Unit.INSTANCE;
  }
}
