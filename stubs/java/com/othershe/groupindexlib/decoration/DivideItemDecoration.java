/* Stand-in for GroupIndexLib (com.othershe.groupindexlib, not served): only what this app calls. */
package com.othershe.groupindexlib.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A thin line under each row that is followed by a row of the same group; tags.get(position) is
 * the group of the row at position. Rows without a tag count as one group of their own.
 */
public class DivideItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 1;

    private final Paint paint = new Paint();
    private List<String> tags;

    public DivideItemDecoration() {
        paint.setColor(0xffeeeeee);
    }

    /** The list is kept, not copied, so later changes to it apply. */
    public DivideItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    private boolean sameGroupAsNext(int position) {
        return tags != null && position >= 0 && position + 1 < tags.size()
                && tags.get(position) != null && tags.get(position).equals(tags.get(position + 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (sameGroupAsNext(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, DIVIDER_HEIGHT);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (sameGroupAsNext(parent.getChildAdapterPosition(child))) {
                float top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + DIVIDER_HEIGHT, paint);
            }
        }
    }
}
