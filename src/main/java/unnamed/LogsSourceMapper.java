package unnamed;

/**
 * Maps the all-logs paging data to the chart's: one bar per log, so the logs pass as they are.
 */
public final class LogsSourceMapper implements Function {

    public LogsSourceMapper(HistoryViewModel viewModel) {
    }

    @Override
    public Object onUpdate(Object pagingData) {
        return pagingData;
    }
}
