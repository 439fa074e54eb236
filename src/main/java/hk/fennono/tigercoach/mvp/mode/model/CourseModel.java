/*
 * Remote data source for the coach's course screens. Each method obtains one endpoint interface
 * (CourseApi, ContactApi, LessonApi, StatisticsApi or NewsApi) from the inherited
 * mRepositoryManager, makes one request and composes the reply through RxTransformers:
 * listTransformer where the result is a list, entityTransformer where it is a single object or
 * String. Several calls also send values read from local storage through the injected Application.
 * That field is filled by CourseModel_Factory right after the constructor runs, so those calls
 * depend on construction going through the factory or the members injector.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import android.app.Application;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ContactApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CourseApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.LessonApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.NewsApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.entity.CoachCustomerRelativeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachOrderEntiry;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostPlanEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CopyCourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseRecommandMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseWeekEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CouseOrderResultEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.mode.entity.QuickCourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CourseModel extends BaseModel implements CourseContract.CourseModel2 {


    /**
     * Set by field injection after the constructor returns, not by the constructor; queryCourses,
     * queryWeekCourses, queryCurrWeekCourse and queryCopyCourse read storage through it and depend
     * on it being set.
     */
    @Inject
    Application app;

    /**
     * Page size sent with every contact page request; queryContacts forwards it unchanged, so page
     * 3 is requested with size 50.
     */
    private static final int DEFAULT_PAGE_SIZE = 50;

    @Inject
    public CourseModel(AppManager repositoryManager) {
        // Only the AppManager comes through the constructor; every query below uses the inherited
        // mRepositoryManager to obtain its endpoint.
        super(repositoryManager);
    }

    /***
     * 获取课程列表
     */
    @Override
    public Observable<List<CourseEntity>> queryCourses(String day, String week) {
        // Adds the region stored under the "habit" key as a third argument, so the request depends
        // on that locally saved value as well as on day and week.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCourses(day, week, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.listTransformer());
    }

    /***
     * 获取本周课程
     */
    @Override
    public Observable<CourseWeekEntity> queryWeekCourses(String day) {
        // Only the day varies: the second argument is always the literal "week5" and the third is
        // the stored "habit" region, and the single CourseWeekEntity reply goes through
        // entityTransformer.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryWeekCourses(day, "week5", StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 处理课程
     */
    @Override
    public Observable<CouseOrderResultEntity> handleCourse(String code, RequestBody request) {
        // The request body is built by the caller and the course code picks the target; the reply
        // is a CouseOrderResultEntity, the same call MessageModel makes.
        return mRepositoryManager.obtainService(CourseApi.class)
                .handleCourse(code, request)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 创建课程
     */
    @Override
    public Observable<CoachPostPlanEntity> insertCourse(RequestBody request) {
        // Maps to the CourseApi createPlan call, so creating a course replies with a
        // CoachPostPlanEntity rather than a course entity.
        return mRepositoryManager.obtainService(CourseApi.class)
                .createPlan(request)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 查询单个课程信息
     */
    @Override
    public Observable<CourseBasicEntity> querySingleCourse(String code) {
        // One course is addressed by its code, so the reply is a single CourseBasicEntity through
        // entityTransformer.
        return mRepositoryManager.obtainService(CourseApi.class)
                .querySingleCourse(code)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CourseEntity>> queryCurrWeekCourse(String startDay, String endDay) {
        // Same shape as queryCourses but bounded by a start and end day instead of a day and week,
        // again with the stored "habit" region appended.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCurrWeekCourse(startDay, endDay, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<CourseOrderEntity>> queryCourseOrders(String startDay, String endDay) {
        // Unlike the course list calls, no stored region is sent here; only the date range goes
        // out.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCourseOrders(startDay, endDay)
                .compose(RxTransformers.listTransformer());
    }

    /**
     * 验证学员是否有时间排课
     */
    @Override
    public Observable<String> checkMemberIsFree(RequestBody request) {
        // This availability check goes to ContactApi, while checkCoachHasTime below goes to
        // CourseApi; both take a caller-built body and reply with a String.
        return mRepositoryManager.obtainService(ContactApi.class)
                .checkMemberIsFree(request)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> checkCoachHasTime(RequestBody request) {
        return mRepositoryManager.obtainService(CourseApi.class)
                .checkCoachHasTime(request)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteCourse(String code) {
        // Only the course code is sent; the String reply goes through entityTransformer like the
        // other single results.
        return mRepositoryManager.obtainService(CourseApi.class)
                .deleteCourse(code)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> updateCourse(String code, RequestBody request) {
        // The code addresses the course and the body carries the changes; the reply is a String.
        return mRepositoryManager.obtainService(CourseApi.class)
                .updateCourse(code, request)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<LessonActionEntity>> queryMoreLessonActions(String courseId, String code) {
        // Goes to LessonApi although it sits in the course model; the same LessonApi call is made
        // by LessonModel.queryMoreLessonActions, where the second argument is named lessonId.
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryMoreLessonActions(courseId, code)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<CoachOrderEntiry> order(String code, RequestBody request) {
        // Places an order against the course code with the caller's body; the reply is a
        // CoachOrderEntiry.
        return mRepositoryManager.obtainService(CourseApi.class)
                .order(code, request)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * 课程动作列表
     */
    @Override
    public Observable<List<CourseActionEntity>> queryCourseActions(String courseCode) {
        // Keyed only by course code; the actions come back as a list.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCourseActions(courseCode)
                .compose(RxTransformers.listTransformer());
    }

    /**
     * 查询课程学员
     */
    @Override
    public Observable<List<CourseMemberEntity>> queryCourseMembers(String courseCode) {
        // Keyed only by course code; the members come back as a list.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCourseMembers(courseCode)
                .compose(RxTransformers.listTransformer());
    }

    /***
     * 查询本月的课程次数
     */
    @Override
    public Observable<CourseCountEntity> queryMonthCourseCount(String coachCode) {
        // The period is fixed: "month" and "current" are always sent with the coach code, so this
        // only asks for the current month's count.
        return mRepositoryManager.obtainService(StatisticsApi.class)
                .queryCourseCount(coachCode, "month", "current")
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 排课 推荐学员
     */
    @Override
    public Observable<List<CourseRecommandMemberEntity>> queryConmandMember(String day) {
        // Only the day is sent, to StatisticsApi rather than CourseApi, and the recommendations
        // come back as a list.
        return mRepositoryManager.obtainService(StatisticsApi.class)
                .queryRecommendMembers(day)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<CoachCustomerRelativeEntity> getRelative(String customerCode, String coachCode) {
        // Both the customer code and the coach code are sent; the reply is one relation entity.
        return mRepositoryManager.obtainService(CourseApi.class)
                .getRelative(customerCode, coachCode)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<QuickCourseEntity>> quickOrderCourse(RequestBody request) {
        // A single quick-order body can yield several QuickCourseEntity results, hence
        // listTransformer.
        return mRepositoryManager.obtainService(CourseApi.class)
                .quickOrderCourse(request)
                .compose(RxTransformers.listTransformer());
    }

    /***
     * 获取积分数
     */
    @Override
    public Observable<CoachPointNumEntity> queryPointNum() {
        // Takes no arguments; the point count comes back as one entity.
        return mRepositoryManager.obtainService(StatisticsApi.class)
                .queryPointNum()
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 获取学员
     */
    @Override
    public Observable<List<ContactEntity>> queryContacts(String ordering, int page) {
        // ordering and page come from the caller and the size is DEFAULT_PAGE_SIZE; for example
        // page 1 is requested with size 50.
        return mRepositoryManager.obtainService(ContactApi.class)
                .getContactPage(ordering, page, DEFAULT_PAGE_SIZE)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<ContactCountEntity> queryContactCount(String status) {
        // The status string is forwarded unchanged; the reply is one ContactCountEntity.
        return mRepositoryManager.obtainService(ContactApi.class)
                .getContactCount(status)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 查询课程列表
     */
    @Override
    public Observable<List<LessonEntity>> queryLessons(String customerCode) {
        // Lessons are fetched here by customer code, whereas LessonModel.queryLessons passes a
        // course code to the same LessonApi method.
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryLessons(customerCode)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<NewsDetailEntity> queryNews() {
        // Same NewsApi call as NewsModel.queryNews, replying with one NewsDetailEntity.
        return mRepositoryManager.obtainService(NewsApi.class)
                .queryNews()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<SingleIDEntity> commentNews(String id, RequestBody request) {
        // The news id addresses the item and the body carries the comment; the reply is a
        // SingleIDEntity.
        return mRepositoryManager.obtainService(NewsApi.class)
                .commentNews(id, request)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<QuickCourseEntity>> createMoreCourse(RequestBody request) {
        // One body can create several courses, so the reply is a list of QuickCourseEntity.
        return mRepositoryManager.obtainService(CourseApi.class)
                .createMoreCourse(request)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<CopyCourseEntity> queryCopyCourse(String startDay, String pageNum, String pageSize) {
        // The coach id is read from storage under "coach_id" rather than passed in, the period is
        // always "month", and pageNum and pageSize are forwarded as strings.
        return mRepositoryManager.obtainService(CourseApi.class)
                .queryCopyCourse(StorageUtils.getString(app, "coach_id"), "month", pageNum, pageSize)
                .compose(RxTransformers.entityTransformer());
    }


}
