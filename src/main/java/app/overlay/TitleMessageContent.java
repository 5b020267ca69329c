package app.overlay;

import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleMessageContent implements Function2 {
   public final String lockedTitle;
   public final String lockMessage;
   public final Function0 onClick;

   /**
    * The changed argument is not stored; g always passes G.d_2.U(7).
    */
   public TitleMessageContent(String lockedTitle, String lockMessage, Function0 onClick, int changed) {
      this.lockedTitle = lockedTitle;
      this.lockMessage = lockMessage;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      G.q_2 composer = (G.q_2) composerArg;
      int changed = G.d_2.U(7);
      ComposeUtils.ArrowHeader(lockedTitle, lockMessage, onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
