package app.overlay;

/**
 * Twelve wrappers built in one static block. All except lambdaH wrap SettingsContentLambda
 * singletons, each with its own fixed integer key.
 */
public abstract class LambdaCacheF {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;
    public static final O.a_2 lambdaC;
    public static final O.a_2 lambdaD;
    public static final O.a_2 lambdaE;
    public static final O.a_2 lambdaF;
    public static final O.a_2 lambdaG;
    public static final O.a_2 lambdaH;
    public static final O.a_2 lambdaI;
    public static final O.a_2 lambdaJ;
    public static final O.a_2 lambdaK;
    public static final O.a_2 lambdaL;

    static {
        SettingsContentLambda settingsContentLambda = SettingsContentLambda.mirror;
        lambdaA = new O.a_2(101561119, settingsContentLambda, false);
        SettingsContentLambda settingsContentLambda2 = SettingsContentLambda.waitingMessage;
        lambdaB = new O.a_2(-204073410, settingsContentLambda2, false);
        SettingsContentLambda settingsContentLambda3 = SettingsContentLambda.barGap;
        lambdaC = new O.a_2(-509707939, settingsContentLambda3, false);
        SettingsContentLambda settingsContentLambda4 = SettingsContentLambda.showCaps;
        lambdaD = new O.a_2(-815342468, settingsContentLambda4, false);
        SettingsContentLambda settingsContentLambda5 = SettingsContentLambda.peakBarsMode;
        lambdaE = new O.a_2(-1120976997, settingsContentLambda5, false);
        SettingsContentLambda settingsContentLambda6 = SettingsContentLambda.smoothBars;
        lambdaF = new O.a_2(-1426611526, settingsContentLambda6, false);
        SettingsContentLambda settingsContentLambda7 = SettingsContentLambda.rounded;
        lambdaG = new O.a_2(1437320315, settingsContentLambda7, false);
        // contentSlot9 falls into ContentLambda's default branch. So lambdaH emits no content; it
        // only runs the skip check and, when that holds, L().
        ContentLambda contentLambda = ContentLambda.contentSlot9;
        lambdaH = new O.a_2(873979227, contentLambda, false);
        SettingsContentLambda settingsContentLambda8 = SettingsContentLambda.glow;
        lambdaI = new O.a_2(-265307486, settingsContentLambda8, false);
        SettingsContentLambda settingsContentLambda9 = SettingsContentLambda.idleMessage;
        lambdaJ = new O.a_2(1776754927, settingsContentLambda9, false);
        SettingsContentLambda settingsContentLambda10 = SettingsContentLambda.offMessage;
        lambdaK = new O.a_2(-2015436474, settingsContentLambda10, false);
        SettingsContentLambda settingsContentLambda11 = SettingsContentLambda.barCount;
        lambdaL = new O.a_2(1977025195, settingsContentLambda11, false);
    }
}
