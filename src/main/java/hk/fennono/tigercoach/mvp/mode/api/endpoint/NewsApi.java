/*
 * Declares Retrofit endpoints to fetch the newest news item and, for one item by id, to add it to
 * collections, comment on it and remove it from collections.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NewsApi {

    @GET("/v3.5/base-server/information/newest")
    Observable<ResponseEntity<NewsDetailEntity>> queryNews();

    /**
     * The collection POST has no body, since the item id in the path is the only input.
     */
    @POST("/v3.5/user-server/information/{id}/collection")
    Observable<ResponseEntity<String>> collectionNews(@Path("id")String id);

    @POST("/v3.5/user-server/information/{id}/comment")
    Observable<ResponseEntity<SingleIDEntity>> commentNews(@Path("id")String id,@Body RequestBody body);

    /**
     * The removal uses DELETE on the same route that collectionNews POSTs to, so the HTTP method
     * alone chooses add or remove.
     */
    @DELETE("/v3.5/user-server/information/{id}/collection")
    Observable<ResponseEntity<String>> unForkNews(@Path("id")String id);

}
