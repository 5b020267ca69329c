package app.passthrough;

/**
 * Tracks how far writes run ahead of the rate. onWrite takes the frames written, the sample rate
 * and the time in ns.
 */
public final class WriteRateTracker {
    public double expectedWriteNanos;
    public long framesWritten;
    public long lastNanos;
    public double lastMaxBacklog;
    public double maxBacklog;
    public double nanosPerFrame;
    public long windowStartNanos;

    public final void onWrite(int count, int sampleRate, long nowNanos) {
        if (count <= 0) {
            return;
        }
        double rate = sampleRate;
        double nanosPerFrame = 1.0E9 / rate;
        long written = this.framesWritten;
        long frames = count;
        // Implied start time: now minus the duration of all frames written so far.
        double impliedStart = nowNanos - (written + frames) * nanosPerFrame;
        // Restart on the first write, a rate change or a jump of more than 0.5 s.
        boolean restart = written == 0 || nanosPerFrame != this.nanosPerFrame || (impliedStart - this.expectedWriteNanos) > 5.0E8;
        if (restart) {
            this.expectedWriteNanos = impliedStart;
            this.windowStartNanos = nowNanos;
            this.maxBacklog = (double) count;
            this.lastMaxBacklog = 0.0;
        } else {
            double baseline = this.expectedWriteNanos;
            // The baseline moves later by 0.2 ms per second elapsed, and snaps back whenever
            // impliedStart is earlier.
            double drift = (double) (nowNanos - this.lastNanos) * 2.0E-4;
            if (impliedStart < (this.expectedWriteNanos = baseline + drift)) {
                this.expectedWriteNanos = impliedStart;
            }
            double backlog = (impliedStart - this.expectedWriteNanos) / nanosPerFrame + (double) count;
            // Backlog is capped at 0.12 s of audio, for example 5,760 frames at 48,000 Hz.
            double maxBacklogFrames = rate * 0.12;
            if (backlog > maxBacklogFrames) {
                backlog = maxBacklogFrames;
            }
            // Once a window exceeds 1 s, its peak moves to lastMaxBacklog and a new window starts.
            if (nowNanos - this.windowStartNanos > 1000000000) {
                this.lastMaxBacklog = this.maxBacklog;
                this.maxBacklog = 0.0;
                this.windowStartNanos = nowNanos;
            }
            this.maxBacklog = Math.max(this.maxBacklog, backlog);
        }
        this.nanosPerFrame = nanosPerFrame;
        this.framesWritten += frames;
        this.lastNanos = nowNanos;
    }
}
