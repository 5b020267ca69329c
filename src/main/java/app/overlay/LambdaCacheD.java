package app.overlay;

/**
 * Mixes ContentLambda slot 8, which draws VolumeBar, with two SettingsContentLambda entries. All
 * three are created once when the class loads.
 */
public abstract class LambdaCacheD {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;
    public static final O.a_2 lambdaC;

    static {
        ContentLambda contentLambda = ContentLambda.contentSlot8;
        lambdaA = new O.a_2(1332821963, contentLambda, false);
        SettingsContent2 settingsContentLambda = SettingsContent2.lockButton;
        lambdaB = new O.a_2(-1605392106, settingsContentLambda, false);
        SettingsContent2 settingsContentLambda2 = SettingsContent2.closeButton;
        lambdaC = new O.a_2(1010296077, settingsContentLambda2, false);
    }
}
