package unnamed;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The list's source in filter mode 2: the logs made with the formula currently chosen on the main
 * screen, newest first; it is invalidated by any write to "logs".
 */
public final class FilteredLogsPagingSourceFactory implements Function0<PagingSource<Log>> {
    public final HistoryViewModel viewModel;

    public FilteredLogsPagingSourceFactory(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public PagingSource<Log> invoke() {
        LogDao dao = viewModel.logDetailViewModel.getLogDao();
        int formulaTypeId = AppPreferences.getInstance(viewModel.application).getBmiFormulaType();
        return new LimitOffsetPagingSource<Log>(viewModel.database, "logs") {
            @Override
            public int count() {
                return dao.countByFormula(formulaTypeId);
            }

            @Override
            public List<Log> load(int limit, int offset) {
                return dao.getPageByFormula(formulaTypeId, limit, offset);
            }
        };
    }
}
