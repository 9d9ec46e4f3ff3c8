// Stand-in for the SwipeCardsView library (com.waynetoo.swipecardsview), which no registry serves.
package com.waynetoo.swipecardsview;

import android.view.View;

/**
 * Adapter of a {@link SwipeCardsView}: how many cards, the layout of a card, and how a card shows
 * the item at a position.
 */
public abstract class BaseCardAdapter<T extends View> {

    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, T cardview);

    /** How many cards stand in the stack at once. */
    public int getVisibleCardCount() {
        return 3;
    }
}
