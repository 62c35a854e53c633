/* Stand-in for GroupIndexLib (com.othershe.groupindexlib, not served): only what this app calls. */
package com.othershe.groupindexlib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A header with the group's name above the first row of each group; tags.get(position) is the
 * group of the row at position. The header of the group at the top of the list stays pinned at
 * the top until the next group's header pushes it out.
 */
public class GroupHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> tags;
    private int headerHeight;
    private int leftPadding;

    public GroupHeaderItemDecoration(Context context) {
        this.context = context;
        backgroundPaint.setColor(0xfff2f2f2);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        headerHeight = dp(30);
        leftPadding = dp(10);
    }

    /** The list is kept, not copied, so later changes to it apply. */
    public GroupHeaderItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    /** Header height in dp. */
    public GroupHeaderItemDecoration setGroupHeaderHeight(int height) {
        this.headerHeight = dp(height);
        return this;
    }

    /** Space before the header text, in dp. */
    public GroupHeaderItemDecoration setGroupHeaderLeftPadding(int padding) {
        this.leftPadding = dp(padding);
        return this;
    }

    public GroupHeaderItemDecoration setGroupHeaderTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    private String tagAt(int position) {
        return tags != null && position >= 0 && position < tags.size() ? tags.get(position) : null;
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (startsGroup(parent.getChildAdapterPosition(view))) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                drawHeader(c, parent, tagAt(position), child.getTop() - headerHeight);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's first row pushes the pinned header up as it reaches it.
        if (parent.getChildCount() > 1) {
            View second = parent.getChildAt(1);
            if (startsGroup(parent.getChildAdapterPosition(second))) {
                top = Math.min(top, second.getTop() - headerHeight - headerHeight);
            }
        }
        drawHeader(c, parent, tag, top);
    }

    private void drawHeader(Canvas c, RecyclerView parent, String tag, int top) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight,
                backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + headerHeight / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(tag, parent.getPaddingLeft() + leftPadding, baseline, textPaint);
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
