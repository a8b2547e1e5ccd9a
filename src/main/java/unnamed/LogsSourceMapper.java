package unnamed;

/**
 * Maps the all-logs source's paging data to the chart's: the chart shows one bar per log, so the
 * logs pass as they are, without the list's separators.
 */
public final class LogsSourceMapper implements Function {
    public final HistoryViewModel viewModel;

    public LogsSourceMapper(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object onUpdate(Object pagingData) {
        return pagingData;
    }
}
