package tasks;

import android.content.Context;

import app.overlay.OverlayManager;

/**
 * A posted step of the overlay's orientation handling: kind 2 places the overlay again once the
 * new screen size has settled.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        OverlayManager.repositionOverlay(context);
    }
}
