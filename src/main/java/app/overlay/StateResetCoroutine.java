/*
 * A coroutine body that, each time it runs, calls action only when reset is true and the state's
 * LicenseState reports active. invoke builds a fresh copy through create with the given
 * continuation and runs invokeSuspend on that copy. The fields carry across copies unchanged.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.capture.ui.CaptureUiKt;
import app.license.LicenseState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/// Runs the action once when enabled and the license state is active.
public final class StateResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean reset;
  public final Function0 action;
  public final G.c0_2 state;

  public StateResetCoroutine(boolean reset, Function0 action, G.c0_2 state, Continuation continuation) {
    super(2, continuation);
    this.reset = reset;
    this.action = action;
    this.state = state;
  }

  /**
   * The value argument is not stored; the copy takes reset, action and state from this instance.
   */
  @Override public final Continuation create(Object value, Continuation completion) {
      G.c0_2 t = this.state;
      StateResetCoroutine coroutine = new StateResetCoroutine(reset, action, t, completion);
      return coroutine;
  }

  @Override public final Object invoke(Object p1, Object p2) {
      return ((StateResetCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object $result) {
      // CaptureUiKt.throwOnFailure is given $result before any field is read.
      CaptureUiKt.throwOnFailure($result);
      // reset is tested first, so when it is false the state is never read.
      if (reset && ((LicenseState) state.getValue()).active) {
          action.invoke();
      }
      return Unit.INSTANCE;
  }
}
