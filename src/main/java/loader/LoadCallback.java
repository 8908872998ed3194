package loader;

import org.json.JSONObject;

/**
 * Outcome of a templates request: the reply's JSON, a failure, a cancel, or completion.
 */
public interface LoadCallback {
    void onFailure();

    void onCancel();

    void onComplete();

    /**
     * The only callback that carries data.
     */
    void parseJson(JSONObject jsonData);
}
