/*
 * Static Glide wrappers that load a URL or resource into an ImageView, each with its own request
 * options: placeholder and error drawables, circle crop, rounded corners converted from dp to
 * pixels, or a blur. Requests use the ImageView's context except the resource loaders, which take
 * an explicit Context. The private BlurTransformation downsamples then upscales the bitmap and
 * supplies the cache identity Glide needs for transformed results.
 */
package com.tj.tjbase.utils.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tj.tjbase.R;
import com.tj.tjbase.utils.ViewUtils;

import java.security.MessageDigest;

/**
 * Glide 图片加载；圆角半径以 dp 计
 */
public class GlideUtils {

    /**
     * Returns a new RequestOptions on each call, so transforms added for one request never carry
     * into another.
     */
    private static RequestOptions placeholder() {
        return new RequestOptions().placeholder(R.drawable.tjbase_image_placeholder).error(R.drawable.tjbase_image_placeholder);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(placeholder()).into(imageView);
    }

    /**
     * 本地图片资源
     */
    public static void loadImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).apply(placeholder()).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        // Uses the generic placeholder as both the loading and the error image.
        loadCircleImage(imageView, url, R.drawable.tjbase_image_placeholder);
    }

    public static void loadCircleImage(ImageView imageView, String url, int placeholderResId) {
        // circleCropTransform already carries the circle crop; placeholder and error are added on
        // top of it.
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }

    /**
     * 用户头像，没有时显示默认头像
     */
    public static void loadUserPhotoCircleImage(ImageView imageView, String url) {
        loadCircleImage(imageView, url, R.mipmap.tjbase_portrait_blue_small);
    }

    public static void loaderRoundImage(String url, ImageView imageView, int radiusDp) {
        int radius = ViewUtils.dp2px(imageView.getContext(), radiusDp);
        // 5 dp at density 3 becomes 15 px; Math.max keeps it at least 1 because Glide's
        // RoundedCorners rejects a radius of 0. CenterCrop runs first so the corners are cut on
        // the cropped bitmap.
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholder().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }

    /**
     * 默认 5dp 圆角
     */
    public static void loaderHanldeRoundImage(String url, ImageView imageView) {
        loaderRoundImage(url, imageView, 5);
    }

    /**
     * 只有左上、右上两个圆角
     */
    public static void loaderRoundImageLeftRightT(String url, ImageView imageView, int radiusDp) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // the zeros keep the bottom corners square.
        float radius = ViewUtils.dp2px(imageView.getContext(), radiusDp);
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholder().transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0)))
                .into(imageView);
    }

    public static void loaderIntImage(Context context, int resId, ImageView imageView) {
        // No placeholder or transform; the request follows the given Context's lifecycle.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loaderIntSplashImage(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * 模糊背景
     */
    public static void loadBlur(ImageView imageView, String url) {
        // CenterCrop runs before the blur, so the blur works on the already cropped bitmap.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation()))
                .into(imageView);
    }

    /**
     * 先缩小再放大的模糊
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.tj.tjbase.utils.gilde.BlurTransformation";
        private static final int SAMPLING = 12;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Shrinks each side by 12 with filtering, never below 1 px, then scales back to the
            // input's own size rather than outWidth/outHeight: 1200x600 becomes 100x50 and returns
            // to 1200x600 with fine detail lost.
            int w = Math.max(1, toTransform.getWidth() / SAMPLING);
            int h = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The constant ID is the whole cache key, since the transformation has no parameters.
            messageDigest.update(ID.getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Any two instances are equal, matching the shared cache key and hash code.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
