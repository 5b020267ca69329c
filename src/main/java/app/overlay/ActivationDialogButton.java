package app.overlay;

import app.license.LicenseState;
import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** 按钮区：根据授权与锁定状态显示操作按钮。 */
public final class ActivationDialogButton implements I1.e_2 {
  /**
   * This is 0 or 1 and is fixed by the constructor. The two constructors differ only in the order
   * of their first two parameters.
   */
  public final int mode;
  public final G.c0_2 deviceName;
  public final G.c0_2 isLocked;
  public final G.c0_2 labelState;
  public final G.c0_2 uiState;
  public final X1.d_2 settings;
  public final I1.a_2 onClick;

  /**
   * Mode 1: a primary button plus an optional secondary button.
   */
  public ActivationDialogButton(final G.c0_2 uiState, final X1.d_2 settings, final I1.a_2 onClick, final G.c0_2 isLocked, final G.c0_2 deviceName, final G.c0_2 labelState) {
    this.mode = 1;
    this.uiState = uiState;
    this.settings = settings;
    this.onClick = onClick;
    this.isLocked = isLocked;
    this.deviceName = deviceName;
    this.labelState = labelState;
  }

  /**
   * Mode 0: a single button.
   */
  public ActivationDialogButton(final X1.d_2 settings, final G.c0_2 uiState, final I1.a_2 onClick, final G.c0_2 isLocked, final G.c0_2 deviceName, final G.c0_2 labelState) {
    this.mode = 0;
    this.settings = settings;
    this.uiState = uiState;
    this.onClick = onClick;
    this.isLocked = isLocked;
    this.deviceName = deviceName;
    this.labelState = labelState;
  }

  @Override
  public final Object g(final Object composerArg, final Object changedArg) {
    // Both modes return Unit.INSTANCE, whichever branch runs.
    switch (this.mode) {
      case 0: {
        final G.q_2 composer = (G.q_2) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          // The button is enabled only when it is not locked and not syncing, and the state is
          // either active or k0 is false for deviceName. For example, an inactive, unlocked, idle
          // state is enabled only if k0(deviceName) is false.
          final boolean enabled = !((Boolean) this.isLocked.getValue()) && !((LicenseState) this.uiState.getValue()).syncing && (((LicenseState) this.uiState.getValue()).active || !StringsKt.isBlank((String) this.deviceName.getValue()));
          composer.Q(-1380099002);
          // The handler is rebuilt when settings, uiState or onClick changes. isLocked, deviceName
          // and labelState are captured but not compared.
          final boolean changedC = composer.h(this.settings) | composer.f(this.uiState) | composer.f(this.onClick);
          Object onCheckSlot = composer.G();
          if (changedC || onCheckSlot == G.l_2.a) {
            final UpdateCheckAction action = new UpdateCheckAction(this.settings, this.isLocked, this.labelState, this.onClick, this.uiState, this.deviceName);
            composer.Z(action);
            onCheckSlot = action;
          }
          final I1.a_2 onCheck = (I1.a_2) onCheckSlot;
          composer.p(false);
          D.N0_2.b(onCheck, null, enabled, null, null, null, null, null, O.f_2.b(1188658542, new ButtonContent(this.uiState, 0), composer), composer, 805306368, 506);
        }

        return Unit.INSTANCE;
      }

      default: {
        final G.q_2 composer = (G.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          final S.l_2 modifier = S.l_2.a;
          final r.r_2 measurePolicy = r.p_2.a(r.i_2.c, S.b_2.p, composer, 0);
          final int compositeKeyHash = composer.P;
          final G.n0_2 compositionContext = composer.m();
          final S.o_2 materializedModifier = S.a_2.d(composer, modifier);
          r0.k_2.c.getClass();
          final r0.i_2 nodeFactory = r0.j_2.b;
          composer.T();
          if (composer.O_3) {
            composer.l(nodeFactory);
          } else {
            composer.c0();
          }

          G.d_2.R(composer, r0.j_2.f, measurePolicy);
          G.d_2.R(composer, r0.j_2.e, compositionContext);
          final r0.h_2 setCompositeKeyHash = r0.j_2.g;
          // The key hash is written when O_3 is set or when the stored value differs from
          // compositeKeyHash.
          if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKeyHash)) {
            G.m_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
          }

          G.d_2.R(composer, r0.j_2.d, materializedModifier);
          // In mode 1, enabled ignores active and deviceName; only the lock and syncing states
          // decide it.
          final boolean enabled = !((Boolean) this.isLocked.getValue()) && !((LicenseState) this.uiState.getValue()).syncing;
          composer.Q(814749710);
          final boolean changedC = composer.f(this.uiState) | composer.h(this.settings) | composer.f(this.onClick);
          Object onCheckSlot = composer.G();
          if (changedC || onCheckSlot == G.l_2.a) {
            // The arguments here are in a different order than in mode 0. Each order has to stay
            // as written.
            onCheckSlot = new UpdateCheckAction(this.settings, this.onClick, this.deviceName, this.uiState, this.isLocked, this.labelState);
            composer.Z(onCheckSlot);
          }
          final I1.a_2 onCheck = (I1.a_2) onCheckSlot;
          composer.p(false);
          D.N0_2.e(onCheck, null, enabled, null, null, null, O.f_2.b(-618674231, ButtonStateLambdaKt.StartPreviewButtonContent(this.uiState, this.deviceName), composer), composer, 805306368, 506);
          composer.Q(814763724);
          // This is exactly the case mode 0 disables: inactive with k0(deviceName) true. The
          // secondary button then routes straight to onClick.
          if (!((LicenseState) this.uiState.getValue()).active && StringsKt.isBlank((String) this.deviceName.getValue())) {
            D.N0_2.e(this.onClick, null, !((Boolean) this.isLocked.getValue()).booleanValue(), null, null, null, ActivationDialogLambdas.continuePreviewButton, composer, 805306368, 506);
          }

          composer.p(false);
          composer.p(true);
        }

        return Unit.INSTANCE;
      }
    }
  }
}
