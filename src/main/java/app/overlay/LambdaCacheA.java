package app.overlay;

/**
 * Holds O.a_2 wrappers built once when the class loads. Each pairs a fixed integer key with a
 * shared lambda instance.
 */
public abstract class LambdaCacheA {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;
    public static final O.a_2 lambdaC;

    static {
        SettingsContent2 settingsContentLambda = SettingsContent2.continuePreviewButton;
        lambdaA = new O.a_2(-1900997106, settingsContentLambda, false);
        ContentLambda contentLambda = ContentLambda.contentSlot0;
        lambdaB = new O.a_2(-1633662602, contentLambda, false);
        ContentLambda contentLambda2 = ContentLambda.contentSlot1;
        lambdaC = new O.a_2(-706907849, contentLambda2, false);
    }
}
