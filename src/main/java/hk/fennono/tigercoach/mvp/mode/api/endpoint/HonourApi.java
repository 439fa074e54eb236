/*
 * Declares Retrofit endpoints for a coach's honours and certificates: listing them, reading one,
 * auditing, inserting, updating and deleting. The coach id fills {id} and the honour id fills
 * {oid}; bodies for audit, insert, update and submit are caller-built RequestBody objects. The
 * list reply is read as a ResponseEntity holding a java.util.List, not as a separate list wrapper.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface HonourApi {

    @GET("/v3.5/user-server/coach/{id}/honours")
    Observable<ResponseEntity<List<CoachHonorCertificateEntity>>> getCoachHonors(@Path("id") String id);

    @GET("/v3.5/user-server/coach/{id}/honour/{oid}")
    Observable<ResponseEntity<CoachHonorEntity>> getHonour(@Path(("id")) String id, @Path("oid") String oid);

    /**
     * The audit posts to a sub-route of one honour, and the caller-built body carries the audit
     * data.
     */
    @POST("/v3.5/user-server/coach/{id}/honour/{oid}/audit")
    Observable<ResponseEntity<String>> auditHonour(@Path(("id")) String id, @Path("oid") String oid, @Body RequestBody body);

    @POST("/v3.5/user-server/coach/{id}/honour")
    Observable<ResponseEntity<String>> insertHonor(@Path(("id")) String id, @Body RequestBody body);

    @DELETE("/v3.5/user-server/coach/{id}/honour/{oid}")
    Observable<ResponseEntity<String>> deleteCoachHonor(@Path(("id")) String id, @Path("oid") String oid);

    @PUT("/v3.5/user-server/coach/{id}/honour/{oid}")
    Observable<ResponseEntity<String>> updateHonour(@Path(("id")) String id, @Path("oid") String oid, @Body RequestBody body);

    /**
     * This uses the same method and path as insertHonor and the same parameter types, so the two
     * send identical requests and differ only in name.
     */
    @POST("/v3.5/user-server/coach/{id}/honour")
    Observable<ResponseEntity<String>> submitHonour(@Path(("id")) String id, @Body RequestBody body);

}
