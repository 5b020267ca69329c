/*
 * Draws one of two update-dialog buttons, chosen by which constructor built the instance. Both
 * disable the button while the UpdateState is downloading, and both draw their label through
 * ButtonContent with the same state, variant 1 for kind 0 and variant 2 for kind 1. Kind 0 draws
 * with D.N0_2.b and kind 1 with D.N0_2.e.
 */
package app.overlay;

import app.update.UpdateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogButton implements Function2 {
   public final int kind;
   public final G.c0_2 updateState;
   public final Function0 onClick;

   /**
    * Argument order alone selects the kind, so swapping the two arguments at a call site changes
    * which button is drawn.
    */
   public UpdateDialogButton(G.c0_2 updateState, Function0 onClick) {
      this.kind = 1;
      this.updateState = updateState;
      this.onClick = onClick;
   }

   public UpdateDialogButton(Function0 onClick, G.c0_2 updateState) {
      this.kind = 0;
      this.onClick = onClick;
      this.updateState = updateState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0:
            {
               G.q_2 composer = (G.q_2) composerArg;
               // Skipping needs the low two bits to equal 2 and composer.x() to be true; for
               // example, changedArg 2 or 6.
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                  composer.L();
               } else {
                  G.c0_2 state = this.updateState;
                  boolean enabled = !((UpdateState) state.getValue()).downloading;
                  // Each variant wraps its ButtonContent under its own fixed key in O.f_2.b.
                  O.a_2 content = O.f_2.b(-1068016744, new ButtonContent(state, 1), composer);
                  // kind 0 passes onClick straight through, while kind 1 wraps it in a
                  // cached ConditionalAction.
                  D.N0_2.b(this.onClick, null, enabled, null, null, null, null, null, content, composer, 805306368, 506);
               }

               return Unit.INSTANCE;
            }
         default:
            {
               G.q_2 composer = (G.q_2) composerArg;
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                  composer.L();
               } else {
                  G.c0_2 state = this.updateState;
                  boolean enabled = !((UpdateState) state.getValue()).downloading;
                  // This group encloses the cached-action lookup and is closed by
                  // composer.p(false) once the cached value is read.
                  composer.Q(-1193181878);
                  boolean stateChanged = composer.f(state);
                  Function0 onClick = this.onClick;
                  // Non-short-circuit | makes both composer.f calls run on every pass. The
                  // ConditionalAction is rebuilt when either check reports true or the slot holds the
                  // G.l_2.a marker.
                  boolean changed = stateChanged | composer.f(onClick);
                  Object cached = composer.G();
                  if (changed || cached == G.l_2.a) {
                     // The new action captures the current onClick and state, so a reused instance
                     // always matches the pair that passed the change checks.
                     cached = new ConditionalAction(onClick, state, 1);
                     composer.Z(cached);
                  }

                  Function0 action = (Function0) cached;
                  composer.p(false);
                  D.N0_2.e(action, null, enabled, null, null, null, O.f_2.b(-1566504855, new ButtonContent(state, 2), composer), composer, 805306368, 506);
               }

               return Unit.INSTANCE;
            }
      }
   }
}
