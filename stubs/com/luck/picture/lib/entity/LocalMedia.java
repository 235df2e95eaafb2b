package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's (AndroidX builds only) LocalMedia: one picked file. The stand-in
 * does not compress, so the compressed path is the file itself.
 */
public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
