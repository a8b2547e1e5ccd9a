/*
 * Declares a parcelable selection model over a selection type S. Callers read the selection as
 * ranges, as single days or as the raw value, and ask whether it is complete. They build its input
 * view against calendar constraints with a change listener, and push a chosen timestamp in through
 * select.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

public interface DateSelector<S> extends Parcelable {
    @NonNull
    Collection<Pair<Long, Long>> getSelectedRanges();

    @NonNull
    Collection<Long> getSelectedDays();

    @Nullable
    S getSelection();

    @Nullable
    String getSelectionContentDescription(@NonNull Context context);

    int getDefaultThemeResId(@NonNull Context context);

    boolean isSelectionComplete();

    @NonNull
    View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle, @NonNull CalendarConstraints constraints, @NonNull OnSelectionChangedListener<S> listener);

    void select(long selection);
}
