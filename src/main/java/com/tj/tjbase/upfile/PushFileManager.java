/*
 * Uploads one local file as a multipart POST to the pushFile action through BaseApi and reports
 * the outcome through a PushFileCallback. pushFile checks the file first, then sends it with the
 * member id, and turns the response into an UpFileCallBean or an error message. Upload progress is
 * forwarded as it arrives. The singleton is built lazily with double-checked locking.
 */
package com.tj.tjbase.upfile;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.upfile.ben.UpFileCallBean;
import com.tj.tjbase.upfile.callback.PushFileCallback;

import java.io.File;

/**
 * 文件上传：multipart 提交到 pushFile 接口，返回的 data 为 {"id":..,"url":..}
 */
public class PushFileManager extends BaseApi {

    /**
     * volatile so a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    private static volatile PushFileManager instance;

    private PushFileManager() {
    }

    public static PushFileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushFileManager.class) {
                if (instance == null) {
                    instance = new PushFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param tag 原样带回 onSucess，用于区分多个上传
     */
    public void pushFile(final int tag, UpFile upFile, Context context, final PushFileCallback callback) {
        // A null UpFile, an empty path or a missing file fails at once, synchronously, without any
        // request being sent.
        if (upFile == null || TextUtils.isEmpty(upFile.getPath()) || !new File(upFile.getPath()).exists()) {
            callback.onFail("文件不存在");
            return;
        }
        ReqParams params = getReqParams("pushFile");
        setMemberId(params);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(upFile.getPath()));
        post(params, new com.tj.tjbase.http.CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (!BaseJsonParser.isSuccess(result)) {
                    callback.onFail(BaseJsonParser.getResult(result).getMsg());
                    return;
                }
                try {
                    JSONObject data = BaseJsonParser.filterData(result);
                    // The caller's tag comes back only on success; a data block Gson cannot map
                    // ends in the generic upload failure message.
                    callback.onSucess(tag, new Gson().fromJson(data.toString(), UpFileCallBean.class));
                } catch (Exception e) {
                    callback.onFail("上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onFail("上传失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Argument order flips here: the transport reports total first, while the callback
                // takes current first.
                callback.onLoading(current, total);
            }
        });
    }
}
