package com.google.android.material.datepicker;

/**
 * The calendar's selector toggle as DispatchingClickListener case 1 names it: selector is the shown
 * selector (1 or 2), select switches to another. No screen of the app builds one.
 */
public class SelectorToggle {
    public int selector;

    /**
     * Only stores the value; nothing redraws or checks the range.
     */
    public void select(int selector) {
        this.selector = selector;
    }
}
