package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvomex.onbits.videomaster.activity.AddTextActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.utils.AppUtils;

/**
 * Click listener for AddTextActivity.
 * Saves the sticker/text overlay as a PNG file and returns the result.
 */
public class StickerSaveClickListener implements View.OnClickListener {

    public final AddTextActivity activity;

    public StickerSaveClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // to one file.
        String filename = System.currentTimeMillis() + ".png";
        // The folder path is joined directly, so it must end with a separator.
        activity.stickerFile = new File(AppUtils.getFolderPath(".Sticker") + filename);
        Intent data = new Intent();
        // The layout call below reuses the last measured size, so an earlier
        // measure pass is required.
        activity.stickerLayout.setVisibility(View.GONE);
        activity.stickerLayout.setDrawingCacheEnabled(true);
        RelativeLayout layout = activity.stickerLayout;
        layout.layout(0, 0, layout.getMeasuredWidth(), activity.stickerLayout.getMeasuredHeight());
        try (FileOutputStream out = new FileOutputStream(activity.stickerFile)) {
            // PNG ignores quality 100. If the file cannot be written, the trace is printed and
            // the screen stays open with nothing returned.
            activity.stickerLayout.getDrawingCache(true)
                    .compress(Bitmap.CompressFormat.PNG, 100,
                            out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            MediaScannerConnection.scanFile(activity.getApplicationContext(),
                    new String[]{activity.stickerFile.getAbsolutePath()},
                    null,
                    new MediaScanCompletedListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.putExtra("stickerPath", activity.stickerFile.getAbsolutePath());
        // setResult has to run before finish for the caller to receive stickerPath.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
