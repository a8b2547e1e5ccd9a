/*
 * Paged RecyclerView adapter for the history list, whose rows are group headers, one section
 * header and individual log entries. View types come from each item, and 2 is used for items not
 * yet loaded. onCreateViewHolder maps type 3 to a group holder, type 4 to a header holder and
 * every other type to a log row holder that carries the click listener. onBindViewHolder fills a
 * holder only when the item and holder form a matching pair, and otherwise binds a placeholder.
 * Paging diffs are delegated to the items themselves.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.data.db.entities.LogGroup;
import com.zalrano.bmicalculator.data.db.entities.LogHeader;
import com.zalrano.bmicalculator.pro.R;

public class HistoryListAdapter extends PagingDataAdapter<IHistoryListItem, RecyclerView.ViewHolder> {

    /**
     * Both checks ask the old item.
     */
    public static final DiffUtil.ItemCallback<IHistoryListItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<IHistoryListItem>() {

                @Override
                public boolean areContentsTheSame(IHistoryListItem old, IHistoryListItem new_) {
                    return old.areContentsTheSame(new_);
                }

                @Override
                public boolean areItemsTheSame(IHistoryListItem old, IHistoryListItem new_) {
                    return old.areItemsTheSame(new_);
                }

            };

    /**
     * Handed to each log row holder when it is created; group and header holders never receive it.
     */
    public final HistoryItemClickListener clickHandler;

    public HistoryListAdapter(HistoryItemClickListener clickHandler) {
        super(DIFF_CALLBACK);
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        IHistoryListItem item = getItem(position);
        // an item that is not loaded yet is shown as a placeholder row
        return item == null ? 2 : item.getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IHistoryListItem item = getItem(position);
        // Each branch needs both the item class and the holder class to match. A null item, or an
        // item whose holder does not match, falls through to the placeholder branch at the end.
        if (item instanceof LogGroup && holder instanceof LogGroupViewHolder) {
            String formattedDate;
            LogGroupViewHolder logGroupVH = (LogGroupViewHolder) holder;
            LogGroup logGroup = (LogGroup) item;
            TextView header = logGroupVH.titleText;
            Context context = header.getContext();
            long timeInMillis = logGroup.intervalFrom;
            // Groups dated in the current year and groups from other years are formatted with two
            // different DateUtils flag sets.
            if (CommonUtils.isCurrentYear(timeInMillis)) {
                formattedDate = DateUtils.formatDateTime(context, timeInMillis, 56);
            } else {
                formattedDate = DateUtils.formatDateTime(context, timeInMillis, 65572);
            }
            header.setText(formattedDate);
        } else if (item instanceof Log && holder instanceof LogViewHolder) {
            LogViewHolder logVH = (LogViewHolder) holder;
            Log logItem = (Log) item;
            if (logItem != null) {
                logVH.bmiText.setText(CommonUtils.formatBmi(logItem.bmi));
                String heightString = CommonUtils.formatHeight(logVH.detailsText.getContext(), logItem.heightUnit, logItem.height);
                String weightString = CommonUtils.formatWeight(logVH.detailsText.getContext(), logItem.weightUnit, logItem.weight);
                // Height and weight are each formatted in their own stored unit, then joined with
                // a bullet.
                logVH.detailsText.setText(String.format("%s • %s", heightString, weightString));
                TextView timeText = logVH.dateText;
                Context timeContext = timeText.getContext();
                long createdAt = logItem.createdAt;
                // As with group headers, the current year and other years use two different flag
                // sets.
                timeText.setText(CommonUtils.isCurrentYear(createdAt)
                        ? DateUtils.formatDateTime(timeContext, createdAt, 131097)
                        : DateUtils.formatDateTime(timeContext, createdAt, 131089));
                // Category 1 shows the underweight icon, 3 the pre-obesity icon, and 4, 5 or 6 the
                // obesity icon. Every other value, including 2, shows the normal-weight icon.
                int bmiCategory = CommonUtils.getBmiCategory(logItem.bmi);
                if (bmiCategory != 1) {
                    if (bmiCategory != 3) {
                        if (bmiCategory == 4 || bmiCategory == 5 || bmiCategory == 6) {
                            logVH.categoryIcon.setImageResource(R.drawable.bmi_category_log_list_obesity);
                        } else {
                            logVH.categoryIcon.setImageResource(R.drawable.bmi_category_log_list_normal_weight);
                        }
                    } else {
                        logVH.categoryIcon.setImageResource(R.drawable.bmi_category_log_list_preobesity);
                    }
                } else {
                    logVH.categoryIcon.setImageResource(R.drawable.bmi_category_log_list_underweight);
                }
            } else {
                logVH.bindPlaceholder();
            }
        } else if (item instanceof LogHeader && holder instanceof LogHeaderViewHolder) {
            ((LogHeaderViewHolder) holder).titleText.setText(R.string.all_entries);
        } else {
            ((HistoryViewHolder) holder).bindPlaceholder();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 3 or 4, including the not-loaded type 2, gets a LogViewHolder, which
        // the bind step later fills or turns into a placeholder.
        switch (viewType) {
            case 3:
                return new LogGroupViewHolder(parent);
            case 4:
                return new LogHeaderViewHolder(parent);
            default:
                return new LogViewHolder(parent, this.clickHandler);
        }
    }

}
