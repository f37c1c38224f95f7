/*
 * Paints a disc, with an optional ring, under a TextView's usual drawing. draw() fills an outer
 * disc in the stroke color, then a smaller one in the solid color. Each setter stores its value
 * and calls invalidate() so the view is redrawn.
 */
package com.brimevik.smotrofon.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn on a filled circle with an optional ring; colors are given as "#AARRGGBB"
 * strings.
 */
public class CircularTextView extends TextView {

    /**
     * Kept in dp, and draw() multiplies it by the display density to get the ring's width in
     * pixels.
     */
    private int strokeWidth; // dp
    private int strokeColor = Color.TRANSPARENT;
    private int solidColor = Color.TRANSPARENT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 100x80 px view at density 2 with strokeWidth 3 gives radius 40 and an inner
        // disc of radius 34, which leaves a 6 px ring. With width 0 both discs are the same size.
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(strokeColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(solidColor);
        canvas.drawCircle(cx, cy, radius - strokeWidth * getResources().getDisplayMetrics().density, paint);
        super.draw(canvas);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int dp) {
        strokeWidth = dp;
        invalidate();
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
        invalidate();
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
        invalidate();
    }
}
