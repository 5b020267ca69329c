package app.overlay;

/**
 * Values are copied once at class initialisation; later changes to the LedVisualizerKt fields are
 * not seen here.
 */
public abstract class ThemeColors {
   public static final int $stable;
   public static long LowColor;
   public static long MidColor;
   public static long HighColor;

   static {
      $stable = 0;
      LowColor = SpectrumPainter.colorGreen;
      MidColor = SpectrumPainter.colorOrange;
      HighColor = SpectrumPainter.colorRed;
   }
}
