package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's calendar layout manager (a horizontal LinearLayoutManager): {@code k1}
 * and {@code l1} are the first and last visible item positions of its list.
 */
public class MonthsLayoutManager extends LinearLayoutManager {

    public final RecyclerView recyclerView;

    public MonthsLayoutManager(RecyclerView recyclerView) {
        super(RecyclerView.HORIZONTAL, false);
        this.recyclerView = recyclerView;
    }

    public int k1() {
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int p = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)).getAdapterPosition();
            first = first == RecyclerView.NO_POSITION ? p : Math.min(first, p);
        }
        return first;
    }

    public int l1() {
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            last = Math.max(last, recyclerView.getChildViewHolder(recyclerView.getChildAt(i)).getAdapterPosition());
        }
        return last;
    }
}
