package app.overlay;

/**
 * Start as copies of SpectrumPainter's level colours; SpectrumDrawer sets them from the current
 * palette before each frame, and levelColor and the curve gradient read them.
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
