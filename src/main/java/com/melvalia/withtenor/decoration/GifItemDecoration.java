/*
 * Sets the spacing around each RecyclerView item: every item gets a bottom gap and side gaps, and
 * in a staggered grid the right gap is split between the columns.
 */
package com.melvalia.withtenor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 格式化item
 */

public class GifItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public GifItemDecoration(int gap) {
        this(gap, gap);
    }

    public GifItemDecoration(int hGap, int vGap) {
        this(hGap, vGap, hGap, vGap);
    }

    public GifItemDecoration(int left, int top, int right, int bottom) {
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top is always 0, so the space between rows comes only from each item's bottom offset.
        outRect.top = 0;
        outRect.bottom = mBottom;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            // Column 0 gets the full left edge and half the right gap, and any other span index
            // gets half on the left and the full right edge; for example, gap 16 gives 16|8 and
            // 8|16, so the two halves meet as a 16 px gap between the columns.
            if (spanIndex == 0) {
                outRect.left = mLeft;
                outRect.right = mRight / 2;
            } else {
                outRect.left = mRight / 2;
                outRect.right = mRight;
            }
        } else {
            outRect.left = mLeft;
            outRect.right = mRight;
        }
    }


}
