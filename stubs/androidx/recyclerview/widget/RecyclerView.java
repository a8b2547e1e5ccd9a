/*
 * Unlike the library, it has no callback when a child is attached, only when one is detached, and
 * setHasFixedSize and the item decoration methods ignore their arguments.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's RecyclerView: binds only the adapter's items in view, placed by its
 * LinearLayoutManager, reusing holders by view type; scrolls by drag or scrollBy. Item touch
 * listeners see touches first; decorations draw nothing.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    Adapter mAdapter;
    LinearLayoutManager mLayout;
    /** The holders of the children, in position order, and those let go. */
    final ArrayList<ViewHolder> mAttached = new ArrayList<>(), mPool = new ArrayList<>();
    final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    final ArrayList<OnChildAttachStateChangeListener> mChildAttachListeners = new ArrayList<>();
    final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    OnItemTouchListener mActiveOnItemTouchListener;
    float mLast;
    boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // app:layoutManager names it in a layout, as in the library; LinearLayoutManager is the only one here
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) {
                setLayoutManager(new LinearLayoutManager(context, attrs, 0, 0));
            }
        }
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // A null adapter throws NullPointerException here, while the library accepts null to clear
        // the adapter.
        adapter.mRecyclerView = this;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
    }

    public void removeItemDecoration(ItemDecoration decor) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.remove(listener);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.remove(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public ViewHolder getChildViewHolder(View child) {
        // A view that is not a child gives index -1, so this throws IndexOutOfBoundsException,
        // where the library throws IllegalArgumentException.
        return mAttached.get(indexOfChild(child));
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    void layoutChildren() {
        // before the first layout there is no space to fill
        if (mAdapter != null && mLayout != null && getWidth() > 0) {
            mLayout.layoutChildren(this);
        }
    }

    /** Scrolls the content by the given pixels (positive: towards later items in layout order). */
    @Override
    public void scrollBy(int x, int y) {
        // With no layout manager set this throws NullPointerException, where the library logs an
        // error and returns.
        mLayout.scrollBy(this, x, y);
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScrolled(this, x, y);
        }
    }

    /** The child holder for the position; if none, one from the pool or made, bound and added. */
    ViewHolder obtain(int position) {
        int index = 0;
        for (ViewHolder holder : mAttached) {
            if (holder.mPosition == position) {
                return holder;
            }
            index += holder.mPosition < position ? 1 : 0;
        }
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = null;
        for (ViewHolder pooled : mPool) {
            holder = pooled.mItemViewType == type ? pooled : holder;
        }
        if (holder != null) {
            mPool.remove(holder);
        } else {
            holder = mAdapter.onCreateViewHolder(this, type);
        }
        holder.mItemViewType = type;
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
        mAttached.add(index, holder);
        addViewInLayout(holder.itemView, index, holder.itemView.getLayoutParams(), true);
        return holder;
    }

    /** Lets go of the holders outside first..last: their views leave and they wait in the pool. */
    void keepOnly(int first, int last) {
        for (ViewHolder holder : new ArrayList<>(mAttached)) {
            if (holder.mPosition < first || holder.mPosition > last) {
                for (OnChildAttachStateChangeListener listener : mChildAttachListeners) {
                    listener.onChildViewDetachedFromWindow(holder.itemView);
                }
                mAttached.remove(holder);
                removeViewInLayout(holder.itemView);
                holder.mPosition = NO_POSITION;
                // The pool here has no size limit, unlike the library's, which by default keeps
                // five holders per view type.
                mPool.add(holder);
            }
        }
    }

    // Touches go to the item touch listeners first; otherwise a drag along the layout's axis scrolls.

    private boolean dispatchToOnItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (mActiveOnItemTouchListener != null) {
            mActiveOnItemTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActiveOnItemTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchToOnItemTouchListeners(e) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dispatchToOnItemTouchListeners(e)) {
            drag(e);
        }
        return true;
    }

    private boolean drag(MotionEvent e) {
        boolean vertical = mLayout.mOrientation == VERTICAL;
        float position = vertical ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast = position;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(mLast - position) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    setScrollState(1);
                }
                if (mDragging) {
                    int delta = (int) (mLast - position);
                    scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
                    mLast = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Releasing a drag goes straight to state 0 with no fling, where the library
                    // flings by release speed and reports state 2 while settling.
                    setScrollState(0);
                }
        }
        return mDragging;
    }

    private void setScrollState(int state) {
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScrollStateChanged(this, state);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Every shown holder is let go and the items in view are bound again. */
        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.keepOnly(0, -1);
                mRecyclerView.layoutChildren();
            }
        }
    }

    public abstract static class ItemDecoration {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
