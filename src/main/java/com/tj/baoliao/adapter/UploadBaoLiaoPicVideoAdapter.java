/*
 * Shows the user's picked files as a grid, choosing a layout by each MyFile's item type: 1 for an
 * image, 3 for a video and 0 for the add button. Image and video rows pass their tvBar view to the
 * item through setTvBar. Image rows load the file through Glide, while video rows read a frame
 * from the file on the calling thread as the thumbnail. Add-button rows get no binding.
 */
package com.tj.baoliao.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.baoliao.R;
import com.tj.baoliao.bean.MyFile;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.io.File;
import java.util.List;

public class UploadBaoLiaoPicVideoAdapter extends BaseMultiItemQuickAdapter<MyFile, BaseViewHolder> {

    public UploadBaoLiaoPicVideoAdapter(List<MyFile> files) {
        super(files);
        // The type numbers must match the item types that MyFile reports, or a row cannot find its
        // layout.
        addItemType(1, R.layout.tjbaoliao_item_selected_file_img);
        addItemType(3, R.layout.tjbaoliao_item_selected_file_video);
        addItemType(0, R.layout.tjbaoliao_add_img_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFile item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView ivImageShow = helper.getView(R.id.image);
                TextView tvBar = helper.getView(R.id.tvBar);
                item.setTvBar(tvBar);
                // Images are loaded by absolute path, while the video branch builds a File from
                // getPath.
                GlideUtils.loadImage(ivImageShow, item.getAbsolutePath());
                break;
            case 3:
                ImageView ivVideoShow = helper.getView(R.id.image);
                TextView tvBar1 = helper.getView(R.id.tvBar);
                item.setTvBar(tvBar1);
                // A new retriever is made per bind and released in finally, so its resources are
                // freed even when reading the frame throws.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    File file = new File(item.getPath());
                    // A missing file leaves the thumbnail view as it was.
                    if (file.exists()) {
                        media.setDataSource(file.getAbsolutePath());
                        Bitmap bitmap = media.getFrameAtTime();
                        ivVideoShow.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public void showAdd() {
    }

    public void HideAdd() {
        getData().size();
    }
}
