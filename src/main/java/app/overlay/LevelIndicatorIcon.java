/*
 * Draws the ic_mic icon inside a box layout, with its label and tint chosen by the enabled flag
 * given at construction. invoke either only calls composerImpl.L() or builds the box node. To
 * build it, it sets the measure policy, locals, key hash and modifier in turn, then draws the icon
 * at size 60 through D.V_2.a.
 */
package app.overlay;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import app.compose.ui.ComposeUtils;
import com.belviria.app.R;
import kotlin.Unit;

/// Composable showing the level indicator's start/stop icon.
public final class LevelIndicatorIcon implements Function2 {
  public final boolean enabled;

  public LevelIndicatorIcon(boolean enabled) {
    this.enabled = enabled;
  }

  @Override public final Object invoke(Object composer, Object changedArg) {
    G.q_2 composerImpl = (G.q_2) composer;
    // This skip test uses mask 3 with value 2, unlike the 0x11 test of the three-argument content
    // lambdas.
    if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.x()) {
      composerImpl.L();
    } else {
      S.g_2 alignment = S.b_2.h;
      S.l_2 modifier = S.l_2.a;
      p0.F_2 measurePolicy = r.m_2.e(alignment, false);
      int compoundKeyHash = composerImpl.P;
      G.n0_2 localMap = composerImpl.m();
      S.o_2 materialized = S.a_2.d(composerImpl, modifier);
      ComposeUiNode.Companion.getClass();
      r0.i_2 factory = r0.j_2.b;
      composerImpl.T();
      // After T, O_3 decides whether the node comes from factory through l or is kept through c0.
      // The R setters follow.
      if (composerImpl.O_3) {
        composerImpl.l(factory);
      } else {
        composerImpl.c0();
      }
      G.d_2.R(composerImpl, r0.j_2.f, measurePolicy);
      G.d_2.R(composerImpl, r0.j_2.e, localMap);
      r0.h_2 hashSetter = r0.j_2.g;
      // The key hash is written when O_3 is set or when the value from G() differs from
      // compoundKeyHash.
      if (composerImpl.O_3 || !Intrinsics.areEqual(composerImpl.G(), compoundKeyHash)) {
        G.m_2.i(compoundKeyHash, composerImpl, compoundKeyHash, hashSetter);
      }
      G.d_2.R(composerImpl, r0.j_2.d, materialized);
      e0.b_2 painter = new e0.b_2(ComposeUtils.painterResource(R.drawable.ic_mic, composerImpl, 0));
      boolean enabled = this.enabled;
      // enabled true yields the first label, which goes to D.V_2.a as its second argument.
      String action = enabled ? "停止" : "开启";
      composerImpl.Q(925294419);
      // The hex color is used only when enabled is true. Otherwise the value comes from
      // composerImpl.k(D.J_2.a).
      long color = enabled ? ColorKt.Color(4294924906L) : ((D.H_2) composerImpl.k(D.J_2.a)).a;
      composerImpl.p(false);
      D.V_2.a(painter, action, androidx.compose.foundation.layout.c_2.g(modifier, 60), color, composerImpl, 384, 0);
      composerImpl.p(true);
    }
    return Unit.INSTANCE;
  }
}
