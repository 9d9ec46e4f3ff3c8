package com.ralralia.zhoukou.ui.base;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tj.tjbase.base.JBaseActivity;

import org.xutils.x;

/**
 * 应用页面的基类：布局取自子类的 @ContentView，@ViewInject/@Event 由 xUtils 注入，
 * 状态栏沿用 {@link JBaseActivity}；置灰主题下整页显示为灰色
 */
public class BaseActivity extends JBaseActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    /**
     * 返回键监听，返回 true 时表示已处理
     */
    protected OnClickBackKeyListener onClickBackKeyListener;

    public interface OnClickBackKeyListener {
        boolean onClickBackKey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before super.onCreate, so it is already non-null while the parent's
        // onCreate runs.
        context = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * 布局由 @ContentView 决定
     */
    @Override
    protected int getLayout() {
        // Returning 0 leaves the layout to xUtils: x.view().inject in initEventAndData applies the
        // class's @ContentView.
        return 0;
    }

    @Override
    protected void initEventAndData() {
        x.view().inject(this);
        if (isGrayTheme()) {
            // Saturation 0 turns every colour to gray. The filter goes on a hardware layer of the
            // decor view, so the whole window is affected, not just one view.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * 是否整页置灰
     */
    public boolean isGrayTheme() {
        // Defaults to false, so the grayscale step runs only in subclasses that override this.
        return false;
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
