package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ItemTouchHelper, swiping only. Its item touch listener takes a row that
 * is dragged sideways past the touch slop (in a direction the Callback allows), moves it with the
 * finger, and on release animates it out, when it went over half the list's width or was flung
 * faster than the escape velocity, then calls Callback.onSwiped; otherwise it animates it back.
 * A swiped row is put back in place (Callback.a) once the list detaches its view.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public final Callback mCallback;
    public RecyclerView mRecyclerView;
    public final List<RecoverAnimation> mRecoverAnimations = new ArrayList<>();
    public View mOverdrawChild;
    public int mOverdrawChildPosition = -1;
    public VelocityTracker mVelocityTracker;
    public ItemTouchHelperGestureCallback mItemTouchHelperGestureCallback;
    public GestureDetectorCompat mGestureDetector;
    public float mSwipeEscapeVelocity;
    public float mMaxSwipeVelocity;
    public int mSlop;
    RecyclerView.ViewHolder mSelected;
    float mInitialTouchX, mInitialTouchY, mDx;

    public final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mInitialTouchX = e.getX();
                mInitialTouchY = e.getY();
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = VelocityTracker.obtain();
            } else if (action == MotionEvent.ACTION_MOVE && mSelected == null) {
                selectForSwipe(e);
            }
            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(e);
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(e);
            }
            if (mSelected == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mDx = e.getX() - mInitialTouchX;
                    mSelected.itemView.setTranslationX(mDx);
                    break;
                case MotionEvent.ACTION_UP:
                    release(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    release(false);
                    break;
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    void selectForSwipe(MotionEvent e) {
        float dx = e.getX() - mInitialTouchX;
        float dy = e.getY() - mInitialTouchY;
        if (Math.abs(dx) <= mSlop || Math.abs(dx) <= Math.abs(dy)) {
            return;
        }
        View child = mRecyclerView.findChildViewUnder(mInitialTouchX, mInitialTouchY);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        if ((mCallback.getSwipeDirs(mRecyclerView, holder) & (dx > 0 ? RIGHT : LEFT)) != 0) {
            mSelected = holder;
            mDx = dx;
            holder.itemView.setTranslationX(dx);
        }
    }

    void release(boolean up) {
        RecyclerView.ViewHolder holder = mSelected;
        mSelected = null;
        int direction = 0;
        if (up) {
            mVelocityTracker.computeCurrentVelocity(1000, mMaxSwipeVelocity);
            float velocity = mVelocityTracker.getXVelocity();
            if (Math.abs(mDx) > mRecyclerView.getWidth() * 0.5f
                    || (Math.abs(velocity) >= mSwipeEscapeVelocity && (velocity > 0) == (mDx > 0))) {
                direction = mDx > 0 ? RIGHT : LEFT;
            }
        }
        float target = direction == 0 ? 0 : Math.signum(mDx) * mRecyclerView.getWidth();
        RecoverAnimation animation = new RecoverAnimation(holder, mDx, target, direction);
        mRecoverAnimations.add(animation);
        animation.mValueAnimator.start();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mSelected != null && mSelected.itemView == view) {
            mCallback.a(mSelected);
            mSelected = null;
        }
        for (RecoverAnimation animation : new ArrayList<>(mRecoverAnimations)) {
            if (animation.mViewHolder.itemView == view) {
                mRecoverAnimations.remove(animation);
                animation.mValueAnimator.cancel();
                mCallback.a(animation.mViewHolder);
            }
        }
    }

    /** Moves a released row to its place (0) or out of the list, then ends the gesture. */
    public class RecoverAnimation {
        public final ValueAnimator mValueAnimator;
        public final RecyclerView.ViewHolder mViewHolder;
        boolean mCancelled;

        RecoverAnimation(RecyclerView.ViewHolder holder, float from, float to, int direction) {
            mViewHolder = holder;
            mValueAnimator = ValueAnimator.ofFloat(from, to);
            mValueAnimator.setDuration(250);
            mValueAnimator.addUpdateListener(a -> holder.itemView.setTranslationX((float) a.getAnimatedValue()));
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator a) {
                    mCancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    if (mCancelled) {
                        return;
                    }
                    if (direction == 0) {
                        mRecoverAnimations.remove(RecoverAnimation.this);
                        mCallback.a(holder);
                    } else {
                        // stays listed until the list detaches the row's view
                        mCallback.onSwiped(holder, direction);
                    }
                }
            });
        }
    }

    /** Listens for gestures on the list; swiping needs none of them. */
    public class ItemTouchHelperGestureCallback extends GestureDetector.SimpleOnGestureListener {
        public boolean mShouldReactToLongPress = true;
    }

    /** Decides which rows swipe and handles the swipe. */
    public abstract static class Callback {
        /** LEFT and/or RIGHT when the row may be swiped that way, 0 when not. */
        public abstract int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** clearView: puts the row's view back in place. */
        public void a(RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
        }
    }
}
