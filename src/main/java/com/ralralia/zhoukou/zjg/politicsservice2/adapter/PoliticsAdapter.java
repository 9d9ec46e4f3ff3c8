/*
 * Binds the politics service page's mixed rows, each a PoliticsEntity whose item type picks one of
 * six layouts registered in the constructor. convert switches on the view type and reads the one
 * payload that type carries: a button for image tiles, a category list for the content block, a
 * ListBean for section headers, notices for the banner and a ButtonTextBean for the text row.
 * Content rows build a nested PoliticsContentAdapter. The banner row stores its ViewFlipper in a
 * field so that callers can start and stop flipping through startFlipper and stopFlipper.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindServiceListActivity;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonTextBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * Every item type a PoliticsEntity can return must be registered here with a layout before items
 * of that type are bound.
 */
public class PoliticsAdapter extends BaseMultiItemQuickAdapter<PoliticsEntity, BaseViewHolder> {

    public PoliticsAdapter(List<PoliticsEntity> list) {
        super(list);
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_CONTENT, R.layout.recycler_item_politics_container);
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_SECTION, R.layout.recycler_item_politics_services_section_2);
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_IMG, R.layout.recycler_item_politics_img);
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_BANNER, R.layout.politics_service_banner_big_layout);//轮播通知类型
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_TEXT, R.layout.recycler_item_politics_service_text);//个性化服务补充类型
        addItemType(PoliticsEntity.ITEM_TYPE_POLITICE_BIG_IMG, R.layout.recycler_item_politics_big_img);//个性化服务补充类型
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // Large image tile: a button flagged isMore takes a local drawable id, any other takes
            // the URL from the server. The name is shown in full, unlike the small tile.
            case PoliticsEntity.ITEM_TYPE_POLITICE_BIG_IMG:
                ButtonListBean buttonListBean1 = item.getButtonListBean();
                if(buttonListBean1!=null){
                    ImageView ivPoliticsRecommend = helper.getView(R.id.iv_politics_recommend_big);
                    if(buttonListBean1.isMore()){
                        int picId = buttonListBean1.getPicId();
                        GlideUtils.loaderIntImage(getContext(),picId,ivPoliticsRecommend);
                    }else{
                        GlideUtils.loadImage(ivPoliticsRecommend,buttonListBean1.getPicUrl());
                    }
                    helper.setText(R.id.tv_politics_title_big, buttonListBean1.getName());
                }
                break;
            // Builds a fresh nested adapter on every bind. Each item spans both of the two
            // columns, so the categories stack one per row.
            case PoliticsEntity.ITEM_TYPE_POLITICE_CONTENT:
                List<ServiceCategoryListBean> listNewAppButtonForMainListBeans = item.getListNewAppButtonForMainListBeans();
                RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_list);
                PoliticsContentAdapter politicsContentAdapter = new PoliticsContentAdapter(listNewAppButtonForMainListBeans);
                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
                gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 2;
                    }
                });
                politicsContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(listNewAppButtonForMainListBeans!=null){
                            ServiceCategoryListBean serviceCategoryListBean = listNewAppButtonForMainListBeans.get(position);
                            if(serviceCategoryListBean!=null){
                                // The category id goes to the list screen under "parentId" so that
                                // screen can show that category's services.
                                int id = serviceCategoryListBean.getId();
                                Intent intent = new Intent(getContext(), AppFindServiceListActivity.class);
                                intent.putExtra("parentId", id);

                                getContext().startActivity(intent);

                            }
                        }
                    }
                });
                rvList.setLayoutManager(gridLayoutManager1);
                rvList.setAdapter(politicsContentAdapter);

                break;
            case PoliticsEntity.ITEM_TYPE_POLITICE_SECTION:
                ListBean listBean = item.getListBean();
                // setGone with true hides the "更多" label; its text is still set, and the whole
                // ll_more_politics row stays clickable and opens the list screen with no parentId.
                helper.setGone(R.id.tv_section_more, true);
                TextView tvSectionMore = helper.getView(R.id.tv_section_more);
                tvSectionMore.setText("更多");
                LinearLayout llMorePolitics = (LinearLayout) helper.getView(R.id.ll_more_politics);
                llMorePolitics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AppFindServiceListActivity.class);
                        getContext().startActivity(intent);
                    }
                });
                if (listBean != null) {
                    helper.setText(R.id.tv_section_name, listBean.getCateName());
                }
                break;
            // Keeps the bound flipper in the shared field, so with several banner rows only the
            // last one bound is controlled by startFlipper and stopFlipper.
            case PoliticsEntity.ITEM_TYPE_POLITICE_BANNER:
                viewFlipper = (ViewFlipper) helper.getView(R.id.vf_notice);
                List<RainbowBean> noticeListBeanList = item.getNoticeListBeanList();
                if (viewFlipper != null && noticeListBeanList != null && noticeListBeanList.size() > 0) {
                    // Clears old children first, so rebinding a recycled row does not add the
                    // notices twice.
                    viewFlipper.removeAllViews();
                    for (int i = 0; i < noticeListBeanList.size(); i++) {
                        final RainbowBean rainbowBean = noticeListBeanList.get(i);
                        View child = LayoutInflater.from(getContext()).inflate(R.layout.item_main_notice_layout, null);
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each notice's click keeps its own RainbowBean through the final
                                // local, not the loop index.
                                TJAppProviderImplWrap.getInstance().handleOpenContent(getContext(), rainbowBean);
                            }
                        });
                        TextView tvTitle = (TextView) child.findViewById(R.id.tv_title);
                        tvTitle.setText(rainbowBean.getTitle());
                        viewFlipper.addView(child);
                    }
                    viewFlipper.setInAnimation(getContext(), R.anim.main_notice_transition_up);
                    viewFlipper.setOutAnimation(getContext(), R.anim.main_notice_transition_down);
                    startFlipper();
                }
                ImageView ivTips = (ImageView) helper.getView(R.id.iv_news_tips);
                GlideUtils.loaderIntImage(getContext(), R.mipmap.pic_new_notice, ivTips);
                break;
            // Sizes the background to half the screen width, with height a third of that: a
            // 1080-pixel screen gives 540 by 180. The existing params object is changed in place.
            case PoliticsEntity.ITEM_TYPE_POLITICE_TEXT:
                ImageView ivBg = helper.getView(R.id.iv_bg);
                int screenWidth = ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
                int distance = screenWidth / 2;
                layoutParams.width = distance;
                layoutParams.height = distance * 1 / 3;
                ButtonTextBean buttonTextBean = item.getButtonTextBean();
                if (buttonTextBean != null) {
                    String contentStr = buttonTextBean.getContentStr();
                    GlideUtils.loadImage(ivBg, contentStr);
                }
                break;
            // Small image tile: same image choice as the large tile, but the name passes through
            // ViewUtils.subString2Six before it is shown.
            case PoliticsEntity.ITEM_TYPE_POLITICE_IMG:
                ButtonListBean buttonListBean = item.getButtonListBean();
                if(buttonListBean!=null){
                    ImageView ivPoliticsRecommend = helper.getView(R.id.iv_politics_recommend);
                    if(buttonListBean.isMore()){
                        int picId = buttonListBean.getPicId();
                        GlideUtils.loaderIntImage(getContext(),picId,ivPoliticsRecommend);
                    }else{
                        GlideUtils.loadImage(ivPoliticsRecommend,buttonListBean.getPicUrl());
                    }
                    helper.setText(R.id.tv_politics_title, ViewUtils.subString2Six(buttonListBean.getName()));
                }
                break;
        }
    }

    /**
     * Last banner flipper bound by convert; it stays null until a banner row is bound, and then
     * the two methods below do nothing.
     */
    private ViewFlipper viewFlipper;

    public void startFlipper() {
        if (viewFlipper != null) {
            viewFlipper.startFlipping();
        }
    }

    public void stopFlipper() {
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
    }
}
