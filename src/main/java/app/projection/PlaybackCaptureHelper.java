package app.projection;

import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

/**
 * Builds the playback-capture configuration for system audio (API 29+): the usages that another
 * app's playback may be captured for are media, games and unknown; calls never are.
 */
public final class PlaybackCaptureHelper {
    private PlaybackCaptureHelper() {
    }

    /** Nothing is held between captures: each start builds its configuration anew. */
    public static void prepare() {
    }

    public static AudioPlaybackCaptureConfiguration.Builder newBuilder(MediaProjection projection) {
        return new AudioPlaybackCaptureConfiguration.Builder(projection);
    }

    public static AudioPlaybackCaptureConfiguration.Builder addMediaUsages(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
    }

    public static AudioPlaybackCaptureConfiguration.Builder addGameUsages(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
    }

    public static AudioPlaybackCaptureConfiguration.Builder addUnknownUsages(AudioPlaybackCaptureConfiguration.Builder builder) {
        return builder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
    }
}
