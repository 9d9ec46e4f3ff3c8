/*
 * Like button with a count. setTopData binds a Top and redraws; a tap runs TopHandler and, on
 * success, raises the count by one locally before redrawing. The icon's selected state comes from
 * the local like table, not from the Top object.
 */
package com.tj.tjbase.function.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.Top;

import org.xutils.ex.DbException;

/**
 * 点赞按钮和点赞数
 */
public class TopLayout extends LinearLayout {

    private final ImageView ivTop;
    private final TextView tvTop;
    private Top top;

    public TopLayout(Context context) {
        this(context, null);
    }

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_layout_top, this, true);
        ivTop = findViewById(R.id.iv_top);
        tvTop = findViewById(R.id.tv_top);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setTopData are ignored.
                if (top == null) {
                    return;
                }
                TopHandler.handleTop(top, new TopCallbackInterface() {
                    @Override
                    public void onComplete(boolean isZan) {
                        if (isZan) {
                            // The count is raised on the client, for example 4 becomes 5; no new
                            // count is read from the server.
                            top.setTopCount(top.getTopCount() + 1);
                            refresh();
                        }
                    }
                });
            }
        });
    }

    public void setTopData(Top top) {
        this.top = top;
        refresh();
    }

    private void refresh() {
        boolean exist = false;
        try {
            // A read error leaves the icon unselected.
            exist = TopHandler.exist(top);
        } catch (DbException e) {
            e.printStackTrace();
        }
        ivTop.setSelected(exist);
        // A count of 0 shows the label "点赞" instead of a number.
        tvTop.setText(top.getTopCount() > 0 ? String.valueOf(top.getTopCount()) : "点赞");
    }
}
