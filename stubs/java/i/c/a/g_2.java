package i.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

/**
 * Stand-in for the image loader library's request: loads its model (a drawable resource id, an
 * http(s) URL or a file path) into an ImageView, or hands it as a Bitmap to a target.
 */
public class g_2 {

    public Context context;
    public Object model;
    /** Shown until the main image is there. */
    public g_2 I;

    public g_2(Context context) {
        this.context = context;
    }

    /** Sets the model. */
    public g_2 E(Object model) {
        this.model = model;
        return this;
    }

    /** Shows the image in view, with the placeholder I until it is loaded. */
    public void D(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (I != null) I.D(view);
        load(view::setImageBitmap);
    }

    /** Hands the loaded Bitmap to target.b. */
    public void A(i.c.a.p.i.c target) {
        load(bitmap -> target.b(bitmap, null));
    }

    /**
     * Decodes the model and passes the Bitmap on: a resource or file at once, a URL fetched on a
     * background thread and passed on the main looper. Nothing is passed when it fails.
     */
    void load(Consumer<Bitmap> done) {
        String url = String.valueOf(model);
        if (!url.startsWith("http")) {
            Bitmap bitmap = model instanceof Integer
                    ? BitmapFactory.decodeResource(context.getResources(), (Integer) model)
                    : BitmapFactory.decodeFile(url);
            if (bitmap != null) done.accept(bitmap);
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> done.accept(bitmap));
            } catch (Exception e) {
                Log.w("ImageLoader", "Cannot load " + url, e);
            }
        }).start();
    }
}
