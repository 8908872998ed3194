package pager;

/**
 * Direction in which the more-apps pager scrolls.
 */
public enum ScrollMode {
    HORIZONTAL,
    VERTICAL
}
