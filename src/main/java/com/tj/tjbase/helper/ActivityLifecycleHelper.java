/*
 * Tracks live Activities in creation order through the lifecycle callbacks, which only arrive once
 * this helper is registered with the Application. getPreActivity returns the one created just
 * before the newest. Only the create and destroy callbacks change the list; the others do nothing.
 */
package com.tj.tjbase.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity 顺序，侧滑返回时据此判断下面是否还有界面
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 当前界面下面的那个界面，没有时为 null
     */
    public Activity getPreActivity() {
        int size = activities.size();
        // With the list [A, B, C] this returns B; with fewer than two entries it returns null.
        return size >= 2 ? activities.get(size - 2) : null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removing on destroy keeps finished screens out of the list, so they are not returned
        // later.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
