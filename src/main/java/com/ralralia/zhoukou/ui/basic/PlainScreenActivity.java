/*
 * Abstract screen that shows a title supplied by the subclass and lists the extras of the
 * launching Intent as sorted "key: value" lines. A new Intent replaces the shown text, and
 * subclasses may append lines after it.
 */
package com.ralralia.zhoukou.ui.basic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 只有入口、没有功能代码的模块页面（直播列表、共享单车、停车、缴费、微博、订单、抢购支付）：
 * 显示标题和打开时收到的内容
 */
@ContentView(R.layout.activity_plain_screen)
public abstract class PlainScreenActivity extends BaseActivity {

    @ViewInject(R.id.wrap_toolbar)
    private WrapToolbar wrapToolbar;

    @ViewInject(R.id.tv_handed)
    private TextView tvHanded;

    /**
     * 页面标题
     */
    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wrapToolbar.setMainTitle(getString(getTitleRes()));
        wrapToolbar.setLeftImgClickListenter(this::finish);
        showHanded(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with what is on screen.
        setIntent(intent);
        showHanded(intent);
    }

    /**
     * 每个收到的值一行（名称: 值），没有时显示"没有收到内容"
     */
    private void showHanded(Intent intent) {
        List<String> lines = new ArrayList<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                lines.add(key + ": " + extras.get(key));
            }
        }
        // Each line starts with its key, so sorting whole lines orders them by key, whatever order
        // the Bundle returns them in.
        Collections.sort(lines);
        tvHanded.setText(lines.isEmpty() ? getString(R.string.plain_screen_nothing) : String.join("\n", lines));
    }

    /**
     * 在收到的内容后加一行（如支付结果）
     */
    protected void appendLine(String line) {
        // Appends to whatever showHanded last wrote; a later onNewIntent overwrites these added
        // lines.
        tvHanded.append("\n" + line);
    }
}
