/*
 * Shows the device's phone contacts in a sorted list with a letter index bar, lets the user tick
 * contacts, and imports the ticked ones through the presenter. initViews checks the contacts
 * permissions and calls loadContacts, either directly or after onRequestPermissionsResult grants
 * access. The presenter answers with showContacts, which sorts the list, posts the distinct
 * initials to the handler to rebuild the slide bar, and fills the adapter. Each tick change
 * arrives in onItemCheckedChange and updates checkedPositions and the import button. The button
 * opens a confirm dialog that sends the ticked names and phone numbers to importMembers, and
 * showImportResult closes the screen.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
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
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseRecyclerAdapter.OnItemClickListener;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.model.CustomerContact;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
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
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ContactAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.ContactHeaderDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.ContactHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.mvp.ui.view.ContactSlideBar;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ContactComparator;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportPhoneContactFragment extends com.example.mylibrary.base.BaseFragment<ContactPresenter> implements BaseView, ContactContract.ContactView,
        ContactHolder.OnContactActionListener {
    /**
     * These view fields are filled by the ButterKnife binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.import_btn)
    Button importBtn;
    @BindView(R.id.et_contact_search)
    SearchEditText etContactSearch;
    /**
     * Frame that holds the contact list; updateSlideBar adds the index bar to it as an extra
     * child.
     */
    @BindView(R.id.fl_container)
    FrameLayout flparent;
    
    @BindView(R.id.phone_contacts_list)
    RecyclerView phoneContactsList;

    private boolean pendingFlag;
    private List<ImportContactEntity> phoneContacts = new ArrayList<>();
    /**
     * Adapter positions reported as ticked by onItemCheckedChange, with no duplicates; its size is
     * the count shown on the import button.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    /**
     * Last non-empty list given to showContacts; setAllChecked uses it only as an emptiness guard.
     */
    private List<ContactEntity> contactList;
    private ContactAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ContactSlideBar slideBar;
    /**
     * Distinct initials in list order, as found by extractLetters; updateSlideBar builds the index
     * bar from this field, not from the message.
     */
    private List<String> letters;

    // Rebuilds the letter index bar on the main thread
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateSlideBar();
        }
    };

    @Override
    @android.support.annotation.Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static me.yokeyword.fragmentation.ISupportFragment newInstance() {
        Bundle bundle = new Bundle();
        ExportPhoneContactFragment fragment = new ExportPhoneContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        DaggerContactComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    /**
     * Replaces any earlier index bar with a new one built from letters; returns early when
     * flparent is null, which is the case after the binding has been cleared.
     */
    private void updateSlideBar() {
        if (flparent == null) {
            return;
        }

        // A child count above one means a bar from an earlier call is still present, so it is
        // removed before the new one is added.
        if (flparent.getChildCount() > 1) {
            flparent.removeView(slideBar);
        }
        slideBar = new ContactSlideBar(context, letters);
        // The bar is a fixed 50 pixels wide, centred vertically on the right edge, with a 13dp
        // right margin set below.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lp.setMargins(0, 0, DensityUtils.dp2px(context, 13), 0);
        slideBar.setBackground(context.getResources().getDrawable(R.drawable.slide_bg));
        flparent.addView(slideBar, lp);
        slideBar.setOnTouchLetterListener(new ContactSlideBar.onTouchLetterListener() {
            @Override
            public void onTouchLetterChange(String letter, boolean show) {
                // adapter.indexOf maps the touched letter to a list position; scrolling with
                // offset 0 puts that row at the top of the list.
                int pos = adapter.indexOf(letter);
                layoutManager.scrollToPositionWithOffset(pos, 0);
                System.out.println("scrolltopos:----------->" + adapter.indexOf(letter));
            }
        });
    }
    /**
     * An empty letter list leaves the old letters and the old bar in place; otherwise the bar is
     * rebuilt through the handler.
     */
    private void updateLetters(List<ContactEntity> sortedList) {
        List<String> letters = extractLetters(sortedList);
        if (!ViewUtils.isListEmpty(letters)) {
            this.letters = letters;
            handler.sendMessage(Message.obtain());
        }
    }
    /**
     * Keeps each initial the first time it appears, so a sorted list gives sorted letters:
     * initials A, A, B, D, D give [A, B, D]. A null or empty list gives an empty list.
     */
    private List<String> extractLetters(List<ContactEntity> sortedList) {
        if (ViewUtils.isListEmpty(sortedList)) {
            return new ArrayList<>();
        }

        List<String> ls = new ArrayList<>();
        for (ContactEntity contact : sortedList) {
            if (ls.contains(PinyinUtils.getInitial(contact))) {
                continue;
            }
            ls.add(PinyinUtils.getInitial(contact));
        }
        return ls;
    }

    @Override
    public void initViews() {
        // The list starts empty, so the sort does nothing; real data comes later through
        // showContacts.
        contactList = new ArrayList<>();
        Collections.sort(contactList, new ContactComparator());
        layoutManager = new LinearLayoutManager(context);
        adapter = new ContactAdapter(context, PinyinUtils.sortList(contactList), true, this);
        phoneContactsList.setLayoutManager(layoutManager);
        phoneContactsList.addItemDecoration(new ContactHeaderDecoration(context));
        phoneContactsList.setAdapter(adapter);
        // A row tap flips that contact's check flag through the adapter, using the entity passed
        // in as the current state.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@android.support.annotation.NonNull View view, int viewType, @android.support.annotation.NonNull Object data, int position) {
                adapter.setChecked(position, !((ContactEntity) data).isCheck());
            }
        });
        etContactSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    if (presenter != null) presenter.filterContactsByName(s.toString());
                } else {
                    // Clearing the field filters on an empty string, which gives back every phone
                    // contact with a name.
                    if (presenter != null) presenter.filterContactsByName("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both read and write access are needed; if either is missing, both are requested and
        // loading waits for onRequestPermissionsResult. Before Android M, permissions are granted
        // at install time, so loading starts at once.
        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(context, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                    android.support.v4.content.ContextCompat.checkSelfPermission(context, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                this.requestRuntimePermissions(permissions);
            } else {
                loadContacts();
            }
        } else {
            loadContacts();
        }
    }

    /**
     * Shows the loading view, which showContacts replaces with the content.
     */
    private void loadContacts() {
        loadingView.showLoading();
        if (presenter != null) presenter.loadLocalContacts();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.contact_phone_title);
        toolbar.setBackIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    public void showFilteredContacts(List<ContactEntity> contacts) {

    }

    @Override
    public void showMoreContacts(List<ContactEntity> contacts) {
        // Replaces the shown list with the given one rather than appending, because showContacts
        // hands it to adapter.setData.
        showContacts(contacts);
    }

    @Override
    public void showContacts(List<ContactEntity> contacts) {
        // The content view is shown before the adapter check, so the loading view is cleared even
        // when the adapter is not yet built.
        loadingView.showContent();
        if (adapter == null) {
            return;
        }
        if (!ViewUtils.isListEmpty(contacts)) {
            contactList = contacts;
            // Sorts the caller's list in place, so contactList and the adapter share that same
            // sorted list.
            Collections.sort(contacts, new ContactComparator());
            updateLetters(contacts);
            adapter.setData(contacts);
        } else {
            // A null or empty result empties the list but keeps contactList and the letter bar
            // from the last non-empty result.
            adapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void showMemberDetail(ContactEntity member) {

    }

    @Override
    public void showContactMessage(String message) {

    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {

    }

    @Override
    public void showMapResult(Map<String, Object> memberMap, String message) {
    }

    @Override
    public void showShare(ShareMiniEntity success) {

    }

    @Override
    public void showMeasureList(List<MeasureListEntity> data) {

    }

    @Override
    public void showCounts(MeasureCountEntity measure, PlanCountEntity plan) {

    }

    @Override
    public void showContact(ContactEntity contact) {

    }

    @Override
    public void showContactActive(ContactActiveEntity activeEntity) {

    }

    @Override
    public void showMemberTags(List<ContactTagEntity> tagEntities) {

    }

    @Override
    public void showImportResult(ImportContactEntity result) {
        // Records an analytics event, sets the cached value contact_refresh to true, shows a toast
        // built from the result's success and fail counts, then leaves this screen.
        MobclickAgent.onEvent(context, "customer_import_success");
        putCacheValue("contact_refresh", "true");
        ToastHelper.getInstance().showToastContent(1,
                5, "成功导入学员" + result.getSucessNum() + "个，重复" + result.getFailNum() + "个");
        pop();
    }

    /**
     * Sets the flag on every adapter item and redraws all rows; checkedPositions and the import
     * button are not updated by this method.
     */
    private void setAllChecked(boolean checked) {
        if (ViewUtils.isListEmpty(contactList)) {
            return;
        }

        for (ContactEntity contact : adapter.getData()) {
            contact.setCheck(checked);
        }

        adapter.notifyDataSetChanged();
    }
    @Override
    public void onItemLongClick(int position, ContactEntity contact) {

    }

    /**
     * Removal goes through indexOf so the stored value is removed rather than the item at that
     * index: with [3, 7], unticking 7 finds index 1 and leaves [3].
     */
    @Override
    public void onItemCheckedChange(int position, boolean checked) {
        if (checked) {
            if (!checkedPositions.contains(position))
                checkedPositions.add(position);
        } else if (checkedPositions.contains(position))
            checkedPositions.remove(checkedPositions.indexOf(position));

        // With nothing ticked the button turns grey and is not clickable; otherwise it shows the
        // count, for example 2 ticks show the label with (2), and becomes clickable.
        if (ViewUtils.isListEmpty(checkedPositions)) {
            importBtn.setText("导入");
            importBtn.setBackgroundColor(Color.parseColor("#BDBDBD"));
            importBtn.setClickable(false);
        } else {
            importBtn.setText("导入(" + checkedPositions.size() + ")");
            importBtn.setBackgroundColor(Color.parseColor("#333333"));
            importBtn.setClickable(true);
        }
    }

    @Override
    public void onSavedBundle(@android.support.annotation.Nullable Bundle data) {

    }

    /**
     * Wired to the import button by the binding class through a debouncing click listener.
     */
    @OnClick(R.id.import_btn)
    public void onViewClicked() {
        onSubmit();
    }

    @Override
    public void onSubmit() {
        // The dialog's count comes from countChecked over the adapter's items, not from
        // checkedPositions.
        CommonHandleDialog dialog = new CommonHandleDialog(context, "导入" + countChecked() + "名学员", 5);
        dialog.setListener(new CommonHandleDialog.HandleListener() {
            @Override
            public void onConfirm() {
                // Sends the cached coach_id and the ticked customers; the reply arrives in
                // showImportResult.
                if (presenter != null) presenter.importMembers(getCacheValue("coach_id"), buildCustomerMap());
            }
        });
        ViewUtils.showDialog(dialog, getActivity());
    }
    private int countChecked() {
        int count = 0;
        for (ContactEntity c : adapter.getData()) {
            if (c.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the request body: key Customers holds one name and phone pair per ticked item, in
     * list order, and an empty list when nothing is ticked.
     */
    private Map<String, Object> buildCustomerMap() {
        Map<String, Object> map = new HashMap<>();

        List<CustomerContact> customers = new ArrayList<>();
        for (ContactEntity c : adapter.getData()) {
            if (c.isCheck()) {
                customers.add(new CustomerContact(c.getCustomer_name(), c.getCustomer_tel()));
            }
        }

        map.put("Customers", customers);
        return map;
    }

    /**
     * Only the first result, READ_CONTACTS as ordered in initViews, decides whether contacts load;
     * an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // contacts permission request
            case 4113:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults.length == 0) {
                        break;
                    }
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRequestPermissionRationale(permissions[0]);
                        // On denial, shows a toast asking the user to enable contacts access and
                        // try again; contacts are not loaded.
                        ToastHelper.getInstance().showToastContent(2, 8
                                , "请开启通讯录权限后重试");
                    } else {
                        loadContacts();
                    }
                }
                break;
            default:
                break;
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

    /**
     * Layout inflated by the base fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_export_phone_contact;
    }
}
