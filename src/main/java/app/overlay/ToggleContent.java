package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.capture.ui.CaptureUiKt;
import kotlin.Unit;

/// Recomposes LevelIndicator with the captured arguments.
public final class ToggleContent implements Function2 {
  public final boolean enabled;
  public final float weight;
  public final Function0 onToggle;
  public final int flags;

  public ToggleContent(boolean enabled, float weight, Function0 onToggle, int flags) {
    this.enabled = enabled;
    this.weight = weight;
    this.onToggle = onToggle;
    this.flags = flags;
  }

  /**
   * The second argument is cast to Integer, and its value is otherwise ignored.
   */
  @Override public final Object invoke(Object composer, Object setter) {
    G.q_2 composerImpl = (G.q_2) composer;
    ((Integer) setter).intValue();
    // Bit 0 of the captured flags is set before it is passed on with enabled, weight and onToggle.
    int changed = G.d_2.U(flags | 1);
    CaptureUiKt.LevelIndicator(enabled, weight, onToggle, composerImpl, changed);
    return Unit.INSTANCE;
  }
}
