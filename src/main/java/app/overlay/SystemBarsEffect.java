/*
 * Backs one DisposableEffect or value callback per instance; kinds 0 and 1 read a Boolean state
 * and act on the activity's window or display mode, returning a NoopEffect, while kind 2 turns
 * incoming text into a stored value and returns Unit.
 */
package app.overlay;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import java.util.Locale;

import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Three jobs picked by kind: 0 sets the system bar mode from state, 1 applies the refresh rate
 * setting, and 2 handles text input. target holds an Activity for kinds 0 and 1 but a state for
 * kind 2.
 */
public final class SystemBarsEffect implements Function1 {
    public final int kind;
    public final G.c0_2 state;
    public final Object target;

    /**
     * This constructor always yields kind 2, with input kept in target.
     */
    public SystemBarsEffect(G.c0_2 state, G.c0_2 input) {
        this.kind = 2;
        this.state = state;
        this.target = input;
    }

    public SystemBarsEffect(Activity activity, G.c0_2 state, int kind) {
        this.kind = kind;
        this.target = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                Window window = ((Activity) this.target).getWindow();
                F0.o_2 decorHolder = new F0.o_2(window.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                // Pick the insets controller for the running API level
                L1.b_2 insetsController;
                // VANILLA_ICE_CREAM is API 35 and R is API 30; e.g. API 33 gets a1.N_2 and API 29
                // gets a1.M_2.
                if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    insetsController = new a1.O_2(window, decorHolder);
                } else if (sdk >= Build.VERSION_CODES.R) {
                    insetsController = new a1.N_2(window, decorHolder);
                } else {
                    insetsController = new a1.M_2(window, decorHolder);
                }
                // true calls a0(); false calls Z() then I() on the same controller.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    insetsController.a0();
                } else {
                    insetsController.Z();
                    insetsController.I();
                }
                // The NoopEffect argument matches the branch kind, 0 here and 1 below.
                return new NoopEffect(0);
            }
            case 1: {
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                boolean enabled = ((Boolean) this.state.getValue()).booleanValue();
                ComposeUtils.updateDisplayMode((Activity) this.target, enabled);
                return new NoopEffect(1);
            }
            default: {
                String text = (String) $this$DisposableEffect;
                Intrinsics.checkNotNullParameter(text, "it");
                // Keeps at most the first 40 characters and upper-cases with Locale.ROOT so the
                // result does not depend on the device locale; e.g. "abc" becomes "ABC".
                String upperValue = StringsKt.take(text, 40).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperValue, "toUpperCase(...)");
                this.state.setValue(upperValue);
                ((G.c0_2) this.target).setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
