/*
 * Shows one radio button per text size level, built at creation from the parallel arrays of level
 * names and zoom values, with the current level checked. Picking another level stores its zoom
 * value through ConfigKeep, passes that value to the listener and closes the dialog. The cancel
 * view closes the dialog without saving anything.
 */
package com.ralralia.zhoukou.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.function.handler.TextSizeSetupHandler;

/**
 * 正文字号设置弹窗：选中一档后保存为网页缩放比例（ConfigKeep.getTextZoom）并通知页面
 */
public class TextSizeSetupDialog extends Dialog {

    /**
     * May be null; a pick is still saved, just not reported.
     */
    private final onTextSizeSetupChangeListener listener;

    public TextSizeSetupDialog(Context context, onTextSizeSetupChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_size_setup);
        RadioGroup group = findViewById(R.id.text_size_group);
        // Index into the level arrays; a button is checked when its loop index equals this value,
        // so no button is checked if it matches none.
        int current = TextSizeSetupHandler.currentIndex();
        for (int i = 0; i < TextSizeSetupHandler.TEXT_SIZE_NAMES.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(TextSizeSetupHandler.TEXT_SIZE_NAMES[i]);
            // The zoom value rides on the tag, so the check handler can read it back from the
            // checked button alone.
            button.setTag(TextSizeSetupHandler.TEXT_ZOOMS[i]);
            // Checked before the group listener is set, so this initial check neither saves nor
            // dismisses.
            button.setChecked(i == current);
            group.addView(button);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is the generated id of the tapped button; its tag is unboxed to the
                // zoom value.
                int textZoom = (Integer) radioGroup.findViewById(checkedId).getTag();
                ConfigKeep.setTextZoom(textZoom);
                if (listener != null) {
                    listener.onTextSizeSetupChange(textZoom);
                }
                // Dismissed after saving and notifying, so every pick closes the dialog.
                dismiss();
            }
        });
        findViewById(R.id.text_size_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the saved zoom value, not the index of the level.
     */
    public interface onTextSizeSetupChangeListener {
        /**
         * @param textSize 新的网页缩放比例（如 115）
         */
        void onTextSizeSetupChange(int textSize);
    }
}
