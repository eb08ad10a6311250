/*
 * Writes a loaded image to Frame.png in the .Temp folder as a PNG, while f ignores the drawable it
 * receives and the constructor keeps no reference to the SplashActivity.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalvomex.onbits.videomaster.activity.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.utils.AppUtils;

/**
 * Image target used by SplashActivity.
 * Saves the loaded bitmap as Frame.png in the .Temp folder.
 */
public class FrameImageTarget extends i.c.a.p.i.c {

    public FrameImageTarget(SplashActivity splashActivity) {}

    @Override
    public void f(Drawable drawable) {}

    @Override
    public void b(Object resource, i.c.a.p.j.b transition) {
        // The cast sits outside the try, so a resource that is not a Bitmap throws
        // ClassCastException to the caller.
        Bitmap bitmap = (Bitmap) resource;
        String path = AppUtils.getFolderPath(".Temp") + "Frame.png";
        try {
            // FileOutputStream truncates an existing Frame.png, so each load replaces the previous
            // file.
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
