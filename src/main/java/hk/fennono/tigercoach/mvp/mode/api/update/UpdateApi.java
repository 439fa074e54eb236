/*
 * Declares Retrofit calls that reach either the root path or a full URL given at call time.
 */
package hk.fennono.tigercoach.mvp.mode.api.update;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ================================================
 * 用于检测版本信息和下载 App 的 Api
 * <p>
 * ================================================
 */
public interface UpdateApi {

    /**
     * Each map entry becomes a query parameter.
     */
    @GET("/")
    Observable<String> getWithParams(@QueryMap Map<String, String> params);

    /**
     * The Retrofit converter serializes the map as the request body.
     */
    @POST("/")
    Observable<String> postWithParams(@Body Map<String, String> params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String fileUrl);

}
