/*
 * Each render call first emits particles for the time gathered since the last call. It then ages,
 * accelerates and moves every particle, drops those that have outlived the emitter's duration or
 * fallen below the view, and draws the rest as circles or squares. isDone becomes true once the
 * emitting time is over and no particle remains.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for konfetti's particle system: emits particles within {@code position} at angles (radians,
 * y down) and speeds (px per 1/60 s) of {@code velocity}, lets them fall and draws them until they
 * leave the view or their lifetime ends (fading out over it when {@code emitter.enabled}).
 */
public class ParticleSystem {

    public static class Position {
        public float minX, maxX, minY, maxY;
    }

    public static class Velocity {
        public double minAngle, maxAngle;
        public float minSpeed, maxSpeed;
    }

    public static class Emitter {
        public boolean enabled;
        public long durationMillis;
    }

    static class Particle {
        float x, y, vx, vy, size, mass, age;
        int color;
        ParticleShape shape;
    }

    private final Position position;
    private final Velocity velocity;
    private final ParticleSize[] sizes;
    private final ParticleShape[] shapes;
    private final int[] colors;
    private final Emitter emitter;
    private final ParticleOptions options;
    private final List<Particle> particles = new ArrayList<>();
    private float elapsed;
    private float sinceLastEmit;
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

    public boolean isDone() {
        return elapsed * 1000 >= options.emittingDuration && particles.isEmpty();
    }

    public void render(Canvas canvas, float deltaSeconds, float density, int viewHeight) {
        for (sinceLastEmit += deltaSeconds; sinceLastEmit >= options.amountPerMs
                && elapsed * 1000 < options.emittingDuration; sinceLastEmit -= options.amountPerMs) {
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
            particles.add(p);
        }
        elapsed += deltaSeconds;

        float frames = deltaSeconds * 60f;
        float lifetime = emitter.durationMillis / 1000f;
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            p.age += deltaSeconds;
            p.vy += 0.02f * p.mass * frames;
            p.x += p.vx * frames;
            p.y += p.vy * frames;
            if (p.age >= lifetime || p.y > viewHeight) {
                particles.remove(i);
                continue;
            }
            paint.setColor(p.color);
            if (emitter.enabled) {
                paint.setAlpha((int) (255 * (1 - p.age / lifetime)));
            }
            float r = p.size / 2;
            if (p.shape == ParticleShape.Circle) {
                canvas.drawCircle(p.x, p.y, r, paint);
            } else {
                canvas.drawRect(p.x - r, p.y - r, p.x + r, p.y + r, paint);
            }
        }
    }
}
