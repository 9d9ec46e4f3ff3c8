/*
 * Reports taps on list items by adapter position through an item touch listener. A GestureDetector
 * decides whether the touch sequence is a single tap; on a tap, the child under the finger is
 * found and its adapter position is passed to the listener. The interceptor always returns false,
 * so scrolling and the children's own touches go on as usual.
 */
package com.ralralia.zhoukou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with item taps reported by position, for any adapter. Load-more is a switch the
 * page sets; the only page using this list turns it off, since one request returns every item.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;
    private boolean loadMoreEnable = true;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // onSingleTapUp returning true makes detector.onTouchEvent report true on the finishing
        // ACTION_UP of a tap, and false for drags.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The detector is only fed while a listener is set; a null listener turns tap
                // reporting off.
                if (onItemClickListener != null && detector.onTouchEvent(e)) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = rv.getChildAdapterPosition(child);
                        // NO_POSITION comes back for a child whose adapter position is not known
                        // at the moment, and such taps are dropped.
                        if (position != NO_POSITION) {
                            onItemClickListener.onItemClick(child, position);
                        }
                    }
                }
                // Returning false keeps the RecyclerView from taking the gesture, so the events
                // still reach children and the scrolling code.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }
}
