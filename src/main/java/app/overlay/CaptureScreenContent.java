package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.capture.ui.CaptureUiKt;
import kotlin.Unit;

/// Recomposes CaptureScreen with the captured arguments.
public final class CaptureScreenContent implements Function2 {
  public final r.X_2 contentPadding;
  public final Function0 onToggle;
  public final Function1 onInputSelected;
  public final int flags;

  public CaptureScreenContent(r.X_2 contentPadding, Function0 onToggle, Function1 onInputSelected, int flags) {
    this.contentPadding = contentPadding;
    this.onToggle = onToggle;
    this.onInputSelected = onInputSelected;
    this.flags = flags;
  }

  /**
   * The second argument is cast to Integer only, and its value is ignored.
   */
  @Override public final Object invoke(Object composer, Object changedArg) {
    G.q_2 composerImpl = (G.q_2) composer;
    ((Integer) changedArg).intValue();
    // Bit 0 of flags is forced on before G.d_2.U. The captured padding and callbacks pass through
    // unchanged.
    CaptureUiKt.CaptureScreen(contentPadding, onToggle, onInputSelected, composerImpl, G.d_2.U(this.flags | 1));
    return Unit.INSTANCE;
  }
}
