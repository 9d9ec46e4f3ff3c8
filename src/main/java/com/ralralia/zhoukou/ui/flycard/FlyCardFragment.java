/*
 * Older card screen, marked deprecated, that shows content items as a stack of swipeable cards.
 * initEventAndData sets up the SwipeCardsView and its listener and starts one load; the loaded
 * list goes into a FlyCardAdapter through show. onShow records the visible card index, which show
 * uses to keep the position when the data is replaced, and a card tap opens that item's content.
 * doTOPOut and doRightOut let callers slide the top card out.
 */
package com.ralralia.zhoukou.ui.flycard;

import android.util.Log;
import android.view.View;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.flycard.adapter.FlyCardAdapter;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.waynetoo.swipecardsview.SwipeCardsView;

import java.util.List;

import org.xutils.common.Callback;

@Deprecated
public class FlyCardFragment extends JBaseFragment {

    private SwipeCardsView swipeCardsView;
    private FlyCardAdapter flyCardAdapter;
    /**
     * Holds the last loaded page; onItemClick indexes into it with the card index from the swipe
     * view.
     */
    private List<RainbowBean> rainbowBeanList;
    private Page page = new Page();
    /**
     * Updated by onShow and passed to notifyDatasetChanged, so replacing the data keeps the user
     * on the same card.
     */
    private int curIndex;

    @Override
    protected void initEventAndData() {

        swipeCardsView = findViewById(R.id.scv_home);
        // Keeps the last card on screen after the others have been swiped away.
        swipeCardsView.retainLastCard(true);
        swipeCardsView.enableSwipe(true);
        loadData();

        swipeCardsView.setCardsSlideListener(new SwipeCardsView.CardsSlideListener() {
            @Override
            public void onShow(int index) {
                curIndex = index;
                Log.e("FlyCardFragment", "onShow==>" + index);
            }

            @Override
            public void onCardVanish(int index, SwipeCardsView.SlideType type) {
                switch (type) {
                    case BOTTOM:
                        break;
                    case TOP:
                        break;
                }
                // Both swipe directions are handled the same way; the card is only logged.
                Log.e("FlyCardFragment", "onCardVanish==>" + index);
            }

            @Override
            public void onItemClick(View cardImageView, int index) {
                Log.e("FlyCardFragment", "onItemClick==>" + index);
                if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
                    // The card index is used directly as a list index, so the adapter and
                    // rainbowBeanList must hold the same list.
                    RainbowBean rainbowBean = rainbowBeanList.get(index);
                    if (rainbowBean != null) {

                        TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, rainbowBean);
                    }
                }
            }
        });
    }

    public void doTOPOut() {

        swipeCardsView.slideCardOut(SwipeCardsView.SlideType.TOP);
    }

    /**
     * Slides the card out with the BOTTOM type, not a right-side one.
     */
    public void doRightOut() {

        swipeCardsView.slideCardOut(SwipeCardsView.SlideType.BOTTOM);
    }

    private void loadData() {

        // Uses 20 as the column id, and page is never advanced, so only the first page is ever
        // requested; failures are ignored.
        Api.getColumnHomePageData(20, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                rainbowBeanList = JsonParser.getColumnRainbowData(result);

                show(rainbowBeanList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The first call creates and attaches the adapter. Later calls reuse it with the new list and
     * reattach it, then notify from curIndex so the stack does not restart at the first card.
     */
    private void show(List<RainbowBean> list) {

        if (flyCardAdapter == null) {
            flyCardAdapter = new FlyCardAdapter(list, mContext);
            swipeCardsView.setAdapter(flyCardAdapter);
        } else {
            flyCardAdapter.setData(list);
            swipeCardsView.setAdapter(flyCardAdapter);
            swipeCardsView.notifyDatasetChanged(curIndex);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fly_card_fragment_home;
    }
}
