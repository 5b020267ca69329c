package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.capture.ui.CaptureUiKt;
import kotlin.Unit;

/// Recomposes CaptureScreen with the captured arguments.
public final class SettingsContent implements Function2 {
  public final r.X_2 scope;
  public final Function0 onClick;
  public final Function1 onChange;
  public final int flags;

  public SettingsContent(r.X_2 scope, Function0 onClick, Function1 onChange, int flags) {
    this.scope = scope;
    this.onClick = onClick;
    this.onChange = onChange;
    this.flags = flags;
  }

  /**
   * The second argument is cast to Integer only, and its value is ignored.
   */
  @Override public final Object invoke(Object composer, Object setter) {
    G.q_2 composerImpl = (G.q_2) composer;
    ((Integer) setter).intValue();
    // Bit 0 of flags is forced on before G.d_2.U. The captured scope and callbacks pass through
    // unchanged.
    int changed = G.d_2.U(this.flags | 1);
    CaptureUiKt.CaptureScreen(scope, onClick, onChange, composerImpl, changed);
    return Unit.INSTANCE;
  }
}
