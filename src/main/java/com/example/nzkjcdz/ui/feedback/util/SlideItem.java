package com.example.nzkjcdz.ui.feedback.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row that slides left to show a button (delete) at its right, beside its content.
 */
public class SlideItem extends ViewGroup {

    private View contentView;
    private View menuView;

    public SlideItem(Context context) {
        super(context);
    }

    /** The row's content, full width, and the button that sliding shows. */
    public void setContentView(View contentView, View menuView) {
        removeAllViews();
        this.contentView = contentView;
        this.menuView = menuView;
        addView(contentView);
        addView(menuView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, b - t);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
    }

    /** Slides by dx pixels, between closed and the button fully shown. */
    public void slideBy(int dx) {
        scrollTo(Math.max(0, Math.min(menuView.getMeasuredWidth(), getScrollX() + dx)), 0);
    }

    /** Ends a slide: open when more than half of the button shows, else closed. */
    public void settle() {
        scrollTo(getScrollX() * 2 > menuView.getMeasuredWidth() ? menuView.getMeasuredWidth() : 0, 0);
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }
}
