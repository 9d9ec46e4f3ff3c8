/*
 * Title bar built from the tjbase_wrap_toolbar layout, with the left icon, title, right text and
 * two right icons bound once in the constructor. Each right-hand listener setter also makes its
 * view visible, so a caller shows a right view simply by giving it text or a click action.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.tjbase.R;

/**
 * 标题栏：左侧返回图标、标题；右侧文字和两个右侧图标在设置了内容或点击事件后显示。
 * 标题和右侧文字也可在布局中用 app:mainTitle、app:rightText 给出
 */
public class WrapToolbar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final ImageView ivSubRight;

    public WrapToolbar(Context context) {
        this(context, null);
    }

    public WrapToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_wrap_toolbar, this, true);
        ivLeft = findViewById(R.id.tjbase_toolbar_left);
        tvTitle = findViewById(R.id.tjbase_toolbar_title);
        tvRight = findViewById(R.id.tjbase_toolbar_right_text);
        ivRight = findViewById(R.id.tjbase_toolbar_right_img);
        ivSubRight = findViewById(R.id.tjbase_toolbar_sub_right_img);
        // The styleable values are read once here; a missing mainTitle sets null text, which shows
        // as empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapToolbar);
        tvTitle.setText(a.getString(R.styleable.WrapToolbar_mainTitle));
        String rightText = a.getString(R.styleable.WrapToolbar_rightText);
        // The right text becomes visible only when the attribute is given; otherwise its
        // visibility stays as the layout defines it.
        if (rightText != null) {
            setRightText(rightText);
        }
        // recycle returns the TypedArray for reuse and must come after the last read from it.
        a.recycle();
    }

    public void setMainTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        // Setting text always shows the view, even when the string is empty.
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightIconVisibility(boolean visible) {
        ivRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The left icon's visibility is not changed here. The listener is called without a null check,
     * so a null listener throws NullPointerException on the first tap.
     */
    public void setLeftImgClickListenter(final leftImgClickListenter listener) {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.LeftImageclick();
            }
        });
    }

    public void setRightTextClickListenter(final rightTextClickListenter listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightTextclick();
            }
        });
    }

    /**
     * Each setter replaces any earlier listener on the same view, since a view keeps only one
     * OnClickListener.
     */
    public void setRightImgClickListenter(final rightImgClickListenter listener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightImageclick();
            }
        });
    }

    /**
     * The sub-right icon has no visibility setter, so this is the only method here that shows it.
     */
    public void setSubRightImgClickListenter(final subRightImgClickListenter listener) {
        ivSubRight.setVisibility(VISIBLE);
        ivSubRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.subRightImageclick();
            }
        });
    }

    public interface leftImgClickListenter {
        void LeftImageclick();
    }

    public interface rightTextClickListenter {
        void rightTextclick();
    }

    public interface rightImgClickListenter {
        void rightImageclick();
    }

    public interface subRightImgClickListenter {
        void subRightImageclick();
    }
}
