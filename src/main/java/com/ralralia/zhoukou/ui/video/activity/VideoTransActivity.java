/*
 * Turns intent extras into a Content and opens it. On creation and on every new intent it reads
 * the string extras id, contentId and contentType, and parses each non-empty one as an int into a
 * Content. It then finishes itself and hands the Content to OpenHandler.openContent. The dialog
 * helper offers the same open-or-close choice, with the content title as its message.
 */
package com.ralralia.zhoukou.ui.video.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.handler.OpenHandler;

public class VideoTransActivity extends BaseActivity {

    public static final String EXTRA_CONTENT = "content";
    /**
     * Shared by initContent and showDialog. It stays set between intents, so an intent without
     * extras reopens the Content built for an earlier one.
     */
    private Content content;
    private String extras = "";
    String action = "什么也没有";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        initContent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initContent(intent);
    }


    private void initContent(Intent intent) {
        if (intent != null) {

            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String idString = bundle.getString("id");
                    String contentType = bundle.getString("contentType");
                    String contentId = bundle.getString("contentId");
                    // The Content is created before any parsing. If a number fails to parse, the
                    // exception is caught below and the fields set up to that point are still
                    // opened.
                    content = new Content();
                    if (!TextUtils.isEmpty(idString)) {
                        int id = Integer.parseInt(idString);
                        content.setId(id);
                    }
                    if (!TextUtils.isEmpty(contentId)) {
                        int id = Integer.parseInt(contentId);
                        content.setContentId(id);
                    }
                    if (!TextUtils.isEmpty(contentType)) {
                        int type = Integer.parseInt(contentType);
                        content.setContentType(type);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != content) {
                // The activity is finished before the content is opened, so it does not stay
                // behind the opened screen.
                finish();
                OpenHandler.openContent(context, content);
            }
        }
    }

    // 显示打开内容的确认对话框
    private void showDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            // Relies on content having been built; because the whole setup sits inside the try, a
            // null content is only logged.
            dialog.setMessage(content.getTitle());
            dialog.setPositiveButton("查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    OpenHandler.openContent(context, content);
                }
            });

            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
