package app.overlay;

/**
 * Twelve wrappers built in one static block. All except empty wrap ScopedContentLambda
 * singletons, each with its own fixed integer key.
 */
public abstract class SpectrumSettingsLambdas {
    public static final O.a_2 styleSection;
    public static final O.a_2 colorSection;
    public static final O.a_2 sensitivitySection;
    public static final O.a_2 motionSection;
    public static final O.a_2 displaySection;
    public static final O.a_2 bluetoothSection;
    public static final O.a_2 outputSection;
    public static final O.a_2 empty;
    public static final O.a_2 resetButton;
    public static final O.a_2 restoreColorsButton;
    public static final O.a_2 restoreFrequencyButton;
    public static final O.a_2 restoreAllDefaultsButton;

    static {
        styleSection = new O.a_2(101561119, ScopedContentLambda.styleSection, false);
        colorSection = new O.a_2(-204073410, ScopedContentLambda.colorSection, false);
        sensitivitySection = new O.a_2(-509707939, ScopedContentLambda.sensitivitySection, false);
        motionSection = new O.a_2(-815342468, ScopedContentLambda.motionSection, false);
        displaySection = new O.a_2(-1120976997, ScopedContentLambda.displaySection, false);
        bluetoothSection = new O.a_2(-1426611526, ScopedContentLambda.bluetoothSection, false);
        outputSection = new O.a_2(1437320315, ScopedContentLambda.outputSection, false);
        // ContentLambda.empty falls into its default branch. So empty emits no content; it
        // only runs the skip check and, when that holds, L().
        empty = new O.a_2(873979227, ContentLambda.empty, false);
        resetButton = new O.a_2(-265307486, ScopedContentLambda.resetButton, false);
        restoreColorsButton = new O.a_2(1776754927, ScopedContentLambda.restoreColorsButton, false);
        restoreFrequencyButton = new O.a_2(-2015436474, ScopedContentLambda.restoreFrequencyButton, false);
        restoreAllDefaultsButton = new O.a_2(1977025195, ScopedContentLambda.restoreAllDefaultsButton, false);
    }
}
