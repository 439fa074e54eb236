/*
 * Covers the coach's member contacts. ContactModel2 lists members, filters them by star and active
 * state, and imports, adds, changes, deletes and tags them. It also queries their measure and plan
 * counts, each as an RxJava Observable. ContactView shows the results, the deletion and
 * star-change notices, and loading state.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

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
import java.util.Map;

import okhttp3.RequestBody;

public interface ContactContract {

    public interface ContactView extends IView {

        void showContacts(List<ContactEntity> contactEntities);
        void showFilteredContacts(List<ContactEntity> contactEntities);

        /**
         * Carries a loosely typed map. The tag tells the view which request the map answers, so
         * caller and view must agree on tag values.
         */
        void showMapResult(Map<String, Object> map, String tag);

        void showContact(ContactEntity contactEntity);

        void showMoreContacts(List<ContactEntity> items);

        /**
         * Needs the results of queryMeasureCount and queryPlanCount at once. Both Observables must
         * emit, for example combined with zip, before this is called.
         */
        void showCounts(MeasureCountEntity measureCountEntity, PlanCountEntity planCountEntity);

        void showContactActive(ContactActiveEntity contactActiveEntity);

        void showShare(ShareMiniEntity shareMiniEntity);

        void showImportResult(ImportContactEntity importEntity);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void onMemberDeleted();

        void onStarChanged();

        Activity getActivity6();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        void showMemberTags(List<ContactTagEntity> result);

        void showMemberDetail(ContactEntity result);

        void showMeasureList(List<MeasureListEntity> result);

    }

    public interface ContactModel2 extends IModel {

        Observable<List<ContactEntity>> queryContacts(String token, int starNum);

        Observable<ImportContactEntity> importContactMember(String token, RequestBody body);

        /**
         * Removes one member by id; deleteMembers instead sends a request body.
         */
        Observable<String> deleteMember(String id, String memberId);

        Observable<ContactEntity> addContactMember(String token, RequestBody body);

        Observable<ContactCountEntity> queryContactCount(String token);

        Observable<List<ContactEntity>> queryContactsByActive(String token, int starNum, String active);

        /**
         * The star state is passed as a String, while queryContacts takes starNum as an int.
         */
        Observable<String> updateMemberStar(String member_id, String coach_id, String active);

        Observable<MeasureCountEntity> queryMeasureCount(String token, String date, String member_id);

        /**
         * Unlike queryMeasureCount, no token is passed; it takes date, member id and status.
         */
        Observable<PlanCountEntity> queryPlanCount(String date, String member_id, String status);
        Observable<CoachPostPlanEntity> insertCourse(RequestBody body);

        Observable<ShareMiniEntity> queryShareData(int id);

        Observable<ContactActiveEntity> queryContactsNum(String token, String star);

        Observable<String> changeContactMember(String token, String memberId, RequestBody body);
        /**
         * The coach id comes first and the member id second. Both are Strings, so a swapped order
         * still compiles.
         */
        Observable<ContactEntity> queryMemberById(String coach_id, String memberId);

        Observable<List<ContactTagEntity>> queryMemberTags(String token, String memberId);
        /**
         * Pages through measure records using start and size ints; the result fits
         * showMeasureList.
         */
        Observable<List<MeasureListEntity>> queryMeasureListByPage(String token, String memberId, int start, int size);

        Observable<String> deleteMembers(String token, RequestBody body);
    }


}
