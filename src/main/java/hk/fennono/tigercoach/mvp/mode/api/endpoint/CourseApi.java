/*
 * Declares Retrofit endpoints for training plans: their actions, members and base data,
 * appointment handling, conflict checks, creation one at a time, in batch or by copying, editing
 * and deleting, plus a check of the coach–customer relation. Ids and filters such as content,
 * habit, type, start and end are String path segments, so each reaches the server exactly as the
 * caller formats it, URL-encoded. Some methods share a URL and differ only in the type the
 * response body is converted into, so the method a caller picks decides how the same reply is
 * read.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachCustomerRelativeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachOrderEntiry;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostPlanEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CopyCourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseWeekEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseWeeksEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CouseOrderResultEntity;
import hk.fennono.tigercoach.mvp.mode.entity.QuickCourseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CourseApi {

    /**
     * This URL is shared with getPlanActionWeeks; here the reply is read as CourseActionEntity
     * items and there as CourseWeeksEntity, so use the method whose entity matches the fields you
     * need.
     */
    @GET("/v3.5/plan-server/plan/{id}/actions")
    Observable<ResponseListEntity<CourseActionEntity>> queryCourseActions(@Path("id") String id);

    @GET("/v3.5/plan-server/appointment/coach/{id}/{status}")
    Observable<ResponseListEntity<CourseOrderEntity>> queryCourseOrders(@Path("id") String id,@Path("status")String status);

    /**
     * queryWeekCourses uses the same URL, but reads the reply as a single CourseWeekEntity instead
     * of CourseEntity items.
     */
    @GET("/v3.5/plan-server/plans/coach/{id}/content/{content}/habit/{habit}")
    Observable<ResponseListEntity<CourseEntity>> queryCourses(@Path("id")String id,@Path("content")String content,@Path("habit")String habit);

    /**
     * All four filters are path segments, so an empty string leaves a doubled slash in the route,
     * e.g. start "" gives .../start//end/..., and a null value is rejected by Retrofit rather than
     * sent.
     */
    @GET("/v3.5/plan-server/occupy/day/coach/{id}/type/{type}/start/{start}/end/{end}")
    Observable<ResponseEntity<CopyCourseEntity>> queryCopyCourse(@Path("id")String id,
                                                        @Path("type")String type,
                                                        @Path("start")String start,
                                                        @Path("end")String end);

    @PUT(" /v3.5/plan-server/appointment/coach/{aid}")
    Observable<ResponseEntity<CouseOrderResultEntity>> handleCourse(@Path("aid") String aid, @Body RequestBody body);

    /**
     * The proposed slot for the coach goes in the body, and the reply is read as a plain String
     * payload, not as a typed entity.
     */
    @POST("/v3.5/plan-server/conflict/coach/date")
    Observable<ResponseEntity<String>> checkCoachHasTime(@Body RequestBody body);

    @GET("/v3.5/plan-server/plan/{id}/base")
    Observable<ResponseEntity<CourseBasicEntity>> querySingleCourse(@Path("id") String id);

    @GET("/v3.5/user-server/check/coach/{id}/customer/{cid}/relation")
    Observable<ResponseEntity<CoachCustomerRelativeEntity>> getRelative(@Path("id") String id, @Path("cid") String cid);

    @GET("/v3.5/plan-server/plans/coach/{id}/content/{content}/habit/{habit}")
    Observable<ResponseEntity<CourseWeekEntity>> queryWeekCourses(@Path("id") String id, @Path("content") String content, @Path("habit") String habit);

    @PUT("/v3.5/plan-server/plan/{id}/content")
    Observable<ResponseEntity<String>> updateCourse(@Path("id") String id, @Body RequestBody body);

    /**
     * Creates one plan and returns one CoachPostPlanEntity; the batch and copy/variable endpoints
     * below create several and return QuickCourseEntity items.
     */
    @POST("/v3.5/plan-server/plan/coach")
    Observable<ResponseEntity<CoachPostPlanEntity>> createPlan(@Body RequestBody body);

    @GET("/v3.5/plan-server/plan/{id}/customers")
    Observable<ResponseListEntity<CourseMemberEntity>> queryCourseMembers(@Path("id") String id);

    /**
     * The week listing has its own plans/week route with a time segment, separate from the
     * content/habit route of queryCourses.
     */
    @GET("/v3.5/plan-server/plans/week/coach/{id}/time/{time}/habit/{habit}")
    Observable<ResponseListEntity<CourseEntity>> queryCurrWeekCourse(@Path("id") String id, @Path("time") String time, @Path("habit") String habit);

    /**
     * The booking is keyed by the customer's id in {cid}, while the appointment routes above are
     * keyed by the coach.
     */
    @POST("/v3.5/plan-server/appointment/customer/{cid}")
    Observable<ResponseEntity<CoachOrderEntiry>> order(@Path("cid") String cid, @Body RequestBody body);

    @POST("/v3.5/plan-server/plan/coach/batch")
    Observable<ResponseListEntity<QuickCourseEntity>> quickOrderCourse(@Body RequestBody body);

    @GET("/v3.5/plan-server/plan/{id}/actions")
    Observable<ResponseListEntity<CourseWeeksEntity>> getPlanActionWeeks(@Path("id") String id);

    @POST("/v3.5/plan-server/plan/coach/copy/variable")
    Observable<ResponseListEntity<QuickCourseEntity>> createMoreCourse(@Body RequestBody body);

    /**
     * Deletes by plan id alone, with no body; Retrofit rejects a null id instead of building a
     * request.
     */
    @DELETE("/v3.5/plan-server/plan/{id}")
    Observable<ResponseEntity<String>> deleteCourse(@Path("id") String id);
}
