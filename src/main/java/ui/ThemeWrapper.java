/*
 * Wraps a context in a theme overlay read from a view's style attributes, and returns the original
 * context when no overlay applies.
 */
package ui;

import theme.ThemeContextWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeWrapper {
    public static final int[] applyThemeOverlay = new int[]{16842752, 2130904355};
    public static final int[] styleAttrs = new int[]{2130903937};

    public static Context applyStyleOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes;
        int themeResId = 0;
        Context wrappedContext;
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        // Index 0 is the only entry in styleAttrs; 0 means no overlay was set.
        int overlayThemeResId = a.getResourceId(0, 0);
        a.recycle();
        // Skips wrapping when the context is already a wrapper carrying the same overlay, which
        // avoids stacking identical wrappers.
        boolean sameThemeResId = context instanceof ThemeContextWrapper ? ((ThemeContextWrapper) context).themeResId == overlayThemeResId : false;
        if (overlayThemeResId != 0) {
            if (!sameThemeResId) {
                wrappedContext = new ThemeContextWrapper(context, overlayThemeResId);
                // Reads both applyThemeOverlay attributes from the unwrapped context; the second
                // entry is used only when the first is 0.
                attributes = context.obtainStyledAttributes(attrs, applyThemeOverlay);
                overlayThemeResId = attributes.getResourceId(0, 0);
                themeResId = attributes.getResourceId(1, 0);
                attributes.recycle();
                if (overlayThemeResId == 0) {
                    overlayThemeResId = themeResId;
                }
                if (overlayThemeResId != 0) {
                    // Applied with force set to true, so this style's values override those
                    // already in the overlay theme.
                    wrappedContext.getTheme().applyStyle(overlayThemeResId, true);
                }
                return wrappedContext;
            }
        }
        return context;
    }
}
