package app.overlay;

/**
 * Wraps ContentLambda spectrumTabIcon through settingsTabLabel in field order, alternating icon and text. Each field
 * keeps its own fixed integer key, and all six are created together at class load.
 */
public abstract class NavigationBarLambdas {
    public static final O.a_2 spectrumIcon;
    public static final O.a_2 spectrumLabel;
    public static final O.a_2 micIcon;
    public static final O.a_2 micLabel;
    public static final O.a_2 settingsIcon;
    public static final O.a_2 settingsLabel;

    static {
        spectrumIcon = new O.a_2(61981926, ContentLambda.spectrumTabIcon, false);
        spectrumLabel = new O.a_2(-614375549, ContentLambda.spectrumTabLabel, false);
        micIcon = new O.a_2(-1284671203, ContentLambda.micTabIcon, false);
        micLabel = new O.a_2(1570824314, ContentLambda.micTabLabel, false);
        settingsIcon = new O.a_2(205897502, ContentLambda.settingsTabIcon, false);
        settingsLabel = new O.a_2(-1233574277, ContentLambda.settingsTabLabel, false);
    }
}
