package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;

import app.ui.utils.AppUtils;

import h.b.c.j_2;

import java.io.File;
import java.util.Arrays;

/** My album: the saved .mp4 files of "Creations", newest first; a tap plays one. */
public class MyCreationActivity extends j_2 {

    public File[] videos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        videos = new File(AppUtils.getFolderPath("Creations")).listFiles((dir, n) -> n.endsWith(".mp4"));
        Arrays.sort(videos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        RecyclerView list = findViewById(R.id.rvCreation);
        if (videos.length == 0) {
            list.setVisibility(View.GONE);
            findViewById(R.id.tvNoVideos).setVisibility(View.VISIBLE);
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(1, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_name, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                File video = videos[position];
                ((TextView) holder.itemView).setText(video.getName());
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(MyCreationActivity.this, VideoPlayerActivity.class)
                        .putExtra("videoPath", video.getAbsolutePath())));
            }

            @Override
            public int getItemCount() {
                return videos.length;
            }
        });
    }
}
