package app.overlay;

public final class Particle {
    public float angle;
    public long birthTime;
    public final float size;
    public float speed;
    public final int type;

    /**
     * speed always starts at 0. angle, speed and birthTime can change; type and size cannot.
     */
    public Particle(int type, float baseAngle, float angle, float size, long birthTime) {
        this.type = type;
        this.angle = angle;
        this.speed = 0.0F;
        this.size = size;
        this.birthTime = birthTime;
    }
}
