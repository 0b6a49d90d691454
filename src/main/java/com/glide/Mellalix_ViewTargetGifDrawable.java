/*
 * Wraps a Glide view target that puts a GifDrawable into an ImageView; the constructor stores the
 * given target as the wrapped object.
 */
package com.glide;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ViewTarget;

@BA.ShortName("Mellalix_ViewTargetGifDrawable")
public class Mellalix_ViewTargetGifDrawable extends AbsObjectWrapper<ViewTarget<ImageView, GifDrawable>> {
    public Mellalix_ViewTargetGifDrawable(ViewTarget<ImageView, GifDrawable> target) {
        setObject(target);
    }
}
