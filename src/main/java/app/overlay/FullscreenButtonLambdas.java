package app.overlay;

/**
 * Single wrapper around ScopedContentLambda.fullscreenButton, created when the class loads.
 */
public abstract class FullscreenButtonLambdas {
    public static final O.a_2 fullscreenButton;

    static {
        fullscreenButton = new O.a_2(-33441640, ScopedContentLambda.fullscreenButton, false);
    }
}
