package app.capture;

import android.media.projection.MediaProjection;

import com.belviria.app.service.MicForegroundService;

/**
 * Bound to one projection and one session pair. CaptureStartCoroutine passes sequence and
 * generation as startTime and endTime.
 */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final MicForegroundService service;
    public final MediaProjection projection;
    public final long startTime;
    public final long endTime;

    public ProjectionCallback(MicForegroundService service, MediaProjection projection, long startTime, long endTime) {
        this.service = service;
        this.projection = projection;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onStop() {
        // Ignores the stop of a projection that has since been replaced or belongs to an older
        // session.
        if (this.service.mediaProjection == this.projection && MicForegroundService.isCurrentSession(this.service, this.startTime, this.endTime)) {
            MicForegroundService.stopWithReason(this.service, "系统声音采集授权已结束，请点击开启重新授权");
        }
    }
}
