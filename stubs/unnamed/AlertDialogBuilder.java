package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertDialog.Builder over android.app's: the parts callers set as fields
 * wait in {@code P} until the dialog is created.
 */
public class AlertDialogBuilder {

    /** The items are used when mIsMultiChoice. */
    public static class AlertParams {
        public CharSequence mTitle;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public CharSequence[] mItems;
        public boolean[] mCheckedItems;
        public boolean mIsMultiChoice;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
    }

    public final AlertParams P = new AlertParams();
    public final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public AlertDialogBuilder setTitle(int titleId) {
        P.mTitle = builder.getContext().getText(titleId);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialog create() {
        builder.setTitle(P.mTitle).setCancelable(P.mCancelable).setOnCancelListener(P.mOnCancelListener);
        // Items without mIsMultiChoice are dropped, whereas AppCompat's builder shows them as a
        // single-choice or plain list.
        if (P.mIsMultiChoice) {
            builder.setMultiChoiceItems(P.mItems, P.mCheckedItems, P.mOnCheckboxClickListener);
        }
        return builder.create();
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
