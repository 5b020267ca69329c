/*
 * Draws the activation dialog's action buttons in one of two layouts, chosen by which constructor
 * built the object. In mode 0 a single button is drawn; it is enabled by busy, syncing, active and
 * whether code is blank, and its label comes from ButtonContent. In mode 1 a node is emitted
 * holding a primary button labelled by StartPreviewButtonContent. When the license is inactive and
 * code is blank, that node also holds a second button that calls onDismiss directly. Each mode
 * keeps one UpdateCheckAction in composer storage and reuses it across invocations. Every holder
 * is read with getValue at draw time, so the button reflects current state.
 */
package app.overlay;

import androidx.compose.ui.node.ComposeUiNode;
import app.license.LicenseState;
import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** 按钮区：根据授权与锁定状态显示操作按钮。 */
public final class ActivationDialogButton implements Function2 {
  /**
   * Selects the branch in invoke. The constructor taking licenseState first sets 1, and the one
   * taking scope first sets 0; the default branch catches every value other than 0.
   */
  public final int mode;
  public final G.c0_2 code;
  public final G.c0_2 busy;
  public final G.c0_2 error;
  public final G.c0_2 licenseState;
  public final X1.d_2 scope;
  public final Function0 onDismiss;

  /**
   * Both constructors take the same six values and differ only in whether licenseState or scope
   * comes first, so argument order at the call site alone picks the layout.
   */
  public ActivationDialogButton(final G.c0_2 licenseState, final X1.d_2 scope, final Function0 onDismiss, final G.c0_2 busy, final G.c0_2 code, final G.c0_2 error) {
    this.mode = 1;
    this.licenseState = licenseState;
    this.scope = scope;
    this.onDismiss = onDismiss;
    this.busy = busy;
    this.code = code;
    this.error = error;
  }

  public ActivationDialogButton(final X1.d_2 scope, final G.c0_2 licenseState, final Function0 onDismiss, final G.c0_2 busy, final G.c0_2 code, final G.c0_2 error) {
    this.mode = 0;
    this.scope = scope;
    this.licenseState = licenseState;
    this.onDismiss = onDismiss;
    this.busy = busy;
    this.code = code;
    this.error = error;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    // Both modes return Unit.INSTANCE, whichever branch runs.
    switch (this.mode) {
      case 0: {
        final G.q_2 composer = (G.q_2) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // Drawing is skipped through composer.L() only when the low two bits of changed equal 2
        // and composer.x() is true. For example, changed 6 gives 6 & 3 = 2, so x() decides;
        // changed 3 gives 3 and always draws.
        if ((changed & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          // The button is enabled only when it is not busy and not syncing, and the state is
          // either active or k0 is false for code. For example, an inactive, not busy, idle
          // state is enabled only if k0(code) is false.
          final boolean enabled = !((Boolean) this.busy.getValue()) && !((LicenseState) this.licenseState.getValue()).syncing && (((LicenseState) this.licenseState.getValue()).active || !StringsKt.isBlank((String) this.code.getValue()));
          composer.Q(-1380099002);
          // The handler is rebuilt when scope, licenseState or onDismiss changes. busy, code
          // and error are captured but not compared.
          final boolean keysChanged = composer.h(this.scope) | composer.f(this.licenseState) | composer.f(this.onDismiss);
          Object onCheckSlot = composer.G();
          if (keysChanged || onCheckSlot == G.l_2.a) {
            // The Function0 sits in a different parameter position here than in mode 1's call, so
            // the two sites necessarily call different UpdateCheckAction constructors.
            final UpdateCheckAction action = new UpdateCheckAction(this.scope, this.busy, this.error, this.onDismiss, this.licenseState, this.code);
            composer.Z(action);
            onCheckSlot = action;
          }
          final Function0 onCheck = (Function0) onCheckSlot;
          composer.p(false);
          // The label lambda is rebuilt on each draw from ButtonContent(licenseState, 0) under a
          // fixed key; only the click handler is cached.
          D.N0_2.b(onCheck, null, enabled, null, null, null, null, null, O.f_2.b(1188658542, new ButtonContent(this.licenseState, 0), composer), composer, 805306368, 506);
        }

        return Unit.INSTANCE;
      }

      default: {
        final G.q_2 composer = (G.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          // This branch opens a node, sets its measure policy, composition context, key hash and
          // modifier, draws two buttons inside it, then closes it. Each composer.Q(key) is
          // followed by a composer.p(false), and composer.T() by the final composer.p(true); edits
          // should keep those pairs.
          final S.l_2 modifier = S.l_2.a;
          final r.r_2 measurePolicy = r.p_2.a(r.i_2.c, S.b_2.p, composer, 0);
          final int compositeKeyHash = composer.P;
          final G.n0_2 compositionContext = composer.m();
          final S.o_2 materializedModifier = S.a_2.d(composer, modifier);
          ComposeUiNode.Companion.getClass();
          final r0.i_2 nodeFactory = r0.j_2.b;
          composer.T();
          // The O_3 flag chooses between building the node with nodeFactory and calling
          // composer.c0(). The same flag later forces the key hash to be written.
          if (composer.O_3) {
            composer.l(nodeFactory);
          } else {
            composer.c0();
          }

          G.d_2.R(composer, r0.j_2.f, measurePolicy);
          G.d_2.R(composer, r0.j_2.e, compositionContext);
          final r0.h_2 setCompositeKeyHash = r0.j_2.g;
          // The key hash is written only when O_3 is set or the stored value differs from
          // compositeKeyHash, so an unchanged hash costs no write.
          if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKeyHash)) {
            G.m_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
          }

          G.d_2.R(composer, r0.j_2.d, materializedModifier);
          // In mode 1, enabled ignores active and code; only the busy and syncing states
          // decide it.
          final boolean enabled = !((Boolean) this.busy.getValue()) && !((LicenseState) this.licenseState.getValue()).syncing;
          composer.Q(814749710);
          final boolean keysChanged = composer.f(this.licenseState) | composer.h(this.scope) | composer.f(this.onDismiss);
          Object onCheckSlot = composer.G();
          if (keysChanged || onCheckSlot == G.l_2.a) {
            onCheckSlot = new UpdateCheckAction(this.scope, this.onDismiss, this.code, this.licenseState, this.busy, this.error);
            composer.Z(onCheckSlot);
          }
          final Function0 onCheck = (Function0) onCheckSlot;
          composer.p(false);
          // The primary button's label depends on both licenseState and code, read through
          // StartPreviewButtonContent.
          D.N0_2.e(onCheck, null, enabled, null, null, null, O.f_2.b(-618674231, ButtonStateLambdaKt.StartPreviewButtonContent(this.licenseState, this.code), composer), composer, 805306368, 506);
          composer.Q(814763724);
          // This is exactly the case mode 0 disables: inactive with k0(code) true. The
          // secondary button then routes straight to onDismiss.
          if (!((LicenseState) this.licenseState.getValue()).active && StringsKt.isBlank((String) this.code.getValue())) {
            // This button's enabled state checks only busy and not syncing, so it stays clickable
            // while the license is syncing.
            D.N0_2.e(this.onDismiss, null, !((Boolean) this.busy.getValue()).booleanValue(), null, null, null, ActivationDialogLambdas.continuePreviewButton, composer, 805306368, 506);
          }

          composer.p(false);
          composer.p(true);
        }

        return Unit.INSTANCE;
      }
    }
  }
}
