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

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import okhttp3.ac;

/**
 * Contract for a coach's contacts and members: lists, counts, tags, measures, import, sharing and
 * deletion.
 */
public interface ContactContract {

    public interface ContactView extends IView {

        void showContacts(List<ContactEntity> contactEntities);
        void showFilteredContacts(List<ContactEntity> contactEntities);

        /**
         * Values arrive as untyped Objects, so the view has to cast each one. The tag is the only
         * other value passed with them.
         */
        void showMapResult(Map<String, Object> map, String tag);

        void showContact(ContactEntity contactEntity);

        /**
         * showContacts, showFilteredContacts and showMoreContacts take the same list type. Only
         * the method called tells the view which list the data is for.
         */
        void showMoreContacts(List<ContactEntity> items);

        /**
         * Both counts arrive in one call, so the caller needs both results before calling.
         */
        void showCounts(MeasureCountEntity measureCountEntity, PlanCountEntity planCountEntity);

        void showContactActive(ContactActiveEntity contactActiveEntity);

        void showShare(ShareMiniEntity shareMiniEntity);

        void showImportResult(ImportContactEntity importEntity);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        Activity getActivity6();

        com.tbruyelle.rxpermissions2.c getRxPermissions();

        void showMemberTags(List<ContactTagEntity> result);

        void showMemberDetail(ContactEntity result);

        void showMeasureList(List<MeasureListEntity> result);

    }

    public interface ContactModel extends IModel {

        /**
         * starNum is an int, while queryContactsByActive adds an active flag as a String.
         */
        z<List<ContactEntity>> queryContacts(String token, int starNum);

        z<ImportContactEntity> importContactMember(String token, ac body);

        /**
         * Removes one member by id. deleteMembers takes a body instead.
         */
        z<String> deleteMember(String id, String memberId);

        z<ContactEntity> addContactMember(String token, ac body);

        z<ContactCountEntity> queryContactCount(String token);

        z<List<ContactEntity>> queryContactsByActive(String token, int starNum, String active);

        /**
         * active is a String here, as in queryContactsByActive.
         */
        z<String> updateMemberStar(String member_id, String coach_id, String active);

        z<MeasureCountEntity> queryMeasureCount(String token, String date, String member_id);

        /**
         * Unlike queryMeasureCount, this takes no token.
         */
        z<PlanCountEntity> queryPlanCount(String date, String member_id, String status);
        /**
         * Same signature as CourseModel2.insertCourse.
         */
        z<CoachPostPlanEntity> insertCourse(ac body);

        /**
         * The only model method that takes its id as an int.
         */
        z<ShareMiniEntity> queryShareData(int id);

        z<ContactActiveEntity> queryContactsNum(String token, String star);

        z<String> changeContactMember(String token, String memberId, ac body);
        /**
         * The first argument is coach_id, not token as in most other queries.
         */
        z<ContactEntity> queryMemberById(String coach_id, String memberId);

        z<List<ContactTagEntity>> queryMemberTags(String token, String memberId);
        /**
         * start and size are both ints, so passing them in the wrong order still compiles.
         */
        z<List<MeasureListEntity>> queryMeasureListByPage(String token, String memberId, int start, int size);

        z<String> deleteMembers(String token, ac body);
    }


}
