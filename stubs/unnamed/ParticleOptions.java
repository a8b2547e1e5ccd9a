package unnamed;

/**
 * Stand-in for konfetti's stream emitter settings: at most {@code maxParticles} particles (-1: no
 * limit), emitted for {@code emittingDuration} ms, one every {@code amountPerMs} seconds.
 */
public class ParticleOptions {

    public int maxParticles;
    public long emittingDuration;
    public float amountPerMs;
}
