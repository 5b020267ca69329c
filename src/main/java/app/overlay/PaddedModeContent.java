package app.overlay;

import app.capture.ui.CaptureUiKt;
import app.compose.ui.ComposeUtils;
import app.ui.audio.AudioComposables;
import kotlin.Unit;

/**
 * Chooses page content from pageState.g(). Page 0 gets confirm, title and dismiss. Page 1 gets
 * confirm and title. Any other value, including negatives, gets the settings content with cancel,
 * retry and close.
 */
public final class PaddedModeContent implements I1.f_2 {
    public final I1.a_2 onConfirm;
    public final I1.c_2 titleState;
    public final I1.a_2 onDismiss;
    public final I1.a_2 onCancel;
    public final I1.a_2 onRetry;
    public final I1.a_2 onClose;
    public final G.g0_2 pageState;

    public PaddedModeContent(I1.a_2 onConfirm, I1.c_2 titleState, I1.a_2 onDismiss, I1.a_2 onCancel, I1.a_2 onRetry, I1.a_2 onClose, G.g0_2 pageState) {
        this.onConfirm = onConfirm;
        this.titleState = titleState;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.pageState = pageState;
    }

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        r.X_2 it = (r.X_2) o;
        G.q_2 composer = (G.q_2) o1;
        int changed = ((Number) o2).intValue();
        // If the bits in mask 6 are unset, composer.f(it) adds 4 or 2. changed & 14 then forwards
        // these bits to whichever page is drawn.
        if ((changed & 6) == 0) {
            changed |= composer.f(it) ? 4 : 2;
        }

        if ((changed & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            int page = this.pageState.g();
            if (page != 0) {
                if (page != 1) {
                    composer.Q(-82449529);
                    ComposeUtils.SettingsContent(it, this.onCancel, this.onRetry, this.onClose, composer, changed & 14);
                    composer.p(false);
                } else {
                    composer.Q(-82455103);
                    CaptureUiKt.CaptureScreen(it, this.onConfirm, this.titleState, composer, changed & 14);
                    composer.p(false);
                }
            } else {
                composer.Q(-82462439);
                AudioComposables.AudioCapturePage(it, this.onConfirm, this.titleState, this.onDismiss, composer, changed & 14);
                composer.p(false);
            }
        }

        return Unit.INSTANCE;
    }
}
