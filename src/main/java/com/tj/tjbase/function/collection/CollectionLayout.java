/*
 * A collect toggle view: a page hands it a CollectionBean, the icon's selected state mirrors the
 * bean's flag, and a click asks the server for the opposite state. Clicks do nothing until a bean
 * is set, and they open the login screen for a user who is not logged in. The bean, the icon and
 * the listener change only after the server reports success, so a failed request leaves the old
 * state shown.
 */
package com.tj.tjbase.function.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;

/**
 * 收藏按钮：未登录时去登录，已登录时收藏或取消收藏
 */
public class CollectionLayout extends LinearLayout {

    private final ImageView ivCollection;
    private CollectionBean collectionBean;
    private CollectionListener collectionListener;

    public CollectionLayout(Context context) {
        this(context, null);
    }

    public CollectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_layout_collection, this, true);
        ivCollection = findViewById(R.id.iv_collection);
        // One listener is shared by the layout and its icon, so a tap on either starts the same
        // request.
        OnClickListener collectClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCollection();
            }
        };
        setOnClickListener(collectClick);
        // 图标自己也接点击：页面给整个布局另设的点击（如刷新收藏信息）不会把收藏顶掉
        ivCollection.setOnClickListener(collectClick);
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
        // A null bean shows the icon unselected.
        setIsCollectionBean(collectionBean != null && collectionBean.isCollect());
    }

    /**
     * Updates both the bean and the icon, so a state fetched elsewhere can be shown without a
     * request.
     */
    public void setIsCollectionBean(boolean isCollect) {
        if (collectionBean != null) {
            collectionBean.setCollect(isCollect);
        }
        ivCollection.setSelected(isCollect);
    }

    public void setCollectionListener(CollectionListener collectionListener) {
        this.collectionListener = collectionListener;
    }

    private void handleCollection() {
        if (collectionBean == null) {
            return;
        }
        if (!User.isAlreadyLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(getContext());
            return;
        }
        // Requests the opposite of the current flag: a bean marked collected sends collect=0, an
        // uncollected one sends collect=1.
        final boolean collect = !collectionBean.isCollect();
        BaseApi.collectContent(collectionBean, collect, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A response that arrives can still carry a failure status; only a success status
                // changes the state.
                if (BaseJsonParser.isSuccess(result)) {
                    setIsCollectionBean(collect);
                    ToastUtils.showToast(collect ? "收藏成功" : "已取消收藏");
                    if (collectionListener != null) {
                        collectionListener.collectionStatus(collect);
                    }
                } else {
                    ToastUtils.showToast(collect ? "收藏失败" : "取消收藏失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error leaves the bean and the icon as they were.
                ToastUtils.showToast("网络异常");
            }
        });
    }
}
