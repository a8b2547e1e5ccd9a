package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * The unit names of a unit dropdown; an item's id is its unit id. Typing never narrows the list.
 */
public final class UnitDropdownAdapter extends ArrayAdapter<String> {
    public final long[] ids;
    public final Filter filter = new UnitDropdownFilter(this);

    public UnitDropdownAdapter(Context context, String[] names, long[] ids) {
        super(context, android.R.layout.simple_dropdown_item_1line, names);
        this.ids = ids;
    }

    @Override
    public long getItemId(int position) {
        return ids[position];
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
