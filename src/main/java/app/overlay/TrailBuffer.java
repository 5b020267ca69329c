package app.overlay;

import java.util.ArrayList;

/**
 * A fixed pool of 256 slots kept in parallel arrays. Index i in every array belongs to the same
 * slot, so all the arrays must stay 256 long.
 */
public final class TrailBuffer {
    public final ArrayList entries = new ArrayList(256);
    public final float[] xs = new float[256];
    public final float[] ys = new float[256];
    public final float[] scales = new float[256];
    public final float[] angles = new float[256];
    public final Z.t_2[] trails = new Z.t_2[256];
    public final float[] weights = new float[256];
    public int count;
    public float frameInterval;
    public long lastTime;
    public float elapsed;

    public TrailBuffer() {
        // -1 marks an unused slot
        for (int i = 0; i < 256; i++) {
            this.scales[i] = -1.0f;
        }
        for (int i2 = 0; i2 < 256; i2++) {
            this.trails[i2] = new Z.t_2(Z.t_2.c);
        }
        // Starts at 0.016 s per frame, about 62.5 frames per second.
        this.frameInterval = 0.016f;
    }
}
