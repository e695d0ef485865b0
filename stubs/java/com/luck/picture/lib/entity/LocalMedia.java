// Replacement for PictureSelector 2.x's LocalMedia (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.entity;

/**
 * One picked picture: the file it was copied to and, when compression was asked for, the smaller
 * copy.
 */
public class LocalMedia {
    private final String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }
}
