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

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import okhttp3.ac;

import retrofit2.b.s;

/**
 * Contract for courses: orders, day and week views, lessons, actions, members, points and news.
 */
public interface CourseContract {

    public interface CourseView extends IView {

        void showCourseOrders(List<CourseOrderEntity> courseOrderEntityList);

        void showMessage(String msg);

        void showMapResult(Map<String, Object> map, String tag);

        void showNewsDetail(NewsDetailEntity result);

        /**
         * The page index is passed back with the list.
         */
        void showMoreCourses(List<CourseEntity> courseEntities, int pagerIndex);

        void showLoading();

        void hideLoading();

        void dismissDialog();

        Activity getActivity3();

        /**
         * type is a String here, while showCoursesByPage takes an int tag.
         */
        void showCoursesByTime(List<CourseEntity> result, String type);

        void showWeekCourses(CourseWeekEntity courseWeekEntity);

        void showCourseBasic(CourseBasicEntity courseBasicEntity);

        /**
         * This tag is an int, unlike the String tag of showMapResult.
         */
        void showCoursesByPage(List<CourseEntity> result, int tag);

        void showContacts(List<ContactEntity> result);

        void showLessons(List<LessonEntity> result);

        void showMoreLessonActions(List<LessonActionEntity> result);

        void showCourseActions(List<CourseActionEntity> result);

        void showCourseMembers(List<CourseMemberEntity> result);

        void showRecommendMembers(List<CourseRecommandMemberEntity> result);


        void showCopiedCourse(CopyCourseEntity result);

        void showPointNum(CoachPointNumEntity result);

        void showRelative(CoachCustomerRelativeEntity result);

        /**
         * status is a plain int; its values come only from the caller.
         */
        void showStatus(int status);

        void refreshData();

        void showEmpty();

        void showQuickCourses(List<QuickCourseEntity> result);
    }

    public interface CourseModel2 extends IModel {
        /**
         * Returns the same list type as quickOrderCourse, shown through showQuickCourses.
         */
        z<List<QuickCourseEntity>> createMoreCourse(@retrofit2.b.a_2 ac body);

        z<String> updateCourse(String id, ac body);

        z<String> deleteCourse(String token);

        z<CouseOrderResultEntity> handleCourse(String token, ac body);

        z<List<CourseMemberEntity>> queryCourseMembers(String may_coach_course_id);

        z<List<CourseEntity>> queryCurrWeekCourse(String token, String type);

        z<NewsDetailEntity> queryNews();

        /**
         * The first argument is named token but annotated with the name "id".
         */
        z<SingleIDEntity> commentNews(@s(a = "id") String token, @retrofit2.b.a_2 ac body);

        /**
         * Results go to showRecommendMembers.
         */
        z<List<CourseRecommandMemberEntity>> queryConmandMember(String may_coach_course_id);

        z<List<LessonEntity>> queryLessons(String keyType);


        z<List<LessonActionEntity>> queryMoreLessonActions(String token, String type);


        z<ContactCountEntity> queryContactCount(String id);

        /**
         * checkCoachHasTime and checkMemberIsFree both take only a body and return a String.
         */
        z<String> checkCoachHasTime(ac body);

        z<String> checkMemberIsFree(ac body);

        /**
         * pageIndex is an int, unlike the String ids of the other queries.
         */
        z<List<ContactEntity>> queryContacts(String id, int pageIndex);

        z<List<CourseActionEntity>> queryCourseActions(String course_type_id);

        z<List<QuickCourseEntity>> quickOrderCourse(ac body);

        z<CoachOrderEntiry> order(String course_id, ac body);

        z<List<CourseOrderEntity>> queryCourseOrders(String token, String status);

        z<CoachPostPlanEntity> insertCourse(ac body);

        z<List<CourseEntity>> queryCourses(String token, String date);

        /**
         * Takes the coach id first and the customer id second, both Strings.
         */
        z<CoachCustomerRelativeEntity> getRelative(String coahc_id, String customer_id);

        z<CoachPointNumEntity> queryPointNum();

        z<CourseWeekEntity> queryWeekCourses(String date);

        /**
         * All three Strings are annotated by name (time, start, end). Their order still matters
         * because they share one type.
         */
        z<CopyCourseEntity> queryCopyCourse(@s(a = "time") String time, @s(a = "start") String start, @s(a = "end") String end);

        z<CourseBasicEntity> querySingleCourse(String id);

        /**
         * Same signature as CoachInfoModel2.queryMonthCourseCount.
         */
        z<CourseCountEntity> queryMonthCourseCount(String id);
    }

}
