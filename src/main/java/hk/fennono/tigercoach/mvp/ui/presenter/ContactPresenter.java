/*
 * Shows a coach's customer contacts and member details by calling the injected model, subscribing
 * to each returned Observable through an ErrorHandleSubscriber, and handing the results to the
 * view. The full customer list is fetched in pages of 50. syncAllContacts clears the LitePal
 * ContactData table, sizes the pageLoaded flags and requests every page. loadContactPage stores
 * each page as a JSON row keyed by a path-like string and, once the set is complete, rebuilds the
 * list from those rows. That list, or the phone's own contacts read by loadLocalContacts, is kept
 * in allContacts for the name and pinyin search methods, while most other methods pass one model
 * reply on to the view.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;
import com.example.mylibrary.util.RxViews;

import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.db.ContactData;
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
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

/**
 * @类描述 客户联系人管理P
 */
@ActivityScope
public class ContactPresenter extends BasePresenter<ContactContract.ContactModel2, ContactContract.ContactView> {
    /**
     * Field-injected, so it is set after the constructor runs. Most network methods return without
     * doing anything while it or the model is null; loadActiveCount and loadContactsByActive check
     * only the model.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Last full list handed to the view, filled by loadContactPage, searchContacts or
     * loadLocalContacts; the filter methods match only against this in-memory list.
     */
    private List<ContactEntity> allContacts;
    /**
     * Caches for loadContactsByActive, one each for activeType 1, 2 and 3. A null entry means that
     * type has not been fetched yet, and loadCachedActiveContacts then falls back to the network.
     */
    private List<ContactEntity> firstActiveContacts,secondActiveContacts,thirdActiveContacts;

    @Inject
    public ContactPresenter(ContactContract.ContactModel2 model, ContactContract.ContactView view) {
        super(model, view);
    }

    /**
     * One flag per page of the current sync, at index pageIndex - 1. It is created by
     * syncAllContacts, so loadContactPage must not run before a sync has sized it to cover the
     * requested page.
     */
    private boolean[] pageLoaded;
    /**
     * Set when a stored page row was inserted or its JSON changed; reset only at the start of a
     * sync with at least one page.
     */
    private boolean dataChanged;

    //同步所有联系人
    public void syncAllContacts(String coachId) {
        if (mModel == null || errorHandler == null)
            return;

        // The count reply decides how many page requests follow; a failed count only reaches
        // errorHandler through the super call, and the view is not told.
        mModel.queryContactCount(coachId)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The model's Observable is untyped, so the reply is cast here; a reply of
                        // another type would throw ClassCastException inside onNext.
                        handleCount((ContactCountEntity) o);
                    }

