package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrano.bmicalculator.pro.R;

/**
 * The header row before the first log.
 */
public final class LogHeaderViewHolder extends HistoryViewHolder {
    public final TextView titleText;

    public LogHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_log_header_item, parent, false));
        titleText = itemView.findViewById(R.id.title_text);
    }

    @Override
    public void bindPlaceholder() {
        titleText.setText(null);
    }
}
