/*
 * Runs a coach's course screens: most public methods turn one view request into one model call,
 * subscribe with an ErrorHandleSubscriber built on the injected RxErrorHandler, and hand the
 * result back to the view, or null or a default on failure. Adding, updating, deleting and
 * quick-booking courses also store "true" under the course_refresh key through StorageUtils.
 * Contacts take a longer path: loadAllContacts reads a count and fans out one loadContactPage
 * request per page, and each page is stored in LitePal under its request path before the merged
 * cache is shown. The fields pageLoaded and dataChanged are shared by all page callbacks of one
 * load run, and cachedContacts, filled by searchContacts, is the list filterContacts searches.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.db.ContactData;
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
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

/**
 * Scoped to one activity; model and view come through the BasePresenter constructor and are read
 * as the model and view fields, with view checked for null before most uses.
 */
@ActivityScope
public class CoursePresenter extends BasePresenter<CourseContract.CourseModel2, CourseContract.CourseView> {
    /**
     * Field-injected, so it is set only after the constructor returns; each method that needs it
     * checks it for null and does nothing when it is missing.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Merged contacts read from the LitePal cache; only searchContacts assigns it, and once it is
     * non-empty later searches reuse it and filterContacts reads nothing else.
     */
    private List<ContactEntity> cachedContacts;

    /**
     * One flag per contact page of the current load run, at index pageIndex-1; created by
     * loadAllContacts, so loadContactPage must not run before a load run has started or the array
     * is not there.
     */
    private boolean[] pageLoaded;
    /**
     * Set when any page of the current run differs from its cached copy; cleared at the start of
     * each run, and it decides whether pages are shown as they arrive or only once all have
     * arrived.
     */
    private boolean dataChanged;
    /**
     * Built by dependency injection with the activity's model and view; rxErrorHandler is injected
     * into the field afterwards.
     */
    @Inject
    public CoursePresenter(CourseContract.CourseModel2 model, CourseContract.CourseView view) {
        super(model, view);
    }

