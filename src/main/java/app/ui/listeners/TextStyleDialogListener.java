package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import com.jalvomex.onbits.videomaster.activity.AddTextActivity;

/**
 * Dialog click listener for AddTextActivity.
 * Sets bold/italic/plain text style based on dialog selection.
 */
public class TextStyleDialogListener implements DialogInterface.OnClickListener {

    public final AddTextActivity activity;

    public TextStyleDialogListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item index is used directly as the Typeface style (1 bold, 2 italic, 3 bold italic),
        // so the item order must match. Any other index, including 0 or a negative button code,
        // resets the style to plain.
        if (which == 3 || which == 2 || which == 1) {
            int style;
            switch (which) {
                case 1:  style = Typeface.BOLD; break;
                case 2:  style = Typeface.ITALIC; break;
                case 3:  style = Typeface.BOLD_ITALIC; break;
                default: style = Typeface.NORMAL; break;
            }
            // textStyle is set before refreshPreview so the preview sees the new style.
            activity.textStyle = style;
            TextView textView = activity.textView;
            textView.setTypeface(textView.getTypeface(), style);
            activity.textView.invalidate();
            activity.refreshPreview();
        } else {
            activity.textStyle = Typeface.NORMAL;
            TextView textView = activity.textView;
            textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            activity.textView.invalidate();
            activity.refreshPreview();
        }
    }
}
