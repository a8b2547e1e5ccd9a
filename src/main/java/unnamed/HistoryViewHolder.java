package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the history list; bindPlaceholder shows it empty while its item is not loaded.
 */
public abstract class HistoryViewHolder extends RecyclerView.ViewHolder {

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindPlaceholder();
}
