/*
 * Platform DialogFragment that shows a Dialog handed to newInstance and forwards fragment cancel
 * events to an optional listener. newInstance stores the dialog only in a plain field, so an
 * instance created any other way, as the framework does when it recreates a fragment, has no
 * dialog. onCreateDialog then turns off dialog mode and returns an empty AlertDialog that is built
 * once and cached.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {

    private Dialog dialog;

    private OnCancelListener cancelListener;

    private Dialog fallbackDialog;

    public static ErrorDialogFragment newInstance(Dialog dialog, OnCancelListener onCancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        // A null dialog throws here; listeners the dialog already had are cleared, leaving the
        // fragment's onCancel to call the supplied listener.
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            fragment.cancelListener = onCancelListener;
        }
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog result;
        Dialog currentDialog = this.dialog;
        if (currentDialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                // Throws if the fragment has no activity; the cache makes later calls reuse one
                // dialog.
                this.fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
            }
            result = this.fallbackDialog;
        } else {
            result = currentDialog;
        }
        return result;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

}
