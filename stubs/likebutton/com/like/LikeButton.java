// Stand-in for the LikeButton library (com.like), which no registry serves.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The word 点赞, which a tap turns on (liked, red) or off (grey) while the button is enabled,
 * telling the listener each time.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private static final int LIKED_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int UNLIKED_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);

    private final TextView icon;
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any attributes in attrs go to FrameLayout only; this stub reads none of the library's own
     * attributes, such as the liked state or the icon drawables.
     */
    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new TextView(context);
        icon.setText("点赞");
        icon.setTextSize(14);
        icon.setGravity(Gravity.CENTER);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(this);
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean status) {
        liked = status;
        showState();
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        // Only the text colour changes here, with no animation, unlike the real LikeButton, which
        // swaps its drawable and plays a burst animation on a like.
        showState();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void showState() {
        icon.setTextColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
    }
}
