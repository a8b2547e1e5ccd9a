package unnamed;

/**
 * Stand-in for konfetti's stream emitter settings: particles are emitted for
 * {@code emittingDuration} ms, one every {@code amountPerMs} seconds. The app passes
 * {@code maxParticles} -1 (no limit), so no limit is applied.
 */
public class ParticleOptions {

    public int maxParticles;
    public long emittingDuration;
    public float amountPerMs;
}
