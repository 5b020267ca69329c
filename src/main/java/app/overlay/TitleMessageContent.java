/*
 * Holds a title, a version label and a click action, and when invoked draws them as a single
 * ComposeUtils.ArrowHeader. The incoming changedArg is ignored.
 */
package app.overlay;

import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleMessageContent implements Function2 {
   public final String title;
   public final String versionLabel;
   public final Function0 onLatestVersionClick;

   /**
    * The changed argument is not stored; invoke always passes G.d_2.U(7).
    */
   public TitleMessageContent(String title, String versionLabel, Function0 onLatestVersionClick, int changed) {
      this.title = title;
      this.versionLabel = versionLabel;
      this.onLatestVersionClick = onLatestVersionClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      G.q_2 composer = (G.q_2) composerArg;
      // The constant flags stand in for whatever state the caller reports, so this header does not
      // take part in the caller's skip logic.
      ComposeUtils.ArrowHeader(title, versionLabel, onLatestVersionClick, composer, G.d_2.U(7));
      return Unit.INSTANCE;
   }
}
