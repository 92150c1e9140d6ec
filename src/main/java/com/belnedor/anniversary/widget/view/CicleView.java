/*
 * Draws a filled anti-aliased circle centred in its bounds, with colour and radius read from the
 * Cicle_View XML attributes. The colour can be changed at run time through setColor, while the
 * radius stays as read at construction.
 */
package com.belnedor.anniversary.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.belnedor.anniversary.R;

public class CicleView extends View {
    private int mColor = 0xffffffff;
    private Paint paint;
    private int radius = 10;

    public CicleView(Context context) {
        this(context, null);
        // Each constructor both delegates and calls init, so init runs again along the chain;
        // rereading the same attributes gives the same values.
        init(context, null);
    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        //低版本系统关闭硬件加速
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // The defaults are white and 10 px.
        mColor = typedArray.getColor(R.styleable.Cicle_View_cicle_color, mColor);
        // getDimensionPixelOffset converts a dimension such as dp into whole pixels, dropping any
        // fraction.
        radius = typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_cicle_radius, radius);
        typedArray.recycle();
    }


    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        // The centre uses integer division, so a view 25 px wide centres at 12, not 12.5.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }


    public void setColor(int mColor) {
        this.mColor = mColor;
        // invalidate schedules a redraw so the new colour appears on the next draw pass.
        invalidate();

    }
}
