package unnamed;

import android.widget.Filter;

/**
 * Lets every unit through whatever the field's text is, so the dropdown always lists all units.
 */
public final class UnitDropdownFilter extends Filter {
    public final UnitDropdownAdapter adapter;

    public UnitDropdownFilter(UnitDropdownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.count = adapter.ids.length;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }
}
