/*
 * Shows a coach's contacts as a child page of the home screen. It has a sorted, searchable list
 * with group headers, a four-tab segment bar (all contacts plus three filter tabs), a week/month
 * switch, and an active-count summary with a progress bar. Requests go out through the injected
 * presenter, keyed by the "coach_id" argument. Results come back through ContactView callbacks
 * such as showContacts, showMoreContacts, showFilteredContacts and showContactActive, which switch
 * between list and empty state and refill the adapter. A three-slot loaded-flag array decides
 * whether a filter tab fetches fresh data or asks for the cached result, and it is cleared when
 * the period changes or a reload is requested. When the parent is a HomeFragment, its loading and
 * refresh indicators are started and stopped around these requests.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerContactComponent;
import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.entity.ContactActiveEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ContactAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.ContactHeaderDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.AddMemberDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ContactGuideDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ContactSearchDialog;
import hk.fennono.tigercoach.mvp.ui.holder.ContactHolder;
import hk.fennono.tigercoach.mvp.ui.callback.OnScrollToTopListener;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.mvp.ui.view.ContactSlideBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ContactComparator;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One instance receives presenter results, the scroll-to-top reload hook, the guide dialog's
 * button and ContactHolder's row actions, so data and user events all meet in this class.
 */
public class MainContactFragment extends BaseFragment<ContactPresenter> implements ContactContract.ContactView, OnScrollToTopListener, ContactGuideDialog.GuideListener, ContactHolder.OnContactActionListener {


    @BindView(R.id.et_contacts_search)
    SearchEditText etContactsSearch;

