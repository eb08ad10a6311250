package app.ui.listeners;

import android.view.View;

import com.jalvomex.onbits.videomaster.activity.middleavtivity;

/**
 * Click listener for middleavtivity.
 * Dismisses the dialog and continues with the current reward state.
 */
public class DialogDismissRunListener implements View.OnClickListener {

    public final middleavtivity middleActivity;

    public DialogDismissRunListener(middleavtivity middleActivity) {
        this.middleActivity = middleActivity;
    }

    /**
     * The dialog is dismissed first. Then proceed gets rewardPending as it stands now; s0 in
     * AdLoadClickListener may already have cleared it.
     */
    @Override
    public void onClick(View view) {
        middleActivity.dialog.dismiss();
        middleActivity.proceed(middleActivity.rewardPending);
    }
}
