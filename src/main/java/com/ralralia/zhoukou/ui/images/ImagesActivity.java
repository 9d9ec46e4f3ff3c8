/*
 * Full-screen image viewer with two entry paths: launchImages puts a list of urls and a start
 * position in the intent, while launchGallery puts ids that onCreate uses to fetch a gallery from
 * the server. Both paths end in showImages, which fills the pager adapter and sets the index
 * label. showPage runs from showImages and on every page change, and reads descriptions by the
 * same position as the page, so descriptions must be filled in the same order as the urls before
 * showImages runs.
 */
package com.ralralia.zhoukou.ui.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 图片浏览：左右滑动看大图，显示第几张。
 * 图集（launchGallery）先按ID取图集，再显示图集标题和每张图的说明。
 */
@ContentView(R.layout.activity_images)
public class ImagesActivity extends BaseActivity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_CONTENT_ID = "contentId";
    private static final String EXTRA_FROM_FLAG = "fromFlag";

    @ViewInject(R.id.vp_images)
    private ViewPager2 vpImages;

    @ViewInject(R.id.tv_index)
    private TextView tvIndex;

    @ViewInject(R.id.ll_text)
    private LinearLayout llText;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.tv_desc)
    private TextView tvDesc;

    /**
     * Its data list gives the total in the index label.
     */
    private final PageAdapter adapter = new PageAdapter();
    /**
     * 图集每张图的说明，看单张图片时为空
     */
    private final List<String> descriptions = new ArrayList<>();

    /**
     * 浏览一组图片，先显示第 position 张
     */
    public static void launchImages(Context context, ArrayList<String> images, int position) {
        // The image list travels as a string array list extra, and its presence is what makes
        // onCreate take this path instead of the gallery load.
        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        start(context, intent);
    }

    /**
     * 浏览图集
     */
    public static void launchGallery(Context context, int id, int contentId, int fromFlag) {
        // No image list is put in, so onCreate takes the loading path; any missing id reads back
        // as 0.
        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_CONTENT_ID, contentId);
        intent.putExtra(EXTRA_FROM_FLAG, fromFlag);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.images_background).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpImages.setAdapter(adapter);
        vpImages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            // A plain image list has no title or descriptions, so the whole text area is hidden.
            llText.setVisibility(View.GONE);
            showImages(images, getIntent().getIntExtra(EXTRA_POSITION, 0));
        } else {
            loadGallery(getIntent().getIntExtra(EXTRA_ID, 0), getIntent().getIntExtra(EXTRA_CONTENT_ID, 0),
                    getIntent().getIntExtra(EXTRA_FROM_FLAG, 0));
        }
    }

    @Event(R.id.iv_back)
    private void onClickBack(View view) {
        finish();
    }

    private void loadGallery(int id, int contentId, int fromFlag) {
        showDialog(getString(R.string.tjbase_loading));
        Api.getAtlasContentById(id, contentId, fromFlag, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Content gallery = JsonParser.getAtlasContentById(result);
                // A null gallery, a null image list or an empty one ends with only a no-data toast
                // and an empty pager.
                if (gallery == null || gallery.getImages() == null || gallery.getImages().isEmpty()) {
                    ToastUtils.showToast(getString(R.string.tjbase_empty_no_data));
                    return;
                }
                tvTitle.setText(gallery.getTitle());
                // urls and descriptions are filled in one loop, so index i in each belongs to the
                // same image.
                ArrayList<String> urls = new ArrayList<>();
                for (Image image : gallery.getImages()) {
                    urls.add(image.getImgUrl());
                    descriptions.add(image.getDesc());
                }
                showImages(urls, 0);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(getString(R.string.tjbase_empty_net_error));
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    private void showImages(List<String> images, int position) {
        adapter.setList(images);
        // An out-of-range position falls back to the first image: with 3 images, position 5 or -1
        // gives 0.
        int current = position >= 0 && position < images.size() ? position : 0;
        // showPage is then called directly, so the label is set even when the pager reports no
        // page change, as when the target is already page 0.
        vpImages.setCurrentItem(current, false);
        showPage(current);
    }

    private void showPage(int position) {
        // The label is one-based: page 0 of 4 images shows 1/4.
        tvIndex.setText((position + 1) + "/" + adapter.getData().size());
        // Only the gallery path fills descriptions; for a plain image list it stays empty and the
        // description view is left alone, already hidden with its text area.
        if (position < descriptions.size()) {
            String desc = descriptions.get(position);
            tvDesc.setText(desc);
            tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * One page per url, each showing a single ImageView loaded by Glide with a placeholder until
     * the image arrives.
     */
    static class PageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PageAdapter() {
            super(R.layout.item_images_page);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String url) {
            ImageView image = holder.getView(R.id.iv_page);
            Glide.with(image).load(url).placeholder(R.drawable.tjbase_image_placeholder).into(image);
        }
    }
}
