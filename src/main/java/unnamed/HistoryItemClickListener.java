package unnamed;

/**
 * Told which adapter position of a history list or chart was tapped.
 */
public interface HistoryItemClickListener {
    void onItemClick(int position);
}
