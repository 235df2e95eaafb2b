package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's (not usable here: AndroidX builds only) PictureConfig constants.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
}
