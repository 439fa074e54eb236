/*
 * Declares the Retrofit endpoints for a coach's certificate list and work information. Every call
 * returns an RxJava Observable that sends its request only on subscription. The {id} segment is
 * filled from the id argument, and write calls take a caller-built RequestBody. The certificate
 * list is paged through the pageindex and pagesize query parameters.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Work-info calls share the path /v3.5/user-server/coach/{id}/workinfo and differ by verb and
 * suffix: GET reads, POST submits, DELETE uses /delete, and the two PUT calls use /revise and
 * /audit.
 */
public interface CoachWorkApi {
    /**
     * 私教证书列表
     */
    @GET("/v3.5/base-server/certs")
    Observable<ResponseListEntity<CertificateEntity>> queryCertificates(@Query("pageindex") int pageIndex,@Query("pagesize") int pageSize);

    /**
     * 后台·获取私教工作信息
     */
    @GET("/v3.5/user-server/coach/{id}/workinfo")
    Observable<ResponseEntity<CoachWorkEntity>> getCoachWorkInfo(@Path("id") String id);

    /**
     * 后台·修改私教工作信息
     */
    @PUT(" /v3.5/user-server/coach/{id}/workinfo/revise")
    Observable<ResponseEntity<String>> reviseCoachWorkInfo(@Path("id") String id,@Body RequestBody  jsonObject);

    /**
     * 后台·删除私教工作信息
     */
    @DELETE("/v3.5/user-server/coach/{id}/workinfo/delete")
    Observable<ResponseEntity<String>> deleteCoachWorkInfo(@Path("id") String id);

    /**
     * 后台·审核私教工作信息
     */
    @PUT(" /v3.5/user-server/coach/{id}/workinfo/audit")
    Observable<ResponseEntity<String>> auditCoachWorkInfo(@Path("id") String id,@Body RequestBody  jsonObject);

    /**
     * 后台·提交私教工作信息
     */
    @POST("/v3.5/user-server/coach/{id}/workinfo")
    Observable<ResponseEntity<String>> submitCoachWorkInfo(@Path("id") String id,@Body RequestBody  jsonObject);
}
