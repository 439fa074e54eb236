/*
 * Lets the user tick contacts in a list and delete the ticked ones in one request. initData builds
 * an empty adapter and wires a click listener that flips each row's check state while mirroring
 * its customer id in selectedIds. It then asks the presenter for the coach's contacts, which come
 * back through showContacts. The toolbar action and menu click open a confirm dialog only when
 * something is ticked, and its confirmation reaches onConfirm, which sends the ids through
 * deleteMembers. hideLoading then logs a success event, sets the "contact_refresh" cache flag and
 * pops this screen.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.OnMenuClickListener;
import com.example.mylibrary.base.model.Label;
import com.example.mylibrary.di.component.AppComponent;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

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
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.holder.ContactHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.utils.ContactComparator;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the menu handler, the confirm dialog's listener and the rows'
 * listener, so the callbacks of all those contracts arrive here.
 */
public class ContactMamagerFragment extends BaseFragment<ContactPresenter> implements com.example.mylibrary.base.BaseView, OnMenuClickListener, ContactContract.ContactView, CommonHandleDialog.HandleListener, ContactHolder.OnContactActionListener {

    /**
     * Assigned by ContactMamagerFragment_ViewBinding from the view with id rv_contact, and set
     * back to null when that binding is unbound.
     */
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @Inject
    Gson gson;

    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;

    private List<ContactEntity> contacts;
    /**
     * Customer ids of the ticked rows, in tick order; the click listener keeps at most one entry
     * per id, and both the dialog's count and the delete parameters are read from it.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which fills
        // this fragment's @Inject fields such as gson.
        DaggerContactComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_manager;
    }

    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        ContactMamagerFragment fragment = new ContactMamagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Logs the "customer_delete" analytics event each time initData runs.
        MobclickAgent.onEvent(context, "customer_delete");
        // The list starts empty, so the sort and PinyinUtils.sortList have nothing to order yet;
        // rows arrive later through showContacts.
        contacts = new ArrayList<>();
        Collections.sort(contacts, new ContactComparator());
        layoutManager = new LinearLayoutManager(context);
        adapter = new ContactAdapter(context, PinyinUtils.sortList(contacts), true, this);

        rvContact.setLayoutManager(layoutManager);
        rvContact.addItemDecoration(new ContactHeaderDecoration(context));
        rvContact.setAdapter(adapter);

        // The decision reads the row's check state before setChecked flips it: an unchecked row
        // has its id added, a checked one has it removed. For example, tapping an unchecked row
        // with id "7" makes selectedIds ["7"] and ticks the row; tapping it again empties the list
        // and unticks it.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                ContactEntity contactEntity = (ContactEntity) data;
                if (!contactEntity.isCheck()) {
                    // The contains guard keeps an id from being listed twice if the row state and
                    // selectedIds ever disagree.
                    if (!selectedIds.contains(adapter.getData().get(position).getCustomerId())) {
                        selectedIds.add(adapter.getData().get(position).getCustomerId());
                    }
                } else {
                    if (selectedIds.contains(adapter.getData().get(position).getCustomerId())) {
                        // The argument is a String, so this is List.remove(Object), dropping the
                        // first equal id, not remove(int) by index.
                        selectedIds.remove(adapter.getData().get(position).getCustomerId());
                    }
                }
                adapter.setChecked(position, !contactEntity.isCheck());
            }
        });

        // Without a presenter no search runs and the list stays empty; the coach id is read from
        // the cache under "coach_id".
        if (presenter != null) {
            presenter.searchContacts(getCache("coach_id"));
        }

    }

    @Override
    public void showContacts(List<ContactEntity> list) {
        // A null or empty result leaves the adapter as it was; otherwise the list is sorted in
        // place with ContactComparator and then replaces the adapter's data.
        if (list != null && list.size() > 0 && adapter != null) {
            Collections.sort(list, new ContactComparator());
            adapter.setData(list);
        }
    }

    @Override
    public void showFilteredContacts(List<ContactEntity> list) {

    }

    @Override
    public void showMoreContacts(List<ContactEntity> list) {

    }

    @Override
    public void showContact(ContactEntity contactEntity) {

    }

    @Override
    public void showMeasureList(List<MeasureListEntity> list) {

    }

    @Override
    public void showMapResult(Map<String, Object> map, String s) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.user_delete_contact_title);
        // onToolbarFuncClick forwards the toolbar action to onMenuClick, which opens the delete
        // dialog.
        toolbar.setRightRes(R.drawable.ic_delete_forever_black_24dp);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Handled as the end of a delete: logs the success event, puts "true" under "contact_refresh"
     * and pops this fragment.
     */
    @Override
    public void hideLoading() {
        MobclickAgent.onEvent(context, "customer_delete_success");
        putCache("contact_refresh", "true");
        pop();
    }

    @Override
    public void showMemberTags(List<ContactTagEntity> list) {

    }

    @Override
    public void showMemberDetail(ContactEntity contactEntity) {

    }

    @Override
    public void showToast(@NonNull String message) {

    }

    /**
     * Returns an empty map when nothing is ticked; otherwise wraps each id in a Label under
     * "customerIds" in tick order, so ["7", "9"] becomes {customerIds: [Label("7"), Label("9")]}.
     */
    private Map<String, Object> buildCustomerParams() {
        Map<String, Object> params = new HashMap<>();
        // Customers
        if (ViewUtils.isListEmpty(selectedIds)) return params;
        List<Label> labels = new ArrayList<>();
        for (String s : selectedIds) {
            labels.add(new Label(s));
        }
        params.put("customerIds", labels);
        return params;
    }

    /**
     * Returns without a dialog when the fragment has no context; registering this fragment as
     * listener routes the dialog's confirmation to onConfirm.
     */
    private void showDeleteDialog(String message) {
        if (context == null) return;
        CommonHandleDialog commonHandleDialog = new CommonHandleDialog(context, message, 4);
        commonHandleDialog.setListener(this);
        ViewUtils.showDialog(commonHandleDialog, getActivity());
    }

    @Override
    public void onToolbarFuncClick() {
        onMenuClick();
    }

    @Override
    public void onMenuClick() {
        // With nothing ticked no dialog opens.
        if (ViewUtils.isListEmpty(selectedIds)) {
            return;
        }
        // The count fills the str_del_member format; three ticked rows give "3".
        showDeleteDialog(String.format(getString(R.string.str_del_member), String.valueOf(selectedIds.size())));
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onConfirm() {
        if (presenter != null) {
            // Sends the cached coach id with the ticked ids; nothing is sent when presenter is
            // null.
            presenter.deleteMembers(getCache("coach_id"), buildCustomerParams());
        }
    }

    @Override
    public void showImportResult(ImportContactEntity importContactEntity) {

    }

    @Override
    public void showCounts(MeasureCountEntity countEntity, PlanCountEntity planCountEntity) {

    }

    @Override
    public void showShare(ShareMiniEntity shareMiniEntity) {

    }

    @Override
    public void showContactActive(ContactActiveEntity contactActiveEntity) {

    }

    @Override
    public void onItemLongClick(int position, ContactEntity contactEntity) {

    }

    @Override
    public void onItemCheckedChange(int position, boolean isChecked) {

    }
}
