/*
 * Stores the arguments of one page so it can run later as a composable lambda. Kind 0 draws
 * ComposeUtils.SettingsContent with padding and three Function0 actions. Kind 1 draws
 * AudioComposables.AudioCapturePage with padding, the primary action, a Function1 callback and the
 * secondary action. Both paths ignore the incoming changedArg and pass the stored changed instead.
 */
package app.overlay;

import app.compose.ui.ComposeUtils;
import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The type of the third constructor argument selects the kind. Function0 gives kind 0 and the
 * settings content; Function1 gives kind 1 and m0.d_2.i. callback is cast back per kind, so a
 * mismatch throws ClassCastException.
 */
public final class ContentWrapper implements Function2 {
   public final int kind;
   public final r.X_2 padding;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final Object callback;
   public final int changed;

   /**
    * Kind 0: callback becomes the third action given to SettingsContent.
    */
   public ContentWrapper(r.X_2 padding, Function0 primaryAction, Function0 secondaryAction, Function0 callback, int changed) {
      this.kind = 0;
      this.padding = padding;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.callback = callback;
      this.changed = changed;
   }

   /**
    * Kind 1: the argument order differs from kind 0, with the Function1 third and the secondary
    * action fourth.
    */
   public ContentWrapper(r.X_2 padding, Function0 primaryAction, Function1 callback, Function0 secondaryAction, int changed) {
      this.kind = 1;
      this.padding = padding;
      this.primaryAction = primaryAction;
      this.callback = callback;
      this.secondaryAction = secondaryAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0:
            {
               G.q_2 composer = (G.q_2) composerArg;
               // The lowest bit is set before G.d_2.U; for example, a stored changed of 6 becomes
               // 7.
               ComposeUtils.SettingsContent(padding, primaryAction, secondaryAction, (Function0) this.callback, composer, G.d_2.U(this.changed | 1));
               return Unit.INSTANCE;
            }
         default:
            {
               G.q_2 composer = (G.q_2) composerArg;
               AudioComposables.AudioCapturePage(padding, primaryAction, (Function1) this.callback, secondaryAction, composer, G.d_2.U(this.changed | 1));
               return Unit.INSTANCE;
            }
      }
   }
}
