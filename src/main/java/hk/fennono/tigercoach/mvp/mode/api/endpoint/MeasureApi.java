/*
 * Retrofit endpoints for a customer's body-measure tests and the stats built on them. They list,
 * page through, read, add, update and delete tests, and count tests and plans for a given time and
 * habit. Paths combine the coach id with either a customer id or a test id, so each call needs the
 * right kind of id in the right slot.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MeasureApi {

    @GET("/v3.5/user-server/coach/{id}/test/customer/{cid}")
    Observable<ResponseListEntity<BodyMeasureEntity>> getCustomerMeasureTests(@Path("id") String coachId, @Path("cid") String customerId);

    /**
     * Paging goes in query parameters: pageIndex 1 and pageSize 10 append ?pageindex=1&pagesize=10
     * after the path.
     */
    @GET("/v3.5/user-server/coach/{id}/customer/{cid}/record/list")
    Observable<ResponseListEntity<MeasureListEntity>> getMeasureRecords(@Path("id") String coachId, @Path("cid") String customerId, @Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    /**
     * Stats live under /v3.5/stats rather than user-server; startTime and habit are path segments
     * and are URL-encoded by Retrofit.
     */
    @GET("/v3.5/stats/user/coach/{id}/customer/{cid}/test/time/{time}/habit/{habit}")
    Observable<ResponseEntity<MeasureCountEntity>> getMeasureCounts(@Path("id") String coachId, @Path("cid") String customerId, @Path("time") String startTime, @Path("habit") String habit);

    /**
     * Update and delete put a test id in the tid slot of the customer path, while addMeasure puts
     * a customer id in the cid slot of the same path.
     */
    @PUT("/v3.5/user-server/coach/{id}/test/customer/{tid}")
    Observable<ResponseEntity<String>> updateMeasureTest(@Path("id") String coachId, @Path("tid") String testId, @retrofit2.http.Body RequestBody body);

    /**
     * Reads a single test by its id under the test/tid path.
     */
    @GET("/v3.5/user-server/coach/{id}/test/tid/{tid}")
    Observable<ResponseEntity<BodyMeasureEntity>> getMeasureByTid(@Path("id") String coachId, @Path("tid") String testId);

    /**
     * Same shape as getMeasureCounts, but it yields a PlanCountEntity for plans instead of tests.
     */
    @GET("/v3.5/stats/user/coach/{id}/customer/{cid}/plan/time/{time}/habit/{habit}")
    Observable<ResponseEntity<PlanCountEntity>> getPlanCounts(@Path("id") String coachId, @Path("cid") String customerId, @Path("time")String time,@Path("habit") String habit);

    /**
     * Unlike the other writes, adding returns the created MeasureEntity instead of a String.
     */
    @POST("/v3.5/user-server/coach/{id}/test/customer/{cid}")
    Observable<ResponseEntity<MeasureEntity>> addMeasure(@Path("id") String coachId, @Path("cid") String customerId, @retrofit2.http.Body RequestBody body);

    @DELETE(" /v3.5/user-server/coach/{id}/test/customer/{tid}")
    Observable<ResponseEntity<String>> deleteMeasure(@Path("id") String coachId, @Path("tid") String testId);
}
