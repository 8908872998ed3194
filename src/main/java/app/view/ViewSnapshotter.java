/*
 * Measures views as screen-absolute rectangles and walks a ViewGroup's direct children, handing
 * each one to a visitor together with this object as the walker so the visitor can recurse. walk
 * and fillViewJson traverse identically, in child-index order or grouped by ascending Z, and
 * differ only in the JSON node passed on. One location array is reused by every buildViewJson call
 * on an instance, so concurrent measuring through the same instance would overwrite it.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import app.tracking.ViewJsonBuilder;

import geometry.GeometryJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Every mode reports the view rectangle through GeometryJson. Child
 * iteration is the same for both walker kinds.
 */
public final class ViewSnapshotter implements ViewWalker, ViewJsonBuilder {

    public final int mode;
    /**
     * Two-element buffer that getLocationOnScreen fills with x then y. It is allocated once per
     * instance and overwritten on each call.
     */
    public final int[] location;

    public ViewSnapshotter(int mode) {
        this.mode = mode;
        if (mode != 1) {
            location = new int[2];
            return;
        }
        location = new int[2];
    }

    @Override
    public JSONObject buildViewJson(View view) {
        switch (mode) {
            case 0:
                // A null view yields an all-zero rectangle rather than an exception.
                if (view == null) {
                    return GeometryJson.create(0, 0, 0, 0);
                }
                int w = view.getWidth();
                int h = view.getHeight();
                // The position is on-screen, not relative to the parent. A 200×50 view at screen x
                // 40, y 120 produces create(40, 120, 200, 50).
                view.getLocationOnScreen(location);
                return GeometryJson.create(location[0], location[1], w, h);
            default:
                if (view == null) {
                    return GeometryJson.create(0, 0, 0, 0);
                }
                int w2 = view.getWidth();
                int h2 = view.getHeight();
                view.getLocationOnScreen(location);
                return GeometryJson.create(location[0], location[1], w2, h2);
        }
    }

    /**
     * Each child goes to the observer's visitChild.
     */
    @Override
    public void walk(View target, JSONObject parent, ViewVisitor observer, boolean sort, boolean timed) {
        // A non-group view has no children, so nothing is visited. Only direct children are
        // visited here.
        if (!(target instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) target;
        if (sort) {
            // group the children by z order and visit the layers from lowest to highest
            HashMap byLayer = new HashMap();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Children are bucketed by getZ boxed as Float and keep child-index order within a
                // bucket. For example, children A (z 2), B (z 0) and C (z 2) are visited as B, A,
                // C.
                ArrayList bucket = (ArrayList) byLayer.get(Float.valueOf(child.getZ()));
                if (bucket == null) {
                    bucket = new ArrayList();
                    byLayer.put(Float.valueOf(child.getZ()), bucket);
                }
                bucket.add(child);
            }
            ArrayList sortedZ = new ArrayList(byLayer.keySet());
            // Sorting the Float keys gives ascending numeric order. Float.equals and compareTo
            // treat -0.0 and 0.0 as distinct and put NaN last, so such values form separate
            // layers.
            Collections.sort(sortedZ);
            Iterator it = sortedZ.iterator();
            while (it.hasNext()) {
                float z = ((Float) it.next()).floatValue();
                Iterator inner = ((ArrayList) byLayer.get(Float.valueOf(z))).iterator();
                while (inner.hasNext()) {
                    View child2 = (View) inner.next();
                    observer.visitChild(child2, this, parent, timed);
                }
            }
        } else {
            // Without sort, children go in index order and Z is ignored.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                observer.visitChild(child, this, parent, timed);
            }
        }
    }

    @Override
    public void fillViewJson(View view, JSONObject node, ViewVisitor visitor, boolean sort, boolean timed) {
        // Same traversal as walk, with the node for this view passed as the parent of each child.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (sort) {
            // group the children by z order and visit the layers from lowest to highest
            HashMap byLayer = new HashMap();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ArrayList bucket = (ArrayList) byLayer.get(Float.valueOf(child.getZ()));
                if (bucket == null) {
                    bucket = new ArrayList();
                    byLayer.put(Float.valueOf(child.getZ()), bucket);
                }
                bucket.add(child);
            }
            ArrayList sortedZ = new ArrayList(byLayer.keySet());
            // Ascending Z order, with ties kept in child-index order, exactly as in walk.
            Collections.sort(sortedZ);
            Iterator it = sortedZ.iterator();
            while (it.hasNext()) {
                float z = ((Float) it.next()).floatValue();
                Iterator inner = ((ArrayList) byLayer.get(Float.valueOf(z))).iterator();
                while (inner.hasNext()) {
                    View child2 = (View) inner.next();
                    visitor.visitChild(child2, this, node, timed);
                }
            }
        } else {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                visitor.visitChild(child, this, node, timed);
            }
        }
    }
}
