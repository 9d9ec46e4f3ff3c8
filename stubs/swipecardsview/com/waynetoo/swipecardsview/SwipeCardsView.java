// Stand-in for the SwipeCardsView library (com.waynetoo.swipecardsview), which no registry serves.
package com.waynetoo.swipecardsview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards, the adapter's items in order from the top. The top card follows a finger up or
 * down; let go past a quarter of its height it slides out that way and the next item comes on
 * top, else it goes back. A tap on the top card reports it.
 */
public class SwipeCardsView extends FrameLayout {

    public enum SlideType {
        TOP, BOTTOM
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType type);

        void onItemClick(View cardImageView, int index);
    }

    private static final int CARD_OFFSET_DP = 8;
    private static final float CARD_SCALE_STEP = 0.05f;
    private static final long SLIDE_DURATION = 300;

    private final List<View> cards = new ArrayList<>();
    private final int touchSlop;
    private BaseCardAdapter adapter;
    private CardsSlideListener listener;
    private int showingIndex;
    private boolean retainLastCard;
    private boolean swipeEnabled = true;
    private boolean animating;
    private boolean dragging;
    private float downX, downY;

    public SwipeCardsView(Context context) {
        this(context, null);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the last card stays when swiped instead of going. */
    public void retainLastCard(boolean retain) {
        retainLastCard = retain;
    }

    public void enableSwipe(boolean enable) {
        swipeEnabled = enable;
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's cards from the first. */
    public void setAdapter(BaseCardAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        cards.clear();
        for (int i = 0; i < adapter.getVisibleCardCount(); i++) {
            cards.add(LayoutInflater.from(getContext()).inflate(adapter.getCardLayoutId(), this, false));
        }
        for (int i = cards.size() - 1; i >= 0; i--) {
            addView(cards.get(i));
        }
        show(0);
    }

    /** Shows the adapter's cards again, from the one at the given index. */
    public void notifyDatasetChanged(int index) {
        if (adapter != null) {
            show(index);
        }
    }

    /** Slides the top card out the given way, as a swipe would. */
    public void slideCardOut(SlideType type) {
        if (canMoveTopCard()) {
            slideOut(type);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (canMoveTopCard() && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canMoveTopCard() && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    cards.get(0).setTranslationY(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release(dy);
                } else if (Math.abs(dy) <= touchSlop && Math.abs(ev.getX() - downX) <= touchSlop) {
                    clickTopCard();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean hasTopCard() {
        return adapter != null && !cards.isEmpty() && showingIndex < adapter.getCount();
    }

    private boolean canMoveTopCard() {
        return swipeEnabled && !animating && hasTopCard()
                && !(retainLastCard && showingIndex == adapter.getCount() - 1);
    }

    private void clickTopCard() {
        if (hasTopCard() && listener != null && !animating) {
            listener.onItemClick(cards.get(0), showingIndex);
        }
    }

    private void release(float dy) {
        View top = cards.get(0);
        if (Math.abs(dy) > top.getHeight() / 4f && top.getHeight() > 0) {
            slideOut(dy < 0 ? SlideType.TOP : SlideType.BOTTOM);
        } else {
            top.animate().translationY(0).setDuration(SLIDE_DURATION).start();
        }
    }

    private void slideOut(SlideType type) {
        View top = cards.get(0);
        float distance = Math.max(getHeight(), top.getHeight());
        animating = true;
        top.animate()
                .translationY(type == SlideType.TOP ? -distance : distance)
                .setDuration(SLIDE_DURATION)
                .withEndAction(() -> {
                    animating = false;
                    int vanished = showingIndex;
                    if (listener != null) {
                        listener.onCardVanish(vanished, type);
                    }
                    show(vanished + 1);
                })
                .start();
    }

    @SuppressWarnings("unchecked")
    private void show(int index) {
        showingIndex = index;
        float offset = CARD_OFFSET_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            card.animate().cancel();
            card.setTranslationY(i * offset);
            card.setScaleX(1 - i * CARD_SCALE_STEP);
            card.setScaleY(1 - i * CARD_SCALE_STEP);
            int position = index + i;
            if (position < adapter.getCount()) {
                card.setVisibility(VISIBLE);
                adapter.onBindData(position, card);
            } else {
                card.setVisibility(GONE);
            }
        }
        if (hasTopCard() && listener != null) {
            listener.onShow(showingIndex);
        }
    }
}