                    public void handleCount(ContactCountEntity ctData) {
                        // Removes every cached page row, for all coaches, before refetching, so
                        // each page that arrives in this sync is stored as a new row and sets
                        // dataChanged.
                        LitePal.deleteAll(ContactData.class);
                        // Page count is the ceiling of count / 50: 120 gives 2 + 1 = 3 pages; 100
                        // gives 3, then drops to 2 because nothing is left over; 0 gives 1, then
                        // drops to 0, which ends in showContacts(null).
                        int count = ctData.getCount();
                        int size = count / 50;
                        int page = size + 1;
                        if (count % 50 == 0)
                            page--;

                        if (page > 0) {
                            pageLoaded = new boolean[page];
                            dataChanged = false;
                            // Page numbers sent to the model start at 1. All requests are fired
                            // together, so replies may come back in any order, and the pageLoaded
                            // flags, not the arrival order, decide when the set is complete.
                            for (int i = 1; i <= page; i++) {
                                loadContactPage(coachId, i);
                            }
                        } else {
                            if (mView != null)
                                mView.showContacts(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the params as a request body to insertCourse and, on success, gives the view the same
     * params map together with the id of the created plan.
     */
    public void postCoursePlan(Map<String, Object> params) {
        if (mModel == null || errorHandler == null)
            return;
        mModel.insertCourse(JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handlePlan((CoachPostPlanEntity) o);
                    }

                    public void handlePlan(CoachPostPlanEntity entity) {
                        if (mView != null)
                            mView.showMapResult(params, entity.getId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    //加载某一页联系人数据
    public void loadContactPage(String coachId, int pageIndex) {
        if (mModel == null || errorHandler == null)
            return;

        // Each reply is one page of contacts whose JSON replaces what is stored for this coach and
        // page.
        mModel.queryContacts(coachId, pageIndex)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleContactPage((List<ContactEntity>) o);
                    }

                    public void handleContactPage(List<ContactEntity> ctList) {
                        // Cache key of the page; the lookup below and the LIKE query later depend
                        // on this exact format, so both must change together.
                        String coachKey = "/v1/user-server/coach/" + coachId + "/customers?pageindex=" + pageIndex;
                        List<ContactData> cDatas = LitePal.where("coachKey=?", coachKey)
                                .find(ContactData.class);
                        // A null or empty page becomes an empty string, which parseContacts later
                        // reads back as no contacts.
                        String coachValue = contactsToJson(ctList);
                        if (cDatas != null && cDatas.size() > 0) {
                            ContactData cData = cDatas.get(0);
                            // Comparing the serialized JSON means a page that comes back identical
                            // leaves the row untouched and does not set dataChanged.
                            if (!cData.getCoachValue().equals(coachValue)) {
                                cData.setCoachValue(coachValue);
                                cData.save();
                                dataChanged = true;
                            }
                        } else {
                            new ContactData(coachKey, coachValue)
                                    .save();
                            dataChanged = true;
                        }

                        // Marks this page as done; for example, page 3 sets pageLoaded[2].
                        pageLoaded[pageIndex - 1] = true;

                        // 数据有变化时等所有分页加载完再刷新
                        if (dataChanged) {
                            // While nothing has changed, the list is rebuilt at once from whatever
                            // rows are stored. During a sync the table was just cleared, so every
                            // page sets dataChanged, and only the reply that completes the set
                            // refreshes the view.
                            for (boolean pageFinished : pageLoaded) {
                                if (!pageFinished)
                                    return;
                            }
                        }

                        List<ContactEntity> allCTList = new ArrayList<>();
                        // The LIKE pattern matches every stored page key of this coach, built
                        // the same way as coachKey above.
                        List<ContactData> allData = LitePal.where("coachKey like ?", "/v1/user-server/coach/" + coachId + "/customers?pageindex=%")
                                .find(ContactData.class);
                        // Assigned before the list is filled, so allContacts refers to the same
                        // list that the loop below completes.
                        allContacts = allCTList;
                        // With no stored rows, the view gets an empty list and allContacts stays
                        // empty.
                        if (allData == null || allData.size() <= 0) {
                            if (mView != null)
                                mView.showContacts(allCTList);
                            return;
                        }
                        // Rows are joined in whatever order the query returns them, as no ordering
                        // is requested; rows holding an empty string add nothing.
                        for (ContactData cd : allData) {
                            if (cd != null) {
                                String cValue = cd.getCoachValue();
                                List<ContactEntity> coachList = parseContacts(cValue);
                                if (coachList != null)
                                    allCTList.addAll(coachList);
                            }
                        }
                        if (mView != null)
                            mView.showContacts(allCTList);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // After errorHandler has seen the failure, the view gets null. Other pages
                        // of the same sync keep running, but the failed page's flag stays false,
                        // so while dataChanged is set the later replies return early and the list
                        // is not rebuilt in this sync.
                        super.onError(t);
                        if (mView != null)
                            mView.showContacts(null);
                    }
                });

    }

    //添加成员
    public void addMember(String coachId, Map<String, Object> params) {
        if (mModel == null || errorHandler == null)
            return;
        // On success, the member entity returned by the model is shown in the detail view;
        // failures go only to errorHandler.
        mModel.addContactMember(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAdded((ContactEntity) o);
                    }

                    public void handleAdded(ContactEntity contact) {
                        if (mView != null)
                            mView.showMemberDetail(contact);

                    }
                });
    }

    //导入成员
    public void importMembers(String coachId, Map<String, Object> params) {
        if (mModel == null || errorHandler == null)
            return;
        // The import result entity is passed to the view as returned.
        mModel.importContactMember(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleImport((ImportContactEntity) o);
                    }

                    public void handleImport(ImportContactEntity result) {
                        if (mView != null)
                            mView.showImportResult(result);
                    }
                });

    }

    //删除多个成员
    public void deleteMembers(String coachId, Map<String, Object> params) {
        if (mModel == null || errorHandler == null)
            return;
        // The string reply is not read; success only hides the loading indicator, and on failure
        // hideLoading is not called here.
        mModel.deleteMembers(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleDeleted((String) o);
                    }

                    public void handleDeleted(String result) {
                        if (mView != null)
                            mView.hideLoading();
                    }
                });

    }

    //修改成员
    public void changeMember(String coachId, String memberId,Map<String,Object> params) {
        if (mModel == null || errorHandler == null)
            return;
        // The reply string is not read; the view is sent the memberId that was changed, not a
        // server message.
        mModel.changeContactMember(coachId, memberId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleChanged((String) o);
                    }

                    public void handleChanged(String result) {
                        if (mView != null)
                            mView.showMessage(memberId);
                    }
                });

    }

    //删除成员
    public void deleteMember(String coachId, String memberId) {
        if (mModel == null || errorHandler == null)
            return;
        // The string reply, received as topCoachList, is not read; success only fires
        // onMemberDeleted.
        mModel.deleteMember(coachId, memberId)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((String) o);
                    }

                    public void handleDeleteResult(String topCoachList) {
                        if (mView != null)
                            mView.onMemberDeleted();
                    }
                });

    }

    //查询成员详情
    public void loadMember(String coachId, String memberId) {
        if (mModel == null || errorHandler == null)
            return;

        mModel.queryMemberById(coachId, memberId)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleMember((ContactEntity) o);
                    }

                    public void handleMember(ContactEntity contact) {
                        if (mView != null)
                            mView.showContact(contact);
                    }
                });

    }

    //分享
    public void loadShareData(int id) {
        if (mModel == null || errorHandler == null)
            return;
        // The id goes to queryShareData, and the returned ShareMiniEntity is passed to showShare.
        mModel.queryShareData(id)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleShare((ShareMiniEntity) o);
                    }

                    public void handleShare(ShareMiniEntity topCoachList) {
                        if (mView != null)
                            mView.showShare(topCoachList);
                    }

                });
    }

    //成员标签
    public void loadMemberTags(String coachId, String memberId) {
        if (mModel == null || errorHandler == null)
            return;

        mModel.queryMemberTags(coachId, memberId)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleTags((List<ContactTagEntity>) o);
                    }

                    public void handleTags(List<ContactTagEntity> tags) {
                        if (mView != null)
                            mView.showMemberTags(tags);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After errorHandler has handled the failure, the view gets null instead
                        // of a tag list.
                        super.onError(t);
                        if (mView != null)
                            mView.showMemberTags(null);
                    }
                });

    }

    /**
     * 成员度量、排课数量
     * @param coachId
     * @param memberId
     */
    public void loadMeasureStats(String coachId, String memberId,String client) {
        if (mModel == null || errorHandler == null)
            return;
        // The two counts are fetched one after the other: the plan count is requested only after
        // the measure count arrives, and showCounts receives both at once. If either request
        // fails, showCounts is not called and the error goes only to errorHandler.
        mModel.queryMeasureCount(coachId, memberId,client)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleMeasureCount((MeasureCountEntity) o);
                    }

                    public void handleMeasureCount(MeasureCountEntity stats) {
                        // Checked again at reply time, before the second request is built.
                        if (mModel == null || errorHandler == null)
                            return;
                        mModel.queryPlanCount(coachId, memberId,client)
                                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                                    @Override
                                    public void onNext(Object o) {
                                        handlePlanCount((PlanCountEntity) o);
                                    }

                                    public void handlePlanCount(PlanCountEntity plan) {
                                        if (mView != null)
                                            mView.showCounts(stats, plan);
                                    }
                                });
                    }
                });
    }

    //会员度量录入列表
    public void loadMeasureList(String coachId, String memberId, int type, int pageIndex) {
        if (mModel == null || errorHandler == null)
            return;
        // type and pageIndex go to the model as given; each reply is passed on as one page, and
        // this presenter keeps no paging state for measures.
        mModel.queryMeasureListByPage(coachId, memberId, type, pageIndex)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleMeasureList((List<MeasureListEntity>) o);
                    }

                    public void handleMeasureList(List<MeasureListEntity> measures) {
                        if (mView != null)
                            mView.showMeasureList(measures);
                    }

                });

    }

    //是否标星
    public void updateMemberStar(String coachId, String memberId, String isStar) {
        if (mModel == null || errorHandler == null)
            return;

        // isStar is sent as given; the reply is not read, and the view is only told through
        // onStarChanged.
        mModel.updateMemberStar(coachId, memberId, isStar)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleStar((String) o);
                    }

                    public void handleStar(String topCoachList) {
                        if (mView != null)
                            mView.onStarChanged();
                    }

                });

    }


    /**
     * Uses the nearest source first: the in-memory allContacts if it holds anything, otherwise
     * this coach's stored page rows. Only when no row is stored does it start a full
     * syncAllContacts, whose page replies then show the list themselves.
     */
    public void searchContacts(String coachId) {
        if (!ViewUtils.isListEmpty(allContacts)) {
            if (mView != null)
                mView.showContacts(allContacts);
            return;
        }
        List<ContactEntity> allCTList = new ArrayList<>();
        List<ContactData> allData = LitePal.where("coachKey like ?", "/v1/user-server/coach/" + coachId + "/customers?pageindex=%")
                .find(ContactData.class);
        // Rows that exist but all hold empty strings skip this branch; they produce an empty list
        // that is cached and shown.
        if (allData == null || allData.size() <= 0) {
            syncAllContacts(coachId);
            return;
        }
        for (ContactData cd : allData) {
            if (cd != null) {
                String cValue = cd.getCoachValue();
                List<ContactEntity> coachList = parseContacts(cValue);
                if (coachList != null)
                    allCTList.addAll(coachList);
            }
        }
        allContacts = allCTList;
        if (mView != null)
            mView.showContacts(allCTList);
    }


    /**
     * Null or empty text gives null rather than an empty list, so callers check before addAll;
     * other text is parsed by fastjson as an array of ContactEntity.
     */
    private List<ContactEntity> parseContacts(String coachValue) {
        if (TextUtils.isEmpty(coachValue))
            return null;
        List<ContactEntity> topCoachList = JSON.parseArray(coachValue, ContactEntity.class);
        return topCoachList;
    }

    /**
     * A null or empty list becomes an empty string rather than "[]", matching what parseContacts
     * reads as no data.
     */
    private String contactsToJson(List<ContactEntity> ctList) {
        if (ctList != null && ctList.size() > 0) {
            return JSON.toJSONString(ctList);
        } else
            return "";
    }

    /**
     * Filters allContacts on the io scheduler and sends the matches to showMoreContacts on the
     * main thread. A contact matches when its trimmed customer name, or that name after
     * PinyinUtils.toPinyin, contains searchKey, using case-sensitive String.contains; for example
     * " Li Ming " trims to "Li Ming" and matches "Ming" but not "ming". Null entries and blank
     * names are skipped, and an empty allContacts still emits an empty list.
     */
    public void filterContactsByName(String searchKey) {
        Observable.create(new ObservableOnSubscribe<List<ContactEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactEntity>> emitter) throws Exception {
                List<ContactEntity> searchList = new ArrayList<>();
                if (ViewUtils.isListEmpty(allContacts)) {
                    emitter.onNext(searchList);
                } else {
                    for (ContactEntity entity : allContacts) {
                        String name = entity == null || entity.getCustomer_name() == null ? "" : entity.getCustomer_name().trim();
                        if (entity != null && !TextUtils.isEmpty(name)) {
                            if (name.contains(searchKey) || PinyinUtils.toPinyin(name).contains(searchKey))
                                searchList.add(entity);
                        }
                    }
                    emitter.onNext(searchList);
                }
                emitter.onComplete();

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactEntity>>() {
                    @Override
                    public void accept(List<ContactEntity> o) throws Exception {
                        if (mView != null)
                            mView.showMoreContacts(o);
                    }
                });
    }

    public void previewFilter(EditText etSearch) {

        RxViews.textChanges(etSearch, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                List<ContactEntity> searchList = new ArrayList<>();
                if (ViewUtils.isListEmpty(allContacts)) {

                    return Observable.just(searchList);
                } else {
                    for (ContactEntity entity : allContacts) {
                        String name = entity == null || entity.getCustomer_name() == null ? "" : entity.getCustomer_name().trim();
                        if (entity != null && !TextUtils.isEmpty(name)) {
                            // The change value is cast to CharSequence and used as typed, without
                            // trimming, in String.contains.
                            CharSequence s = (CharSequence) o;
                            if (name.contains(s) || PinyinUtils.toPinyin(name).contains(s))
                                searchList.add(entity);
                        }
                    }
                    return Observable.just(searchList);
                }

            }
        }, new Consumer<List<ContactEntity>>() {
            @Override
            public void accept(List<ContactEntity> contactEntities) throws Exception {
            }
        });
    }

    /**
     * 联系人搜索，搜索框
     * @param etSearch
     * @param coachId
     */
    public void searchByText(EditText etSearch, String coachId) {

        // Each text change of etSearch is passed, through RxViews.textChangesDelayed with 150, to
        // this function, and the consumer below shows the resulting list. A null value with no
        // cached list starts searchContacts, which shows contacts by itself; with a cached list
        // the whole list is returned. Any other value is matched against trimmed names and their
        // pinyin as in filterContactsByName.
        RxViews.textChangesDelayed(etSearch, 150, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                if (o == null) {
                    if (allContacts == null) {
                        searchContacts(coachId);
                        return null;
                    } else
                        return allContacts;
                }

                // Cast to String here rather than CharSequence, so a change value of another
                // CharSequence type would throw ClassCastException.
                String s = (String) o;
                List<ContactEntity> searchList = new ArrayList<>();
                if (ViewUtils.isListEmpty(allContacts)) {

                    return Observable.just(searchList);
                } else {
                    for (ContactEntity entity : allContacts) {
                        String name = entity == null || entity.getCustomer_name() == null ? "" : entity.getCustomer_name().trim();
                        if (entity != null && !TextUtils.isEmpty(name)) {
                            if (name.contains(s) || PinyinUtils.toPinyin(name).contains(s))
                                searchList.add(entity);
                        }
                    }
                    return Observable.just(searchList);
                }

            }
        }, new Consumer<List<ContactEntity>>() {
            @Override
            public void accept(List<ContactEntity> contactEntities) throws Exception {
                if (mView != null)
                    mView.showContacts(contactEntities);
            }
        });
    }


    /**
     * 查询本地联系人
     */
    public void loadLocalContacts() {
        // Reads the phone's own address book through the activity's ContentResolver on the io
        // scheduler and delivers the list on the main thread. The order of observeOn and
        // subscribeOn does not change where subscribe runs, because subscribeOn applies to the
        // whole upstream wherever it is placed.
        Observable.create(new ObservableOnSubscribe<List<ContactEntity>>() {

            @Override
            public void subscribe(ObservableEmitter<List<ContactEntity>> emitter) {
                List<ContactEntity> contacts = new ArrayList<>();
                // Start time of the read; the elapsed milliseconds are printed to standard output
                // once both cursors have been read.
                Long st = System.currentTimeMillis();
                //查询本地联系人
                try {
                    ContentResolver contentResolver = mView.getActivity6().getContentResolver();
                    // 查询Contacts表的所有记录，获得联系人
                    String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // All rows of the Contacts table are read with all columns. Phone numbers live
                    // in a separate table and are fetched by contact id below, so each contact
                    // costs one more query.
                    Cursor contacts_cursor = contentResolver.query(
                            ContactsContract.Contacts.CONTENT_URI, null,
                            null,
                            null,
                            null);
                    if (contacts_cursor == null)
                        return;
                    while (contacts_cursor.moveToNext()) {
                        String contact_id = contacts_cursor.getString(contacts_cursor
                                .getColumnIndex(ContactsContract.Contacts._ID));
                        String name = contacts_cursor.getString(contacts_cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String phone = "";
                        // 查询Data表得到phone number
                        Cursor phones_cursor = mView.getActivity6()
                                .getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                                                + contact_id, null,
                                        null);
                        // When a contact has several numbers, each row overwrites phone, so only
                        // the last row's number is kept; a contact without numbers keeps the empty
                        // string.
                        while (phones_cursor.moveToNext()) {
                            phone = phones_cursor
                                    .getString(phones_cursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Hyphens and spaces are removed, so "138-0000 1111" becomes
                            // "13800001111"; other characters such as parentheses stay.
                            phone = phone.replace("-", "");
                            phone = phone.replace(" ", "");
                        }
                        contacts.add(new ContactEntity(ViewUtils.emptyIfNull(name), ViewUtils.emptyIfNull(phone)));
                        // Each per-contact cursor is closed before the next contact's query is
                        // made.
                        phones_cursor.close();
                    }
                    contacts_cursor.close();
                    Long et = System.currentTimeMillis();
                    Long result = et - st;
                    System.out.println("查询本地数据时间：" + result);
                    emitter.onNext(contacts);
                    emitter.onComplete();
                } catch (Exception ex) {
                    // Failures are passed to the emitter, and the subscriber tells the view
                    // with a null list.
                    emitter.onError(ex);
                }
            }


        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ContactEntity>>() {
                    @Override
                    public void accept(List<ContactEntity> o) throws Exception {
                        // The phone's contacts are what filterContactsByName searches on this page.
                        allContacts = o;
                        if (mView != null)
                            mView.showContacts(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (mView != null)
                            mView.showContacts(null);
                    }
                });

    }

    /**
     * Passes the coach id and filterKey to queryContactsNum and gives the returned
     * ContactActiveEntity to showContactActive; only mModel is checked, so errorHandler must
     * already be injected when this runs.
     */
    public void loadActiveCount(String coachId, String filterKey){
        if (mModel == null)
            return;
        mModel.queryContactsNum(coachId, filterKey)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleActive((ContactActiveEntity) o);
                    }

                    public void handleActive(ContactActiveEntity active) {
                        if (mView != null)
                            mView.showContactActive(active);
                    }

                });
    }

    /**
     * Fetches the contacts of one activeType under filterKey. For types 1 to 3 the reply also
     * fills the matching cache field read by loadCachedActiveContacts; any other type is shown but
     * not cached.
     */
    public void loadContactsByActive(String coachId, int activeType, String filterKey){
        if (mModel == null)
            return;

        mModel.queryContactsByActive(coachId,activeType,filterKey)
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){
                    @Override
                    public void onNext(Object o) {
                        handleActiveList((List<ContactEntity>) o);
                    }

                    public void handleActiveList(List<ContactEntity> cList){
                        // A reply of null or an empty list is stored as well, and a stored null
                        // still counts as not fetched in loadCachedActiveContacts.
                        switch (activeType){
                            case 1:
                                firstActiveContacts = cList;
                                break;
                            case 2:
                                secondActiveContacts = cList;
                                break;
                            case 3:
                                thirdActiveContacts = cList;
                                break;
                        }
                        if (mView != null)
                            mView.showFilteredContacts(cList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure leaves the cache field as it was, so the next
                        // loadCachedActiveContacts call for that type fetches again if nothing was
                        // cached.
                        super.onError(t);
                        if (mView != null)
                            mView.showFilteredContacts(null);
                    }
                });
    }

    /**
     * Shows the cached list for activeType 1, 2 or 3, or fetches it when none is cached. The cache
     * is keyed only by type, so once a type has been fetched, a different filterKey gets the
     * earlier list without a new request; types outside 1 to 3 do nothing.
     */
    public void loadCachedActiveContacts(String coachId,int activeType,String filterKey){
        switch (activeType){
            case 1:
                if (firstActiveContacts == null)
                    loadContactsByActive(coachId,activeType,filterKey);
                else
                    if (mView != null)
                        mView.showFilteredContacts(firstActiveContacts);
                break;
            case 2:
                if (secondActiveContacts == null)
                    loadContactsByActive(coachId,activeType,filterKey);
                else
                    if (mView != null)
                        mView.showFilteredContacts(secondActiveContacts);
                break;
            case 3:
                if (thirdActiveContacts == null)
                    loadContactsByActive(coachId,activeType,filterKey);
                else
                    if (mView != null)
                        mView.showFilteredContacts(thirdActiveContacts);
                break;
        }
    }


}
