/*
 * Sends the subscribe toggle request for a media channel and turns the reply into a toast, a
 * LiveEventBus event and a callback. On a success reply it reads subscribeStatus from the data and
 * posts it with the channel id, so screens that listen can refresh. A failure reply or a network
 * error reports false with state 0 and posts no event.
 */
package com.tj.tjbase.function.handler;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.MediaSubMessageEvent;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

/**
 * 订阅或取消订阅媒体号，结果通过 MediaSubMessageEvent 通知各界面
 */
public class MediaSubHandler {

    public static void isSubscribe(final int subId, final CallbackInterfaceMediaSub callback) {
        BaseApi.isSubscribe(subId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (!BaseJsonParser.isSuccess(result)) {
                    ToastUtils.showToast(BaseJsonParser.getResult(result).getMsg());
                    callback.onComplete(false, 0);
                    return;
                }
                int subState = 0;
                try {
                    JSONObject data = BaseJsonParser.filterData(result);
                    // Missing data or a missing field counts as 0, and so does a parse error; the
                    // toast then says the subscription was cancelled.
                    subState = data == null ? 0 : data.getInt("subscribeStatus", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast(subState == 1 ? "订阅成功" : "已取消订阅");
                MediaSubMessageEvent event = new MediaSubMessageEvent(subState);
                event.setSubId(subId);
                // Posted only after a success reply; its key is
                // MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE.
                LiveEventBus.get(MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE).post(event);
                callback.onComplete(true, subState);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error gets no toast and no event, only the callback.
                callback.onComplete(false, 0);
            }
        });
    }
}
