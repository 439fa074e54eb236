/*
 * Declares Retrofit endpoints for points, statistics and promotions: the point balance and its
 * earning and spending history, spending points by type, plan and customer counts, customer
 * activity, recommended members, chart data, share and sign-in point info, and active promotions.
 * The routes without a leading slash resolve against the base URL's own path, while routes
 * starting with "/" replace it, so moving the base URL affects the two groups differently. Paging
 * methods send pageindex and pagesize as query parameters.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointBaseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointConsumeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactActiveEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseRecommandMemberEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StatisticsApi {

    /**
     * Takes no id, unlike the coach-keyed routes, so no parameter here picks the account.
     */
    @GET("/v3.5/integral/user/self")
    Observable<ResponseEntity<CoachPointNumEntity>> queryPointNum();

    /**
     * type is an int written into the path, e.g. type 3 gives /v3.5/integral/consume/type/3; the
     * POST has no body parameter.
     */
    @POST("/v3.5/integral/consume/type/{type}")
    Observable<ResponseEntity<CoachPointConsumeEntity>> consumePoint(@Path("type") int type);

    /**
     * Both paging ints are always sent, e.g. page 1 of 10 gives ?pageindex=1&pagesize=10.
     */
    @GET("/v3.5/integral/obtain/self")
    Observable<ResponseListEntity<CoachPointEntity>> queryPointList(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("v3.5/stats/plan/coach/{id}/type/all/time/current")
    Observable<ResponseEntity<ContactCountEntity>> queryAllCourseCount(@Path("id") String id);

    /**
     * active is an int path segment, and time and habit are Strings sent exactly as formatted, so
     * all three must be set for the route to match.
     */
    @GET("v3.5/user-server/coach/{id}/customers/active/{active}/time/{time}/habit/{habit}")
    Observable<ResponseListEntity<ContactEntity>> getActiveContacts(@Path("id") String id, @Path("active") int active, @Path("time") String time, @Path("habit") String habit);

    @GET("v3.5/stats/user/coach/{id}/customers/time/{time}/habit/{habit}")
    Observable<ResponseEntity<ContactActiveEntity>> getContactActivity(@Path("id") String id, @Path("time") String time, @Path("habit") String habit);

    @GET("/v3.5/integral/consume/self")
    Observable<ResponseListEntity<CoachConsumerEntity>> queryConsumerList(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("v3.5/stats/coach/{id}/plan/month/info")
    Observable<ResponseEntity<ContactCountEntity>> getMonthPlanInfo(@Path("id") String id);

    /**
     * queryCharts uses the same relative URL, but reads the reply as ChartEntity rather than
     * CourseCountEntity.
     */
    @GET("v3.5/stats/plan/coach/{id}/type/{type}/time/{time}")
    Observable<ResponseEntity<CourseCountEntity>> queryCourseCount(@Path("id") String id, @Path("type") String type, @Path("time") String time);

    @GET("/v3.5/user-server/coach/{id}/customers/propose")
    Observable<ResponseListEntity<CourseRecommandMemberEntity>> queryRecommendMembers(@Path("id") String id);

    /**
     * The request is the same as queryCourseCount for identical arguments; only the entity the
     * reply is converted into differs.
     */
    @GET("v3.5/stats/plan/coach/{id}/type/{type}/time/{time}")
    Observable<ResponseEntity<ChartEntity>> queryCharts(@Path("id") String id, @Path("type") String type, @Path("time") String time);

    @GET("/v3.5/user-server/coach/{id}/share")
    Observable<ResponseEntity<CoachPointBaseEntity>> getCoachPoints(@Path("id") String id);

    @GET("/v3.5/user-server/coach/{id}/signin")
    Observable<ResponseEntity<CoachPointBaseEntity>> getSignInInfo(@Path("id") String id);

    /**
     * type is a String path segment, so the caller's exact text selects the promotion list.
     */
    @GET("/v3.5/base-server/activity/starting/{type}")
    Observable<ResponseListEntity<AdverEntity>> getAdver(@Path("type") String type);
}
