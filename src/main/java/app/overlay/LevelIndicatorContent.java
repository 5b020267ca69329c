package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.capture.ui.CaptureUiKt;
import kotlin.Unit;

/// Recomposes LevelIndicator with the captured arguments.
public final class LevelIndicatorContent implements Function2 {
  public final boolean enabled;
  public final float level;
  public final Function0 onClick;
  public final int flags;

  public LevelIndicatorContent(boolean enabled, float level, Function0 onClick, int flags) {
    this.enabled = enabled;
    this.level = level;
    this.onClick = onClick;
    this.flags = flags;
  }

  /**
   * The second argument is cast to Integer, and its value is otherwise ignored.
   */
  @Override public final Object invoke(Object composer, Object changedArg) {
    G.q_2 composerImpl = (G.q_2) composer;
    ((Integer) changedArg).intValue();
    // Bit 0 of the captured flags is set before it is passed on with enabled, level and onClick.
    CaptureUiKt.LevelIndicator(enabled, level, onClick, composerImpl, G.d_2.U(flags | 1));
    return Unit.INSTANCE;
  }
}
