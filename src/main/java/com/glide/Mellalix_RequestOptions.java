/*
 * Wraps Glide RequestOptions; CenterInside stores what centerInside returns and returns this
 * wrapper, so calls can chain.
 */
package com.glide;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.request.RequestOptions;

@BA.ShortName("Mellalix_RequestOptions")
public class Mellalix_RequestOptions extends AbsObjectWrapper<RequestOptions> {
    public Mellalix_RequestOptions() {
        setObject(new RequestOptions());
    }
    public Mellalix_RequestOptions CenterInside() {
        setObject(getObject().centerInside());
        return this;
    }
}
