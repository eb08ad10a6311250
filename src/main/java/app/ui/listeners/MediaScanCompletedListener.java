/*
 * Handles the end of a media scan by deleting the row that the scan produced, through the
 * application's ContentResolver, and then sending a MEDIA_MOUNTED broadcast whose data is that
 * uri.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jalvomex.onbits.videomaster.activity.AddTextActivity;

/**
 * Scan listener for AddTextActivity.
 * Removes the scanned entry from the ContentResolver and broadcasts MEDIA_MOUNTED for it.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final AddTextActivity activity;

    public MediaScanCompletedListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // When the scan yields no uri, nothing is deleted or broadcast.
        if (uri != null) {
            try {
                // The selection and its arguments are null, so the uri alone identifies what is
                // deleted.
                activity.getApplicationContext()
                        .getContentResolver()
                        .delete(uri, null, null);
                activity.getApplicationContext()
                        .sendBroadcast(
                                new Intent("android.intent.action.MEDIA_MOUNTED", uri));
            } catch (Exception e) {
                // If delete throws, the broadcast is skipped; the trace is printed in either case.
                e.printStackTrace();
            }
        }
    }
}
