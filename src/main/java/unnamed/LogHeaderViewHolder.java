package unnamed;

import android.view.ViewGroup;

import com.zalrano.bmicalculator.pro.R;

/**
 * The header row before the first log.
 */
public final class LogHeaderViewHolder extends LogGroupViewHolder {

    public LogHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_log_header_item);
    }
}
