package com.jalvomex.onbits.videomaster.activity;

import com.jalvomex.onbits.videomaster.R;

/** Frame picker of the editor: returns the chosen frame's file in "framePath". */
public class AddFrameActivity extends ImagePickerActivity {

    public AddFrameActivity() {
        super(new int[]{R.drawable.ic_frame_1_png, R.drawable.ic_frame_2_png, R.drawable.ic_frame_3_png}, "Frame", "framePath");
    }
}