    /**
     * Fetches courses for one user and date and passes them to the view with the same date string,
     * so each answer carries the date it was asked for; on error the list is null.
     */
    public void getCoursesByTime(String userId, final String date) {
        if (model != null && rxErrorHandler != null) {
            model.queryCourses(userId, date).subscribe(new ErrorHandleSubscriber<List<CourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseEntity> courseEntities) {
                    handleCourses(courseEntities);
                }

                public void handleCourses(List<CourseEntity> courseEntities) {
                    if (view != null) {
                        view.showCoursesByTime(courseEntities, date);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCoursesByTime(null, date);
                    }
                }
            });
        }
    }

    /** The view stops showing its loading state. */
    public void stopLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Fetches the coach's point number; failures go only to rxErrorHandler and the view gets no
     * callback.
     */
    public void loadPointNum() {
        if (model != null && rxErrorHandler != null) {
            model.queryPointNum().subscribe(new ErrorHandleSubscriber<CoachPointNumEntity>(rxErrorHandler) {
                @Override
                public void onNext(CoachPointNumEntity coachPointNumEntity) {
                    handlePointNum(coachPointNumEntity);
                }

                public void handlePointNum(CoachPointNumEntity coachPointNumEntity) {
                    if (view != null) {
                        view.showPointNum(coachPointNumEntity);
                    }
                }
            });
        }
    }

    public void loadLessons(String lessonId) {
        if (model != null && rxErrorHandler != null) {
            model.queryLessons(lessonId).subscribe(new ErrorHandleSubscriber<List<LessonEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<LessonEntity> lessonEntities) {
                    handleLessons(lessonEntities);
                }

                public void handleLessons(List<LessonEntity> list) {
                    if (view != null) {
                        view.showLessons(list);
                    }
                }

                // Does not call super.onError, so rxErrorHandler is not given this error; the view
                // just receives a null list.
                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        view.showLessons(null);
                    }
                }
            });
        }
    }

    /**
     * Sends the map as a JSON request body for the given course and passes only the id of the
     * returned result to the view.
     */
    public void submitCourse(String courseId, Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.handleCourse(courseId, JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<CouseOrderResultEntity>(rxErrorHandler) {
                @Override
                public void onNext(CouseOrderResultEntity couseOrderResultEntity) {
                    handleOrderResult(couseOrderResultEntity);
                }

                public void handleOrderResult(CouseOrderResultEntity couseOrderResultEntity) {
                    if (view != null) {
                        view.showOrderResult(couseOrderResultEntity.getId());
                    }
                }
            });
        }
    }

    /**
     * Starts a contact load run: it reads the total count, shows null when the count is zero or
     * less, and otherwise sizes pageLoaded, clears dataChanged and fires every page request at
     * once, so page callbacks may arrive in any order.
     */
    public void loadAllContacts(String coachId) {
        if (model != null && rxErrorHandler != null) {
            model.queryContactCount(coachId).subscribe(new ErrorHandleSubscriber<ContactCountEntity>(rxErrorHandler) {
                @Override
                public void onNext(ContactCountEntity contactCountEntity) {
                    handleContactCount(contactCountEntity);
                }

                public void handleContactCount(ContactCountEntity contactCountEntity) {

                    int count = contactCountEntity.getCount();
                    if (count <= 0) {
                        if (view != null) {
                            view.showContacts(null);
                        }
                        return;
                    }
                    // contacts are fetched in pages of 50
                    int pageCount = count / 50 + 1;
                    pageLoaded = new boolean[pageCount];
                    dataChanged = false;
                    // Page indices start at 1, matching the pageLoaded[pageIndex-1] slots.
                    for (int i = 1; i <= pageCount; i++) {
                        loadContactPage(coachId, i);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        }
    }

    /**
     * Serializes one page with fastjson; a null or empty page becomes "", which parseContacts
     * later turns into null, so that page adds no contacts.
     */
    private String toJson(List<ContactEntity> contactEntities) {
        if (contactEntities != null && contactEntities.size() > 0) {
            return JSON.toJSONString(contactEntities);

        } else {
            return "";
        }
    }

    /**
     * Merges every cached contact page of the given coach. It reads every cached row whose key
     * holds this coach's path, so rows from earlier runs are merged in as well, including pages
     * beyond this run's page count.
     */
    private List<ContactEntity> readCachedContacts(String coachId) {
        List<ContactEntity> allContacts = new ArrayList<>();
        // The pattern matches the keys written by loadContactPage, which contain
        // /coach/<id>/customers; the % on each side lets the path prefix and the ?pageindex suffix
        // vary.
        List<ContactData> pageContacts = LitePal.where("coachKey like ?", "%/coach/" + coachId + "/customers%").find(ContactData.class);
        if (pageContacts != null) {
            for (ContactData bd : pageContacts) {
                if (bd != null) {
                    List<ContactEntity> parsed = parseContacts(bd.getCoachValue());
                    if (parsed != null) {
                        allContacts.addAll(parsed);
                    }
                }
            }
        }
        return allContacts;
    }

    /** Whether every page of this run has arrived (or failed). */
    private boolean allPagesLoaded() {
        for (boolean b : pageLoaded) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches one page, stores it in LitePal under its request path, marks it as arrived and
     * decides whether to refresh the view. While no page of the run has changed, each arriving
     * page shows the whole cache at once; after a change, the view waits until every page has
     * arrived. Example with 3 pages: page 1 matches its cached copy and the cache is shown; page 2
     * differs, so nothing is shown until page 3 arrives.
     */
    public void loadContactPage(final String coachId, final int pageIndex) {
        if (model != null && rxErrorHandler != null) {
            model.queryContacts(coachId, pageIndex).subscribe(new ErrorHandleSubscriber<List<ContactEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<ContactEntity> contactEntities) {
                    handleContactPage(contactEntities);
                }

                public void handleContactPage(List<ContactEntity> list) {

                    // each page is cached locally, keyed by its request path
                    String coachKey = "/v1/user-server/coach/" + coachId + "/customers?pageindex=" + pageIndex;
                    // Looks the page up by exact key; only the first matching row is updated.
                    List<ContactData> b2BDataList = LitePal.where("coachKey=?", coachKey).find(ContactData.class);
                    String coachValue = toJson(list);
                    if (b2BDataList != null && b2BDataList.size() > 0) {
                        ContactData b2BData = b2BDataList.get(0);
                        // Only a differing payload is saved and sets dataChanged, so an unchanged
                        // page costs no write.
                        if (!b2BData.getCoachValue().equals(coachValue)) {
                            b2BData.setCoachValue(coachValue);
                            b2BData.save();
                            dataChanged = true;
                        }
                    } else {
                        // First time this page is seen: a new row is saved and counts as a change.
                        ContactData b2BData = new ContactData(coachKey, coachValue);
                        b2BData.save();
                        dataChanged = true;
                    }
                    // Skips an index beyond the current run's array, such as a callback from an
                    // earlier run with more pages after pageLoaded was replaced.
                    if (pageIndex <= pageLoaded.length) {
                        pageLoaded[pageIndex-1] = true;
                    }
                    // Returns early only when something changed and pages are still pending; with
                    // dataChanged false the view is refreshed even while other pages are
                    // outstanding.
                    if (dataChanged && !allPagesLoaded()) {
                        return;
                    }
                    if (view != null) {
                        // Shows the full merged cache from readCachedContacts, not just this page.
                        view.showContacts(readCachedContacts(coachId));
                    }
                }

                // A failed page still counts as arrived so the run can finish; unlike onNext, it
                // refreshes the view only when a change was seen and no page is still pending.
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (pageIndex <= pageLoaded.length) {
                        pageLoaded[pageIndex-1] = true;
                    }
                    if (dataChanged && allPagesLoaded() && view != null) {
                        view.showContacts(readCachedContacts(coachId));
                    }
                }
            });
        }
    }

    /**
     * Creates a course from the map; on success it stores the course_refresh flag and gives the
     * view the original map with the new plan id, and on error it dismisses the dialog.
     */
    public void addCourse(final Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.insertCourse(JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<CoachPostPlanEntity>(rxErrorHandler) {
                @Override
                public void onNext(CoachPostPlanEntity coachPostPlanEntity) {
                    handleAddCourse(coachPostPlanEntity);
                }

                public void handleAddCourse(CoachPostPlanEntity coachPostPlanEntity) {
                    if (view != null) {

                        // Stored as the string "true" in the activity's storage.
                        StorageUtils.putString2(view.getActivity3(), "course_refresh", "true");
                        view.showMapResult(map, coachPostPlanEntity.getId());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.dismissDialog();
                    }
                }
            });
        }
    }

    /**
     * Sends the update for the course; on success it stores the course_refresh flag and calls
     * showLoading on the view, while failures reach only rxErrorHandler.
     */
    public void  updateCourse2(String courseId, Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.updateCourse(courseId, JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                @Override
                public void onNext(String message) {
                    handleUpdate(message);
                }

                public void handleUpdate(String message) {
                    if (view != null) {
                        StorageUtils.putString2(view.getActivity3(), "course_refresh", "true");
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches one course's basic data; no view callback on failure.
     */
    public void loadCourseDetail(String courseId) {
        if (model != null && rxErrorHandler != null) {
            model.querySingleCourse(courseId).subscribe(new ErrorHandleSubscriber<CourseBasicEntity>(rxErrorHandler) {
                @Override
                public void onNext(CourseBasicEntity courseBasicList) {
                    handleCourseDetail(courseBasicList);
                }

                public void handleCourseDetail(CourseBasicEntity courseBasicList) {
                    if (view != null) {
                        view.showCourseBasic(courseBasicList);
                    }
                }
            });
        }
    }

    /**
     * Loads the actions of a course; on failure the view receives null instead of a list.
     */
    public void loadCourseActions(String courseId) {
        if (model != null && rxErrorHandler != null) {
            model.queryCourseActions(courseId).subscribe(new ErrorHandleSubscriber<List<CourseActionEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseActionEntity> courseActionList) {
                    handleCourseActions(courseActionList);
                }

                public void handleCourseActions(List<CourseActionEntity> courseActionList) {
                    if (view != null) {
                        view.showCourseActions(courseActionList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCourseActions(null);
                    }
                }
            });
        }
    }

    /**
     * Loads the members of a course; on failure the view receives null.
     */
    public void loadCourseMembers(String courseId) {
        if (model != null && rxErrorHandler != null) {
            model.queryCourseMembers(courseId).subscribe(new ErrorHandleSubscriber<List<CourseMemberEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseMemberEntity> memberList) {
                    handleCourseMembers(memberList);
                }

                public void handleCourseMembers(List<CourseMemberEntity> memberList) {
                    if (view != null) {
                        view.showCourseMembers(memberList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCourseMembers(null);
                    }
                }
            });
        }
    }

    /**
     * Fetches the week around date and reports it through showCoursesByTime with the literal tag
     * "week" in place of a date, which sets it apart from getCoursesByTime answers.
     */
    public void requestWeekCourses(String coachId, final String date) {
        if (model != null && rxErrorHandler != null) {
            model.queryCurrWeekCourse(coachId, date).subscribe(new ErrorHandleSubscriber<List<CourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseEntity> coursePlanList) {
                    handleWeekCourses(coursePlanList);
                }

                public void handleWeekCourses(List<CourseEntity> coursePlanList) {
                    if (view != null) {
                        view.showCoursesByTime(coursePlanList, "week");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCoursesByTime(null, "week");
                    }
                }
            });
        }
    }

    /**
     * Same model call as requestWeekCourses, but the list and pageIndex go to showCoursesByPage,
     * so the caller's page slot comes back with the data.
     */
    public void getCoursesByPage(String coachId, String date, final int pageIndex) {
        if (model != null && rxErrorHandler != null) {
            model.queryCurrWeekCourse(coachId, date).subscribe(new ErrorHandleSubscriber<List<CourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseEntity> coursePlanList) {
                    handleCoursesByPage(coursePlanList);
                }

                public void handleCoursesByPage(List<CourseEntity> coursePlanList) {
                    if (view != null) {
                        view.showCoursesByPage(coursePlanList, pageIndex);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCoursesByPage(null, pageIndex);
                    }
                }
            });
        }
    }

    /**
     * Also uses queryCurrWeekCourse; the list goes to showMoreCourses together with the caller's
     * index.
     */
    public void getMoreCourses(String coachId, String date, final int index) {
        if (model != null && rxErrorHandler != null) {
            model.queryCurrWeekCourse(coachId, date).subscribe(new ErrorHandleSubscriber<List<CourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseEntity> coursePlanList) {
                    handleMoreCourses(coursePlanList);
                }

                public void handleMoreCourses(List<CourseEntity> coursePlanList) {
                    if (view != null) {
                        view.showMoreCourses(coursePlanList, index);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showMoreCourses(null, index);
                    }
                }
            });
        }
    }

    /**
     * Fetches orders for the coach and orderId; guarded only by the model check, and on error the
     * view gets a null list.
     */
    public void getOrdersByStatus(String coachId, String orderId) {
        if (model != null) {
            model.queryCourseOrders(coachId, orderId).subscribe(new ErrorHandleSubscriber<List<CourseOrderEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseOrderEntity> orderList) {
                    handleCourseOrders(orderList);
                }

                public void handleCourseOrders(List<CourseOrderEntity> orderList) {
                    if (view != null) {
                        view.showCourseOrders(orderList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showCourseOrders((List<CourseOrderEntity>) null);
                    }
                }
            });
        }
    }

    /**
     * On error the view gets an empty CourseWeekEntity rather than null.
     */
    public void getWeekCourses(String coachId) {
        if (model != null && rxErrorHandler != null) {
            model.queryWeekCourses(coachId).subscribe(new ErrorHandleSubscriber<CourseWeekEntity>(rxErrorHandler) {
                @Override
                public void onNext(CourseWeekEntity courseWeekEntity) {
                    handleWeekSchedule(courseWeekEntity);
                }

                public void handleWeekSchedule(CourseWeekEntity courseWeekEntity) {
                    if (view != null) {
                        view.showWeekCourses(courseWeekEntity);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showWeekCourses(new CourseWeekEntity());
                    }

                }
            });
        }
    }

    /**
     * Posts the map for an availability check; success only hides loading, and a failure goes to
     * rxErrorHandler without a view callback.
     */
    public void checkMemberFree(Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.checkMemberIsFree(JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                @Override
                public void onNext(String message) {
                    handleMemberFree(message);
                }

                public void handleMemberFree(String message) {
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Deletes the plan; on success it stores the course_refresh flag and calls showEmpty.
     */
    public void deleteCourse2(String planId) {
        if (model != null && rxErrorHandler != null) {
            model.deleteCourse(planId).subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                @Override
                public void onNext(String message) {
                    handleDelete(message);
                }

                public void handleDelete(String message) {
                    if (view != null) {
                        StorageUtils.putString2(view.getActivity3(),"course_refresh","true");
                        view.showEmpty();
                    }
                }
            });
        }
    }

    /**
     * Success needs no view change; on failure the open dialog is dismissed after rxErrorHandler
     * has reported the error.
     */
    public void checkCoachTime(Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.checkCoachHasTime(JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                @Override
                public void onNext(String message) {
                    handleCoachTime(message);
                }

                public void handleCoachTime(String message) {
                    // nothing to do when the coach has time
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.dismissDialog();
                    }
                }
            });
        }
    }

    /**
     * Reads contacts from the LitePal cache rather than the network. With cachedContacts empty it
     * gathers every row whose key contains query, stores the merged list and shows it; if no row
     * matches it starts loadAllContacts with query as the coach id. Once cachedContacts holds
     * data, later calls show it whatever query is.
     */
    public void searchContacts(String query) {
        if (ViewUtils.isListEmpty(cachedContacts)) {
            List<ContactEntity> allContacts = new ArrayList<>();
            // The pattern is built from query, so query acts as a fragment of the cache key, such
            // as a coach id.
            List<ContactData> pageContacts = LitePal.where("coachKey like ?", "%" + query + "%").find(ContactData.class);
            if (pageContacts != null && pageContacts.size() > 0) {
                for (ContactData bd : pageContacts) {
                    if (bd != null) {
                        List<ContactEntity> parsed = parseContacts(bd.getCoachValue());
                        if (parsed != null) {
                            allContacts.addAll(parsed);
                        }
                    }
                }
                cachedContacts = allContacts;
                view.showContacts(allContacts);
            }else{
                loadAllContacts(query);
            }
        } else {
            view.showContacts(cachedContacts);
        }
    }

    /**
     * Filters cachedContacts by name on an io thread and delivers the matches to the view on the
     * Android main thread; it never fills the cache, so without an earlier searchContacts the
     * result is an empty list.
     */
    public void filterContacts(final String queryNormal) {

        io.reactivex.Observable.create(new ObservableOnSubscribe<List<ContactEntity>>() {


            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<ContactEntity>> emitter) throws Exception {
                List<ContactEntity> list = new ArrayList<>();
                if (ViewUtils.isListEmpty(cachedContacts)) {
                    emitter.onNext(list);
                } else {
                    for (ContactEntity contactEntity : cachedContacts) {
                        // Null entries and null names become an empty name, which the check below
                        // rejects.
                        String customerName = contactEntity == null || contactEntity.getCustomer_name() == null ? "" : contactEntity.getCustomer_name().trim();
                        // match the query against the name or its pinyin
                        if (contactEntity != null && !TextUtils.isEmpty(customerName) && (customerName.contains(queryNormal) || PinyinUtils.toPinyin(customerName).contains(queryNormal))) {
                            list.add(contactEntity);
                        }
                    }
                    emitter.onNext(list);
                }


                // Both branches emit exactly one list before completing.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<ContactEntity>>() {
            @Override
            public void accept(List<ContactEntity> contactEntities) throws Exception {
                handleContacts(contactEntities);
            }

            public void handleContacts(List<ContactEntity> contactEntities) throws Exception {
                if (view != null) {
                    view.showContacts(contactEntities);
                }
            }
        });
    }

    /**
     * Returns null for a null or empty string, which is how toJson stores an empty page; otherwise
     * fastjson parses the array into contacts.
     */
    private List<ContactEntity> parseContacts(String coachVal) {
        if (TextUtils.isEmpty(coachVal)) {
            return null;
        }
        return JSON.parseArray(coachVal, ContactEntity.class);
    }

    /**
     * Loads further lesson actions for an id and type; no view callback on failure.
     */
    public void loadMoreLessonActions(String id, String type) {
        if (model != null && rxErrorHandler != null) {
            model.queryMoreLessonActions(id, type).subscribe(new ErrorHandleSubscriber<List<LessonActionEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<LessonActionEntity> actionList) {
                    handleLessonActions(actionList);
                }

                public void handleLessonActions(List<LessonActionEntity> actionList) {
                    if (view != null) {
                        view.showLessonActions(actionList);
                    }
                }
            });
        }
    }

    /**
     * Places an order for s with the map as body and returns the map plus the new order id through
     * showMapResult, the same callback addCourse uses.
     */
    public void handleOrder(String s, final Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.order(s, JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<CoachOrderEntiry>(rxErrorHandler) {
                @Override
                public void onNext(CoachOrderEntiry coachOrderEntiry) {
                    handleOrder(coachOrderEntiry);
                }

                // This inner method shares the outer method's name, so the call in onNext resolves
                // here and not to the outer handleOrder(String, Map).
                public void handleOrder(CoachOrderEntiry coachOrderEntiry) {
                    if (view != null) {
                        view.showMapResult(map, coachOrderEntiry.getId());
                    }
                }
            });
        }
    }

    /**
     * Quick-books courses; on success it stores the course_refresh flag and passes the created
     * list to the view.
     */
    public void saveQuickCourses(Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.quickOrderCourse(JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<List<QuickCourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<QuickCourseEntity> quickCourseEntities) {
                    handleQuickOrder(quickCourseEntities);
                }

                public void handleQuickOrder(List<QuickCourseEntity> quickCourseEntities) {
                    if (view != null) {
                        StorageUtils.putString2(view.getActivity3(),"course_refresh","true");
                        view.showQuickCourses(quickCourseEntities);
                    }
                }
            });
        }
    }

    /**
     * Fetches the month course count for date and shows its sum through showStatus; on error the
     * status is 0.
     */
    public void getCoachInfo(String date) {
        if (model != null && rxErrorHandler != null) {
            model.queryMonthCourseCount(date).subscribe(new ErrorHandleSubscriber<CourseCountEntity>(rxErrorHandler) {
                @Override
                public void onNext(CourseCountEntity courseCountEntity) {
                    handleMonthCount(courseCountEntity);
                }

                public void handleMonthCount(CourseCountEntity courseCountEntity) {
                    if (view != null) {
                        view.showStatus(courseCountEntity.getMonthSumCount());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showStatus(0);
                    }
                }
            });
        }
    }

    /**
     * Fetches recommended members for a course id; on error the view receives null.
     */
    public void getRecommendMembers(String id) {
        if (model != null && rxErrorHandler != null) {
            model.queryConmandMember(id).subscribe(new ErrorHandleSubscriber<List<CourseRecommandMemberEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<CourseRecommandMemberEntity> courseRecommandMemberEntities) {
                    handleRecommend(courseRecommandMemberEntities);
                }

                public void handleRecommend(List<CourseRecommandMemberEntity> courseRecommandMemberEntities) {
                    if (view != null) {
                        view.showRecommendMembers(courseRecommandMemberEntities);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showRecommendMembers(null);
                    }
                }
            });
        }
    }

    /**
     * Fetches the coach-customer relation for id within gymId; on error the view receives null.
     */
    public void loadRelative(String id, String gymId) {
        if (model != null && rxErrorHandler != null) {
            model.getRelative(id, gymId).subscribe(new ErrorHandleSubscriber<CoachCustomerRelativeEntity>(rxErrorHandler) {
                @Override
                public void onNext(CoachCustomerRelativeEntity coachCustomerRelativeEntity) {
                    handleRelative(coachCustomerRelativeEntity);
                }

                public void handleRelative(CoachCustomerRelativeEntity coachCustomerRelativeEntity) {
                    if (view != null) {
                        view.showRelative(coachCustomerRelativeEntity);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.showRelative((CoachCustomerRelativeEntity) null);
                    }
                }
            });
        }
    }

    /**
     * Fetches news detail; no view callback on failure.
     */
    public void getNewsDetail() {
        if (model != null && rxErrorHandler != null) {
            model.queryNews().subscribe(new ErrorHandleSubscriber<NewsDetailEntity>(rxErrorHandler) {
                @Override
                public void onNext(NewsDetailEntity newsList) {
                    handleNews(newsList);
                }

                public void handleNews(NewsDetailEntity newsList) {
                    if (view != null) {
                        view.showNewsDetail(newsList);
                    }
                }
            });
        }
    }

    /**
     * Posts a comment on the news item; the returned id is not used, and the view only reloads
     * through refreshData.
     */
    public void commentNews(String newsId, Map<String,Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.commentNews(newsId, JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<SingleIDEntity>(rxErrorHandler) {
                @Override
                public void onNext(SingleIDEntity singleIDEntity) {
                    handleComment(singleIDEntity);
                }

                public void handleComment(SingleIDEntity singleIDEntity) {
                    if (view != null) {
                        view.refreshData();
                    }
                }
            });
        }
    }

    /**
     * Fetches a course copy for coach, course and date; no view callback on failure.
     */
    public void loadCopyCourse(String coachId, String courseId, String date) {
        if (model != null && rxErrorHandler != null) {
            model.queryCopyCourse(coachId, courseId, date).subscribe(new ErrorHandleSubscriber<CopyCourseEntity>(rxErrorHandler) {
                @Override
                public void onNext(CopyCourseEntity copyCourseEntity) {
                    handleCopyCourse(copyCourseEntity);
                }

                public void handleCopyCourse(CopyCourseEntity copyCourseEntity) {
                    if (view != null) {
                        view.showCopiedCourse(copyCourseEntity);
                    }
                }
            });
        }
    }

    /**
     * Creates several courses in one request; listSize is how many the caller asked for and the
     * returned list's size counts the successes. The view refreshes after success and after
     * failure.
     */
    public void createMoreCourses(final int listSize, Map<String, Object> map) {
        if (model != null && rxErrorHandler != null) {
            model.createMoreCourse(JsonUtils.mapToRequestBody(map)).subscribe(new ErrorHandleSubscriber<List<QuickCourseEntity>>(rxErrorHandler) {
                @Override
                public void onNext(List<QuickCourseEntity> quickCourseEntities) {
                    handleMoreCourses(quickCourseEntities);
                }

                public void handleMoreCourses(List<QuickCourseEntity> quickCourseEntities) {
                    if (view != null) {
                        // A null or empty result shows the all-failed toast.
                        if (ViewUtils.isListEmpty(quickCourseEntities)) {
                            ToastHelper.getInstance().showToastContent(1,5,view.getActivity3().getString(R.string.str_toast_fix_course_faild));
                        } else if (listSize == quickCourseEntities.size()) {
                            ToastHelper.getInstance().showToastContent(1,5,view.getActivity3().getString(R.string.str_toast_fix_course));
                        } else {
                            // Partial success: listSize 5 with 3 returned gives sizeSuccess 3 and
                            // sizeFaild 2, both formatted into the message as strings.
                            int sizeSuccess = quickCourseEntities.size();
                            int sizeFaild = listSize - sizeSuccess;
                            ToastHelper.getInstance().showToastContent(1,5,String.format(view.getActivity3().getString(R.string.str_toast_fix_course_part_success), String.valueOf(sizeSuccess), String.valueOf(sizeFaild)));
                        }
                        // Runs after whichever toast was shown.
                        view.refreshData();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (view != null) {
                        view.refreshData();
                    }
                }
            });
        }
    }
}
