/*
 * Wraps a Glide drawable request builder so scripts can set it up through chained calls and then
 * start the load. Each setter changes the wrapped builder in place and returns the same wrapper,
 * so Clone is needed to branch a setup without touching the first one. Loading starts with an Into
 * method or Preload. Listener and Into2 turn Glide callbacks into events whose names are the
 * caller's prefix in lower case plus a fixed suffix, with the caller's Tag as the first argument.
 */
package com.glide;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@BA.ShortName("Mellalix_RequestBuilderDrawable")
@SuppressLint("CheckResult")
public class Mellalix_RequestBuilderDrawable extends AbsObjectWrapper<RequestBuilder<Drawable>> {
    /**
     * Every other method works on getObject(), so a builder has to be set before they are used.
     */
    public Mellalix_RequestBuilderDrawable() {

    }
    public Mellalix_RequestBuilderDrawable(RequestBuilder<Drawable> drawableRequestBuilder) {
        setObject(drawableRequestBuilder);
    }
    @BA.Hide
    public void Initialize() {
    }
    /**
     * Holds the options last passed to Apply, and only Apply writes it.
     */
    private RequestOptions requestOptions;


    public Mellalix_RequestBuilderDrawable Clone(){
        // A new wrapper around the cloned builder, so changes to it leave the original as it is.
        return new Mellalix_RequestBuilderDrawable(getObject().clone());
    }
    /**
     * Glide's cross-fade duration is in milliseconds, so 300 fades the new image in over 0.3 s.
     */
    public Mellalix_RequestBuilderDrawable TransitionCrossFade(int duration){
        getObject().transition(new DrawableTransitionOptions().crossFade(duration));
        return this;
    }
    /**
     * For example, EventName "Pic" raises pic_onlistenerloadfailed and
     * pic_onlistenerresourceready. Only the last listener set on the builder is used.
     */
    public Mellalix_RequestBuilderDrawable Listener(BA ba, final String EventName, final Object Tag){
        getObject().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                assert e != null;
                // The handler gets the Tag and the failure message text, not the exception itself.
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerloadfailed", false, Tag, e.getMessage());
                // Returning false lets Glide go on to notify the target, so the error drawable and
                // the target's own callbacks still run.
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerresourceready", false, Tag, resource);
                return false;
            }
        });
        return this;
    }

    /**
     * The other builder's load runs alongside this one, and its result is shown until the full
     * image is ready.
     */
    public Mellalix_RequestBuilderDrawable Thumbnail(Mellalix_RequestBuilderDrawable builder){
        getObject().thumbnail(builder.getObject());
        return this;
    }

    /**
     * Loads the same model at a fraction of the target size first; for example, 0.25 gives a
     * quarter-size preview.
     */
    public Mellalix_RequestBuilderDrawable ThumbnailSize(float sizeMultiplier){
        getObject().thumbnail(sizeMultiplier);
        return this;
    }
    /**
     * Loads into Glide's cache at the original size without a view, while Preload2 uses the given
     * size instead.
     */
    public Mellalix_TargetDrawable Preload(){
        return new Mellalix_TargetDrawable(getObject().preload());
    }
    public Mellalix_TargetDrawable Preload2(int width, int height){
        return new Mellalix_TargetDrawable(getObject().preload(width, height));
    }
    public Mellalix_RequestBuilderDrawable PlaceholderGif (BA ba, String gifFile) throws IOException {
        // A separate Glide request for the file, whose path comes from Mellalix_Glide.getRealPath,
        // becomes this builder's thumbnail so it shows until the main image arrives. The
        // IOException comes from resolving that path.
        getObject().thumbnail(com.bumptech.glide.Glide.with(ba.context).load( Mellalix_Glide.getRealPath(gifFile)));
        return this;
    }
    public Mellalix_RequestBuilderDrawable Apply(Mellalix_RequestOptions requestOptions) {
        // Keeps the options in the field as well as applying them to the builder.
        this.requestOptions = requestOptions.getObject();
        getObject().apply(requestOptions.getObject());
        return this;
    }
    /**
     * The given builder's load runs only if this one fails.
     */
    public Mellalix_RequestBuilderDrawable Error(Mellalix_RequestBuilderDrawable requestBuilder){
        getObject().error(requestBuilder.getObject());
        return this;
    }
    /**
     * Starts the load into the image view and wraps the view target that Glide returns.
     */
    public Mellalix_ViewTargetDrawable Into(ImageViewWrapper imageViewWrapper){
        return new Mellalix_ViewTargetDrawable(getObject().into(imageViewWrapper.getObject()));
    }
    public void Into2(BA ba, final String EventName, final Object Tag){
        // The target only reports load events; get always returns null and the image is loaded at
        // its original size.
        getObject().into(new FutureTarget<Drawable>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }
            @Override
            public boolean isCancelled() {
                return false;
            }
            @Override
            public boolean isDone() {
                return false;
            }
            @Override
            public Drawable get() throws InterruptedException, ExecutionException {
                return null;
            }
            @Override
            public Drawable get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return null;
            }
            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }
            @Override
            public void setRequest(@Nullable Request request) {

            }
            @Nullable
            @Override
            public Request getRequest() {
                return null;
            }
            @Override
            public void onStart() {

            }
            @Override
            public void onStop() {

            }
            @Override
            public void onDestroy() {

            }
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Each callback is passed on through raiseEventFromDifferentThread with the Tag
                // and the drawable, so the prefix "Pic" gives pic_onloadstarted.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadstarted", false, new Object[]{Tag, placeholder});
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadfailed", false, new Object[]{Tag, errorDrawable});
            }
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Unlike the other three events, this one passes true in the flag just before the
                // arguments.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[]{Tag, resource});
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadcleared", false, new Object[]{Tag, placeholder});
            }
        });
    }
    /**
     * Hands any Glide Target to the builder as it is, and returns nothing to follow the load.
     */
    public void IntoTarget(Target target){
        getObject().into(target);
    }
}
