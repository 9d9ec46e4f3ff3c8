/*
 * Sends requests to the bank's host through xUtils. getReqParams builds the URL with no retries
 * and a 30-second connect timeout. get and post set the method on the params and pass it to
 * request. request wraps the caller's callback in ProxyCallBack, so the base CallBack handles
 * every event before the caller sees it. getJhfwParams posts payType and electricType as
 * query-string parameters.
 */
package com.ralralia.zhoukou.ui.find.api;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.http.CallBack;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Client for the bank's host, separate from the shared base host: the system property ccb.host,
 * else the string resource ccb_host. Every request goes through ProxyCallBack.
 */
public class CCBApi {
    /**
     * 银行地址的系统属性名
     */
    public static final String HOST_PROPERTY = "ccb.host";

    /**
     * The method is stored on the params as well as passed to request, so ReqParams.isGetMethod
     * reports it later.
     */
    public static Callback.Cancelable get(final ReqParams params, final Callback.CommonCallback<String> callback) {
        params.setMethod(HttpMethod.GET);
        return request(HttpMethod.GET, params, callback);
    }

    public static Callback.Cancelable post(final ReqParams params, final Callback.CommonCallback<String> callback) {
        params.setMethod(HttpMethod.POST);
        return request(HttpMethod.POST, params, callback);
    }

    private static Callback.Cancelable request(final HttpMethod method, final ReqParams params, final Callback.CommonCallback<String> callback) {
        // xUtils receives the proxy rather than the caller's callback, and the Cancelable it
        // returns goes back to the caller.
        return x.http().request(method, params, new ProxyCallBack(callback, params));
    }


    /**
     * url is a single path segment placed after "client/". For example, "getJhfwParams" is
     * requested as <host>client/getJhfwParams, the host ending in "/".
     */
    private static ReqParams getReqParams(final String url) {
        // When the system property is set it takes precedence, and the string resource is the
        // fallback; both are read again on every call.
        String host = System.getProperty(HOST_PROPERTY, x.app().getString(R.string.ccb_host));
        String uri = host + "client/" + url;

        ReqParams params = new ReqParams(uri);
        //重试次数
        params.setMaxRetryCount(0);

        // TIMEOUT is declared further down, but as a static final constant it can be used here.
        params.setConnectTimeout(TIMEOUT);
        return params;
    }


    /**
     * Connect timeout in milliseconds: 30000 is 30 seconds.
     */
    public static final int TIMEOUT = 30000;

    public static void getJhfwParams(String payType, String electricType, final Callback.CommonCallback<String> callback) {
        CCBApi.ReqParams params = getReqParams("getJhfwParams");
        params.addQueryStringParameter("payType", payType);
        params.addQueryStringParameter("electricType", electricType);

        // The values travel in the query string even though the method is POST, and the Cancelable
        // from post is not returned to the caller.
        CCBApi.post(params, callback);
    }


    /**
     * The Object overloads convert values with String.valueOf, so 5 is sent as "5" and null as
     * "null". They override xUtils' own (String, Object) methods, so they hand on to super's.
     */
    public static class ReqParams extends RequestParams {
        public ReqParams(String uri) {
            super(uri);
        }

        public boolean isGetMethod() {
            // True only after setMethod(HttpMethod.GET), which get calls before sending.
            return getMethod()== HttpMethod.GET;
        }


        public void addBodyParameter(String name, Object value) {
            super.addBodyParameter(name, String.valueOf(value));
        }

        public void addQueryStringParameter(String name, Object value) {
            super.addQueryStringParameter(name, String.valueOf(value));
        }

    }


    /**
     * Forwards each xUtils event first to the base CallBack through super and then to the wrapped
     * callback, if one was given. Waiting, started and loading events reach the caller only when
     * it implements Callback.ProgressCallback.
     */
    public static class ProxyCallBack extends CallBack<String> {
        private Callback.CommonCallback<String> callback;

        public ProxyCallBack(Callback.CommonCallback<String> callback, final ReqParams params) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            // A null callback is allowed; the base handling in super still runs.
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean b) {
            super.onError(throwable, b);
            // The stack trace is printed before the caller's onError runs.
            throwable.printStackTrace();
            if (callback != null) {
                callback.onError(throwable, b);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            super.onCancelled(e);
            if (callback != null) {
                callback.onCancelled(e);
            }
        }

        @Override
        public void onFinished() {
            super.onFinished();
            if (callback != null) {
                callback.onFinished();
            }
        }

        @Override
        public void onWaiting() {
            super.onWaiting();
            if (callback != null) {
                if (callback instanceof Callback.ProgressCallback) {
                    ((Callback.ProgressCallback) callback).onWaiting();
                }
            }
        }

        @Override
        public void onStarted() {
            super.onStarted();
            if (callback != null) {
                if (callback instanceof Callback.ProgressCallback) {
                    ((Callback.ProgressCallback) callback).onStarted();
                }
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            super.onLoading(total, current, isDownloading);
            if (callback != null) {
                if (callback instanceof Callback.ProgressCallback) {
                    ((Callback.ProgressCallback) callback).onLoading(total, current, isDownloading);
                }
            }
        }


    }
}
