package com.jalvomex.onbits.videomaster.callback;

import android.view.View;

/** Receives a tap on a list item with the item's position. */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
