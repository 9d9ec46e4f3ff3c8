/*
 * EditText that swaps in the app-wide typeface from TJBase in every constructor.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tj.tjbase.TJBase;

/**
 * 使用 App 字体（TJBase.withFontType）的 EditText
 */
public class JEditText extends AppCompatEditText {

    public JEditText(Context context) {
        super(context);
        initFont();
    }

    public JEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public JEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont() {
        // In the layout editor the lookup is skipped, so previews use the default typeface.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TJBase.getInstance().getFontType();
        if (typeface != null) {
            // Applied without a style argument, unlike in JTextView. When TJBase has no font, the
            // theme's typeface stays.
            setTypeface(typeface);
        }
    }
}
