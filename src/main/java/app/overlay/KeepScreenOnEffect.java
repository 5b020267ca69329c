package app.overlay;

import android.app.Activity;
import android.view.Window;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.WindowManager;

public final class KeepScreenOnEffect implements Function1 {
    public final Activity activity;
    public final boolean keepOn;

    public KeepScreenOnEffect(Activity activity, boolean keepOn) {
        this.activity = activity;
        this.keepOn = keepOn;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        Window window = this.activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The flag is always added here. The returned disposal object gets the window and keepOn
        // for when the effect leaves composition.
        return new KeepScreenOnDisposal(window, this.keepOn);
    }
}
