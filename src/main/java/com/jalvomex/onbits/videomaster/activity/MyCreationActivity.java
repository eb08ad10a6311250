/*
 * Lists the .mp4 files in the "Creations" folder, newest first. Their names fill a PickerAdapter.
 * Because the same videos array backs both the names and the taps, a tap plays the file at that
 * index in VideoPlayerActivity under "videoPath".
 */
package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;

import app.ui.utils.AppUtils;

import h.b.c.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** My album: the saved .mp4 files of "Creations", newest first; a tap plays one. */
public class MyCreationActivity extends j_2 {

    public File[] videos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // Only names ending in ".mp4" are kept; other files and folders in Creations are skipped.
        videos = new File(AppUtils.getFolderPath("Creations")).listFiles((dir, n) -> n.endsWith(".mp4"));
        // Comparing b to a sorts by descending lastModified; for example, files modified at 100
        // and 200 come out as 200 then 100.
        Arrays.sort(videos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        RecyclerView list = findViewById(R.id.rvCreation);
        // With no videos, the list is hidden, the notice is shown and the return skips the adapter
        // setup.
        if (videos.length == 0) {
            list.setVisibility(View.GONE);
            findViewById(R.id.tvNoVideos).setVisibility(View.VISIBLE);
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(1, false));
        ArrayList<String> names = new ArrayList<>();
        for (File video : videos) names.add(video.getName());
        // names was built from videos in sorted order, so a row's position indexes the same file
        // here.
        list.setAdapter(new PickerAdapter(names, null, (view, position) -> startActivity(
                new Intent(this, VideoPlayerActivity.class).putExtra("videoPath", videos[position].getAbsolutePath()))));
    }
}
