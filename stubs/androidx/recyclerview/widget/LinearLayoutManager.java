package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's LinearLayoutManager: lays the items out one after another, vertically or
 * horizontally, from the start edge or (reverseLayout) from the end edge, filling only the
 * RecyclerView's visible space, and moves them when it scrolls.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int mOrientation;
    public final boolean mReverseLayout;
    /** The first shown item and the distance of its leading edge past the start edge (<= 0). */
    int mAnchorPosition;
    int mAnchorOffset;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /** Made for app:layoutManager in a layout; android:orientation picks the direction. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation",
                RecyclerView.VERTICAL), false);
    }

    @Override
    boolean isVertical() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    private int space(RecyclerView rv) {
        return isVertical() ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
    }

    /** Measures the item's view (full cross size, own size along the axis) and returns that size. */
    private int measure(RecyclerView rv, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        int height = rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        view.measure(
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width,
                        isVertical() ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED), 0,
                        params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height,
                        isVertical() ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY), 0,
                        params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return isVertical() ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }

    private int sizeOf(RecyclerView rv, int position) {
        return measure(rv, rv.obtain(position));
    }

    @Override
    void layoutChildren(RecyclerView rv) {
        int count = rv.mAdapter.getItemCount();
        ArrayList<RecyclerView.ViewHolder> shown = new ArrayList<>();
        if (mAnchorPosition >= count) {
            mAnchorPosition = Math.max(0, count - 1);
            mAnchorOffset = 0;
        }
        int space = space(rv);
        // Items from the anchor on that leave a gap at the end edge are moved towards it, taking in
        // the items before the anchor.
        int end = mAnchorOffset;
        for (int p = mAnchorPosition; p < count && end < space; p++) {
            end += sizeOf(rv, p);
        }
        while (end < space && (mAnchorOffset < 0 || mAnchorPosition > 0)) {
            if (mAnchorOffset < 0) {
                int shift = Math.min(space - end, -mAnchorOffset);
                mAnchorOffset += shift;
                end += shift;
            } else {
                mAnchorPosition--;
                mAnchorOffset = -sizeOf(rv, mAnchorPosition);
            }
        }
        ArrayList<Integer> offsets = new ArrayList<>();
        int offset = mAnchorOffset;
        for (int p = mAnchorPosition; p < count && offset < space; p++) {
            RecyclerView.ViewHolder holder = rv.obtain(p);
            shown.add(holder);
            offsets.add(offset);
            offset += measure(rv, holder);
        }
        rv.setShown(shown);
        for (int i = 0; i < shown.size(); i++) {
            View view = shown.get(i).itemView;
            int start = offsets.get(i);
            if (isVertical()) {
                int top = mReverseLayout ? rv.getHeight() - rv.getPaddingBottom() - start - view.getMeasuredHeight()
                        : rv.getPaddingTop() + start;
                view.layout(rv.getPaddingLeft(), top, rv.getPaddingLeft() + view.getMeasuredWidth(),
                        top + view.getMeasuredHeight());
            } else {
                int left = mReverseLayout ? rv.getWidth() - rv.getPaddingRight() - start - view.getMeasuredWidth()
                        : rv.getPaddingLeft() + start;
                view.layout(left, rv.getPaddingTop(), left + view.getMeasuredWidth(),
                        rv.getPaddingTop() + view.getMeasuredHeight());
            }
        }
    }

    @Override
    void scrollBy(RecyclerView rv, int dx, int dy) {
        int count = rv.mAdapter.getItemCount();
        int delta = isVertical() ? dy : dx;
        // In a reversed layout the later items lie towards the start of the axis.
        mAnchorOffset -= mReverseLayout ? -delta : delta;
        mAnchorPosition = Math.min(mAnchorPosition, Math.max(0, count - 1));
        while (mAnchorOffset > 0 && mAnchorPosition > 0) {
            mAnchorPosition--;
            mAnchorOffset -= sizeOf(rv, mAnchorPosition);
        }
        mAnchorOffset = Math.min(mAnchorOffset, 0);
        while (mAnchorPosition < count - 1) {
            int size = sizeOf(rv, mAnchorPosition);
            if (mAnchorOffset + size > 0) {
                break;
            }
            mAnchorOffset += size;
            mAnchorPosition++;
        }
        layoutChildren(rv);
    }
}
