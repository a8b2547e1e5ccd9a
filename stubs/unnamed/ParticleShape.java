package unnamed;

/**
 * Stand-in for konfetti's Shape: how a particle is drawn.
 */
public enum ParticleShape {
    Circle,
    Square
}
