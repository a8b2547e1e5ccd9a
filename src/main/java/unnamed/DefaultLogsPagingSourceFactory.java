package unnamed;

/**
 * The list's source in filter mode 1: all logs, newest first.
 */
public final class DefaultLogsPagingSourceFactory extends AllLogsPagingSourceFactory {

    public DefaultLogsPagingSourceFactory(HistoryViewModel viewModel) {
        super(viewModel);
    }
}
