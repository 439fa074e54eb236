/*
 * Supplies the contact screens with their remote data, covering contact lists and counts, member
 * edits and imports, tags, measurement and plan counts, activity statistics, share data and plan
 * creation. Every method fetches one Retrofit service from the AppManager, calls one endpoint and
 * composes it through RxTransformers. The injected Application is read only by the count and
 * statistics queries, which pass StorageUtils.getRegion(app, "habit") as an extra request
 * argument. The app field must therefore be injected before those methods are called.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import android.app.Application;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ContactApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CourseApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.MeasureApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostPlanEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactActiveEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ContactModel extends BaseModel implements ContactContract.ContactModel2 {

    /**
     * Set by field injection after the constructor has run, so it is null during construction and
     * in any instance built without the members injector.
     */
    @Inject
    Application app;

    /**
     * Fixed page size for queryContacts; e.g. page 3 asks for up to 50 contacts. Only
     * queryMeasureListByPage lets the caller choose its own size.
     */
    public static final int DEFAULT_PAGE_SIZE = 50;

    /**
     * AppManager comes by constructor injection and app separately by field injection, so the two
     * are set at different moments.
     */
    @Inject
    public ContactModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ContactEntity>> queryContacts(String coachid, int page) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getContactPage(coachid, page, DEFAULT_PAGE_SIZE)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<ContactCountEntity> queryContactCount(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getContactCount(coachid)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Returns the created ContactEntity, whereas changeContactMember and deleteMember return only
     * a String.
     */
    @Override
    public Observable<ContactEntity> addContactMember(String coachid, RequestBody con) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .addContact(coachid, con)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<ShareMiniEntity> queryShareData(int width) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getShareMini(width)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<ContactEntity> queryMemberById(String coachid, String memberId) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getContact(coachid, memberId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> changeContactMember(String coachid, String memberId, RequestBody con) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .updateContact(coachid, memberId, con)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteMember(String coachid, String memberId) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .deleteContact(coachid, memberId)
                .compose(RxTransformers.entityTransformer());

    }

    /**
     * Takes all member ids in one RequestBody, so a batch delete is a single request rather than
     * repeated deleteMember calls.
     */
    @Override
    public Observable<String> deleteMembers(String coachid, RequestBody membersId) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .deleteContacts(coachid, membersId)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Sends the whole member set in one body and returns an ImportContactEntity rather than a
     * plain String.
     */
    @Override
    public Observable<ImportContactEntity> importContactMember(String coachid, RequestBody members) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .importContacts(coachid, members)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * getRegion runs when this method is called, while the Observable is being built, so the
     * region value is fixed at that moment even if subscription happens later.
     */
    @Override
    public Observable<MeasureCountEntity> queryMeasureCount(String coachid, String memberId, String habit) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .getMeasureCounts(coachid, memberId, habit, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Same argument order and region lookup as queryMeasureCount, but sent to getPlanCounts.
     */
    @Override
    public Observable<PlanCountEntity> queryPlanCount(String coachid, String memberId, String habit) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .getPlanCounts(coachid, memberId, habit, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Unlike queryContacts, the caller supplies both page and size here, and both are passed
     * through unchanged.
     */
    @Override
    public Observable<List<MeasureListEntity>> queryMeasureListByPage(String coachid, String memberId, int page, int size) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .getMeasureRecords(coachid, memberId, page, size)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<ContactTagEntity>> queryMemberTags(String coachid, String memberId) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getContactTags(coachid, memberId)
                .compose(RxTransformers.listTransformer());
    }

    /**
     * The star value travels as a String exactly as given; no conversion or check happens here.
     */
    @Override
    public Observable<String> updateMemberStar(String coachid, String memberId, String star) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .starContact(coachid, memberId, star)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Passes the second argument through untouched to getContactActivity, alongside the region
     * read from app.
     */
    @Override
    public Observable<ContactActiveEntity> queryContactsNum(String coachid, String string) {
        return mRepositoryManager
                .obtainRetrofitService(StatisticsApi.class)
                .getContactActivity(coachid, string, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * The int type and the date go straight into getActiveContacts with the region. The result is
     * a contact list like queryContacts returns, but without paging.
     */
    @Override
    public Observable<List<ContactEntity>> queryContactsByActive(String coachid, int type, String date) {
        return mRepositoryManager
                .obtainRetrofitService(StatisticsApi.class)
                .getActiveContacts(coachid, type, date, StorageUtils.getRegion(app, "habit"))
                .compose(RxTransformers.listTransformer());
    }

    /**
     * Needs no coach id: the course body alone goes to CourseApi.createPlan, and the created plan
     * comes back as a CoachPostPlanEntity.
     */
    @Override
    public Observable<CoachPostPlanEntity> insertCourse(RequestBody course) {
        return mRepositoryManager
                .obtainRetrofitService(CourseApi.class)
                .createPlan(course)
                .compose(RxTransformers.entityTransformer());
    }

}
