/*
 * Pull-to-refresh header that, when the saved theme has a pull picture URL, loads that image with
 * Glide and sets it as its own background.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.ben.AppThemeBean;

/**
 * 首页下拉刷新头：背景为自定义主题的下拉图片
 */
public class ClassicsHeaderByHome extends ClassicsHeader {

    public ClassicsHeaderByHome(Context context) {
        this(context, null);
    }

    public ClassicsHeaderByHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme is read once, at construction, so a theme saved later does not change a header
        // that already exists.
        AppThemeBean theme = AppThemeManager.getInstance().getAppTheme();
        // With no theme, or with a null or empty URL, the header keeps ClassicsHeader's own
        // background.
        if (theme != null && theme.getPullPictureUrl() != null && !theme.getPullPictureUrl().isEmpty()) {
            Glide.with(context).load(theme.getPullPictureUrl()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    setBackground(resource);
                }

                // Left empty, so the background set in onResourceReady stays in place when Glide
                // clears the request.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
