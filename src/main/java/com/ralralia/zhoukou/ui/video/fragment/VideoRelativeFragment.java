/*
 * Fragment whose nested click listener opens the content stored in a tapped view's tag.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;

/**
 * 相关视频列表（VideoRetiveListAdapter 的行）所在的页面；点一行打开该视频
 */
public class VideoRelativeFragment extends Fragment {

    /**
     * 行的 Content 在被点 view 的 tag 里
     */
    public class ItemOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Does nothing if the tag is not a Content or the fragment has no activity.
            if (tag instanceof Content && getActivity() != null) {
                OpenHandler.openContent(getActivity(), (Content) tag);
            }
        }
    }
}
