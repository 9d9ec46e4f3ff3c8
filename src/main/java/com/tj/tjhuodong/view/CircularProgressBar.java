/*
 * Draws a circular progress ring: a full track circle, with either an arc sized by progress or a
 * spinning quarter arc drawn on top. The setters store or clamp the state and then invalidate, and
 * onDraw reads that state each time it draws. In indeterminate mode onDraw schedules the next
 * frame itself, so the spinning continues until the mode is switched off.
 */
package com.tj.tjhuodong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tj.tjhuodong.R;

/**
 * 圆形进度：底圈上画出 0–100 的进度弧；不确定模式下一段弧不停转动
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean indeterminateMode;
    private float startAngle;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp converted to pixels, for example 8 px at density 2. Both paints share
        // it, so the arc lies exactly over the track.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(context.getResources().getColor(R.color.tjbase_line));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Round caps give the progress arc rounded ends; the track is a closed circle and needs
        // none.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(context.getResources().getColor(R.color.color_theme));
    }

    /**
     * @param progress 0–100
     */
    public void setProgress(float progress) {
        // Clamps the value to 0–100, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setIndeterminateMode(boolean indeterminateMode) {
        this.indeterminateMode = indeterminateMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so half the stroke width is inset on each side; without
        // it the outer half of the ring would be clipped at the padding edge.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(oval, trackPaint);
        if (indeterminateMode) {
            canvas.drawArc(oval, startAngle, 90, false, arcPaint);
            // Moves the arc 6 degrees per frame, so a full turn takes 60 frames; the modulo keeps
            // the angle below 360.
            startAngle = (startAngle + 6) % 360;
            postInvalidateOnAnimation();
        } else {
            // Starts at -90, the top of the circle, and sweeps clockwise 3.6 degrees per percent,
            // so a progress of 25 gives a 90-degree quarter.
            canvas.drawArc(oval, -90, progress * 3.6f, false, arcPaint);
        }
    }
}
