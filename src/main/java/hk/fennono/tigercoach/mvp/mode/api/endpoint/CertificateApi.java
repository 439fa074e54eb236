/*
 * Retrofit endpoints for listing, reading, creating, updating and deleting a coach's certificate
 * records under the user-server coach path. Every response is a ResponseEntity;
 * getCoachCertificates wraps a list and the write calls wrap a String.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CertificateApi {

    @GET("/v3.5/user-server/coach/{id}/certs")
    Observable<ResponseEntity<List<CoachHonorCertificateEntity>>> getCoachCertificates(@Path("id") String id);

    /**
     * oid picks one certificate of coach id, the same pair of path values that deleteCertificate
     * takes.
     */
    @GET("/v3.5/user-server/coach/{id}/cert/{oid}")
    Observable<ResponseEntity<CoachHonorCertificateEntity>> getCoachCertificate(@Path("id") String id, @Path("oid") String oid);

    @PUT("/v3.5/user-server/coach/{id}/{oid}")
    Observable<ResponseEntity<String>> updateCoachCertificate(@Path("id") String id, @Path("oid") String oid, @retrofit2.http.Body RequestBody entity);

    /**
     * POST to the cert collection path creates a record from the request body.
     */
    @POST("/v3.5/user-server/coach/{id}/cert")
    Observable<ResponseEntity<String>> insertCoachCertificate(@Path("id") String id, @retrofit2.http.Body RequestBody entity);

    @DELETE("/v3.5/user-server/coach/{id}/cert/{oid}")
    Observable<ResponseEntity<String>> deleteCertificate(@Path("id") String id, @Path("oid") String oid);
}
