/*
 * Shows one drawable at full screen width, with its height scaled to keep the image's aspect
 * ratio. Glide decodes it at its original size, so getWidth and getHeight are the image's real
 * pixel dimensions.
 */
package com.ralralia.zhoukou.ui.duzhe;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralralia.zhoukou.R;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.utils.ScreenUtils;

//县（市、区）优选
public class DuZheYouXuanFragment extends JBaseFragment {

    private ImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.duzhe_fragment_you_xuan;
    }

    @Override
    protected void initEventAndData() {
        imageView = findViewById(R.id.iv_image);
        Glide.with(this).asBitmap().load(R.drawable.icon_duzhe_youxuan).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen
                // and a 750×1500 image give 1080 × 1500 / 750 = 2160.
                int dstHeight = ScreenUtils.getScreenWidth() * height / width;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = dstHeight;
                layoutParams.width = ScreenUtils.getScreenWidth();
                imageView.setImageBitmap(resource);
            }
        });
    }
}
