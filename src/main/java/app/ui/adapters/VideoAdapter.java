/*
 * Shows each VideoItem as a row with its thumbnail and name, and turns a tap into a song download
 * followed by a photo pick. Binding loads the thumbnail from item.thumbUrl, falling back to
 * ic_default_icon. A tap calls download, which copies the song on a background thread. The result
 * is then posted to the main thread, which dismisses AppUtils.loadingDialog and either starts the
 * picker or toasts. SplashActivity.lastPath is written only after a successful copy.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.activity.SplashActivity;

import app.ui.models.VideoItem;
import app.ui.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Template cells (thumbnail and name). A tap downloads the template's song into ".Song", sets
 * SplashActivity.lastPath and asks for a photo (request 27) on the activity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {

    public final Activity activity;
    public final ArrayList<VideoItem> items;

    public VideoAdapter(Activity activity, ArrayList<VideoItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public Holder(View v) {
            super(v);
            thumb = v.findViewById(R.id.ivThumb);
            name = v.findViewById(R.id.tvName);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem item = items.get(position);
        i.c.a.g_2 request = i.c.a.b.d(activity).k(item.thumbUrl);
        request.I = i.c.a.b.d(activity).k(R.drawable.ic_default_icon);
        request.D(holder.thumb);
        holder.name.setText(item.name);
        // The listener is reset on every bind, so a recycled row always downloads the item now
        // bound to it.
        holder.itemView.setOnClickListener(v -> download(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Downloads the song off the main thread, then asks for a photo or toasts the failure. */
    public void download(VideoItem item) {
        AppUtils.showLoadingDialog(activity);
        // getFolderPath ends with a separator, so the song keeps its URL file name; for example, a
        // URL path ending in "/songs/tune.mp3" gives ".Song/tune.mp3".
        File file = new File(AppUtils.getFolderPath(".Song") + Uri.parse(item.mp3Url).getLastPathSegment());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try (InputStream in = new URL(item.mp3Url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            // ok is assigned in two branches, so it is not effectively final; the lambda below
            // needs this final copy.
            boolean done = ok;
            // The dialog, the toast and startActivityForResult must run on the main thread, so the
            // outcome is posted through the main-looper Handler.
            main.post(() -> {
                AppUtils.loadingDialog.dismiss();
                if (done) {
                    // lastPath is written before the picker starts, so it already names the song
                    // when result 27 arrives.
                    SplashActivity.lastPath = file.getAbsolutePath();
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 27);
                } else {
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
