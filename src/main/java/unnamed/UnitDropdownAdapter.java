/*
 * Adapter for a unit dropdown that shows unit names in the platform's one-line dropdown row and
 * reports each position's unit id as its item id. The unit item click listeners receive that id
 * and store it as the chosen unit.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class UnitDropdownAdapter extends ArrayAdapter<String> {
    /**
     * Parallel to names, so ids[i] is the unit id of names[i]; it must be at least as long as
     * names for getItemId to answer every position.
     */
    public final long[] ids;

    public UnitDropdownAdapter(Context context, String[] names, long[] ids) {
        super(context, android.R.layout.simple_dropdown_item_1line, names);
        this.ids = ids;
    }

    @Override
    public long getItemId(int position) {
        return ids[position];
    }

    // Lets every unit through: the field's text (the chosen unit) must not narrow the list.
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Only the count is filled in; publishResults ignores the results and just redraws
                // the unchanged list.
                FilterResults results = new FilterResults();
                results.count = ids.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
