/*
 * Unit-tests Material component helpers and listeners by building them in a throwaway activity and
 * calling their callbacks by hand. It covers a button's background and padding helper, a bottom
 * sheet's corner animation, snackbar slide and FAB listeners, an image matrix property and a font
 * callback. Animation listeners get a ValueAnimator pinned at one value via at, so no animation
 * has to run. The bottom sheet test is the exception and advances the main looper clock instead.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ValueAnimator at(int value) {
        // Start and end are the same and the fraction is 1, so getAnimatedValue returns value
        // without the animator running.
        ValueAnimator animator = ValueAnimator.ofInt(value, value);
        animator.setCurrentFraction(1f);
        return animator;
    }

    @Test
    public void buttonHelperBuildsInsetShapesAndSwapsInsets() {
        MaterialButtonHelper helper = new MaterialButton(activity, null).helper;
        helper.insetTop = 6;
        helper.createBackground();
        // The ripple's first layer is an inset wrapping a layer drawable whose second layer is the
        // helper's material shape; the inset's top padding reflects insetTop.
        InsetDrawable inset = (InsetDrawable) ((RippleDrawable) helper.button.getBackground()).getDrawable(0);
        assertSame(helper.getMaterialShape(), ((LayerDrawable) inset.getDrawable()).getDrawable(1));
        Rect padding = new Rect();
        inset.getPadding(padding);
        assertEquals(6, padding.top);

        helper.button.setPadding(0, 20, 0, 20);
        helper.updatePadding(4, 0);
        // The expected 18 matches 20 + 4 - 6: the new top inset replaces the old one of 6 in the
        // padding, while the bottom stays 20 + 0 - 0.
        assertEquals(18, helper.button.getPaddingTop());

        ShapeAppearanceModel model = new ShapeAppearanceModel(9f);
        helper.setShapeAppearanceModel(model);
        // The inner shape holds the exact model instance given.
        assertSame(model, helper.getInnerShape().drawableState.shapeAppearanceModel);

        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateTintAndStroke();
        assertEquals(Color.RED, helper.getMaterialShape().drawableState.strokeColor.getDefaultColor());
    }

    @Test
    public void sheetStateAnimatesCornersThroughListener() {
        FrameLayout sheet = new FrameLayout(activity);
        sheet.setBackground(new ColorDrawable(Color.WHITE));
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Advances the looper clock 500 ms so the state change and its corner animation run to
        // their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Corner interpolation finishes at 1, and the hidden sheet is left invisible.
        assertEquals(1f, behavior.materialShapeDrawable.drawableState.interpolation, 0f);
        assertEquals(View.INVISIBLE, sheet.getVisibility());
    }

    @Test
    public void snackbarSlideMovesByTranslationOrOffset() {
        Snackbar bar = Snackbar.make(activity.findViewById(android.R.id.content), android.R.string.ok, Snackbar.LENGTH_LONG);
        SnackbarSlideListener slide = new SnackbarSlideListener(bar, 100);
        slide.onAnimationUpdate(at(40));
        // Without the offset API, the animated value is applied as translationY.
        assertEquals(40f, bar.view.getTranslationY(), 0f);
        BaseTransientBottomBar.USE_OFFSET_API = true;
        // The static flag is set only around this call and reset right after so it does not carry
        // into other tests.
        slide.onAnimationUpdate(at(10));
        BaseTransientBottomBar.USE_OFFSET_API = false;
        // With offsets, the view moves by the change since the last value: 10 - 40 = -30 from a
        // top of 0.
        assertEquals(-30, bar.view.getTop());
    }

    @Test
    public void fabMovesThenShowsAndEndsBarAnimation() {
        BottomAppBar bar = new BottomAppBar(activity);
        // Exactly 1000 pixels wide; a height spec of 0 is unspecified mode.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        FloatingActionButton fab = new FloatingActionButton(activity);
        fab.setVisibility(View.GONE);
        bar.animatingModeChangeCounter = 1;
        // Hiding ends with the fab moved and shown again, and the bar's mode-change counter taken
        // from 1 back to 0.
        new FabTranslationListener(bar, 1).onHidden(fab);
        assertEquals(440f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.animatingModeChangeCounter);
    }

    @Test
    public void visibilityListenerHidesAndReportsUnlessCancelled() {
        FloatingActionButton fab = new FloatingActionButton(activity);
        FloatingActionButtonImpl host = new FloatingActionButtonImpl(fab);
        List<FloatingActionButton> hidden = new ArrayList<>();
        WrappedVisibilityListener end = new WrappedVisibilityListener(new FloatingActionButton.OnVisibilityChangedListener() {
            public void onHidden(FloatingActionButton f) {
                hidden.add(f);
            }
        }, fab);
        ValueAnimator animation = at(0);
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(host, true, end);
        listener.onAnimationStart(animation);
        // Start records this animation as the host's current animator.
        assertSame(animation, host.currentAnimator);
        listener.onAnimationEnd(animation);
        assertEquals(View.GONE, fab.getVisibility());

        listener.onAnimationStart(animation);
        // After a cancel, the end neither hides the fab nor reports it, so hidden holds only the
        // first run's fab.
        listener.onAnimationCancel(animation);
        listener.onAnimationEnd(animation);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(List.of(fab), hidden);
    }

    @Test
    public void imageMatrixPropertySetsAndGetsMatrix() {
        ImageView image = new ImageView(activity);
        // With the MATRIX scale type the image matrix applies as set; the 10×10 drawable and the
        // layout give the view bounds.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(10, 10);
        image.setImageDrawable(drawable);
        image.layout(0, 0, 10, 10);
        Matrix scale = new Matrix();
        scale.setScale(2f, 3f);
        ImageMatrixProperty property = new ImageMatrixProperty();
        property.set(image, scale);
        assertEquals(scale, property.get(image));
    }

    @Test
    public void typefaceCallbackUpdatesPaintBeforeForwarding() {
        TextPaint paint = new TextPaint();
        StringBuilder seen = new StringBuilder();
        TypefaceApplyingCallback callback = new TypefaceApplyingCallback(new TextAppearance(20f), paint, new TextAppearanceFontCallback() {
            public void onFontRetrievalFailed(int reason) {
                seen.append(reason);
            }

            public void onFontRetrieved(Typeface typeface, boolean sync) {
                // Records whether the paint already holds the delivered typeface, and its size
                // taken from the text appearance of 20.
                seen.append(paint.getTypeface() == typeface).append(paint.getTextSize());
            }
        });
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        callback.onFontRetrievalFailed(-3);
        // "true20.0" shows the paint was updated before forwarding, and "-3" shows the failure
        // reason was passed through unchanged.
        assertEquals("true20.0-3", seen.toString());
    }
}
