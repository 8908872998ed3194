/*
 * Contract for turning a view into JSON, either as a new object or by filling a given one.
 */
package app.tracking;

import android.view.View;

import app.view.ViewVisitor;

import org.json.JSONObject;

public interface ViewJsonBuilder {
    JSONObject buildViewJson(View root);

    void fillViewJson(View v, JSONObject json, ViewVisitor opts, boolean clear, boolean deep);
}
