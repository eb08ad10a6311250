package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the image cropper library's view; only its result class b is used.
 */
public class CropImageView {

    /** A crop result: h the cropped image's uri, d the error when it failed. */
    public static class b {

        public Uri h;
        public Exception d;

        public b(Uri h, Exception d) {
            this.h = h;
            this.d = d;
        }
    }
}
