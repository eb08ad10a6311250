package com.jalvomex.onbits.videomaster.activity;

import com.jalvomex.onbits.videomaster.R;

/** Sticker picker of the editor: returns the chosen sticker's file in "stickerPath". */
public class AddStickerActivity extends ImagePickerActivity {

    public AddStickerActivity() {
        super(new int[]{R.drawable.ic_sticker_1, R.drawable.ic_sticker_2, R.drawable.ic_sticker_3}, "Sticker", "stickerPath");
    }
}
