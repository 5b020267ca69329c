/*
 * Builds one color scheme of type D.H_2 in the static initializer from literal Color values and
 * F.a_2 constants. SpectrumHost then passes that scheme and the caller's content to D.X_2.a. cyan
 * fills two argument positions, and paleGray and paleGrayText hold the same value.
 */
package app.overlay;

import G.Y0_2;
import G.q_2;

import F.a_2;
import androidx.compose.ui.graphics.ColorKt;

public abstract class SpectrumDefaults {
   public static final D.H_2 colors;

   static {
      long cyan = ColorKt.Color(4282244351L);
      long lightCyan = ColorKt.Color(4287358975L);
      long black = ColorKt.Color(4278190080L);
      long navy = ColorKt.Color(4279704871L);
      long red = ColorKt.Color(4294924906L);
      long deepTeal = ColorKt.Color(4278460456L);
      long paleGray = ColorKt.Color(4293455606L);
      long paleGrayText = ColorKt.Color(4293455606L);
      long slate = ColorKt.Color(4280429110L);
      long silver = ColorKt.Color(4290233040L);
      long steel = ColorKt.Color(4281549141L);
      Y0_2 local = D.J_2.a;
      colors = new D.H_2(cyan, deepTeal, a_2.m, a_2.g, a_2.c, lightCyan, a_2.h, a_2.o, a_2.i, a_2.w, a_2.j, a_2.x, a_2.k, black, paleGray, navy, paleGrayText, slate, silver, cyan, a_2.d, a_2.b, red, a_2.e, a_2.a, a_2.f, steel, a_2.l, a_2.n, a_2.p, a_2.v, a_2.q, a_2.r, a_2.s, a_2.t, a_2.u);
   }

   public static final void SpectrumHost(O.a_2 content, q_2 composer, int changed) {
      composer.S(153172765);
      // The body runs unless the low two bits of changed equal 2 and composer.x() returns true; in
      // that case composer.L() is called instead.
      if ((changed & 3) != 2 || !composer.x()) {
         D.X_2.a(colors, null, null, content, composer, 3078);
      } else {
         composer.L();
      }

      // A non-null scope gets a restart block (OverlayPositionAction kind 1) with the same content.
      G.t0 scope = composer.r();
      if (scope != null) {
         scope.d = new OverlayPositionAction(content, changed, 1);
      }

   }
}
