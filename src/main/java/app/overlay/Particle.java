package app.overlay;

public final class Particle {
    public float velocity;
    public long color;
    public final float size;
    public float y;
    public final int band;

    /**
     * y always starts at 0. velocity, y and color can change; band and size cannot.
     */
    public Particle(int band, float x, float velocity, float size, long color) {
        this.band = band;
        this.velocity = velocity;
        this.y = 0.0F;
        this.size = size;
        this.color = color;
    }
}
