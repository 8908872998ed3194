package nav;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.nav.SharePopupMenuListener;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MyCreation;

import list.ItemListener;

/**
 * A long tap on a saved image in My Creations: a popup menu on that cell whose share item shares
 * the image (SharePopupMenuListener).
 */
public final class ActivityCallback implements ItemListener {
    public final MyCreation activity;

    public ActivityCallback(MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public final void onItem(int position, Object item) {
        // Null when the cell is off screen or not yet laid out; the menu then anchors to the list
        // itself.
        RecyclerView.ViewHolder holder = this.activity.binding.recycler.findViewHolderForAdapterPosition(position);
        View anchor = holder != null ? holder.itemView : this.activity.binding.recycler;
        PopupMenu popupMenu = new PopupMenu(this.activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_creation_item, popupMenu.getMenu());
        // The position is taken at tap time. item is not used.
        popupMenu.setOnMenuItemClickListener(new SharePopupMenuListener(this.activity, popupMenu, position));
        popupMenu.show();
    }
}
