package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParticleSystemBuilder;

/**
 * Stand-in for konfetti's KonfettiView: draws the running particle {@code systems}, advancing
 * each by the time since the last frame, and drops a system once it is done.
 */
public class KonfettiView extends View {

    public final List<ParticleSystemBuilder> systems = new ArrayList<>();
    public OnParticleSystemUpdateListener onParticleSystemUpdateListener;
    private long lastFrameTime = -1;

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float deltaSeconds = lastFrameTime < 0 ? 0f : (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        float density = getResources().getDisplayMetrics().density;
        for (int i = systems.size() - 1; i >= 0; i--) {
            systems.get(i).system.render(canvas, deltaSeconds, density, getHeight());
            if (systems.get(i).system.isDone()) {
                // konfetti's KonfettiView also calls the listener's onParticleSystemEnded here;
                // this stub notifies no listener, and its interface lacks that method.
                systems.remove(i);
            }
        }
        if (systems.isEmpty()) {
            lastFrameTime = -1;
        } else {
            postInvalidateOnAnimation();
        }
    }

    public interface OnParticleSystemUpdateListener {
        void onParticleSystemStarted(KonfettiView view, ParticleSystemBuilder system, int activeSystems);
    }
}
