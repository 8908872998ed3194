package api;

import com.google.gson.JsonObject;

import loader.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a templates API reply to the LoadCallback as JSON (kind 0), then reports completion; an
 * error status, an unreadable body or a failed call report a failure.
 */
public final class ApiCallback implements Callback<JsonObject> {
    public final LoadCallback callback;
    public final int kind;

    public ApiCallback(LoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // An error status or an empty body reports failure before any parsing.
        if (!response.isSuccessful() || response.body() == null) {
            callback.onFailure();
            return;
        }
        try {
            // The Gson tree is turned into text and parsed again as org.json.
            callback.parseJson(new JSONObject(response.body().toString()));
            // Runs only if parseJson returned without a JSONException.
            callback.onComplete();
        } catch (JSONException e) {
            callback.onFailure();
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // A cancelled call reports onCancel, not onFailure.
        if (call.isCanceled()) {
            callback.onCancel();
        } else {
            callback.onFailure();
        }
    }
}
