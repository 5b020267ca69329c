package app.passthrough;

import java.util.Arrays;

/**
 * Which analysis channel serves each output band (bandIndex, one entry per band, up to 256), and
 * for each channel the first and last band it serves. firstEdge stays -1 for a channel that
 * serves no band.
 */
public final class BandPlan {
    public final int[] firstEdge;
    public final int[] lastEdge;
    public final int[] bandIndex;

    public BandPlan(int channels) {
        this.firstEdge = new int[channels];
        Arrays.fill(this.firstEdge, -1);
        this.lastEdge = new int[channels];
        this.bandIndex = new int[256];
    }
}
