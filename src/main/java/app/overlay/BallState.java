/*
 * Holds mutable per-band state in parallel 256-slot arrays and a ball list presized to 256, plus
 * the scalar band count, frame interval, last time and column height.
 */
package app.overlay;

import java.util.ArrayList;

public final class BallState {
    public final ArrayList balls = new ArrayList(256);
    /**
     * Every array here is indexed by band, so a band index must stay below 256.
     */
    public final float[] lastLevels = new float[256];
    public final float[] launchCooldowns = new float[256];
    public final float[] barEnds = new float[256];
    public final float[] ballXs = new float[256];
    public final Z.t_2[] ballColors = new Z.t_2[256];
    public final float[] topBallYs = new float[256];
    public int bandCount;
    public float frameInterval;
    public long lastTime;
    public float columnHeight;

    public BallState() {
        // -1 marks an unused slot
        for (int i = 0; i < 256; i++) {
            this.barEnds[i] = -1.0f;
        }
        for (int i = 0; i < 256; i++) {
            this.ballColors[i] = new Z.t_2(Z.t_2.c);
        }
        this.frameInterval = 0.016f;
    }
}
