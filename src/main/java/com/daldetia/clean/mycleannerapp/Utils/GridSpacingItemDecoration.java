/*
 * Adds equal spacing around the items of a RecyclerView grid, computing each item's offsets from
 * its column so that adjacent half-gaps add up to the full spacing.
 */
package com.daldetia.clean.mycleannerapp.Utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)  {
        int pos = parent.getChildAdapterPosition(view);
        // The column assumes one span per item, filled left to right.
        int collomn =  pos % spanCount;

        if(includeEdge){
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so every gap and both edges equal 30.
            outRect.left = spacing - collomn * spacing / spanCount ;
            outRect.right = (collomn + 1) * spacing / spanCount ;
            if (pos < spanCount){
                outRect.top = spacing;
            }
            outRect.bottom = spacing ;
        }else {
            outRect.left =  collomn * spacing / spanCount ;
            outRect.right = spacing - (collomn+1) * spacing / spanCount ;
            if (pos >= spanCount){
                outRect.top = spacing;
            }
        }
    }
}
