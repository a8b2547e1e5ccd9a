package unnamed;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ItemTouchHelper, swiping only: a row dragged sideways (as the Callback
 * allows) follows the finger and, released past half the list's width, is swiped; else put back.
 * HistoryActivity's fields are kept, though this swipe needs no animation, velocity or gestures.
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
    float mInitialTouchX, mInitialTouchY;

    public final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float dx = e.getX() - mInitialTouchX;
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mInitialTouchX = e.getX();
                mInitialTouchY = e.getY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > mSlop
                    && Math.abs(dx) > Math.abs(e.getY() - mInitialTouchY)) {
                View child = rv.findChildViewUnder(mInitialTouchX, mInitialTouchY);
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (holder != null && (mCallback.getSwipeDirs(rv, holder) & (dx > 0 ? RIGHT : LEFT)) != 0) {
                    mSelected = holder;
                }
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            RecyclerView.ViewHolder holder = mSelected;
            if (holder == null) {
                return;
            }
            float dx = e.getX() - mInitialTouchX;
            holder.itemView.setTranslationX(dx);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mSelected = null;
                if (action == MotionEvent.ACTION_UP && Math.abs(dx) > rv.getWidth() / 2f) {
                    // the row stays out until the list lets its view go
                    mCallback.onSwiped(holder, dx > 0 ? RIGHT : LEFT);
                } else {
                    mCallback.clearView(holder);
                }
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    /** A row the list lets go is put back in place, and a drag on it ends. */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        mCallback.clearView(mRecyclerView.getChildViewHolder(view));
        mSelected = null;
    }

    /** Rows go back at once here, so none is ever listed. */
    public static class RecoverAnimation {
        public ValueAnimator mValueAnimator;
        public RecyclerView.ViewHolder mViewHolder;
    }

    public class ItemTouchHelperGestureCallback extends GestureDetector.SimpleOnGestureListener {
        public boolean mShouldReactToLongPress = true;
    }

    public abstract static class Callback {
        /** LEFT and/or RIGHT when the row may be swiped that way, 0 when not. */
        public abstract int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** Puts the row's view back in place. */
        public void clearView(RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
        }
    }
}
