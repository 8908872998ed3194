package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The templates API: one page of textures for the encrypted {"data": ...} request body.
 */
public interface ApiService {
    /**
     * The path is relative to the Retrofit base URL; the reply is read as a Gson JsonObject.
     */
    @POST("templates")
    Call<JsonObject> getTemplates(@Body JsonObject body);
}
