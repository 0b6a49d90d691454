package com.glide;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

@BA.ShortName("Mellalix_Glide")
public class Mellalix_Glide {
    /**
     * Joins dir and fileName, maps asset paths to a uri Glide can read, and wraps the request for
     * chained calls.
     */
    public Mellalix_RequestBuilderDrawable Load(BA ba, String dir, String fileName) {
        return new Mellalix_RequestBuilderDrawable(Glide.with(ba.context).load(getRealPath(File.Combine(dir, fileName))));
    }
    public Mellalix_RequestOptions getRequestOptions() {
        return new Mellalix_RequestOptions();
    }
    /**
     * A path in the assets folder becomes an android_asset uri that Glide can load; other paths stay as they are.
     */
    public static String getRealPath(String path) {
        String assets = File.getDirAssets() + "/";
        return path.startsWith(assets) ? "file:///android_asset/" + path.substring(assets.length()) : path;
    }
}
