/*
 * History list item standing for a group of entries between two long bounds; two groups count as
 * the same item, and as having the same contents, exactly when both bounds are equal.
 */
package com.zalrano.bmicalculator.data.db.entities;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class LogGroup implements IHistoryListItem {
    /**
     * The bounds alone form the group's identity; there is no separate id.
     */
    public final long intervalFrom, intervalTo;

    public LogGroup(long intervalFrom, long intervalTo) {
        this.intervalFrom = intervalFrom;
        this.intervalTo = intervalTo;
    }

    @Override
    public int getItemType() {
        // Fixed type code 3 tells groups apart from the other history item kinds.
        return 3;
    }

    /**
     * Returns false for null and for any other item kind before it compares the bounds.
     */
    @Override
    public boolean areItemsTheSame(@Nullable IHistoryListItem other) {
        if (other == null) {
            return false;
        }

        if (!(other instanceof LogGroup)) {
            return false;
        }

        LogGroup group = (LogGroup) other;

        return group.intervalFrom == this.intervalFrom && group.intervalTo == this.intervalTo;
    }

    @Override
    public boolean areContentsTheSame(@Nullable IHistoryListItem other) {
        if (other == null) {
            return false;
        }

        if (!(other instanceof LogGroup)) {
            return false;
        }

        LogGroup group = (LogGroup) other;

        return group.intervalFrom == this.intervalFrom && group.intervalTo == this.intervalTo;
    }
}
