package app.overlay;

/**
 * Both wrappers reuse SettingsContentLambda singletons, so nothing new is allocated per use.
 */
public abstract class LambdaCacheB {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;

    static {
        SettingsContentLambda settingsContentLambda = SettingsContentLambda.startTime;
        lambdaA = new O.a_2(-368949391, settingsContentLambda, false);
        SettingsContentLambda settingsContentLambda2 = SettingsContentLambda.speakerType;
        lambdaB = new O.a_2(-2093998886, settingsContentLambda2, false);
    }
}
