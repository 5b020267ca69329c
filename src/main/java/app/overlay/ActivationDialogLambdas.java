/*
 * Holds three O.a_2 values built once when the class loads, each from a fixed integer key, a
 * ContentLambda or ScopedContentLambda entry, and false.
 */
package app.overlay;

public abstract class ActivationDialogLambdas {
    public static final O.a_2 continuePreviewButton;
    public static final O.a_2 codeLabel;
    public static final O.a_2 codePlaceholder;

    static {
        continuePreviewButton = new O.a_2(-1900997106, ScopedContentLambda.continuePreviewButton, false);
        codeLabel = new O.a_2(-1633662602, ContentLambda.activationCodeLabel, false);
        codePlaceholder = new O.a_2(-706907849, ContentLambda.activationCodePlaceholder, false);
    }
}
