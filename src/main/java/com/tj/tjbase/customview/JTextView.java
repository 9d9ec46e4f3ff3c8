/*
 * TextView that swaps in the app-wide typeface from TJBase in every constructor while keeping the
 * text style.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tj.tjbase.TJBase;

/**
 * 使用 App 字体（TJBase.withFontType）的 TextView
 */
public class JTextView extends AppCompatTextView {

    public JTextView(Context context) {
        super(context);
        initFont();
    }

    public JTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public JTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TJBase.getInstance().getFontType();
        if (typeface != null) {
            // Keeps the style set before this call. A bold XML style makes getStyle() return BOLD,
            // so the app font is applied in bold; with no typeface, NORMAL is used.
            setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
