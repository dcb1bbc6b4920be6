/*
 * Inflates the title bar's layout into itself and keeps the six child views, which the setters
 * then change. Back and notice each pair an icon with a word: their visibility setters change both
 * together, while their click setters hook only the icon. Every setter works on references taken
 * in the constructor, so none can be called before construction has finished.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * The screens' title bar: back (iv_back), title (tv_title), a text menu (tv_menu) and a notice icon
 * (iv_notice), back and notice each with its word on it. Back, menu and notice start hidden.
 */
public class TitleBarLayout extends RelativeLayout {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMenu;
    private ImageView ivNotice;
    private TextView tvBackWord;
    private TextView tvNoticeWord;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this bar, so the lookups
        // below must come after this call to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvMenu = findViewById(R.id.tv_menu);
        ivNotice = findViewById(R.id.iv_notice);
        tvBackWord = findViewById(R.id.tv_back_word);
        tvNoticeWord = findViewById(R.id.tv_notice_word);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleOnClick(View.OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, and applies the same value to the icon and its word
     * so the two never part.
     */
    public void setBackVisibility(int visibility) {
        ivBack.setVisibility(visibility);
        tvBackWord.setVisibility(visibility);
    }

    /**
     * Only the icon gets the listener; this class hooks nothing to the word beside it.
     */
    public void setBackOnClick(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setMenu(String menu) {
        tvMenu.setText(menu);
    }

    public void setMenuVisibility(int visibility) {
        tvMenu.setVisibility(visibility);
    }

    /**
     * resId must name a drawable. It replaces whatever image the layout gave the icon.
     */
    public void setNoticeDrawable(int resId) {
        ivNotice.setImageResource(resId);
    }

    /**
     * As with back, the word follows the icon's visibility.
     */
    public void setNoticeVisibility(int visibility) {
        ivNotice.setVisibility(visibility);
        tvNoticeWord.setVisibility(visibility);
    }

    public void setNoticeOnClick(View.OnClickListener listener) {
        ivNotice.setOnClickListener(listener);
    }
}
