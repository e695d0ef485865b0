// Replacement for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib), which no registry
// here serves.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The media kind "images", for openGallery and openCamera. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
