/*
 * Handles a bring-into-view request by asking the Android View behind host to show a rectangle on
 * screen, and finishes at once without suspending.
 */
package app.scroll;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function0;
import r0.Y_2;
import r0.m_2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BringIntoViewRequester implements BringIntoViewHandler {
   public final m_2 host;

   public BringIntoViewRequester(m_2 host) {
      super();
      this.host = host;
   }

   @Override
   public final Object bringIntoView(Y_2 coordinates, Function0 boundsProvider, ContinuationImpl continuation) {
      View view = r0.f_2.x(this.host);
      // The value from coordinates.p(0L) is applied to the provided bounds through h before the
      // bounds reach the view.
      long offset = coordinates.p(0L);
      Y.d_2 bounds = (Y.d_2) boundsProvider.invoke();
      Y.d_2 translated;
      if (bounds != null) {
         translated = bounds.h(offset);
      } else {
         translated = null;
      }
      // If boundsProvider returns null, no request is made. Otherwise the four fields are
      // truncated to int as left, top, right and bottom, and false asks for a non-immediate
      // scroll.
      if (translated != null) {
         view.requestRectangleOnScreen(new Rect((int) translated.a_3, (int) translated.b, (int) translated.c, (int) translated.d), false);
      }
      return Unit.INSTANCE;
   }
}
