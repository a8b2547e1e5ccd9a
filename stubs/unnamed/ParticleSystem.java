package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for konfetti's particle system: emits particles at random places of {@code position}
 * with random speeds and angles of {@code velocity}, moves them under gravity, and draws them
 * until their lifetime ({@code emitter.durationMillis}, fading out when {@code emitter.enabled})
 * ends or they fall below the view.
 */
public class ParticleSystem {

    /** Where particles start, in px. */
    public static class Position {
        public float minX;
        public float maxX;
        public float minY;
        public float maxY;
    }

    /** Start direction in radians (y grows downwards) and speed in px per 1/60 s. */
    public static class Velocity {
        public double minAngle;
        public double maxAngle;
        public float minSpeed;
        public float maxSpeed;
    }

    /** Each particle's lifetime, and whether it fades out over it. */
    public static class Emitter {
        public boolean enabled;
        public long durationMillis;
    }

    static final float GRAVITY = 0.02f;

    static class Particle {
        float x;
        float y;
        float vx;
        float vy;
        float size;
        float mass;
        int color;
        ParticleShape shape;
        float age;
    }

    public final Position position;
    public final Velocity velocity;
    public final ParticleSize[] sizes;
    public final ParticleShape[] shapes;
    public final int[] colors;
    public final Emitter emitter;
    public final ParticleOptions options;
    public final List<Particle> particles = new ArrayList<>();
    public int emitted;
    public float elapsed;
    public float sinceLastEmit;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ParticleSystem(Position position, Velocity velocity, ParticleSize[] sizes, ParticleShape[] shapes,
            int[] colors, Emitter emitter, ParticleOptions options) {
        this.position = position;
        this.velocity = velocity;
        this.sizes = sizes;
        this.shapes = shapes;
        this.colors = colors;
        this.emitter = emitter;
        this.options = options;
    }

    public boolean isEmitting() {
        return elapsed * 1000 < options.emittingDuration
                && (options.maxParticles < 0 || emitted < options.maxParticles);
    }

    public boolean isDone() {
        return !isEmitting() && particles.isEmpty();
    }

    /** Advances by {@code deltaSeconds} and draws the particles on {@code canvas}. */
    public void render(Canvas canvas, float deltaSeconds, float density, int viewHeight) {
        if (isEmitting()) {
            sinceLastEmit += deltaSeconds;
            while (sinceLastEmit >= options.amountPerMs && isEmitting()) {
                sinceLastEmit -= options.amountPerMs;
                particles.add(newParticle(density));
                emitted++;
            }
        }
        elapsed += deltaSeconds;

        float frames = deltaSeconds * 60f;
        float lifetime = emitter.durationMillis / 1000f;
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            p.age += deltaSeconds;
            p.vy += GRAVITY * p.mass * frames;
            p.x += p.vx * frames;
            p.y += p.vy * frames;
            if (p.age >= lifetime || p.y > viewHeight) {
                it.remove();
                continue;
            }
            paint.setColor(p.color);
            if (emitter.enabled) {
                paint.setAlpha((int) (255 * (1 - p.age / lifetime)));
            }
            if (p.shape == ParticleShape.Circle) {
                canvas.drawCircle(p.x, p.y, p.size / 2, paint);
            } else {
                canvas.drawRect(p.x - p.size / 2, p.y - p.size / 2, p.x + p.size / 2, p.y + p.size / 2, paint);
            }
        }
    }

    Particle newParticle(float density) {
        Particle p = new Particle();
        p.x = position.minX + random.nextFloat() * (position.maxX - position.minX);
        p.y = position.minY + random.nextFloat() * (position.maxY - position.minY);
        double angle = velocity.minAngle + random.nextDouble() * (velocity.maxAngle - velocity.minAngle);
        float speed = velocity.minSpeed + random.nextFloat() * (velocity.maxSpeed - velocity.minSpeed);
        p.vx = (float) (Math.cos(angle) * speed);
        p.vy = (float) (Math.sin(angle) * speed);
        ParticleSize size = sizes[random.nextInt(sizes.length)];
        p.size = size.sizeInDp * density;
        p.mass = size.mass;
        p.color = colors[random.nextInt(colors.length)];
        p.shape = shapes[random.nextInt(shapes.length)];
        return p;
    }
}
