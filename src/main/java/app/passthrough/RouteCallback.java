/*
 * MediaRouter callback that turns route selection, unselection and change events into calls to
 * AudioLatencyTracker.updateRouteState. The tracker creates one instance and keeps it in
 * routeCallback, so AudioRouteTask can register for ROUTE_TYPE_LIVE_AUDIO and later remove the
 * same object. The route info passed in is never read; each handler re-queries the selected route
 * from router.
 */
package app.passthrough;

import android.media.MediaRouter;
import kotlin.jvm.internal.Intrinsics;

public final class RouteCallback extends MediaRouter.SimpleCallback {
    public final AudioLatencyTracker tracker;

    public RouteCallback(AudioLatencyTracker tracker) {
        this.tracker = tracker;
    }

    @Override // android.media.MediaRouter.SimpleCallback, android.media.MediaRouter.Callback
    public final void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(info, "info");
        this.tracker.updateRouteState(router);
    }

    @Override // android.media.MediaRouter.SimpleCallback, android.media.MediaRouter.Callback
    public final void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(info, "info");
        this.tracker.updateRouteState(router);
    }

    @Override // android.media.MediaRouter.SimpleCallback, android.media.MediaRouter.Callback
    public final void onRouteUnselected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(info, "info");
        this.tracker.updateRouteState(router);
    }
}
