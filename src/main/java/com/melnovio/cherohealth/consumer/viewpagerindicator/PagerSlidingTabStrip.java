/*
 * Keeps one horizontal LinearLayout of TextView tabs inside the scroll view, and setViewPager
 * rebuilds it from the pager's adapter. Pager events reach the strip through the inner
 * PageListener. It stores the scroll position and offset that onDraw uses to place the line,
 * scrolls the strip so the tab stays in view, and restyles the tabs when a page is selected. Only
 * then does it pass each event on to the delegate. The adapter has to be set before setViewPager,
 * and the tabs are rebuilt only when setViewPager is called again.
 */
package com.melnovio.cherohealth.consumer.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of tabs over a ViewPager: one tab per page, titled by the adapter's
 * getPageTitle. Tapping a tab shows its page; a line under the tabs follows the pager as it
 * scrolls, and the selected tab's text is highlighted. The pager's page changes also reach the
 * listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#333333");
    private static final int INDICATOR_COLOR = Color.parseColor("#4A90E2");

    /**
     * The scroll view's single child: tab i in this container is page i of the adapter.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Equal to 2dp in pixels; fixed once the constructor has run.
     */
    private final int indicatorHeight;

    private ViewPager pager;
    /**
     * Gets every pager event after the strip has handled it; null means events stop at the strip.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * A single instance, so setViewPager removes from the old pager exactly the listener it added
     * there.
     */
    private final PageListener pageListener = new PageListener();

    /**
     * The page the pager is scrolled from. currentPositionOffset runs from 0 to 1 towards the next
     * page, and together they place the line.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * The tab drawn in the selected colour; it changes on onPageSelected and setViewPager only,
     * not while the pager is dragged.
     */
    private int selectedPosition = 0;
    /**
     * Pixel padding given to tabs as they are created; setTabPaddingLeftRight also changes tabs
     * that already exist.
     */
    private int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the container to at least the strip's width, so a few short tabs still fill
        // it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the line is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // For example, at density 3 the line is 6px and the padding 36px.
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(INDICATOR_COLOR);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    private int dp(int value) {
        // The cast truncates: 12dp at density 1.75 gives exactly 21, and 1dp at 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows the pager
     * from then on. A second call moves the strip to the new pager.
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Lines up the line and the highlight with the pager's current page before any scroll
        // event comes in.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        notifyDataSetChanged();
    }

    /**
     * The listener the pager's page changes are passed on to.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Left and right padding of every tab, in dp.
     */
    public void setTabPaddingLeftRight(int paddingDp) {
        this.tabPadding = dp(paddingDp);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, tab.getPaddingTop(), tabPadding, tab.getPaddingBottom());
        }
    }

    private void notifyDataSetChanged() {
        // Clearing first means repeated calls replace the tabs instead of adding to them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter there are no tabs, and onDraw and scrollToChild then return at once.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, so every page index still has a tab.
            addTab(i, title == null ? "" : title);
        }
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        // Each listener keeps its own final position, so each tab opens its own page.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        // Tabs are added in order 0 to count-1, so inserting at position is the same as appending.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selectedPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            }
        }
    }

    /**
     * Scrolls so the tab at position, moved on by offset pixels, is in view.
     */
    private void scrollToChild(int position, int offset) {
        // Covers pager events for a position that has no tab.
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // For example, a tab with left 300 and width 100 at offset 50 gives 350, then 250 after
        // the room is taken off. Position 0 with offset 0 scrolls to 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Keep one tab's worth of room on the left for the previous tab.
        if (position > 0 || offset > 0) {
            newScrollX -= tabsContainer.getChildAt(position).getWidth();
        }
        scrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edit mode covers the layout preview. The other checks skip drawing when there is no tab
        // for currentPosition.
        if (isInEditMode() || tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // While the pager moves between two pages, the line slides between their tabs.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // For example, at offset 0.25 with current left 0 and next left 120: 0.25*120 + 0.75*0
            // = 30.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // A band indicatorHeight pixels tall along the bottom. The canvas is already moved by the
        // scroll, so the band moves with the tabs.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The offset in pixels is worked out from the current tab's width, not the page's,
                // so the strip moves one tab per page.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            // Asks onDraw to run again so the line follows the drag.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            currentPosition = position;
            // With the offset reset, the line sits fully under the new tab even before the next
            // scroll event.
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                // When scrolling stops, lines up again on the pager's page with no offset, in case
                // the last scroll frame left a partial position.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
