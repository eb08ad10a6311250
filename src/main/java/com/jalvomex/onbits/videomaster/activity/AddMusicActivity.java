/*
 * Queries MediaStore for external audio sorted by title and fills two parallel lists, titles and
 * paths. PickerAdapter shows the titles. A tap returns paths at the same index as RESULT_OK and
 * finishes the activity.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;

import h.b.c.j_2;

import java.util.ArrayList;

/** Lists the device's audio files; a tap returns the file's path in "musicPath". */
public class AddMusicActivity extends j_2 {

    /**
     * Both lists are filled in the same loop, so index i of titles and of paths describe the same
     * file.
     */
    public ArrayList<String> titles = new ArrayList<>(), paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ((TextView) findViewById(R.id.tvTitle)).setText("Music");
        // Column 0 of the projection is TITLE and column 1 is DATA, which the loop reads by those
        // indexes.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.TITLE);
        // A null cursor leaves both lists empty, so the empty notice below is shown and the list
        // has no rows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
            cursor.close();
        }
        if (paths.isEmpty()) findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.rvItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        // The position from the tap indexes paths directly, which relies on the lists being in the
        // same order as the adapter's titles.
        recyclerView.setAdapter(new PickerAdapter(titles, null, (view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("musicPath", paths.get(position)));
            finish();
        }));
    }
}
