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
        SettingsContent2 settingsContentLambda = SettingsContent2.collapsibleSectionOne;
        lambdaA = new O.a_2(101561119, settingsContentLambda, false);
        SettingsContent2 settingsContentLambda2 = SettingsContent2.collapsibleSectionTwo;
        lambdaB = new O.a_2(-204073410, settingsContentLambda2, false);
        SettingsContent2 settingsContentLambda3 = SettingsContent2.collapsibleSectionThree;
        lambdaC = new O.a_2(-509707939, settingsContentLambda3, false);
        SettingsContent2 settingsContentLambda4 = SettingsContent2.collapsibleSectionFour;
        lambdaD = new O.a_2(-815342468, settingsContentLambda4, false);
        SettingsContent2 settingsContentLambda5 = SettingsContent2.collapsibleSectionFive;
        lambdaE = new O.a_2(-1120976997, settingsContentLambda5, false);
        SettingsContent2 settingsContentLambda6 = SettingsContent2.collapsibleSectionSix;
        lambdaF = new O.a_2(-1426611526, settingsContentLambda6, false);
        SettingsContent2 settingsContentLambda7 = SettingsContent2.microphoneHintSection;
        lambdaG = new O.a_2(1437320315, settingsContentLambda7, false);
        // contentSlot9 falls into ContentLambda's default branch. So lambdaH emits no content; it
        // only runs the skip check and, when that holds, L().
        ContentLambda contentLambda = ContentLambda.contentSlot9;
        lambdaH = new O.a_2(873979227, contentLambda, false);
        SettingsContent2 settingsContentLambda8 = SettingsContent2.resetButton;
        lambdaI = new O.a_2(-265307486, settingsContentLambda8, false);
        SettingsContent2 settingsContentLambda9 = SettingsContent2.restoreColorsButton;
        lambdaJ = new O.a_2(1776754927, settingsContentLambda9, false);
        SettingsContent2 settingsContentLambda10 = SettingsContent2.restoreFrequencyButton;
        lambdaK = new O.a_2(-2015436474, settingsContentLambda10, false);
        SettingsContent2 settingsContentLambda11 = SettingsContent2.restoreAllDefaultsButton;
        lambdaL = new O.a_2(1977025195, settingsContentLambda11, false);
    }
}
