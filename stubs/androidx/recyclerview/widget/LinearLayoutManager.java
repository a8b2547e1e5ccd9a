package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's LinearLayoutManager: lays out the items in view one after another,
 * vertically or horizontally, from the start edge or (reverseLayout) the end edge.
 */
public class LinearLayoutManager {
    public final int mOrientation;
    public final boolean mReverseLayout;
    /** The first shown item and the distance of its leading edge past the start edge (<= 0). */
    int mAnchorPosition;
    int mAnchorOffset;
    RecyclerView mRecyclerView;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /** Made for app:layoutManager in a layout; android:orientation picks the direction. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation",
                RecyclerView.VERTICAL), false);
    }

    /** The first and last visible item positions. */
    public int findFirstVisibleItemPosition() {
        return edge(false);
    }

    public int findLastVisibleItemPosition() {
        return edge(true);
    }

    private int edge(boolean last) {
        int edge = RecyclerView.NO_POSITION;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            int p = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i)).getAdapterPosition();
            edge = edge == RecyclerView.NO_POSITION || (p > edge) == last ? p : edge;
        }
        return edge;
    }

    /** Measures the item's view (full cross size, own size along the axis); returns that size. */
    private int size(RecyclerView rv, int position) {
        View view = rv.obtain(position).itemView;
        boolean vertical = mOrientation == RecyclerView.VERTICAL;
        view.measure(spec(space(rv, false), vertical, view.getLayoutParams().width),
                spec(space(rv, true), !vertical, view.getLayoutParams().height));
        return vertical ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }

    private static int space(RecyclerView rv, boolean vertical) {
        return vertical ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
    }

    private static int spec(int space, boolean exactly, int childSize) {
        return ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(space,
                exactly ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED), 0, childSize);
    }

    void layoutChildren(RecyclerView rv) {
        boolean vertical = mOrientation == RecyclerView.VERTICAL;
        int count = rv.mAdapter.getItemCount();
        int space = space(rv, vertical);
        // The anchor becomes the first item reaching past the start edge; a gap at the end edge is
        // closed by moving the items towards it.
        mAnchorPosition = Math.max(0, Math.min(mAnchorPosition, count - 1));
        for (int size; mAnchorPosition < count - 1 && mAnchorOffset + (size = size(rv, mAnchorPosition)) <= 0; mAnchorPosition++) {
            mAnchorOffset += size;
        }
        int end = mAnchorOffset;
        for (int p = mAnchorPosition; p < count && end < space; p++) {
            end += size(rv, p);
        }
        mAnchorOffset += Math.max(0, space - end);
        while (mAnchorOffset > 0 && mAnchorPosition > 0) {
            mAnchorOffset -= size(rv, --mAnchorPosition);
        }
        mAnchorOffset = Math.min(mAnchorOffset, 0);
        int p = mAnchorPosition;
        for (int offset = mAnchorOffset; p < count && offset < space; p++) {
            int size = size(rv, p);
            View view = rv.obtain(p).itemView;
            int lead = mReverseLayout ? space - offset - size : offset;
            int left = rv.getPaddingLeft() + (vertical ? 0 : lead), top = rv.getPaddingTop() + (vertical ? lead : 0);
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            offset += size;
        }
        rv.keepOnly(mAnchorPosition, p - 1);
    }

    void scrollBy(RecyclerView rv, int dx, int dy) {
        int delta = mOrientation == RecyclerView.VERTICAL ? dy : dx;
        // In a reversed layout the later items lie towards the start of the axis.
        mAnchorOffset -= mReverseLayout ? -delta : delta;
        rv.layoutChildren();
    }
}
