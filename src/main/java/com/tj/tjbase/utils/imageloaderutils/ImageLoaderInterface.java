/*
 * Interface fields are implicitly public static final, so every implementer shares one ImageLoader
 * and one RequestOptions that shows the generic placeholder while loading and on error.
 */
package com.tj.tjbase.utils.imageloaderutils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tj.tjbase.R;

/**
 * 共用的图片加载器与默认加载选项，实现该接口的类可直接使用 imageLoader 和 options
 */
public interface ImageLoaderInterface {

    ImageLoader imageLoader = new ImageLoader();

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.tjbase_image_placeholder)
            .error(R.drawable.tjbase_image_placeholder);

    class ImageLoader {
        /**
         * Loads with whatever options are passed, not necessarily the shared ones.
         */
        public void displayImage(String url, ImageView imageView, RequestOptions options) {
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }
    }
}
