package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertDialog.Builder (obfuscated names kept) over android.app's: the
 * parts callers set as fields wait in {@code a} until the dialog is created.
 */
public class AlertDialogBuilder {

    /** d title, k cancelable, l cancel listener; n items, r checked, v listener, used when s (multi-choice). */
    public static class Params {
        public CharSequence d;
        public boolean k = true;
        public DialogInterface.OnCancelListener l;
        public CharSequence[] n;
        public boolean[] r;
        public boolean s;
        public DialogInterface.OnMultiChoiceClickListener v;
    }

    public final Params a = new Params();
    public final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public Params getParams() {
        return a;
    }

    /** Title. */
    public AlertDialogBuilder e(int titleId) {
        a.d = builder.getContext().getText(titleId);
        return this;
    }

    /** Negative button. */
    public AlertDialogBuilder c(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /** Positive button. */
    public AlertDialogBuilder d(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return d(textId, listener);
    }

    public AlertDialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog a() {
        builder.setTitle(a.d).setCancelable(a.k).setOnCancelListener(a.l);
        if (a.s) {
            builder.setMultiChoiceItems(a.n, a.r, a.v);
        }
        return builder.create();
    }

    public AlertDialog show() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}
