/*
 * Declares Retrofit endpoints for a coach's lesson preparations: listing, reading base data,
 * updating, adding, deleting and fetching their actions for one lesson or for many. The coach id
 * fills {id} and the preparation id fills {pid}. The GET on prepare/{pid} returns actions, while
 * base/prepare/{pid} returns the lesson itself.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AddLessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LessonApi {

    @GET("/v3.5/user-server/coach/{id}/prepares")
    Observable<ResponseListEntity<LessonEntity>> queryLessons(@Path("id") String id);

    @GET("/v3.5/user-server/coach/{id}/base/prepare/{pid}")
    Observable<ResponseEntity<LessonEntity>> queryLesson(@Path("id") String id, @Path("pid") String pid);

    @PUT("/v3.5/user-server/coach/{id}/prepare/{pid}")
    Observable<ResponseEntity<String>> updateLessons(@Path("id") String id, @Path("pid") String pid, @Body RequestBody body);

    /**
     * Adding a lesson returns an AddLessonEntity rather than a bare String, unlike update and
     * delete.
     */
    @POST("/v3.5/user-server/coach/{id}/prepare")
    Observable<ResponseEntity<AddLessonEntity>> addLessons(@Path("id") String id, @Body RequestBody body);

    @DELETE("/v3.5/user-server/coach/{id}/prepare/{pid}")
    Observable<ResponseEntity<String>> deleteLessons(@Path("id") String id, @Path("pid") String pid);

    @GET("/v3.5/user-server/coach/{id}/prepare/{pid}")
    Observable<ResponseListEntity<LessonActionEntity>> queryLessonActions(@Path("id") String id, @Path("pid") String pid);

    /**
     * ids goes out as one query value, so the caller fixes the list format and separators;
     * Retrofit leaves the parameter out when ids is null.
     */
    @GET("/v3.5/user-server/coach/{id}/prepares/actions")
    Observable<ResponseListEntity<LessonActionEntity>> queryMoreLessonActions(@Path("id") String id, @Query("ids") String ids);
}
