package com.google.android.material.datepicker;

/**
 * The calendar's selector toggle as DispatchingClickListener case 1 names it: class_ is the shown
 * selector (1 or 2), if_ switches to another. No screen of the app builds one.
 */
public class com8_2 {
    public int class_;

    public void if_(int selector) {
        this.class_ = selector;
    }
}
