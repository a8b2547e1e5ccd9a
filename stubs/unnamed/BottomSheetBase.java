package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Stand-in for Material's BottomSheetDialogFragment: a DialogFragment whose dialog sits at the
 * bottom of the screen, full width.
 */
public abstract class BottomSheetBase extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // the window is sized when the content is set, so the full width is applied here
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Activity requireActivity() {
        return getActivity();
    }

    public FragmentManager getParentFragmentManager() {
        return getFragmentManager();
    }
}
