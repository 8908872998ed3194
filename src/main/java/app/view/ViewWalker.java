/*
 * Contract for measuring a view as JSON and visiting its children.
 */
package app.view;

import android.view.View;

import org.json.JSONObject;

public interface ViewWalker {

    JSONObject buildViewJson(View view);

    void walk(View view, JSONObject parent, ViewVisitor visitor, boolean reverse, boolean recursive);
}
