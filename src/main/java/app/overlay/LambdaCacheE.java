package app.overlay;

/**
 * Single wrapper around SettingsContentLambda.useGradient, created when the class loads.
 */
public abstract class LambdaCacheE {
    public static final O.a_2 lambdaA;

    static {
        SettingsContentLambda settingsContentLambda = SettingsContentLambda.useGradient;
        lambdaA = new O.a_2(-33441640, settingsContentLambda, false);
    }
}
