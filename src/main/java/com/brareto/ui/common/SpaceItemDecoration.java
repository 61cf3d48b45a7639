/*
 * Sets horizontal spacing for RecyclerView items. The item at adapter position 0 gets its own left
 * inset, every other item gets leftSpace, and all items get rightSpace on the right. The setters
 * only change fields, so new values apply when RecyclerView next asks for offsets.
 */
package com.brareto.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int rightSpace;
    private int firstLeft;
    public SpaceItemDecoration(int leftSpace, int rightSpace,int firstLeft) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.firstLeft = firstLeft;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position reports -1 and so takes leftSpace. Example: leftSpace 8
        // and firstLeft 16 give the first item a 16-pixel inset and every later item 8.
        if(parent.getChildAdapterPosition(view) != 0) {
            outRect.left = leftSpace;
        } else{
            outRect.left = firstLeft;
        }
        outRect.right = rightSpace;
    }

    public int getLeftSpace() {
        return leftSpace;
    }

    public void setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    public int getRightSpace() {
        return rightSpace;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    public int getFirstLeft() {
        return firstLeft;
    }

    public void setFirstLeft(int firstLeft) {
        this.firstLeft = firstLeft;
    }

}
