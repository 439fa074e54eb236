/*
 * Retrofit declarations for a coach's training actions, the action type lists and the coach
 * work-info audit and registration calls. List reads come wrapped in ResponseListEntity, while
 * every write returns a ResponseEntity carrying a String.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ActionApi {
    @GET("/v3.5/base-server/action/coach/{id}")
    Observable<ResponseListEntity<ActionEntity>> getCoachActions(@Path("id") String coachId);

    @DELETE("/v3.5/base-server/action/coach/{id}/{aid}")
    Observable<ResponseEntity<String>> deleteCoachAction(@Path("id") String coachId, @Path("aid") String actionId);

    /**
     * Filters the coach's actions by body type; the third path value is passed in as appTypeId.
     */
    @GET("/v3.5/base-server/action/coach/{id}/body/{bodyid}/arg/{arg}")
    Observable<ResponseListEntity<ActionEntity>> getActionsByBody(@Path("id") String coachId, @Path("bodyid") String bodyTypeId, @Path("arg") String appTypeId);

    /**
     * Update uses PUT on the same path that deleteCoachAction uses, so both id and aid name one
     * existing action.
     */
    @PUT("/v3.5/base-server/action/coach/{id}/{aid}")
    Observable<ResponseEntity<String>> updateCoachAction(@Path("id") String coachId, @Path("aid") String actionId, @retrofit2.http.Body RequestBody body);

    /**
     * Creation POSTs to the coach-level path with no action id, and the body the caller builds
     * describes the new action.
     */
    @POST("/v3.5/base-server/action/coach/{id}")
    Observable<ResponseEntity<String>> addCoachAction(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);


    /**
     * The arg value is inserted as a path segment and is URL-encoded by Retrofit.
     */
    @GET("/v3.5/base-server/types/{arg}")
    Observable<ResponseListEntity<ActionBodyEntity>> getActionTypes(@Path("arg") String arg);


    /**
     * Both work-info calls sit under workinfo: audit uses PUT, and register, below, uses POST.
     */
    @PUT("/v3.5/user-server/coach/{id}/workinfo/audit")
    Observable<ResponseEntity<String>> auditCoachWorkInfo(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);

    @POST("/v3.5/user-server/coach/{id}/workinfo/register")
    Observable<ResponseEntity<String>> registerCoachWorkInfo(@Path("id") String coachId, @retrofit2.http.Body RequestBody body);

}
