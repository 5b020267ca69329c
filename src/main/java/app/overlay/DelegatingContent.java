/*
 * Renders one of two dialog composables with the two stored callbacks, chosen by kind. Kind 0
 * shows ComposeUtils.ActivateDialog, and any other value shows CaptureUiKt.UpdateDialog.
 */
package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.capture.ui.CaptureUiKt;
import app.compose.ui.ComposeUtils;
import kotlin.Unit;

/// Delegates to Activate or Update dialog variants.
public final class DelegatingContent implements Function2 {
  public final int kind;
  public final Function0 first;
  public final Function0 second;

  public DelegatingContent(Function0 first, Function0 second, int param, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override public final Object invoke(Object composer, Object changedArg) {
    int kind = this.kind;
    G.q_2 composerImpl = (G.q_2) composer;
    ((Integer) changedArg).getClass();
    switch (kind) {
      case 0:
        ComposeUtils.ActivateDialog(first, second, composerImpl, G.d_2.U(1));
        return Unit.INSTANCE;
      case 1:
        CaptureUiKt.UpdateDialog(first, second, composerImpl, G.d_2.U(1));
        return Unit.INSTANCE;
      default:
        CaptureUiKt.UpdateDialog(first, second, composerImpl, G.d_2.U(1));
        return Unit.INSTANCE;
    }
  }
}
