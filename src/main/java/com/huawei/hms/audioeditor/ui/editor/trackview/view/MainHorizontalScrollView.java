// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

/** Horizontal scroller of the timeline; reports scrolling and the start of a drag. */
public class MainHorizontalScrollView extends HorizontalScrollView {
    /** Scroll position changed. */
    public interface ScrollChangeListener {
        /**
         * Called from onScrollChanged after the superclass has run, so getScrollX() already
         * returns the new offset.
         */
        void a(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Declares no members of its own; an instance is simply a ScrollChangeListener and can be
     * passed to setScrollChangeListener.
     */
    public interface c extends ScrollChangeListener {
    }

    /** The user put a finger on the timeline. */
    public interface ScrollStateListener {
        /**
         * Fired on every ACTION_DOWN, before the scroll view handles the touch; it cannot consume
         * the event.
         */
        void a();
    }

    /** Two-int callbacks: a row click (position, 0) or a lane head click (type, lane). */
    public interface b extends ItemClickListener, OnLaneHeadClickListener {
        /**
         * The only abstract method, so a lambda can implement b; both defaults below funnel into
         * it.
         */
        void a(int first, int second);

        @Override
        default void onItemClick(HAEAudioAsset asset, int position) {
            // The asset is dropped, and the second argument is always 0 for a row click.
            a(position, 0);
        }

        @Override
        default void onLaneHeadClick(int type, int laneIndex) {
            a(type, laneIndex);
        }
    }

    private ScrollChangeListener scrollChangeListener;
    private ScrollStateListener scrollStateListener;
    /**
     * Called from performClick, ahead of any listener set through setOnClickListener.
     */
    private View.OnClickListener chipClickListener;

    public MainHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MainHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the scrollbar is hidden; scrolling itself is unchanged.
        setHorizontalScrollBarEnabled(false);
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setChipClickListener(View.OnClickListener listener) {
        this.chipClickListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.a(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getActionMasked strips the pointer index bits, so only a true first-finger ACTION_DOWN
        // matches.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && scrollStateListener != null) {
            scrollStateListener.a();
        }
        // The event always reaches the superclass afterwards, so scrolling and flinging still
        // work.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        if (chipClickListener != null) {
            // Runs before super.performClick, which also fires any ordinary OnClickListener, so
            // both can run for one click.
            chipClickListener.onClick(this);
        }
        return super.performClick();
    }
}
