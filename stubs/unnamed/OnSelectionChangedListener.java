package unnamed;

/** Stand-in for Material's OnSelectionChangedListener: told when a date selector's selection changes. */
public interface OnSelectionChangedListener<S> {
    void onSelectionChanged(S selection);
}
