package app.overlay;

/**
 * Both wrappers reuse ScopedContentLambda singletons, so nothing new is allocated per use.
 */
public abstract class FullscreenMenuLambdas {
    public static final O.a_2 hideButton;
    public static final O.a_2 exitFullscreenButton;

    static {
        hideButton = new O.a_2(-368949391, ScopedContentLambda.hideButton, false);
        exitFullscreenButton = new O.a_2(-2093998886, ScopedContentLambda.exitFullscreenButton, false);
    }
}
