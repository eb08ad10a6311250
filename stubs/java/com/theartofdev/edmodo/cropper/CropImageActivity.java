package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image cropper library's crop screen, without a UI: cuts the largest centred
 * region of the aspect ratio aspectX:aspectY out of the intent's image, saves it as a JPEG in the
 * cache dir and finishes with RESULT_OK and the file's Uri as data; on a failure it finishes with
 * code 204, no image and the exception in the extra "error".
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        int x = getIntent().getIntExtra("aspectX", 1), y = getIntent().getIntExtra("aspectY", 1);
        try {
            InputStream in = source.getScheme() == null || "file".equals(source.getScheme())
                    ? new FileInputStream(source.getPath())
                    : getContentResolver().openInputStream(source);
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();
            if (image == null) throw new IOException("Not an image: " + source);
            int width = Math.min(image.getWidth(), image.getHeight() * x / y);
            int height = width * y / x;
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(204, new Intent().putExtra("error", e));
        }
        finish();
    }
}
