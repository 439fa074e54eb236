/*
 * Drives a form that either adds a new member or edits an existing one, depending on whether an
 * "id" argument is present. In edit mode, initData asks the presenter for the contact and its
 * tags, and showContact and showMemberTags fill the fields. The user sets name, phone, note,
 * gender, birthday (from a date picker) and tags (from a label screen opened for a result, or
 * removed by tapping). saveMember checks the name, builds a parameter map and calls addMember or
 * changeMember. The presenter then answers through showMemberDetail after an add or showMessage
 * after an update, and both open the member screen.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.model.StringPair;
import com.example.mylibrary.di.component.AppComponent;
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
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.mvp.ui.view.flow.NewFlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagAdapter;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.KeyboardUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most ContactView callbacks are left empty. This screen reacts only to the contact, its tags and
 * the two save results.
 */
public class AddMemberFragment extends BaseFragment<ContactPresenter>
        implements BaseView, ContactContract.ContactView {

    @BindView(R.id.contact_flowlayout)
    TagFlowLayout contactFlowlayout;
    @BindView(R.id.et_user_contact_name)
    EditText etUserContactName;
    @BindView(R.id.et_user_contact_tel)
    EditText etUserContactTel;
    @BindView(R.id.et_user_contact_mark)
    EditText etUserContactMark;
    @BindView(R.id.et_user_contact_age)
    TextView etUserContactAge;
    /**
     * Matched in onActivityResult to recognise the label screen's answer.
     */
    public static final int LABEL_REQUEST_CODE = 18;
    private TagAdapter<ContactTagEntity> tagAdapter;
    /**
     * 添加的标签
     */
    private ArrayList<ContactTagEntity> contactTags;
    /**
     * Birthday in seconds since the epoch. 0 means none is set: it shows as empty text and is
     * still sent as CustomerBday 0.
     */
    private long birthday;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    /**
     * Built on the first call to showDatePicker and reused afterwards.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;


    /**
     * Empty or null means add mode; any other value is the id of the member being edited.
     */
    private String memberId;

    @Nullable
    @Override
    public Activity getActivity6() {
        return super.getActivity();
    }

    /**
     * The id is stored under "id". Pass null or an empty string to open the form in add mode.
     */
    public static BaseFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        AddMemberFragment fragment = new AddMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The title chosen by updateTitle depends on memberId, so it must be read before that
        // call.
        memberId = getArguments().getString("id");
        updateTitle();
        toolbar.setDisplayHomeAsUp(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    }

    private void updateTitle() {
        if (TextUtils.isEmpty(memberId)) {
            toolbar.setTitle(R.string.user_add_member_title);
        } else {
            toolbar.setTitle(R.string.user_edit_member_title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_member;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        DaggerContactComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData() {
        memberId = getArguments().getString("id");
        contactTags = new ArrayList<>();
        // The adapter is built over the same contactTags list that the rest of the fragment edits.
        // Changes made to that list become visible after refreshData.
        tagAdapter = new TagAdapter<ContactTagEntity>(contactTags) {
            @Override
            public View getView(NewFlowLayout parent, int position, ContactTagEntity entity) {
                return createTagView(parent, position, entity);
            }

            public View createTagView(NewFlowLayout parent, int position, ContactTagEntity entity) {
                // attachToRoot is false, so the flow layout adds the returned view itself.
                RelativeLayout tag = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_label_del, contactFlowlayout, false);
                TextView name = tag.findViewById(R.id.tv_name);
                ImageView iv_del = tag.findViewById(R.id.iv_delete);
                name.setText(entity.getTagName());
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping either the delete icon or the name removes the tag at the
                        // position this view was created for.
                        contactTags.remove(position);
                        tagAdapter.refreshData(contactTags);
                    }
                });
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactTags.remove(position);
                        tagAdapter.refreshData(contactTags);
                    }
                });
                return tag;
            }
        };
        contactFlowlayout.setAdapter(tagAdapter);
        //加载数据列表
        if (!TextUtils.isEmpty(memberId) && presenter != null) {
            presenter.loadMember(getParam("coach_id"), memberId);
            presenter.loadMemberTags(getParam("coach_id"), memberId);
        }
    }

    private void startWithDefaults() {
        Bundle bundle = new Bundle();
        setResult(Activity.RESULT_OK, bundle);
    }

    @Override
    public void showContactActive(ContactActiveEntity activates) {
    }

    @Override
    public void showContact(ContactEntity contactEntity) {
        if (contactEntity == null) {
            return;
        }
        etUserContactName.setText(ViewUtils.emptyIfNull(contactEntity.getCustomer_name()));
        // keep the stored birthday so saving without picking a new date does not reset it
        birthday = contactEntity.getCustomer_bday();
        // A stored birthday of 0 shows as an empty field instead of a formatted date.
        etUserContactAge.setText(contactEntity.getCustomer_bday() == 0 ? "" : DateUtils.formatDate(contactEntity.getCustomer_bday()));
        etUserContactTel.setText(ViewUtils.emptyIfNull(contactEntity.getCustomer_tel()));
        etUserContactMark.setText(ViewUtils.emptyIfNull(contactEntity.getCustomerNote()));

        // Only gender 1 checks the man button. Any other value, including 0, checks the woman
        // button.
        if (contactEntity.getCustomer_gender() == 1) {
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        } else {
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        }

    }

    @Override
    public void showMoreContacts(List<ContactEntity> moreContacts) {

    }

    @Override
    public void showMemberDetail(ContactEntity contact) {
        // This is the add-success path. It logs an analytics event, asks other screens to refresh,
        // hides the loader started in saveMember, and opens the new member by its returned id.
        MobclickAgent.onEvent(mContext, "customer_add_success");
        postEvent("contact_refresh", "true");
        loadingView.dismissLoading();
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_add_member));
        start(MemberFragment.newInstance(contact.getCustomerId()));
    }

    private void showDatePicker(long birthday) {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picker gives milliseconds, and dividing by 1000 stores seconds. For
                    // example, 946684800000 ms becomes 946684800, the unit that formatDate and
                    // CustomerBday use here.
                    AddMemberFragment.this.birthday = date.getTime() / 1000;
                    String dateTime = DateUtils.formatDate(AddMemberFragment.this.birthday);
                    etUserContactAge.setText(dateTime);
                }
            }).
                    setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "").isCyclic(false).build();
        }
        timePicker.show();
    }

    @Override
    public void showCounts(MeasureCountEntity measureCount, PlanCountEntity planCount) {

    }

    /**
     * This is the update-success path. It reuses the MemberFragment already in the stack, hands it
     * the id through a new bundle, and returns to it with launch mode 2.
     */
    @Override
    public void showMessage(String id) {
        postEvent("contact_refresh", "true");
        loadingView.dismissLoading();
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_update_member));
        MemberFragment memberFragment = findFragment(MemberFragment.class);
        Bundle b = new Bundle();
        b.putString("id", id);
        memberFragment.putNewBundle(b);

        startWithLaunchMode(memberFragment, 2);
    }

    @Override
    public void showMessage2(@NonNull String message) {

    }

    @Override
    public void showMeasureList(List<MeasureListEntity> measures) {

    }

    @Override
    public void showMapResult(Map<String, Object> data, String response) {
    }

    @Override
    public void showMemberTags(List<ContactTagEntity> tags) {
        // An empty result, or a call before initData has built the adapter, keeps the current
        // tags.
        if (ViewUtils.isListEmpty(tags) || tagAdapter == null) {
            return;
        }
        // The list is refilled in place so the adapter keeps the same list object.
        contactTags.clear();
        contactTags.addAll(tags);
        tagAdapter.refreshData(contactTags);
    }

    @Override
    public void showShare(ShareMiniEntity share) {

    }

    @Override
    public void showContacts(List<ContactEntity> data) {

    }

    @Override
    public void showFilteredContacts(List<ContactEntity> data) {

    }

    @Override
    public void showImportResult(ImportContactEntity datas) {

    }


    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * For example, name "Ann" with the woman button checked, no birthday picked and one tag (7,
     * "VIP") gives CustomerName "Ann", CustomerGender 2, CustomerBday 0, the phone and note text,
     * Star 0 and Tags [(7, "VIP")].
     */
    private Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CustomerName", ViewUtils.getText(etUserContactName));
        // Gender is sent only when a button is checked: 1 for man, 2 for woman.
        if (rbMan.isChecked() || rbWoman.isChecked()) {
            params.put("CustomerGender", rbMan.isChecked() ? 1 : 2);
        }
        params.put("CustomerBday", birthday);
        params.put("CustomerTel", ViewUtils.getText(etUserContactTel));
        params.put("CustomerNote", ViewUtils.getText(etUserContactMark));
        params.put("Star", 0);
        // The Tags key is left out entirely when no tags are set. Otherwise each tag becomes a
        // pair of its tagid and name.
        if (!ViewUtils.isListEmpty(contactTags)) {
            List<StringPair> tagIds = new ArrayList<>();
            for (ContactTagEntity tag : contactTags) {
                tagIds.add(new StringPair(tag.getTagid(), tag.getTagName()));
            }
            params.put("Tags", tagIds);
        }
        return params;
    }

    @Override
    public void saveMember() {
        MobclickAgent.onEvent(mContext, "customeredit_save");
        // A blank name stops the save with a toast, and no request is sent.
        if (ViewUtils.isTextViewEmpty(etUserContactName)) {
            ToastHelper.getInstance().showToastContent(2, 8, "请输入姓名");
            return;
        }
        // The loader is dismissed in showMemberDetail or showMessage when the presenter reports
        // success.
        loadingView.showLoading3();
        // Add mode creates a new member, while edit mode changes the member with memberId.
        if (TextUtils.isEmpty(memberId)) {
            if (presenter != null) {
                presenter.addMember(getParam("coach_id"), buildRequestParams());
            }
        } else {
            if (presenter != null) {
                presenter.changeMember(getParam("coach_id"), memberId, buildRequestParams());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.et_user_contact_age, R.id.rb_man, R.id.rb_woman})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_user_contact_age:
                // The keyboard is hidden first so it doesn't cover the date picker.
                KeyboardUtils.hideKeyboard(mActivity, etUserContactAge);
                showDatePicker(System.currentTimeMillis());
                break;
            case R.id.rb_man:
                // Both buttons are set explicitly, which keeps exactly one of them checked.
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                break;
            case R.id.rb_woman:
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.iv_add_label)
    public void onViewClicked() {
        // The label screen receives the current tags together with the value 2.
        startForResult(UserLabelsFragment.newInstance(contactTags, 2), LABEL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled results, leave the tags unchanged.
        if (requestCode == LABEL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<UserLabelEntity> labels = (ArrayList<UserLabelEntity>) data.get("labels");
            if (tagAdapter == null) {
                return;
            }
            // The returned labels replace all current tags, and an empty or missing list clears
            // them. Each label's id is used both as the tag's id and as its tagid.
            if (contactTags == null) {
                contactTags = new ArrayList<>();
            } else {
                contactTags.clear();
            }
            if (!ViewUtils.isListEmpty(labels)) {
                for (UserLabelEntity label : labels) {
                    ContactTagEntity tag = new ContactTagEntity();
                    tag.setId(label.getId());
                    tag.setTagid(label.getId());
                    tag.setTagName(label.getName());
                    contactTags.add(tag);
                }
            }
            tagAdapter.refreshData(contactTags);
        }
    }
}
