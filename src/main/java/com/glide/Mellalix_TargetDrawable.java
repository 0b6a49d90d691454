/*
 * Wraps a Glide Drawable target under the B4A short name Mellalix_TargetDrawable; the constructor
 * stores the given target.
 */
package com.glide;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.request.target.Target;

@BA.ShortName("Mellalix_TargetDrawable")
public class Mellalix_TargetDrawable extends AbsObjectWrapper<Target<Drawable>> {
    public Mellalix_TargetDrawable(Target<Drawable> target) {
        setObject(target);
    }
}
