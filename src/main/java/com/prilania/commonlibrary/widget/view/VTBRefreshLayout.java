/*
 * Adds load-more to the pull-to-refresh layout: it notes where each touch starts and, when the
 * finger lifts after an upward drag while the content cannot scroll further down, calls the
 * listener.
 */
package com.prilania.commonlibrary.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull down to refresh; pull up at the end of the content to load more (OnLoadListener.onLoad).
 */
public class VTBRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    /**
     * Y of the latest ACTION_DOWN; each ACTION_UP is measured against it.
     */
    private float downY;
    private OnLoadListener onLoadListener;

    public VTBRefreshLayout(Context context) {
        this(context, null);
    }

    public VTBRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && onLoadListener != null
                && downY - ev.getY() > touchSlop
                // the content is the last child: SwipeRefreshLayout adds its spinner first
                && !getChildAt(getChildCount() - 1).canScrollVertically(1)) {
            // Example: slop 16 px, down at 600, up at 580 gives 20 > 16, so that lift fires onLoad
            // once.
            onLoadListener.onLoad();
        }
        // Every event still reaches the base class, so refresh and child scrolling work unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
