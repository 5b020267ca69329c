/*
 * Serves as a content lambda that takes content padding as its first argument and routes it,
 * together with the stored callbacks, to the page picked by selectedTab. Page 0 is
 * AudioComposables.AudioCapturePage, page 1 is CaptureUiKt.CaptureScreen, and any other index is
 * ComposeUtils.SettingsContent. Each branch sits in its own composer.Q group with a distinct key
 * and is closed by composer.p(false), so each page keeps a separate group.
 */
package app.overlay;

import app.capture.ui.CaptureUiKt;
import app.compose.ui.ComposeUtils;
import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Chooses page content from selectedTab.g(). Page 0 gets onToggle, onInputSelected and onOpenFullscreen.
 * Page 1 gets onToggle and onInputSelected. Any other value, including negatives, gets the settings
 * content with onLicenseClick, onCheckUpdates and onRestoreDefaults.
 */
public final class PaddedModeContent implements Function3 {
    public final Function0 onToggle;
    public final Function1 onInputSelected;
    public final Function0 onOpenFullscreen;
    public final Function0 onLicenseClick;
    public final Function0 onCheckUpdates;
    public final Function0 onRestoreDefaults;
    public final G.g0_2 selectedTab;

    public PaddedModeContent(Function0 onToggle, Function1 onInputSelected, Function0 onOpenFullscreen, Function0 onLicenseClick, Function0 onCheckUpdates, Function0 onRestoreDefaults, G.g0_2 selectedTab) {
        this.onToggle = onToggle;
        this.onInputSelected = onInputSelected;
        this.onOpenFullscreen = onOpenFullscreen;
        this.onLicenseClick = onLicenseClick;
        this.onCheckUpdates = onCheckUpdates;
        this.onRestoreDefaults = onRestoreDefaults;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r.X_2 contentPadding = (r.X_2) scopeArg;
        G.q_2 composer = (G.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the bits in mask 6 are unset, composer.f(contentPadding) adds 4 or 2. changed & 14 then forwards
        // these bits to whichever page is drawn.
        if ((changed & 6) == 0) {
            changed |= composer.f(contentPadding) ? 4 : 2;
        }

        if ((changed & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            // selectedTab.g() is read on each pass, so a tab change picks a new branch at the next
            // recomposition.
            int page = this.selectedTab.g();
            if (page != 0) {
                if (page != 1) {
                    composer.Q(-82449529);
                    // Only bits 2, 4 and 8 reach the page; for example, 22 & 14 = 6.
                    ComposeUtils.SettingsContent(contentPadding, this.onLicenseClick, this.onCheckUpdates, this.onRestoreDefaults, composer, changed & 14);
                    composer.p(false);
                } else {
                    composer.Q(-82455103);
                    CaptureUiKt.CaptureScreen(contentPadding, this.onToggle, this.onInputSelected, composer, changed & 14);
                    composer.p(false);
                }
            } else {
                composer.Q(-82462439);
                AudioComposables.AudioCapturePage(contentPadding, this.onToggle, this.onInputSelected, this.onOpenFullscreen, composer, changed & 14);
                composer.p(false);
            }
        }

        return Unit.INSTANCE;
    }
}
