/*
 * Declares Retrofit endpoints to query labels by type and argument or by type and parent, and to
 * add a label from a caller-built body.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TagApi {

    @GET("/v3.5/base-server/tags/type/{pid}/arg/{arg}")
    Observable<ResponseListEntity<UserLabelEntity>> queryLabels(@Path("pid") String pid, @Path("arg") String arg);

    @POST("/v3.5/base-server/tag")
    Observable<ResponseEntity<String>> addLabel(@Body RequestBody body);

    /**
     * Uses the same tags/type route prefix as queryLabels, but with a parent segment where
     * queryLabels has arg.
     */
    @GET("/v3.5/base-server/tags/type/{id}/parent/{obj}")
    Observable<ResponseListEntity<UserLabelEntity>> queryAllLabels(@Path("id") String id, @Path("obj") String obj);

}
