package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertDialog.Builder (its obfuscated names kept): collects the dialog's
 * parts in {@code a} and builds an android.app.AlertDialog from them.
 */
public class AlertDialogBuilder {

    /** The dialog's parts. */
    public static class Params {
        /** Title. */
        public CharSequence d;
        /** Cancelable, and the listener told on cancel. */
        public boolean k = true;
        public DialogInterface.OnCancelListener l;
        /** Multi-choice items (when s), their checked flags and the listener told on each change. */
        public CharSequence[] n;
        public boolean[] r;
        public boolean s;
        public DialogInterface.OnMultiChoiceClickListener v;
        public CharSequence message;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public final Params a = new Params();
    public final Context context;
    public final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public Params getParams() {
        return a;
    }

    /** Sets the title. */
    public AlertDialogBuilder e(int titleId) {
        a.d = context.getText(titleId);
        return this;
    }

    /** Sets the negative button. */
    public AlertDialogBuilder c(int textId, DialogInterface.OnClickListener listener) {
        a.negativeText = context.getText(textId);
        a.negativeListener = listener;
        return this;
    }

    /** Sets the positive button. */
    public AlertDialogBuilder d(int textId, DialogInterface.OnClickListener listener) {
        a.positiveText = context.getText(textId);
        a.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return d(textId, listener);
    }

    public AlertDialogBuilder setView(View view) {
        a.view = view;
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(a.d)
                .setMessage(a.message)
                .setView(a.view)
                .setCancelable(a.k)
                .setOnCancelListener(a.l)
                .setPositiveButton(a.positiveText, a.positiveListener)
                .setNegativeButton(a.negativeText, a.negativeListener);
        if (a.s) {
            builder.setMultiChoiceItems(a.n, a.r, a.v);
        }
        return builder.create();
    }

    /** Creates and shows the dialog. */
    public AlertDialog show() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}
