package com.belviria.app;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity under Robolectric, prints the texts the screen shows, and
 * clicks the element showing -Dclick=TEXT (several may be given, separated by '|'), printing any
 * toast a click shows. Not matched by surefire's default includes, so `mvn test` skips it; see
 * the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlessLauncher {

    @Test
    public void launch() {
        AppHost.prepare();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeSemantics.idle();
        System.out.println("[app] screen: " + ComposeSemantics.texts(controller.get()));
        int toasts = 0;
        for (String click : System.getProperty("click", "").split("\\|")) {
            if (click.isEmpty()) {
                continue;
            }
            boolean clicked = ComposeSemantics.click(controller.get(), click);
            System.out.println("[app] after clicking '" + click + "'" + (clicked ? "" : " (not found)") + ": "
                    + ComposeSemantics.texts(controller.get()));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[app] toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        controller.pause().stop().destroy();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(HeadlessLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.out.println("[app] " + (result.wasSuccessful() ? "ok" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
