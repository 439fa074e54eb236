/*
 * Lets the user pick course members from a contact list loaded by the CoursePresenter, and keeps
 * the picked contacts in a horizontal strip above that list. The starting selection arrives in the
 * "datas" argument. initData sets up the contact list and then the selected strip, and only then
 * asks the presenter for contacts; the presenter answers through showContacts. Typing in the
 * search box either reloads every contact by coach id or filters by keyword. Check events from the
 * row holder add or remove entries in selectedMembers by customer id, and confirmSelection returns
 * that list under "members" and pops the fragment. The other CourseView callbacks have empty
 * bodies.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.entity.CoachCustomerRelativeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CopyCourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseRecommandMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseWeekEntity;
import hk.fennono.tigercoach.mvp.mode.entity.GridContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.mode.entity.QuickCourseEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter2;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's CourseView, so it receives contact results, and as the row holder's
 * MemberActionListener, so it receives per-row check events.
 */
public class SelectCourseMemberFragment extends BaseFragment<CoursePresenter> implements BaseView, CourseContract.CourseView, SelectMemberHolder.MemberActionListener {
    @BindView(R.id.tv_select_member)
    TextView tvSelectMember;
    @BindView(R.id.rv_select_contact)
    RecyclerView rvSelectContact;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.et_lesson_search)
    SearchEditText etLessonSearch;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.rl_contact_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Rows shown in the lower list. showContacts replaces this with the list returned by
     * PinyinUtils.markSelected.
     */
    private List<GridContactEntity> contacts;
    private SelectMemberAdapter contactAdapter;
    private LinearLayoutManager contactLayoutManager;

    /**
     * The working selection. It starts from the "datas" argument and is changed only by
     * onMemberChecked. confirmSelection returns it, and selectedAdapter is built over this same
     * list instance.
     */
    private ArrayList<ContactEntity> selectedMembers;
    private SelectMemberAdapter2 selectedAdapter;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The starting members are stored as a parcelable list under "datas", and setupSelectedList
     * reads them back under that key.
     */
    public static BaseFragment newInstance(ArrayList<ContactEntity> members) {
        SelectCourseMemberFragment fragment = new SelectCourseMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", members);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_course_member;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void setupContactList() {
        contacts = new ArrayList<>();
        contactAdapter = new SelectMemberAdapter(context, contacts, this);
        contactLayoutManager = new LinearLayoutManager(context);
        rvContact.setLayoutManager(contactLayoutManager);
        rvContact.setAdapter(contactAdapter);
        // An empty search reloads the whole contact list for the coach id from the arguments,
        // while any other text is passed to the presenter as a filter keyword.
        etLessonSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence keyword, int i, int i1, int i2) {
                // The null check comes first so that toString below is only reached with real
                // text.
                if (keyword == null || TextUtils.isEmpty(keyword)) {
                    if (presenter != null) {
                        presenter.searchContacts(getArgString("coach_id"));
                    }
                } else {
                    if (presenter != null) {
                        presenter.filterContacts(keyword.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void setupSelectedList() {
        // 是否有传过来的值
        selectedMembers = getArguments().getParcelableArrayList("datas");

        // An empty list is replaced with a fresh ArrayList, so onMemberChecked always has a list
        // it can add to.
        if (ViewUtils.isListEmpty(selectedMembers)) {
            selectedMembers = new ArrayList<>();
        }

        //选中成员列表：没有选中成员时，隐藏整个线性布局
        if (ViewUtils.isListEmpty(selectedMembers)) {
            ViewUtils.setVisibility(llSelectLayout, View.GONE);
        } else {
            ViewUtils.setVisibility(llSelectLayout, View.VISIBLE);
            tvSelectMember.setText(String.format(getString(R.string.str_select_member), String.valueOf(selectedMembers.size())));
        }

        // 设置水平排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The adapter gets the same list instance that onMemberChecked changes, so adds and
        // removes reach it before refreshSelectedView calls setContacts.
        selectedAdapter = new SelectMemberAdapter2(context, selectedMembers, 1, this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectContact.setLayoutManager(layoutManager);
        // Puts 20dp, converted to pixels for this screen, between items in the horizontal strip.
        rvSelectContact.addItemDecoration(new LinearDividerDecoration(DensityUtils.dp2px(context, 20.0F), 0));
        rvSelectContact.setAdapter(selectedAdapter);
        // LinearSnapHelper makes a fling in the strip settle with the nearest item centred.
        new android.support.v7.widget.LinearSnapHelper().attachToRecyclerView(rvSelectContact);
    }

    /**
     * Delivers the given string under "ids" as an OK fragment result.
     */
    private void returnIds(String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        setFragmentResult(Activity.RESULT_OK, bundle);
    }

    @Override
    public void initData() {
        // 不显示
        ViewUtils.setVisibility(llSelectLayout, View.GONE);
        // This order matters. The contact adapter must exist before the presenter replies, because
        // showContacts returns early without it. selectedMembers must also be set before
        // showContacts passes it to markSelected.
        setupContactList();
        setupSelectedList();

        // Hidden again in showContacts once the presenter replies.
        loadingView.show();
        if (presenter != null) {
            presenter.searchContacts(getArgString("coach_id"));
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(getString(R.string.contact_add_member));
        toolbar.setLeftIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    public void confirmSelection() {
        // The result is set before popFragment, so the previous fragment receives the "members"
        // bundle when this one closes.
        returnMembers(selectedMembers);
        popFragment();
    }

    /**
     * Wraps the members as a parcelable list under "members" with RESULT_OK.
     */
    private void returnMembers(ArrayList<ContactEntity> members) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("members", members);
        setFragmentResult(Activity.RESULT_OK, bundle);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStatus(int i) {

    }

    @Override
    public void showCopiedCourse(CopyCourseEntity copyCourseEntity) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity courseBasicEntity) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity courseWeekEntity) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetailEntity) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> orders) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int currentPage) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courses, String time) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity relativeEntity) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity numEntity) {

    }

    @Override
    public void showMapResult(Map<String, Object> map, String type) {

    }

    @Override
    public void onRestoreState(@Nullable Bundle bundle) {

    }

    @Override
    public void showMessage2(@NonNull String msg) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int currentPage) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actionEntities) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> actionEntities) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> memberEntities) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> memberEntities) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> courseEntities) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showContacts(List<ContactEntity> contactEntities) {
        // The loading view is hidden before the adapter check, so it is dismissed even when the
        // method returns early.
        loadingView.hide();
        if (contactAdapter == null) {
            return;
        }
        // With no contacts, a toast appears, the empty view replaces the data area and the adapter
        // is cleared. Otherwise the list from markSelected, built from the new contacts and the
        // current selection, is shown.
        if (ViewUtils.isListEmpty(contactEntities)) {
            // 没数据
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_toast_no_member));
            ViewUtils.setVisibility(rlEmpty, View.VISIBLE);
            ViewUtils.setVisibility(llData, View.GONE);
            contactAdapter.setData(new ArrayList());
        } else {
            ViewUtils.setVisibility(rlEmpty, View.GONE);
            ViewUtils.setVisibility(llData, View.VISIBLE);
            contacts = PinyinUtils.markSelected(contactEntities, selectedMembers);
            contactAdapter.setData(contacts);
        }
    }

    @Override
    public void onMemberDelete(ContactEntity contactEntity, int position) {

    }

    @OnClick(R.id.tv_add_member)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_member:
                // Opens the add-member screen with an empty string argument.
                startFragment((me.yokeyword.fragmentation.ISupportFragment) AddMemberFragment.newInstance(""));
                break;
        }
    }

    /**
     * Selection is kept unique by customer id. For example, if the selection is [A(id 5), B(id
     * 7)], checking another object with id 7 adds nothing. Unchecking it makes indexOfMember
     * return 1, and remove(1) leaves [A]. The isSelected guard means remove never receives -1.
     */
    @Override
    public void onMemberChecked(ContactEntity contactEntity, boolean isChecked) {
        if (isChecked) {
            if (!isSelected(contactEntity)) {
                selectedMembers.add(contactEntity);
            }
        } else {
            if (isSelected(contactEntity)) {
                selectedMembers.remove(indexOfMember(contactEntity));
            }
        }
        refreshSelectedView();
    }

    /**
     * When the selection becomes empty, only the layout is hidden and setContacts is not called.
     * The adapter already shares the emptied list.
     */
    private void refreshSelectedView() {
        if (ViewUtils.isListEmpty(selectedMembers)) {
            ViewUtils.setVisibility(llSelectLayout, View.GONE);
        } else {
            ViewUtils.setVisibility(llSelectLayout, View.VISIBLE);
            tvSelectMember.setText(String.format(getString(R.string.str_select_member), String.valueOf(selectedMembers.size())));
            selectedAdapter.setContacts(selectedMembers);
        }
    }

    /**
     * Matches by customer id rather than by object, so a contact instance that differs from the
     * stored one still counts as selected. It calls equals on each stored entry's id.
     */
    private boolean isSelected(ContactEntity entity) {
        if (ViewUtils.isListEmpty(selectedMembers)) {
            return false;
        }
        for (ContactEntity contact : selectedMembers) {
            if (contact.getCustomerId().equals(entity.getCustomerId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first index whose customer id equals the given entity's, or -1 when there is no
     * match.
     */
    private int indexOfMember(ContactEntity entity) {
        if (ViewUtils.isListEmpty(selectedMembers)) {
            return -1;
        }
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (selectedMembers.get(i).getCustomerId().equals(entity.getCustomerId())) {
                return i;
            }
        }
        return -1;
    }
}
