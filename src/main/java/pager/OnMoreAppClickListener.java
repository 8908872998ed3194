package pager;

/**
 * Receives a tap on a more-apps page: the app's store link and its description text.
 */
public interface OnMoreAppClickListener {
    /**
     * ListLayoutHelper kind 9 logs both values and opens the link.
     */
    void onMoreAppClick(String link, String descText);
}
