/*
 * Catches touches in dispatchTouchEvent so that a mostly sideways drag on a SlideItem row slides
 * that row, while every other gesture passes to the ListView as usual. ACTION_DOWN records the
 * start point and the row under it, and closes any other open row. ACTION_MOVE starts a slide once
 * the horizontal move passes the touch slop and is larger than the vertical move, then passes each
 * step's delta to the row. ACTION_UP or ACTION_CANCEL settles the row and keeps it in opened if it
 * stays open.
 */
package com.example.nzkjcdz.ui.feedback.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows (SlideItem) slide left under the finger to show their delete button; one
 * row is open at a time, and a change of the data closes it.
 */
public class SlideListView extends ListView {

    /**
     * The system drag threshold in pixels, which a sideways move has to pass before a slide
     * starts.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;
    private SlideItem touched;
    private SlideItem opened;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    closeOpened();
                }
            });
        }
    }

    private void closeOpened() {
        if (opened != null) {
            opened.close();
            opened = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                int position = pointToPosition((int) downX, (int) downY);
                // Child views are indexed from the first visible position, so the adapter position
                // is shifted by it to find the row view.
                View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                touched = row instanceof SlideItem ? (SlideItem) row : null;
                if (opened != touched) {
                    closeOpened();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (!sliding && touched != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                    lastX = ev.getX();
                    // the list and the row stop taking this gesture for a tap or a scroll
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    // lastX minus the new X is positive when the finger moves left, which opens
                    // the row. For example, a move from x 300 to 280 calls slideBy(20).
                    touched.slideBy((int) (lastX - ev.getX()));
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    touched.settle();
                    // If the row was dragged back below half of the button, settle closes it, and
                    // opened becomes null.
                    opened = touched.isOpen() ? touched : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
