package i.l.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

/**
 * Stand-in for the image cropper library's request: the source image and the aspect ratio;
 * b(activity) opens CropImageActivity for request 203.
 */
public class e {

    public Uri source;
    public int aspectX = 1, aspectY = 1;

    public e(Uri source) {
        this.source = source;
    }

    /** Sets the aspect ratio of the cropped image. */
    public e a(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    /** Starts the crop for request 203 of the activity. */
    public void b(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class).setData(source);
        intent.putExtra("aspectX", aspectX).putExtra("aspectY", aspectY);
        activity.startActivityForResult(intent, 203);
    }
}
