/*
 * Turns the raw JSON strings from AudioApi into beans. The private parse step always yields an
 * envelope, never null. The private data step then unwraps the payload only when suc is 1. Each
 * public method chooses its own fallback when that step yields nothing: an empty object, an empty
 * list, null, or an exception.
 */
package com.tj.tjaudio.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.tjaudio.bean.AudioColumnPageData;
import com.tj.tjaudio.bean.AudioDetail;
import com.tj.tjaudio.bean.ChannelInfoBean;
import com.tj.tjaudio.bean.FineByColumnIdBean;
import com.tj.tjaudio.bean.FineColumnItemBean;
import com.tj.tjaudio.bean.ListChannelBean;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.http.BaseJsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * AudioApi 的返回解析，Gson 按 {"suc":1,"message":"","data":{}} 解析。
 * 服务端拒绝（suc 不为 1）、空串或没有 data 时：列表为空列表，频道列表为空的 ListChannelBean，
 * 其余为 null；栏目信息的调用方直接把结果加入列表，此时抛出带服务端提示的 IllegalStateException。
 * 无法解析的文本抛出 JsonSyntaxException。这些都是非受检异常，在回调 onSuccess 中抛出时由 xUtils 转到 onError。
 */
public class AudioParse extends BaseJsonParser {

    /**
     * Gson is skipped for null or empty text. Gson may still return null, for example for blank
     * input, so both cases end in a fresh envelope with suc 0 and null message and data.
     */
    private static <T> BaseParseBean<T> parse(String json, Type type) {
        BaseParseBean<T> bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
        return bean == null ? new BaseParseBean<T>() : bean;
    }

    /**
     * Only suc 1 counts as success. An envelope with suc 0 yields null even if it carries data.
     */
    private static <T> T data(BaseParseBean<T> bean) {
        return bean.getSuc() == 1 ? bean.getData() : null;
    }

    public static ListChannelBean listChannel(String json) {
        ListChannelBean bean = data(parse(json, new TypeToken<BaseParseBean<ListChannelBean>>() {}.getType()));
        // Callers of listChannel therefore never receive null, even for an empty body.
        return bean == null ? new ListChannelBean() : bean;
    }

    public static ChannelInfoBean getChannelInfo(String json) {
        return data(parse(json, new TypeToken<BaseParseBean<ChannelInfoBean>>() {}.getType()));
    }

    public static List<FineColumnItemBean> getEssenceChannel(String json) {
        List<FineColumnItemBean> list = data(parse(json, new TypeToken<BaseParseBean<List<FineColumnItemBean>>>() {}.getType()));
        // A missing list and a rejected request both come back as an empty list.
        return list == null ? new ArrayList<FineColumnItemBean>() : list;
    }

    /**
     * 服务端拒绝时返回没有 data 的 BaseParseBean
     */
    public static BaseParseBean<AudioDetail> getAudioDetail(String json) {
        BaseParseBean<AudioDetail> bean = parse(json, new TypeToken<BaseParseBean<AudioDetail>>() {}.getType());
        // On success the whole envelope is returned, so the caller can read both suc and data. On
        // rejection the server message is dropped, and the caller gets suc 0 with null data.
        return bean.getSuc() == 1 ? bean : new BaseParseBean<AudioDetail>();
    }

    public static FineByColumnIdBean getColumnByColumnId(String json) {
        BaseParseBean<FineByColumnIdBean> bean = parse(json, new TypeToken<BaseParseBean<FineByColumnIdBean>>() {}.getType());
        // The check fails both on rejection and on suc 1 with no data. For an empty body the
        // envelope is fresh, so the exception message is null.
        if (data(bean) == null) {
            throw new IllegalStateException(bean.getMessage());
        }
        // Reached only when suc is 1 and data is not null.
        return bean.getData();
    }

    public static AudioColumnPageData getRelatedVideoBean(String json) {
        // No fallback object here: rejection, blank input or missing data all return null, so
        // callers must check before use.
        return data(parse(json, new TypeToken<BaseParseBean<AudioColumnPageData>>() {}.getType()));
    }
}
