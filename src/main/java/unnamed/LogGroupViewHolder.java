/*
 * Holds a history row that shows one title, inflated from a layout that the header subclass
 * replaces; the placeholder clears the title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrano.bmicalculator.pro.R;

/**
 * A month row starting a group of older logs.
 */
public class LogGroupViewHolder extends HistoryViewHolder {
    public final TextView titleText;

    public LogGroupViewHolder(ViewGroup parent) {
        this(parent, R.layout.history_log_group_item);
    }

    /**
     * Also used by LogHeaderViewHolder with its own layout, which must contain R.id.title_text.
     */
    LogGroupViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        titleText = itemView.findViewById(R.id.title_text);
    }

    @Override
    public void bindPlaceholder() {
        // A recycled row then shows no stale title while its item loads.
        titleText.setText(null);
    }
}
