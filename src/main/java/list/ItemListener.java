package list;

/** Told the position and the item of a tapped row. */
public interface ItemListener {

    /**
     * position is the adapter position at tap time, and item is the entry at that position.
     */
    void onItem(int position, Object item);
}
