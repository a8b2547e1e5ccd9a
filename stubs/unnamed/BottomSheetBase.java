package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Material's BottomSheetDialogFragment: a DialogFragment whose dialog sits at the
 * bottom of the screen, full width. Subclasses build their view in E(...); `j` holds the arguments.
 */
public abstract class BottomSheetBase extends DialogFragment {
    public Bundle j;

    public abstract View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j = getArguments();
        return E(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // the window is sized when the content is set, so the full width is applied here
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Activity Q() {
        return getActivity();
    }

    public Resources s() {
        return getResources();
    }

    public FragmentManager j() {
        return getFragmentManager();
    }
}
