/*
 * Declares Retrofit create, read, update and delete endpoints for a coach's education entries. The
 * coach id fills {id} in every path, and educationId fills {eid} for one entry; update and insert
 * send a caller-built RequestBody, and the three write methods read their reply as a String
 * payload.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EducationApi {

    @GET("/v3.5/user-server/coach/{id}/education")
    Observable<ResponseListEntity<EducationEntity>> queryEducations(@Path("id") String id);

    @DELETE("/v3.5/user-server/coach/{id}/education/{eid}")
    Observable<ResponseEntity<String>> deleteEducation(@Path("id") String id,@Path("eid")String educationId);

    @PUT("/v3.5/user-server/coach/{id}/education/{eid}")
    Observable<ResponseEntity<String>> updateEducation(@Path("id") String id,@Path("eid")String educationId,@Body RequestBody body);

    /**
     * The insert posts to the collection path, which has no {eid}, and the reply is read only as a
     * String, with no typed entity for the new entry.
     */
    @POST("/v3.5/user-server/coach/{id}/education")
    Observable<ResponseEntity<String>> insertEducation(@Path("id") String id,@Body RequestBody body);

}
