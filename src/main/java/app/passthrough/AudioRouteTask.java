/*
 * Runnable with two actions, chosen by kind. Kind 0 unregisters the tracker's routeCallback if a
 * router is held, then clears router. Any other kind does something only while routeActive is set:
 * it fetches the MediaRouter service, registers the callback for live-audio routes and refreshes
 * routeSelected at once, so the flag reflects the current route without waiting for a callback.
 */
package app.passthrough;

import android.media.MediaRouter;

public final class AudioRouteTask implements Runnable {
    public final int kind;
    public final AudioLatencyTracker owner;

    public AudioRouteTask(AudioLatencyTracker tracker, int kind) {
        this.kind = kind;
        this.owner = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioLatencyTracker tracker = this.owner;
                if (tracker.router != null) {
                    tracker.router.removeCallback(tracker.routeCallback);
                }
                tracker.router = null;
                return;
            default:
                AudioLatencyTracker tracker2 = this.owner;
                if (tracker2.routeActive) {
                    MediaRouter router = tracker2.context.getSystemService(MediaRouter.class);
                    tracker2.router = router;
                    router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_AUDIO, tracker2.routeCallback, 0);
                    tracker2.updateRouteState(router);
                }
                return;
        }
    }
}
