/*
 * Runs a one-step coroutine that either clears a suppression flag or, on trigger 2, makes at most
 * one automatic start attempt. Trigger 1 sets suppressedState to false. Trigger 2 acts only while
 * suppressedState and VisualizerSettings.autoStartChecked are both false, and it then sets
 * autoStartChecked to true whether or not onAutoStart ran. Other trigger values do nothing.
 * invokeSuspend has no suspension point, so it finishes in a single call.
 */
package app.overlay;

import app.license.LicenseState;
import app.mic.VisualizerSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActivationCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int trigger;
   public final Function0 onAutoStart;
   public final G.c0_2 suppressedState;
   public final G.c0_2 licenseState;

   public ActivationCheckCoroutine(int trigger, Function0 onAutoStart, G.c0_2 suppressedState, G.c0_2 licenseState, Continuation completion) {
      super(2, completion);
      this.trigger = trigger;
      this.onAutoStart = onAutoStart;
      this.suppressedState = suppressedState;
      this.licenseState = licenseState;
   }

   /**
    * Copies the captured fields into a new instance bound to the given completion; the value
    * argument is not used.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ActivationCheckCoroutine(trigger, onAutoStart, suppressedState, licenseState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance through create and runs invokeSuspend on it at once with unit. The result is always
      // unit.
      ActivationCheckCoroutine coroutine = (ActivationCheckCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      kotlin.Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming Kotlin Result carries a failure, before any state is touched.
      ResultKt.throwOnFailure(result);
      int trigger = this.trigger;
      if (trigger == 1) {
         suppressedState.setValue(Boolean.FALSE);
      } else if (trigger == 2 && !(Boolean) suppressedState.getValue()) {
         MutableStateFlow checkedFlow = VisualizerSettings.autoStartChecked;
         if (!(Boolean) checkedFlow.getValue()) {
            // Start automatically only once, when nothing else is running and the licence is active.
            if (!(Boolean) VisualizerSettings.isCapturing.getValue() && !(Boolean) VisualizerSettings.isStarting.getValue() && !VisualizerSettings.initialized
                  && ((LicenseState) this.licenseState.getValue()).active) {
               onAutoStart.invoke();
            }

            // The flag is set even when the start conditions failed, so this class makes no
            // further auto-start attempt while autoStartChecked stays true.
            Boolean checked = Boolean.TRUE;
            checkedFlow.setValue(checked);
         }
      }

      return Unit.INSTANCE;
   }
}
