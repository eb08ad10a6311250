package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;

import h.b.c.j_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.utils.AppUtils;

/**
 * Grid of bundled images (frames or stickers). A tap writes the chosen image as
 * "<kind>_<n>.png" in the .Temp folder and returns its path in the extra named key.
 */
public class ImagePickerActivity extends j_2 {

    public final int[] images;
    public final String kind, key;

    public ImagePickerActivity(int[] images, String kind, String key) {
        this.images = images;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ((TextView) findViewById(R.id.tvTitle)).setText(kind + "s");
        ArrayList<String> names = new ArrayList<>();
        for (int n = 1; n <= images.length; n++) names.add(kind + " " + n);
        RecyclerView recyclerView = findViewById(R.id.rvItems);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PickerAdapter(names, images, (view, position) -> pick(position)));
    }

    /** Writes the image at position to the .Temp folder and returns its path. */
    public void pick(int position) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), images[position]);
        String path = AppUtils.getFolderPath(".Temp") + kind + "_" + (position + 1) + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(key, path));
        finish();
    }
}
