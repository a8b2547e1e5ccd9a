package com.zalrano.bmicalculator.data.db.entities;

/**
 * The header at the top of the history list. Every header is the same item with the same content.
 */
public class LogHeader implements IHistoryListItem {
    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public boolean areItemsTheSame(IHistoryListItem other) {
        return other instanceof LogHeader;
    }

    @Override
    public boolean areContentsTheSame(IHistoryListItem other) {
        return other instanceof LogHeader;
    }
}