    @BindView(R.id.contacts_search_rl)
    FrameLayout flSearch;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.fl_container)
    FrameLayout flparent;

    @BindView(R.id.ll_contact_empty)
    RelativeLayout llEmpty;

    @BindView(R.id.tv_add_member)
    TextView tv_add_member;

    @BindView(R.id.tv_huoyue)
    MyNumBoldTextView mTvHuoyue;

    @BindView(R.id.rb_week)
    RadioButton mRbWeek;

    @BindView(R.id.rb_month)
    RadioButton mRbMonth;

    @BindView(R.id.rg_week_month)
    RadioGroup mRgWeekMonth;

    @BindView(R.id.tv_contact_active_num)
    MyNumBoldTextView mTvContactActiveNum;

    @BindView(R.id.tv_contact_active_num_no)
    MyNumBoldTextView mTvContactActiveNumNo;

    @BindView(R.id.pb_contact)
    ProgressBar mPbContact;

    @BindView(R.id.stl_contact)
    SegmentTabLayout mStlContact;

    @BindView(R.id.tv_contact_add)
    TextView mTvContactAdd;

    private String[] indexArray;

    private LinearLayoutManager layoutManager;

    private ContactAdapter contactAdapter;
    /**
     * Starts as an empty list in initData and is then replaced by each non-empty list given to
     * showContacts or showMoreContacts, after that list is sorted in place; the search dialog
     * receives this same list.
     */
    private List<ContactEntity> contacts;
    private ContactSlideBar slideBar;
    /**
     * Index entries for the side bar built by buildLetterList; they are replaced only when a new
     * list has entries, so an empty result keeps the previous letters.
     */
    private List<String> letters;

    /**
     * Titles of the four segment tabs, filled in initData before setupTabs hands the array to the
     * tab bar.
     */
    private String[] tabLabels = new String[4];
    /**
     * Loaded flags for tabs 1 to 3, stored at tab position minus one; tab 0 has no flag because
     * selecting it always reloads the full list.
     */
    private boolean[] tabLoaded = new boolean[3];


    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        MainContactFragment fragment = new MainContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Clears all three flags so the next visit to any filter tab fetches from the presenter
     * instead of asking for the cached result.
     */
    private void resetTabLoaded() {
        for (int i = 0; i < tabLoaded.length; i++) {
            tabLoaded[i] = false;
        }
    }

    private void markTabLoaded(int index) {
        tabLoaded[index] = true;
    }

    private void setupSlideBar() {
        // The container holds the list as well, so a second child can only be the previous side
        // bar, which is removed before a new one is added.
        if (flparent.getChildCount() > 1) {
            flparent.removeView(slideBar);
        }

        //构建放在列表右边的A-Z字母表导航条
        slideBar = new ContactSlideBar(context, letters);
        // Fixed width of 50 pixels and content height, pinned to the right edge and centred
        // vertically, with a 13dp right margin set on the next line.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lp.setMargins(0, 0, DensityUtils.dp2px(context, 13), 0);
        slideBar.setBackground(context.getResources().getDrawable(R.drawable.slide_bg));
        flparent.addView(slideBar, lp);

        //实现字母表导航条,控制列表滚动到指定分组位置
        slideBar.setOnTouchLetterListener(new ContactSlideBar.onTouchLetterListener() {
            @Override
            public void onTouchLetterChange(String s, boolean flag) {
                // indexOf maps the touched entry to an adapter position, and an offset of 0 puts
                // that group's first row at the top of the list.
                int index = contactAdapter.indexOf(s);
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        });
    }

    /**
     * 重建字母索引表,通讯录有变动时调用
     *
     * @param friends 通讯录
     */
    private void updateLetterIndex(List<ContactEntity> friends) {
        // A null or empty contact list gives an empty index here, which leaves the current letters
        // untouched and posts no message.
        List<String> newLetters = buildLetterList(friends);
        if (!ViewUtils.isListEmpty(newLetters)) {
            letters = newLetters;
            messageHandler.sendMessage(Message.obtain());
        }
    }


    /**
     * 构建字母索引表
     *
     * @param contacts 通讯录
     * @return 索引项列表,如 星标学员、A、B、#
     */
    private List<String> buildLetterList(List<ContactEntity> contacts) {
        // Null or empty input yields a new empty list rather than null, so callers can always test
        // it with isListEmpty.
        if (ViewUtils.isListEmpty(contacts)) {
            return new ArrayList<>();
        }
        List<String> indexs = new ArrayList<>();
        // Entries are appended in the order first met, so the index follows the list's sort order;
        // a list ordered starred, then A names, then B names, then one without a valid initial
        // gives 星标学员, A, B, #, each only once.
        for (ContactEntity entity : contacts) {
            // A starred contact goes only under the starred entry whatever its initial, because of
            // the continue.
            if (entity.getStar() == 1) {
                if (!indexs.contains("星标学员")) {
                    indexs.add("星标学员");
                }
                continue;
            }
            //#
            if (!PinyinUtils.isValidInitial(entity)) {
                if (!indexs.contains("#")) {
                    indexs.add("#");
                }
                continue;
            }
            //A B C ...
            if (!indexs.contains(PinyinUtils.getInitial(entity))) {
                indexs.add(PinyinUtils.getInitial(entity));
            }
        }
        return indexs;
    }


    @Override
    public void setupFragmentComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects this
        // fragment, which must happen before any presenter call below.
        DaggerContactComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The labels must be set before setupTabs, which passes this array to the tab bar.
        tabLabels[0] = getString(R.string.str_contact_all);
        tabLabels[1] = getString(R.string.str_contact_new);
        tabLabels[2] = getString(R.string.str_contact_active);
        tabLabels[3] = getString(R.string.str_contact_disactive);

        // The adapter starts with the pinyin-sorted form of this empty list, so it has data before
        // the first server result arrives.
        contacts = new ArrayList<>();
        Collections.sort(contacts, new ContactComparator());
        List<ContactEntity> letters = PinyinUtils.sortList(contacts);

        // Kept in a field because the side bar's letter listener scrolls through it.
        layoutManager = new LinearLayoutManager(context);
        contactAdapter = new ContactAdapter(context, letters, false, this);

        rvContact.setLayoutManager(layoutManager);
        rvContact.addItemDecoration(new ContactHeaderDecoration(context));
        rvContact.setAdapter(contactAdapter);

        setupTabs();

        contactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@android.support.annotation.NonNull View view, int position, @android.support.annotation.NonNull Object data, int adapterPosition) {
                ContactEntity bean = (ContactEntity) data;
                // The data object is cast to ContactEntity, so the adapter must hold only
                // ContactEntity items; each row opens the member page for its customer id.
                start(MemberFragment.newInstance(bean.getCustomerId()));
            }
        });
        // Starts the parent's loading indicator before the first requests; showContacts and
        // showFilteredContacts dismiss it.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showLoading2();
        }
        // The adapter, tabs and layout manager already exist at this point, so the first results
        // have somewhere to land.
        refreshContactData();

        etContactsSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing the box reloads the coach's full list, while any text is sent to the
                // presenter as a name filter.
                if (s == null || TextUtils.isEmpty(s)) {
                    presenter.searchContacts(getStringArg("coach_id"));
                } else {
                    presenter.filterContactsByName(s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        //添加成员按钮
        tv_add_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddMemberDialog();
            }
        });

        // A period change invalidates every tab's cache and refreshes the counts for the new
        // period. If a filter tab is showing, it is marked loaded and reloaded at once; the other
        // filter tabs reload on their next selection.
        mRgWeekMonth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetTabLoaded();
                if (presenter != null)
                    presenter.loadActiveCount(getStringArg("coach_id"), getPeriod());
                if (mStlContact.getCurrentTab() != 0) {
                    markTabLoaded(mStlContact.getCurrentTab() - 1);
                    if (presenter != null)
                        presenter.loadContactsByActive(getStringArg("coach_id"), getTabType(), getPeriod());
                }
            }
        });
    }

    private void setupTabs() {
        mStlContact.setTabData(tabLabels);

        mStlContact.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 always asks for the full list again and skips the loaded flags.
                if (position == 0) {
                    presenter.searchContacts(getStringArg("coach_id"));
                    return;
                }
                // The first visit to a filter tab since the last reset fetches and marks it; later
                // visits ask for the cached result with the same type and period.
                if (!tabLoaded[position - 1]) {
                    markTabLoaded(position - 1);
                    presenter.loadContactsByActive(getStringArg("coach_id"), getTabType(), getPeriod());
                } else {
                    presenter.loadCachedActiveContacts(getStringArg("coach_id"), getTabType(), getPeriod());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void showAddMemberDialog() {
        AddMemberDialog dialog = new AddMemberDialog(context, 11);
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * The guide is shown only when the stored contact_guide value is -1 and at least one contact
     * arrived.
     */
    private void showGuideIfNeeded(int count) {
        if (StorageUtils.getInt(context, "contact_guide") == -1 && count > 0) {
            showGuideDialog();
        }
        // Writes 1 on every call, whether the guide was shown or not, so after the first call the
        // -1 check no longer passes.
        StorageUtils.putInt2(context, "contact_guide", 1);
    }

    private void showGuideDialog() {
        ContactGuideDialog guideDialog = new ContactGuideDialog(context);
        guideDialog.setListener(this);
        ViewUtils.showDialog(guideDialog, getActivity());
    }

    /**
     * Called only from initData; later reloads go through resetToFirstTab and onScrollToTop, which
     * each issue a subset of these requests.
     */
    private void refreshContactData() {
        presenter.loadActiveCount(getStringArg("coach_id"), getPeriod());
        presenter.searchContacts(getStringArg("coach_id"));
        presenter.syncAllContacts(getStringArg("coach_id"));
    }

    /**
     * Any state other than week checked, including neither button checked, gives month.
     */
    private String getPeriod() {
        boolean weekChecked = mRbWeek.isChecked();
        if (weekChecked) {
            return "week";
        }
        return "month";
    }

    /**
     * Maps the selected tab to the type sent to the presenter: tab 1 gives 3, tab 2 gives 1, tab 3
     * gives 2, and tab 0 or anything else falls back to 1.
     */
    private int getTabType() {
        switch (mStlContact.getCurrentTab()) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 2;
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onSupportVisible() {
        super.onFragmentVisible();
        // Boolean.valueOf treats null and any text other than true (in any case) as false;
        // showContacts writes false back after each list result.
        if (Boolean.valueOf(getStringArg("contact_refresh"))) {
            resetToFirstTab();
        }
    }

    /**
     * Returns the bar to the all-contacts tab and clears every loaded flag, then requests the
     * counts and a sync of all contacts. Each step is skipped when its view or the presenter is
     * null.
     */
    private void resetToFirstTab() {
        if (mStlContact != null) {
            mStlContact.setCurrentTab(0);
            resetTabLoaded();
        }

        if (presenter != null) {
            presenter.loadActiveCount(getStringArg("coach_id"), getPeriod());
        }

        if (presenter != null) {
            presenter.syncAllContacts(getStringArg("coach_id"));
        }
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showContact(ContactEntity contact) {
    }

    @Override
    public void showImportResult(ImportContactEntity contacts) {
    }

    @Override
    public void showContacts(List<ContactEntity> contacts) {
        // Null and empty lists both count as 0, so the guide is offered only for a non-empty
        // result.
        int count = ViewUtils.isListEmpty(contacts) ? 0 : contacts.size();
        //有数据时显示引导信息
        showGuideIfNeeded(count);
        // Clears the refresh request so that onSupportVisible does not reset the tabs again until
        // the argument is set back to true.
        putStringArg("contact_refresh", "false");
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).dismissLoading();
            ((HomeFragment) getParentFragment()).stopRefresh();
        }
        // Without an adapter only the empty state can be shown: the side bar is removed, search
        // and list are hidden, and the empty view is shown.
        if (contactAdapter == null) {
            if (flparent.getChildCount() > 1)
                flparent.removeView(slideBar);
            ViewUtils.setVisibility(flSearch, View.GONE);
            ViewUtils.setVisibility(llEmpty, View.VISIBLE);
            ViewUtils.setVisibility(flparent, View.GONE);
            return;
        }
        if (contacts != null && contacts.size() > 0) {
            ViewUtils.setVisibility(llEmpty, View.GONE);
            ViewUtils.setVisibility(flSearch, View.VISIBLE);
            ViewUtils.setVisibility(flparent, View.VISIBLE);
            // Keeps the caller's list itself and sorts it in place before building the index, so
            // the letters come out in the sorted order.
            this.contacts = contacts;
            Collections.sort(contacts, new ContactComparator());
            updateLetterIndex(contacts);
            contactAdapter.setData(contacts);
        } else {
            // An empty result removes the side bar and clears the adapter, so no stale rows remain
            // behind the empty view.
            if (flparent.getChildCount() > 1)
                flparent.removeView(slideBar);
            ViewUtils.setVisibility(flSearch, View.GONE);
            ViewUtils.setVisibility(llEmpty, View.VISIBLE);
            ViewUtils.setVisibility(flparent, View.GONE);
            contactAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void showMeasureList(List<MeasureListEntity> measureLists) {

    }

    @Override
    public void showMemberTags(List<ContactTagEntity> tagList) {

    }

    /**
     * Uses the same list handling as showContacts, but only the list container is toggled; the
     * search bar, empty view, guide and parent loading state are left as they are.
     */
    @Override
    public void showMoreContacts(List<ContactEntity> contacts) {
        if (contactAdapter == null) {
            if (flparent.getChildCount() > 1)
                flparent.removeView(slideBar);
            ViewUtils.setVisibility(flparent, View.GONE);
            return;
        }
        if (contacts != null && contacts.size() > 0) {
            ViewUtils.setVisibility(flparent, View.VISIBLE);
            this.contacts = contacts;
            Collections.sort(contacts, new ContactComparator());
            updateLetterIndex(contacts);
            contactAdapter.setData(contacts);
        } else {
            if (flparent.getChildCount() > 1)
                flparent.removeView(slideBar);
            ViewUtils.setVisibility(flparent, View.GONE);
            contactAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void showCounts(MeasureCountEntity measureCount, PlanCountEntity planCount) {
    }

    @Override
    public void showShare(ShareMiniEntity measureShare) {
    }

    @Override
    public void showMemberDetail(ContactEntity contact) {

    }

    @Override
    public void showContactActive(ContactActiveEntity active) {
        // A null result changes nothing on screen.
        if (active != null) {
            // The new-contacts line is hidden at zero or below; otherwise the count fills the
            // str_contact_add format, for example 4 becomes "4" in that text.
            if (active.getNewCustomerNum() <= 0) {
                ViewUtils.setVisibility(mTvContactAdd, View.GONE);
            } else {
                ViewUtils.setVisibility(mTvContactAdd, View.VISIBLE);
                ViewUtils.setText(mTvContactAdd, String.format(getString(R.string.str_contact_add), String.valueOf(active.getNewCustomerNum())));
            }

            if (mTvContactActiveNum != null && mTvContactActiveNumNo != null) {
                ViewUtils.setText(mTvContactActiveNum, String.valueOf(active.getActiveCustomerNum()));
                ViewUtils.setText(mTvContactActiveNumNo, String.valueOf(active.getNotActiveCustomerNum()));
            }

            if (mPbContact != null) {
                // With both counts 0 the bar gets max 100 and progress 0, so it shows empty.
                // Otherwise max is the sum: 3 active and 7 not active give max 10 and progress 3,
                // a bar 30% full.
                if (active.getActiveCustomerNum() == 0 && active.getNotActiveCustomerNum() == 0) {
                    mPbContact.setMax(100);
                    mPbContact.setProgress(0);
                } else {
                    mPbContact.setMax(active.getActiveCustomerNum() + active.getNotActiveCustomerNum());
                    mPbContact.setProgress(active.getActiveCustomerNum());
                }
            }
        }
    }

    @Override
    public void showFilteredContacts(List<ContactEntity> contacts) {
        // Dismisses the parent's loading and refresh state, then shows the filtered list sorted
        // with the same comparator, or an empty list for null or empty input. The stored contacts
        // and letter index are left unchanged.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).dismissLoading();
            ((HomeFragment) getParentFragment()).stopRefresh();
        }
        if (ViewUtils.isListEmpty(contacts)) {
            contactAdapter.setData(new ArrayList<ContactEntity>());
        } else {
            Collections.sort(contacts, new ContactComparator());
            contactAdapter.setData(contacts);
        }
    }

    private void showSearchDialog() {
        // The dialog is given the last stored contacts list, and picking a result opens the same
        // member page as tapping a row.
        ContactSearchDialog dialog = new ContactSearchDialog(activity, root.getRootView(), contacts);
        dialog.setSelectListener(new ContactSearchDialog.ContactSelectListener() {
            @Override
            public void onSelect(ContactEntity bean) {
                start(MemberFragment.newInstance(bean.getCustomerId()));
            }
        });
        ViewUtils.showDialog(dialog, activity);
    }

    @Override
    public void onRestoreState(@android.support.annotation.Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onTagAdded(@android.support.annotation.NonNull String tag) {
    }

    @Override
    public void onItemCheckedChange(int position, boolean isChecked) {

    }

    @Override
    public void onItemLongClick(int position, ContactEntity contact) {
        // A long press hands over to the parent HomeFragment's contact manager; with any other
        // parent it does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment)
            ((HomeFragment) getParentFragment()).openContactManager();
    }

    @Override
    public void onScrollToTop() {
        // Reload from the parent: shows its loading indicator, refreshes the counts and clears
        // every tab cache. It then reloads only the visible view, either by active type for a
        // filter tab (marking it loaded) or by a full sync for tab 0.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showLoading2();
        }
        //重新请求数据
        if (presenter != null)
            presenter.loadActiveCount(getStringArg("coach_id"), getPeriod());
        resetTabLoaded();
        if (mStlContact.getCurrentTab() != 0) {
            if (presenter != null) {
                markTabLoaded(mStlContact.getCurrentTab() - 1);
                if (presenter != null)
                    presenter.loadContactsByActive(getStringArg("coach_id"), getTabType(), getPeriod());
            }
        } else {
            if (presenter != null) {
                presenter.syncAllContacts(getStringArg("coach_id"));
            }
        }
    }

    @Override
    public void onTryClick() {
        // The guide dialog's button leads to the same add-member dialog as the add button.
        showAddMemberDialog();
    }

    @Override
    public void showMapResult(Map<String, Object> map, String type) {
    }
}
