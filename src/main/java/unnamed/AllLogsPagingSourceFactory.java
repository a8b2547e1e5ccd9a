package unnamed;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Makes the paging source of all logs, newest first; it is invalidated by any write to "logs".
 */
public class AllLogsPagingSourceFactory implements Function0<PagingSource<Log>> {
    public final HistoryViewModel viewModel;

    public AllLogsPagingSourceFactory(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public PagingSource<Log> invoke() {
        LogDao dao = viewModel.logDetailViewModel.getLogDao();
        return new LimitOffsetPagingSource<Log>(viewModel.database, "logs") {
            @Override
            public List<Log> load(int limit, int offset) {
                return dao.getPage(limit, offset);
            }
        };
    }
}
