package app.view;

import android.view.View;

import app.tracking.ViewJsonBuilder;

import org.json.JSONObject;

/**
 * Told about each child view a walker finds; the builder turns the child into JSON under parent.
 */
public interface ViewVisitor {
    void visitChild(View child, ViewJsonBuilder builder, JSONObject parent, boolean timed);
}
