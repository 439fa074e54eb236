/*
 * Declares Retrofit endpoints for a coach's customer records: counting, paging, reading, starring,
 * editing, adding, tagging, importing and deleting them, plus a share lookup. Each method only
 * describes a request, and Retrofit builds the HTTP call from its annotations; with the Observable
 * return type the call runs when the stream is subscribed. In most paths the coach id fills {id}
 * and the customer id fills {cid}, each URL-encoded as one path segment. Write methods take a
 * RequestBody built by the caller, so the caller sets the body's shape and media type.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContactApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while the absolute paths below replace that path; repeat is written as its decimal text,
     * e.g. 1 gives .../coach-coach/1.
     */
    @GET("v3.5/port/wx/coach-coach/{repeat}")
    Observable<ResponseEntity<ShareMiniEntity>> getShareMini(@Path("repeat") int repeat);

    @GET("/v3.5/user-server/coach/{id}/customers/count")
    Observable<ResponseEntity<ContactCountEntity>> getContactCount(@Path("id") String id);

    /**
     * Paging goes in query parameters, and both ints are always sent, so pageindex 2 with pagesize
     * 20 ends the URL with ?pageindex=2&pagesize=20.
     */
    @GET("/v3.5/user-server/coach/{id}/customers")
    Observable<ResponseListEntity<ContactEntity>> getContactPage(@Path("id") String id, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("/v3.5/user-server/coach/{id}/customer/{cid}/query")
    Observable<ResponseEntity<ContactEntity>> getContact(@Path("id") String id, @Path("cid") String cid);

    /**
     * The star state travels as the {type} path segment, and there is no body parameter for this
     * PUT.
     */
    @PUT("/v3.5/user-server/coach/{id}/customer/{cid}/star/{type}")
    Observable<ResponseEntity<String>> starContact(@Path("id") String id, @Path("cid") String cid, @Path("type") String type);

    @PUT("/v3.5/user-server/coach/{id}/customer/{cid}")
    Observable<ResponseEntity<String>> updateContact(@Path("id") String id, @Path("cid") String cid, @Body RequestBody body);

    @POST("/v3.5/user-server/coach/{id}/customer")
    Observable<ResponseEntity<ContactEntity>> addContact(@Path("id") String id, @Body RequestBody body);

    @GET("/v3.5/plan-server/conflict/coach/customer")
    Observable<ResponseEntity<String>> checkMemberIsFree(@Body RequestBody body) ;

    @GET("/v3.5/user-server/coach/{id}/customer/{cid}/tags")
    Observable<ResponseListEntity<ContactTagEntity>> getContactTags(@Path("id") String id, @Path("cid") String cid);

    /**
     * The import is one POST of a caller-built body, and the reply is read as one
     * ImportContactEntity, not as a list of contacts.
     */
    @POST("/v3.5/user-server/coach/{id}/customer/import")
    Observable<ResponseEntity<ImportContactEntity>> importContacts(@Path("id") String id, @Body RequestBody body);

    @DELETE("/v3.5/user-server/coach/{id}/customer/{cid}")
    Observable<ResponseEntity<String>> deleteContact(@Path("id") String id, @Path("cid") String cid);

    /**
     * This uses the same collection path as the paged GET above. A POST of {customerIds} there
     * deletes those members in bulk.
     */
    @POST("/v3.5/user-server/coach/{id}/customers")
    Observable<ResponseEntity<String>> deleteContacts(@Path("id") String id, @Body RequestBody body);
}
