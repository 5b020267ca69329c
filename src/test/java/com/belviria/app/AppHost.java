package com.belviria.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What the Android host gives an installed app and Robolectric does not: the keystore provider,
 * activity contexts tied to a display and a signing certificate on the package (a test one, so the app's signature check still
 * finds no match and the licence stays locked).
 */
public final class AppHost {
    private AppHost() {
    }

    public static void prepare() {
        // An installed activity's context belongs to a display, which the app reads on start.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The spectrum animates on every frame: frames come only as the tests move the clock on.
        ShadowChoreographer.setPaused(true);
        keystore.AndroidKeyStoreProvider.install();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        Signature test = new Signature("30820001");
        info.signatures = new Signature[] {test};
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {test});
        info.signingInfo = signing;
    }
}
