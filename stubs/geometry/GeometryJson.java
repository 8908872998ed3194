// Stand-in for the Open Measurement SDK's view-geometry JSON helper (the OM SDK is not served):
// a view's screen rectangle as {"x","y","width","height"}.
package geometry;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeometryJson {
    private GeometryJson() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
