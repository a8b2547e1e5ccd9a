package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void buttonHelperBuildsInsetShapesAndSwapsInsets() {
        MaterialButtonHelper helper = new MaterialButton(activity).helper;
        helper.insetTop = 6;
        helper.createBackground();
        RippleDrawable ripple = (RippleDrawable) helper.button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        assertSame(helper.getMaterialShape(), ((LayerDrawable) inset.getDrawable()).getDrawable(1));
        assertSame(helper.rippleMask, helper.getRippleMask());
        Rect padding = new Rect();
        inset.getPadding(padding);
        assertEquals(6, padding.top);

        helper.button.setPadding(0, 20, 0, 20);
        helper.updatePadding(4, 0);
        assertEquals(18, helper.button.getPaddingTop());
        assertEquals(20, helper.button.getPaddingBottom());

        ShapeAppearanceModel model = new ShapeAppearanceModel(9f);
        helper.setShapeAppearanceModel(model);
        assertSame(model, helper.getMaterialShape().drawableState.shapeAppearanceModel);
        assertSame(model, helper.getInnerShape().drawableState.shapeAppearanceModel);
        assertSame(model, ((MaterialShapeDrawable) helper.getRippleMask()).drawableState.shapeAppearanceModel);

        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateTintAndStroke();
        assertEquals(3f, helper.getMaterialShape().drawableState.strokeWidth, 0f);
        assertEquals(Color.RED, helper.getMaterialShape().drawableState.strokeColor.getDefaultColor());
        assertEquals(Color.TRANSPARENT, helper.getInnerShape().drawableState.strokeColor.getDefaultColor());
    }

    @Test
    public void sheetStateAnimatesCornersThroughListener() {
        CoordinatorLayout root = new CoordinatorLayout(activity, null);
        FrameLayout sheet = new FrameLayout(activity);
        sheet.setBackground(new ColorDrawable(Color.WHITE));
        root.addView(sheet, new CoordinatorLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        idle(500);
        assertEquals(1f, behavior.i.drawableState.interpolation, 0f);
        assertEquals(View.INVISIBLE, sheet.getVisibility());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        idle(500);
        assertEquals(0f, behavior.i.drawableState.interpolation, 0f);
        assertEquals(View.VISIBLE, sheet.getVisibility());
    }

    @Test
    public void snackbarSlideMovesByTranslationOrOffset() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        Snackbar bar = Snackbar.make(root, android.R.string.ok, Snackbar.LENGTH_INDEFINITE);
        SnackbarSlideListener slide = new SnackbarSlideListener(bar, 100);
        ValueAnimator animator = ValueAnimator.ofInt(100, 40);
        animator.setCurrentFraction(1f);
        slide.onAnimationUpdate(animator);
        assertEquals(40f, bar.c.getTranslationY(), 0f);
        BaseTransientBottomBar.q = true;
        try {
            animator = ValueAnimator.ofInt(10, 10);
            animator.setCurrentFraction(1f);
            slide.onAnimationUpdate(animator);
            assertEquals(-30, bar.c.getTop());
        } finally {
            BaseTransientBottomBar.q = false;
        }
    }

    @Test
    public void fabMovesThenShowsAndEndsBarAnimation() {
        BottomAppBar bar = new BottomAppBar(activity, null);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        FloatingActionButton fab = new FloatingActionButton(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(fab);
        activity.setContentView(root);
        fab.setVisibility(View.GONE);
        bar.animatingModeChangeCounter = 1;
        new FabTranslationListener(bar, 1).a(fab);
        assertEquals(500 - bar.fabOffsetEndMode, fab.getTranslationX(), 0f);
        idle(500);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.animatingModeChangeCounter);
    }

    @Test
    public void visibilityListenerHidesAndReportsUnlessCancelled() {
        FloatingActionButton fab = new FloatingActionButton(activity);
        oq0 host = new oq0(fab);
        FloatingActionButton[] hidden = new FloatingActionButton[1];
        lq0 end = new lq0(new FloatingActionButton.a() {
            @Override
            public void a(FloatingActionButton f) {
                hidden[0] = f;
            }
        }, fab);
        ValueAnimator animation = ValueAnimator.ofInt(0, 1);
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(host, true, end);
        listener.onAnimationStart(animation);
        assertEquals(1, host.o);
        assertSame(animation, host.j);
        listener.onAnimationEnd(animation);
        assertEquals(0, host.o);
        assertNull(host.j);
        assertEquals(View.GONE, fab.getVisibility());
        assertSame(fab, hidden[0]);

        hidden[0] = null;
        listener = new VisibilityAnimatorListener(host, false, end);
        listener.onAnimationStart(animation);
        listener.onAnimationCancel(animation);
        listener.onAnimationEnd(animation);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertNull(hidden[0]);
    }

    @Test
    public void imageMatrixPropertySetsAndCopiesIntoSharedMatrix() {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 10, 10);
        ImageMatrixProperty property = new ImageMatrixProperty();
        Matrix scale = new Matrix();
        scale.setScale(2f, 3f);
        property.set(image, scale);
        Matrix got = property.get(image);
        assertEquals(scale, got);
        assertSame(got, property.get(new ImageView(activity)));
    }

    @Test
    public void typefaceCallbackUpdatesPaintBeforeForwarding() {
        TextPaint paint = new TextPaint();
        Object[] seen = new Object[3];
        nr0 inner = new nr0() {
            @Override
            public void a(int reason) {
                seen[0] = reason;
            }

            @Override
            public void b(Typeface typeface, boolean sync) {
                seen[1] = paint.getTypeface();
                seen[2] = paint.isFakeBoldText() + " " + paint.getTextSize();
            }
        };
        TypefaceApplyingCallback callback = new TypefaceApplyingCallback(new lr0(20f, Typeface.BOLD), paint, inner);
        callback.b(Typeface.DEFAULT, false);
        assertSame(Typeface.DEFAULT, seen[1]);
        assertEquals("true 20.0", seen[2]);
        callback.a(-3);
        assertEquals(-3, seen[0]);
    }
}
