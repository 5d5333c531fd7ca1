/*
 * AndroidX counterpart of ErrorDialogFragment with the same behaviour. newInstance requires a
 * dialog, clears its existing listeners, and stores it with an optional cancel listener that
 * onCancel invokes. The dialog is held only in a field, so an instance the framework recreates
 * without newInstance has none. onCreateDialog then switches off dialog mode and returns one empty
 * AlertDialog, created on first need and reused afterwards.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorSupportDialogFragment extends DialogFragment {

    private Dialog dialog;

    private OnCancelListener cancelListener;

    private Dialog fallbackDialog;

    public static ErrorSupportDialogFragment newInstance(Dialog dialog, OnCancelListener onCancelListener) {
        ErrorSupportDialogFragment fragment = new ErrorSupportDialogFragment();
        // Throws for a null dialog before the fragment is returned; a null listener simply leaves
        // onCancel doing nothing.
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
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog result;
        Dialog currentDialog = this.dialog;
        // Null only when newInstance was bypassed; setShowsDialog(false) keeps the fragment from
        // showing the placeholder.
        if (currentDialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                // getActivity() must return non-null for the builder's context, or the precondition throws.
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

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
