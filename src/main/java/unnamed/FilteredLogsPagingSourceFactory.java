/*
 * Each invoke builds a new paging source over the "logs" table. The formula is read from
 * AppPreferences at that moment, so a changed formula applies from the next source on.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The list's source in filter mode 2: the logs made with the formula chosen on the main screen.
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
            public List<Log> load(int limit, int offset) {
                // Pages by limit and offset, filtered by the formula id captured when the source
                // was built.
                return dao.getPageByFormula(formulaTypeId, limit, offset);
            }
        };
    }
}
