package com.belviria.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.view.Choreographer;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the Android host gives an installed app and Robolectric does not: the keystore provider,
 * activity contexts tied to a display, the device's ANDROID_ID and a signing certificate on the
 * package (a test one, so the app's signature check still finds no match and the licence stays
 * locked). Frames come only as the clock moves on, and Compose's dispatcher is restarted per test.
 */
public final class AppHost {
    private AppHost() {
    }

    public static void prepare() {
        restartComposeDispatch();
        // An installed activity's context belongs to a display, which the app reads on start.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The spectrum animates on every frame: frames come only as the tests move the clock on.
        ShadowChoreographer.setPaused(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f");
        keystore.AndroidKeyStoreProvider.install();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        Signature test = new Signature("30820001");
        info.signatures = new Signature[] {test};
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {test});
        info.signingInfo = signing;
    }

    /**
     * Robolectric drops the main looper's messages and the vsync between tests, while Compose's
     * main dispatcher (a static) still waits for them: it is told to post again.
     */
    private static void restartComposeDispatch() {
        AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        ReflectionHelpers.setField(Choreographer.getInstance(), "mFrameScheduled", false);
        ui.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }
}
