package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's RecyclerView: a ViewGroup that creates and binds only the adapter's
 * items in view, placed by its layout manager, recycles the rest by view type and scrolls by
 * drag or scrollBy. Item touch listeners see touches first; `e` / `b0` are the obfuscated names
 * of Adapter / ViewHolder that YearAdapter uses. The layout manager may be named in the layout
 * XML with app:layoutManager, as in the library.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    Adapter mAdapter;
    LayoutManager mLayout;
    boolean mHasFixedSize;
    /** Holders whose views are children, in child order. */
    final ArrayList<ViewHolder> mAttached = new ArrayList<>();
    /** Holders bound for the current layout pass but not yet placed, or left over from the last. */
    final ArrayList<ViewHolder> mScrap = new ArrayList<>();
    final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    final ArrayList<OnChildAttachStateChangeListener> mChildAttachListeners = new ArrayList<>();
    final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    OnItemTouchListener mActiveOnItemTouchListener;
    final int mTouchSlop;
    float mLastX, mLastY;
    boolean mDragging;

    final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // every shown holder goes back to the pool and the items are bound again
            removeAllHolders();
            if (!mHasFixedSize) {
                requestLayout();
            }
            if (getWidth() > 0) {
                layoutChildren();
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) {
                try {
                    setLayoutManager((LayoutManager) Class.forName(attrs.getAttributeValue(i))
                            .getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                            .newInstance(context, attrs, 0, 0));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create the layout manager", e);
                }
            }
        }
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(mObserver);
        }
        removeAllHolders();
        mPool.clear();
        mAdapter = adapter;
        adapter.mObservers.add(mObserver);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.remove(listener);
        if (mActiveOnItemTouchListener == listener) {
            mActiveOnItemTouchListener = null;
        }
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
        for (ViewHolder holder : mAttached) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    void layoutChildren() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        mLayout.layoutChildren(this);
        invalidate();
    }

    /** Scrolls the content by the given pixels (positive: towards later items in layout order). */
    @Override
    public void scrollBy(int x, int y) {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        mLayout.scrollBy(this, x, y);
        invalidate();
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, x, y);
        }
    }

    /** The holder for the position, reused from the last pass, the pool, or newly created; bound. */
    ViewHolder obtain(int position) {
        for (ViewHolder holder : mScrap) {
            if (holder.mPosition == position) {
                return holder;
            }
        }
        for (ViewHolder holder : mAttached) {
            if (holder.mPosition == position) {
                mScrap.add(holder);
                return holder;
            }
        }
        int type = mAdapter.getItemViewType(position);
        ArrayList<ViewHolder> pooled = mPool.get(type);
        ViewHolder holder = pooled != null && !pooled.isEmpty()
                ? pooled.remove(pooled.size() - 1) : mAdapter.onCreateViewHolder(this, type);
        holder.mItemViewType = type;
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
        mScrap.add(holder);
        return holder;
    }

    /** Makes the given holders, in order, the children; all other holders go to the pool. */
    void setShown(ArrayList<ViewHolder> shown) {
        for (ViewHolder holder : new ArrayList<>(mAttached)) {
            if (!shown.contains(holder)) {
                detach(holder);
            }
        }
        for (ViewHolder holder : mScrap) {
            if (!shown.contains(holder) && holder.mPosition != NO_POSITION) {
                recycle(holder);
            }
        }
        mScrap.clear();
        for (int i = 0; i < shown.size(); i++) {
            ViewHolder holder = shown.get(i);
            if (!mAttached.contains(holder)) {
                mAttached.add(holder);
                addViewInLayout(holder.itemView, -1, layoutParamsOf(holder.itemView), true);
                for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
                    listener.onChildViewAttachedToWindow(holder.itemView);
                }
            }
        }
    }

    private LayoutParams layoutParamsOf(View view) {
        LayoutParams params = view.getLayoutParams();
        return params != null ? params : generateDefaultLayoutParams();
    }

    private void detach(ViewHolder holder) {
        mAttached.remove(holder);
        removeViewInLayout(holder.itemView);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
            listener.onChildViewDetachedFromWindow(holder.itemView);
        }
        recycle(holder);
    }

    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
        if (pooled == null) {
            pooled = new ArrayList<>();
            mPool.put(holder.mItemViewType, pooled);
        }
        pooled.add(holder);
    }

    private void removeAllHolders() {
        for (ViewHolder holder : new ArrayList<>(mAttached)) {
            detach(holder);
        }
        mScrap.clear();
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
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchToOnItemTouchListeners(e)) {
            return true;
        }
        return trackDrag(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToOnItemTouchListeners(e)) {
            return true;
        }
        trackDrag(e, true);
        return true;
    }

    private boolean trackDrag(MotionEvent e, boolean scroll) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean vertical = mLayout != null && mLayout.isVertical();
                float delta = vertical ? mLastY - y : mLastX - x;
                if (!mDragging && Math.abs(delta) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(1);
                }
                if (mDragging && scroll) {
                    scrollBy(vertical ? 0 : (int) delta, vertical ? (int) delta : 0);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    setScrollState(0);
                }
                break;
        }
        return mDragging;
    }

    private void setScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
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

        public final int getBindingAdapterPosition() {
            return mPosition;
        }
    }

    /** The obfuscated name of ViewHolder (YearAdapter). */
    public static class b0 extends ViewHolder {
        public b0(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }
    }

    /** The obfuscated name of Adapter (YearAdapter): b() item count, f(...) create, e(...) bind. */
    public abstract static class e extends Adapter<ViewHolder> {
        public abstract int b();

        public abstract b0 f(ViewGroup parent, int viewType);

        public abstract void e(b0 holder, int position);

        @Override
        public final int getItemCount() {
            return b();
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return f(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            e((b0) holder, position);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Places the adapter's items in the RecyclerView and moves them when it scrolls. */
    public abstract static class LayoutManager {
        abstract boolean isVertical();

        abstract void layoutChildren(RecyclerView parent);

        abstract void scrollBy(RecyclerView parent, int dx, int dy);
    }

    public abstract static class ItemDecoration {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
