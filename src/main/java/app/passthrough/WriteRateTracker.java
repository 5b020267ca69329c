package app.passthrough;

/**
 * Tracks how far writes run ahead of the rate. i is frames, i2 is the sample rate and j is the
 * time in ns.
 */
public final class WriteRateTracker {
    public double expectedWriteNanos;
    public long framesWritten;
    public long lastNanos;
    public double lastMaxBacklog;
    public double maxBacklog;
    public double nanosPerFrame;
    public long windowStartNanos;

    public final void onWrite(int i, int i2, long j) {
        if (i <= 0) {
            return;
        }
        double d2 = i2;
        double d3 = 1.0E9 / d2;
        long j2 = this.framesWritten;
        long frames = i;
        // Implied start time: now minus the duration of all frames written so far.
        double d = j - (j2 + frames) * d3;
        // Restart on the first write, a rate change or a jump of more than 0.5 s.
        boolean z = j2 == 0 || d3 != this.nanosPerFrame || (d - this.expectedWriteNanos) > 5.0E8;
        if (z) {
            this.expectedWriteNanos = d;
            this.windowStartNanos = j;
            this.maxBacklog = (double) i;
            this.lastMaxBacklog = 0.0;
        } else {
            double d4 = this.expectedWriteNanos;
            // The baseline moves later by 0.2 ms per second elapsed, and snaps back whenever d is
            // earlier.
            double d5 = (double) (j - this.lastNanos) * 2.0E-4;
            if (d < (this.expectedWriteNanos = d4 + d5)) {
                this.expectedWriteNanos = d;
            }
            double dClamp = (d - this.expectedWriteNanos) / d3 + (double) i;
            // Backlog is capped at 0.12 s of audio, for example 5,760 frames at 48,000 Hz.
            double d6 = d2 * 0.12;
            if (dClamp > d6) {
                dClamp = d6;
            }
            // Once a window exceeds 1 s, its peak moves to lastMaxBacklog and a new window starts.
            if (j - this.windowStartNanos > 1000000000) {
                this.lastMaxBacklog = this.maxBacklog;
                this.maxBacklog = 0.0;
                this.windowStartNanos = j;
            }
            this.maxBacklog = Math.max(this.maxBacklog, dClamp);
        }
        this.nanosPerFrame = d3;
        this.framesWritten += frames;
        this.lastNanos = j;
    }
}
