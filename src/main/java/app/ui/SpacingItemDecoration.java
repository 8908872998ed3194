/*
 * Item spacing for a RecyclerView row: each item gets spacingVertical above and below and
 * spacingInner on each side, and the first and last items add spacingOuter on their outer edge.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    public int spacingOuter;
    public int spacingVertical;
    public int spacingInner;
    
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state){
    	
        super.getItemOffsets(rect, view, parent, state);
        
        int pos = parent.getChildAdapterPosition(view);
        
        // top - bottom
        rect.top = spacingVertical;
        rect.bottom = spacingVertical;
        
        // left - right
        if(pos == 0) {
            rect.left = spacingOuter + spacingInner;
            rect.right = spacingInner;   
        }else if(pos == (parent.getAdapter().getItemCount() - 1)){
            rect.left = spacingInner;
            rect.right = spacingOuter + spacingInner;
        }else{
            rect.left = spacingInner;
            rect.right = spacingInner;
        }
        
    }
}
