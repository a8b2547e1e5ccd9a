package unnamed;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Stand-in for konfetti's ParticleSystem builder: the settings of one confetti burst on
 * {@code view}, and the {@code system} that runs it.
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
