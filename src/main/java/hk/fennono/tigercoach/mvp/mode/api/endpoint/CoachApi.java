/*
 * Retrofit endpoints for coach profile data: the city list, customer binding, appearance photos,
 * work info, profile percentage, the code/mini entity, profile updates and avatar upload. Most
 * calls put the coach id into the {id} path segment. Lists come in ResponseListEntity and single
 * objects or write results in ResponseEntity, which RxTransformers' listTransformer and
 * entityTransformer can unwrap.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CityEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoPrecentEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindingEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CoachApi {

    /**
     * The -1 is fixed in the path, so this call sends no parameters.
     */
    @GET("/v3.5/base-server/cities/-1")
    Observable<ResponseListEntity<CityEntity>> getCities();

    /**
     * Reads the current binding for the id; bindCoach, below, POSTs a body to create one.
     */
    @GET("/v3.5/user-server/coach/{id}/bind/query")
    Observable<ResponseEntity<UserBindingEntity>> getBindingInfo(@Path("id") String id);

    @POST("/v3.5/user-server/coach/{id}/bind/binding")
    Observable<ResponseEntity<String>> bindCoach(@Path("id") String customerId, @retrofit2.http.Body RequestBody body);

    @DELETE(" /v3.5/user-server/coach/{id}/appearance/delete")
    Observable<ResponseEntity<String>> deleteCoachAppearance(@Path("id") String customerId);

    @HTTP(method = "DELETE", path = "/v3.5/user-server/coach/{id}/bind/unbind", hasBody = true)
    Observable<ResponseEntity<String>> unbindCoach(@Path("id") String customerId, @retrofit2.http.Body RequestBody body);


    /**
     * Returns the appearance list, while getCoachWorkInfo reads appearance/query and yields a
     * CoachWorkEntity instead.
     */
    @GET("/v3.5/user-server/coach/{id}/appearance")
    Observable<ResponseListEntity<CoachShapeEntity>> getCoachShapes(@Path("id") String coachId);

    @PUT(" /v3.5/user-server/coach/{id}/appearance/audit")
    Observable<ResponseEntity<String>> auditCoachAppearance(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);


    @GET("/v3.5/user-server/coach/{id}/appearance/query")
    Observable<ResponseEntity<CoachWorkEntity>> getCoachWorkInfo(@Path("id") String coachId);


    @PUT("/v3.5/user-server/coach/{id}/appearance/revise")
    Observable<ResponseEntity<String>> reviseCoachAppearance(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);

    @GET("/v3.5/user-server/coach/{id}")
    Observable<ResponseEntity<CoachInfoEntity>> getCoachInfo(@Path("id") String coachId);

    @POST(" /v3.5/user-server/coach/{id}/appearance/register")
    Observable<ResponseEntity<String>> insertCoachShape(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);


    /**
     * Returns the profile-percentage entity for the coach.
     */
    @GET("/v3.5/user-server/coach/{id}/info/percentage")
    Observable<ResponseEntity<CoachInfoPrecentEntity>> getCoachInfoPrecent(@Path("id") String coachId);

    /**
     * Same path as modifyCoachInfo, but sent with POST instead of PUT.
     */
    @POST("/v3.5/user-server/coach/{id}")
    Observable<ResponseEntity<String>> updateCoachInfo(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);

    @GET("/v3.5/user-server/coach/{id}/code/mini")
    Observable<ResponseEntity<CoachPostCodeEntity>> getCoachPostCode(@Path("id") String id);

    @PUT("/v3.5/user-server/coach/{id}")
    Observable<ResponseEntity<String>> modifyCoachInfo(@Path("id") String id, @retrofit2.http.Body RequestBody body);

    @PUT("/v3.5/user-server/coach/{id}/avatar")
    Observable<ResponseEntity<String>> uploadImg(@Path("id") String id, @retrofit2.http.Body RequestBody body);
}
