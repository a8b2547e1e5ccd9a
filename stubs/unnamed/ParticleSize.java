package unnamed;

/**
 * Stand-in for konfetti's Size: a particle's size in dp and its mass (heavier falls faster).
 */
public class ParticleSize {

    public final int sizeInDp;
    public final float mass;

    public ParticleSize(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
