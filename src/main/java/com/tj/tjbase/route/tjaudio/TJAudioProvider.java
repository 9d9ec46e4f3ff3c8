package com.tj.tjbase.route.tjaudio;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 音频模块的服务，实现类注册在 RoutePath.TJ_AUDIO
 */
public interface TJAudioProvider extends IBaseProvider {

    /**
     * 广播首页
     */
    void launchAudioHomeActivity(Context context);
}
