package app.overlay;

import kotlin.jvm.functions.Function0;
import app.compose.ui.ComposeUtils;
import app.update.UpdateManager;
import app.update.UpdateState;
import kotlin.Unit;

/// Kind 0 runs the action unless the flag is set.
/// Otherwise runs it for a forced update and dismisses the update if not forced.
public final class ConditionalAction implements Function0 {
  public final int kind;
  public final Function0 action;
  public final G.c0_2 state;

  public ConditionalAction(Function0 action, G.c0_2 state, int kind) {
    this.kind = kind;
    this.action = action;
    this.state = state;
  }

  @Override public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    Function0 target = this.action;
    G.c0_2 flag = this.state;
    switch (kind) {
      case 0:
        // For kind 0, the action runs only while the flag reads false.
        if (!((Boolean) flag.getValue())) {
            target.invoke();
        }
        return unit;
      default:
        // Any other kind reads the state as UpdateState. A forced update runs the action, and
        // otherwise the update is dismissed and the action skipped.
        if (((UpdateState) flag.getValue()).forced) {
            target.invoke();
        } else {
            UpdateManager manager = UpdateManager.INSTANCE;
            manager.dismissDialog();
        }
        return unit;
    }
  }
}
