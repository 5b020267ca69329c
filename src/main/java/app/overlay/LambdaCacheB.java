package app.overlay;

/**
 * Both wrappers reuse SettingsContentLambda singletons, so nothing new is allocated per use.
 */
public abstract class LambdaCacheB {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;

    static {
        SettingsContent2 settingsContentLambda = SettingsContent2.hideButton;
        lambdaA = new O.a_2(-368949391, settingsContentLambda, false);
        SettingsContent2 settingsContentLambda2 = SettingsContent2.exitFullscreenButton;
        lambdaB = new O.a_2(-2093998886, settingsContentLambda2, false);
    }
}
