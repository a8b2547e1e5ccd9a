/*
 * Holds one log row's views, found once when the row is created, and forwards a tap on the row to
 * the click handler with its adapter position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrano.bmicalculator.pro.R;

/**
 * A log row: BMI, height • weight, date and category icon; a tap goes to the click handler.
 */
public final class LogViewHolder extends HistoryViewHolder {
    public final TextView bmiText, detailsText, dateText;
    public final ImageView categoryIcon;

    public LogViewHolder(ViewGroup parent, HistoryItemClickListener clickHandler) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_log_item, parent, false));
        bmiText = itemView.findViewById(R.id.bmi_text);
        detailsText = itemView.findViewById(R.id.details_text);
        dateText = itemView.findViewById(R.id.date_text);
        categoryIcon = itemView.findViewById(R.id.category_icon);
        // The position is read when tapped, not when bound, so it follows later inserts and
        // removals. It can be RecyclerView.NO_POSITION while the list changes, and the handler
        // receives it as it is.
        itemView.setOnClickListener(view -> clickHandler.onItemClick(getAdapterPosition()));
    }

    @Override
    public void bindPlaceholder() {
        // All four views are cleared so a recycled row shows nothing stale until its log loads.
        bmiText.setText(null);
        detailsText.setText(null);
        dateText.setText(null);
        categoryIcon.setImageDrawable(null);
    }
}
