/*
 * Wraps a Glide view target that puts a Drawable into an ImageView; the constructor stores the
 * given target as the wrapped object.
 */
package com.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.request.target.ViewTarget;

@BA.ShortName("Mellalix_ViewTargetDrawable")
public class Mellalix_ViewTargetDrawable extends AbsObjectWrapper<ViewTarget<ImageView, Drawable>> {
    public Mellalix_ViewTargetDrawable(ViewTarget<ImageView, Drawable> target) {
        setObject(target);
    }
}
