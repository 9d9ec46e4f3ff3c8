/*
 * Overlay that shows either a loading view or a status view with a message, chosen by
 * setEmptyStatus. Tapping the status view while it is clickable switches back to loading and calls
 * the retry listener. The caller then only has to reload and set the next status.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tj.tjbase.R;

/**
 * 加载中、无数据、网络错误、加载失败的状态页；错误状态可点击重试
 */
public class EmptyLayout extends FrameLayout {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NET_ERROR = 2;
    public static final int STATUS_NO_DATA = 3;
    public static final int STATUS_DATA_FAILED = 6;

    private final View loadingView;
    private final View statusView;
    private final TextView tvStatus;
    private OnRetryListener retryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates tjbase_layout_empty into this layout; the three child views looked up below must
     * exist in that layout.
     */
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_layout_empty, this, true);
        loadingView = findViewById(R.id.tjbase_empty_loading);
        statusView = findViewById(R.id.tjbase_empty_status);
        tvStatus = findViewById(R.id.tjbase_empty_text);
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the clickable check, taps do nothing in the no-data state. Nothing
                // happens either until a retry listener is set.
                if (retryListener != null && statusView.isClickable()) {
                    // Loading is shown before onRetry runs, so a status set from inside onRetry
                    // replaces it.
                    setEmptyStatus(STATUS_LOADING);
                    retryListener.onRetry();
                }
            }
        });
    }

    public void setEmptyStatus(int status) {
        // Any status code, even one not listed, makes the whole layout visible again after
        // hideAllView.
        setVisibility(VISIBLE);
        loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        statusView.setVisibility(status == STATUS_LOADING ? GONE : VISIBLE);
        switch (status) {
            case STATUS_NET_ERROR:
                tvStatus.setText(R.string.tjbase_empty_net_error);
                statusView.setClickable(true);
                break;
            case STATUS_DATA_FAILED:
                tvStatus.setText(R.string.tjbase_empty_data_failed);
                statusView.setClickable(true);
                break;
            case STATUS_NO_DATA:
                tvStatus.setText(R.string.tjbase_empty_no_data);
                statusView.setClickable(false);
                break;
            // Codes other than the listed ones, including STATUS_LOADING, keep the previous text
            // and make the status view not clickable.
            default:
                statusView.setClickable(false);
                break;
        }
    }

    public void hideAllView() {
        loadingView.setVisibility(GONE);
        statusView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void hideStatus() {
        hideAllView();
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
