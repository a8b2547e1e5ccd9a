package com.zalrano.bmicalculator.data.db.entities;

/**
 * An entry of the history list. The item type picks the row kind: 1 log, 2 placeholder, 3 group,
 * 4 list header.
 */
public interface IHistoryListItem {
    int getItemType();

    boolean areItemsTheSame(IHistoryListItem other);

    boolean areContentsTheSame(IHistoryListItem other);
}
