/*
 * Binds the header row of a list: a ConvenientBanner carousel of Content images at a 16:9 ratio
 * plus a caption made of a title and an icon. setup hands the list to the banner, which builds one
 * TopItemHolder per page through cbViewHolderCreator and binds it with UpdateUI.
 * TopPageChangeListener rewrites the caption whenever the selected page changes, and setup writes
 * the first item's caption itself. A null or empty list hides the whole row.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.listener.SimplePageChangeListener;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.ralralia.zhoukou.utils.ViewUtils;
import com.tj.tjbase.customview.RatioImageView;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TopViewHolder extends RecyclerView.ViewHolder {

    @ViewInject(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;
    @ViewInject(R.id.recommend_icon)
    public TextView icon;
    @ViewInject(R.id.recommend_title)
    public TextView title;
    @ViewInject(R.id.item_View)
    public View item_View;

    private Context context;

    /**
     * Injection must run before setup, which uses every injected field; the context is kept for
     * the theme lookup of the indicator icon.
     */
    public TopViewHolder(View itemView, Context context) {
        super(itemView);
        x.view().inject(this, itemView);
        this.context = context;
    }

    /**
     * The banner asks this creator for a new TopItemHolder for each page and then calls its
     * createView and UpdateUI.
     */
    private CBViewHolderCreator<TopItemHolder> cbViewHolderCreator = new CBViewHolderCreator<TopItemHolder>() {
        @Override
        public TopItemHolder createHolder() {
            return new TopItemHolder();
        }
    };

    public void setup(List<Content> contents) {
        if (contents != null && contents.size() > 0) {
            // Auto-turning is stopped before the pages are replaced; setup itself never restarts
            // it.
            if (convenientBanner.isTurning()) {
                convenientBanner.stopTurning();
            }
            item_View.setVisibility(View.VISIBLE);
            // The 16 and 9 match the weights each page's RatioImageView gets in createView.
            ViewUtils.setViewRate(item_View, 16, 9);
            // With two or more items the banner loops and shows indicator dots, the focused dot
            // taken from the current theme by name; a single item gets transparent indicators and
            // no looping, so nothing can be swiped past it.
            if (contents.size() > 1) {
                int id = ViewUtils.getThemeImgResId(context, "ic_page_indicator_focused");
                convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, id});
                convenientBanner.setCanLoop(true);
            } else {
                convenientBanner.setPageIndicator(new int[]{R.color.transparent, R.color.transparent});
                convenientBanner.setCanLoop(false);
            }
            convenientBanner.setPages(cbViewHolderCreator, contents);
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            // A new listener is set on every setup and captures this same list, so page positions
            // index the list given to setPages.
            convenientBanner.setOnPageChangeListener(new TopPageChangeListener(icon, title, contents));
            itemView.setVisibility(View.VISIBLE);

            // The list is non-empty on this branch, so index 0 always exists.
            Content content = contents.get(0);
            String s = content.getTitle();
            title.setText(s);
            content.setIconTypeWhite(icon);
        } else {
            // Both the row and the banner container are hidden for a null or empty list.
            itemView.setVisibility(View.GONE);
            item_View.setVisibility(View.GONE);
        }
    }

    public class TopPageChangeListener extends SimplePageChangeListener {
        private TextView icon;
        private TextView title;
        private List<Content> contents;

        public TopPageChangeListener(TextView icon, TextView title, List<Content> contents) {
            this.icon = icon;
            this.title = title;
            this.contents = contents;
        }

        @Override
        public void onPageSelected(int position) {
            // When built by setup the list is never null, since setup only creates a listener for
            // a non-empty list.
            if (contents != null) {
                Content content = contents.get(position);
                title.setText(content.getTitle());
                content.setIconTypeWhite(icon);
            }
        }
    }

    /**
     * One instance per banner page; createView must run before UpdateUI, because UpdateUI writes
     * to the image it creates.
     */
    class TopItemHolder implements Holder<Content>, ImageLoaderInterface {
        private RatioImageView image;

        @Override
        public View createView(final Context context) {
            image = new RatioImageView(context);
            image.setHorizontalWeight(16);
            image.setVerticalWeight(9);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Content is read from the view tag at click time, so the tap opens
                    // whatever item UpdateUI last bound to this page view.
                    Content content = (Content) v.getTag(R.id.indexTag);
                    OpenHandler.openContent(context, content);
                }
            });
            return image;
        }

        @Override
        public void UpdateUI(Context context, int position, Content content) {
            image.setTag(R.id.indexTag, content);
            // Pages load the big image URL, while the list tiles use getImgUrl.
            GlideUtils.loaderImage(context, content.getImgUrlBig(), image);
        }
    }
}
