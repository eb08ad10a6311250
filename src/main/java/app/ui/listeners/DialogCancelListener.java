package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listener used by VideoPreviewActivity.
 * Cancels the dialog when clicked.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also notifies the dialog's OnCancelListener, which dismiss() alone does not.
        dialog.cancel();
    }
}
