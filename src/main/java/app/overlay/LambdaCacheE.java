package app.overlay;

/**
 * Single wrapper around SettingsContentLambda.useGradient, created when the class loads.
 */
public abstract class LambdaCacheE {
    public static final O.a_2 lambdaA;

    static {
        SettingsContent2 settingsContentLambda = SettingsContent2.fullscreenButton;
        lambdaA = new O.a_2(-33441640, settingsContentLambda, false);
    }
}
