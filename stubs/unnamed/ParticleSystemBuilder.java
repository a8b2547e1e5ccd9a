package unnamed;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Stand-in for konfetti's ParticleSystem builder: one burst's settings and the {@code system}
 * running it.
 */
public class ParticleSystemBuilder {

    public final KonfettiView view;
    public int[] colors;
    public final ParticleSystem.Velocity velocity = new ParticleSystem.Velocity();
    public final ParticleSystem.Emitter emitter = new ParticleSystem.Emitter();
    public ParticleShape[] shapes;
    public ParticleSize[] sizes;
    public final ParticleSystem.Position position = new ParticleSystem.Position();
    public ParticleSystem system;

    public ParticleSystemBuilder(KonfettiView view) {
        this.view = view;
    }
}
