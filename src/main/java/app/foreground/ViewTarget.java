/*
 * Pairs a view, held through a CacheRef, with its role, and keeps the view's class name; tag is
 * always null.
 */
package app.foreground;

import android.view.View;

import app.cache.CacheRef;
import session.ViewRole;

public final class ViewTarget {

   public ViewTarget(View view, ViewRole listener) {
      this.target = new CacheRef(view);
      // getCanonicalName returns null for anonymous and local view classes.
      this.viewClassName = view.getClass().getCanonicalName();
      this.listener = listener;
      this.tag = null;
   }

   public final CacheRef target;

   public final ViewRole listener;

   public final String tag;

   public final String viewClassName;
}
