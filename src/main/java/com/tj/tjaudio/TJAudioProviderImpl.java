/*
 * init does nothing; launchAudioHomeActivity starts AudioHomeActivity from the given context with
 * an explicit intent.
 */
package com.tj.tjaudio;

import android.content.Context;
import android.content.Intent;

import com.tj.tjbase.route.tjaudio.TJAudioProvider;

/**
 * 音频模块的服务，注册在 RoutePath.TJ_AUDIO
 */
public class TJAudioProviderImpl implements TJAudioProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchAudioHomeActivity(Context context) {
        context.startActivity(new Intent(context, AudioHomeActivity.class));
    }
}
