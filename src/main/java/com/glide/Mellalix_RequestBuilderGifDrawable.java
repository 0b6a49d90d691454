/*
 * Wraps a Glide request builder for animated GIF drawables, with the same chained setup and events
 * as the drawable wrapper. Each setter changes the wrapped builder and returns this wrapper, Clone
 * branches a setup, and Into or Into2 starts the load. Apply here passes the options on without
 * keeping them.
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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@BA.ShortName("Mellalix_RequestBuilderDrawable")
@SuppressLint("CheckResult")
public class Mellalix_RequestBuilderGifDrawable extends AbsObjectWrapper<RequestBuilder<GifDrawable>> {
    /**
     * Every other method uses getObject(), so a builder has to be set first.
     */
    public Mellalix_RequestBuilderGifDrawable() {

    }
    public Mellalix_RequestBuilderGifDrawable(RequestBuilder<GifDrawable> gifRequestBuilder) {
        setObject(gifRequestBuilder);
    }
    @BA.Hide
    public void Initialize() {
    }


    public Mellalix_RequestBuilderGifDrawable Clone(){
        // A new wrapper around the cloned builder; the original builder keeps its settings.
        return new Mellalix_RequestBuilderGifDrawable(getObject().clone());
    }
    /**
     * DrawableTransitionOptions fits this builder because GifDrawable is a Drawable, and the
     * duration is in milliseconds.
     */
    public Mellalix_RequestBuilderGifDrawable TransitionCrossFade(int duration){
        getObject().transition(new DrawableTransitionOptions().crossFade(duration));
        return this;
    }
    /**
     * Raises prefix_onlistenerloadfailed with the Tag and the message, or
     * prefix_onlistenerresourceready with the Tag and the GifDrawable. Only the last listener set
     * is used.
     */
    public Mellalix_RequestBuilderGifDrawable Listener(BA ba, final String EventName, final Object Tag){
        getObject().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                assert e != null;
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerloadfailed", false, Tag, e.getMessage());
                // Returning false leaves Glide to notify the target as well.
                return false;
            }
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerresourceready", false, Tag, resource);
                return false;
            }
        });
        return this;
    }

    /**
     * The thumbnail builder must also yield a GifDrawable, and its result is shown until the main
     * load is done.
     */
    public Mellalix_RequestBuilderGifDrawable Thumbnail(Mellalix_RequestBuilderGifDrawable builder){
        getObject().thumbnail(builder.getObject());
        return this;
    }

    /**
     * A multiplier of 0.5 first loads the same model at half the target size.
     */
    public Mellalix_RequestBuilderGifDrawable ThumbnailSize(float sizeMultiplier){
        getObject().thumbnail(sizeMultiplier);
        return this;
    }
    public Mellalix_RequestBuilderGifDrawable Apply(Mellalix_RequestOptions requestOptions) {
        getObject().apply(requestOptions.getObject());
        return this;
    }
    /**
     * Runs the given builder only when this load fails.
     */
    public Mellalix_RequestBuilderGifDrawable Error(Mellalix_RequestBuilderGifDrawable requestBuilder){
        getObject().error(requestBuilder.getObject());
        return this;
    }
    /**
     * Starts the load into the image view, and the returned wrapper holds Glide's view target.
     */
    public Mellalix_ViewTargetGifDrawable Into(ImageViewWrapper imageViewWrapper){
        return new Mellalix_ViewTargetGifDrawable(getObject().into(imageViewWrapper.getObject()));
    }
    public void Into2(BA ba, final String EventName, final Object Tag){
        // A bare target that only forwards load events, at the original size; its Future methods
        // always report nothing.
        getObject().into(new FutureTarget<GifDrawable>() {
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
            public GifDrawable get() throws InterruptedException, ExecutionException {
                return null;
            }
            @Override
            public GifDrawable get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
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
                // Placeholders and error drawables reach these callbacks as plain Drawable, and
                // only onResourceReady gets a GifDrawable. For example, the prefix "Anim" gives
                // anim_onloadstarted.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadstarted", false, new Object[]{Tag, placeholder});
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadfailed", false, new Object[]{Tag, errorDrawable});
            }
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                // This is the only event here that passes true in the flag just before the
                // arguments.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[]{Tag, resource});
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadcleared", false, new Object[]{Tag, placeholder});
            }
        });
    }
}
