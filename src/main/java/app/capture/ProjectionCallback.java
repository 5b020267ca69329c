/*
 * Stops the service when the system ends the projection this callback was registered on. This
 * happens only if that projection is still the one the service holds and its session pair is still
 * current.
 */
package app.capture;

import android.media.projection.MediaProjection;

import com.belviria.app.service.MicForegroundService;

/**
 * Bound to one projection and one session pair: the service session id and the run request that
 * CaptureStartCoroutine started.
 */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final MicForegroundService service;
    public final MediaProjection projection;
    public final long sessionId;
    public final long runRequest;

    public ProjectionCallback(MicForegroundService service, MediaProjection projection, long sessionId, long runRequest) {
        this.service = service;
        this.projection = projection;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
    }

    @Override
    public final void onStop() {
        // Both checks drop late stop events from a replaced projection or an older session.
        if (this.service.mediaProjection == this.projection && MicForegroundService.isCurrentSession(this.service, this.sessionId, this.runRequest)) {
            MicForegroundService.stopWithReason(this.service, "系统声音采集授权已结束，请点击开启重新授权");
        }
    }
}
