/*
 * Defines the course contract. CourseModel2 creates, updates, deletes, orders and copies courses
 * and checks coach and member availability. It also loads lessons, actions, members, contacts,
 * news and counts, each as an RxJava Observable. CourseView takes the matching results; several
 * arrive with a type, tag or page index so one callback can tell requests apart. The view also has
 * status, refresh, empty, loading and dialog callbacks.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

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
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Path;

public interface CourseContract {

    public interface CourseView extends IView {

        void showCourseOrders(List<CourseOrderEntity> courseOrderEntityList);

        void showMessage(String msg);

        void showOrderResult(String msg);

        void showMapResult(Map<String, Object> map, String tag);

        void showNewsDetail(NewsDetailEntity result);

        /**
         * The page index travels with the list so the view knows which page the items belong to.
         */
        void showMoreCourses(List<CourseEntity> courseEntities, int pagerIndex);

        void showLoading();

        void hideLoading();

        void dismissDialog();

        Activity getActivity3();

        /**
         * Receives a type String beside the list, so one method can handle several kinds of course
         * query.
         */
        void showCoursesByTime(List<CourseEntity> result, String type);

        void showWeekCourses(CourseWeekEntity courseWeekEntity);

        void showCourseBasic(CourseBasicEntity courseBasicEntity);

        /**
         * Here the distinguishing tag is an int, unlike the String tag of showMapResult.
         */
        void showCoursesByPage(List<CourseEntity> result, int tag);

        void showContacts(List<ContactEntity> result);

        void showLessons(List<LessonEntity> result);

        void showLessonActions(List<LessonActionEntity> result);

        void showCourseActions(List<CourseActionEntity> result);

        void showCourseMembers(List<CourseMemberEntity> result);

        void showRecommendMembers(List<CourseRecommandMemberEntity> result);


        void showCopiedCourse(CopyCourseEntity result);

        void showPointNum(CoachPointNumEntity result);

        void showRelative(CoachCustomerRelativeEntity result);

        void showStatus(int status);

        void refreshData();

        void showEmpty();

        /**
         * Takes the List<QuickCourseEntity> that both createMoreCourse and quickOrderCourse emit.
         */
        void showQuickCourses(List<QuickCourseEntity> result);
    }

    public interface CourseModel2 extends IModel {
        Observable<List<QuickCourseEntity>> createMoreCourse(@retrofit2.http.Body RequestBody body);

        Observable<String> updateCourse(String id, RequestBody body);

        Observable<String> deleteCourse(String token);

        /**
         * Emits a CouseOrderResultEntity, with the same parameter and result types as
         * NotifyModel.handleCourse.
         */
        Observable<CouseOrderResultEntity> handleCourse(String token, RequestBody body);

        Observable<List<CourseMemberEntity>> queryCourseMembers(String may_coach_course_id);

        Observable<List<CourseEntity>> queryCurrWeekCourse(String token, String type);

        Observable<NewsDetailEntity> queryNews();

        Observable<SingleIDEntity> commentNews(@Path("id") String token, @retrofit2.http.Body RequestBody body);

        Observable<List<CourseRecommandMemberEntity>> queryConmandMember(String may_coach_course_id);

        Observable<List<LessonEntity>> queryLessons(String keyType);


        Observable<List<LessonActionEntity>> queryMoreLessonActions(String token, String type);


        Observable<ContactCountEntity> queryContactCount(String id);

        /**
         * Both availability checks send a RequestBody and emit only a String. The outcome must be
         * read from that String or from the Observable's error.
         */
        Observable<String> checkCoachHasTime(RequestBody body);

        Observable<String> checkMemberIsFree(RequestBody body);

        /**
         * Pages contacts by an int index; the result fits showContacts.
         */
        Observable<List<ContactEntity>> queryContacts(String id, int pageIndex);

        Observable<List<CourseActionEntity>> queryCourseActions(String course_type_id);

        Observable<List<QuickCourseEntity>> quickOrderCourse(RequestBody body);

        Observable<CoachOrderEntiry> order(String course_id, RequestBody body);

        Observable<List<CourseOrderEntity>> queryCourseOrders(String token, String status);

        /**
         * Same signature as ContactModel2.insertCourse, emitting a CoachPostPlanEntity.
         */
        Observable<CoachPostPlanEntity> insertCourse(RequestBody body);

        Observable<List<CourseEntity>> queryCourses(String token, String date);

        Observable<CoachCustomerRelativeEntity> getRelative(String coahc_id, String customer_id);

        Observable<CoachPointNumEntity> queryPointNum();

        Observable<CourseWeekEntity> queryWeekCourses(String date);

        Observable<CopyCourseEntity> queryCopyCourse(@Path("time") String time, @Path("start") String start, @Path("end") String end);

        /**
         * Its CourseBasicEntity result fits showCourseBasic.
         */
        Observable<CourseBasicEntity> querySingleCourse(String id);

        Observable<CourseCountEntity> queryMonthCourseCount(String id);
    }

}
