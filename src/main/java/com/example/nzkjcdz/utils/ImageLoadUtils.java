package com.example.nzkjcdz.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options for Universal Image Loader.
 */
public class ImageLoadUtils {

    /** Round, for avatars. */
    public static DisplayImageOptions getRoundnessOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer()).build();
    }

    /** Rounded corners, for pictures in a thread. */
    public static DisplayImageOptions getRoundFillet() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(10)).build();
    }

    /** Plain, with a placeholder while loading and on failure. */
    public static DisplayImageOptions getNormalOptions(int placeholderResId) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(placeholderResId).showImageOnFail(placeholderResId)
                .showImageForEmptyUri(placeholderResId).build();
    }
}
