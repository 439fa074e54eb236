/*
 * Lets the user pick at most four labels, spread over a "common" and a "define" tag flow layout,
 * starting from the tags passed in its arguments. Saving returns the picked labels as a fragment
 * result. initData reads the arguments, caps both layouts, wires the search box and asks the
 * presenter for labels by type. showLabels and showSearchedLabels, called through the LabelView
 * contract, split each response into commonLabels and defineLabels by type id and refresh the two
 * adapters. The same two list objects go to the adapters at creation and on every refresh, so they
 * are cleared and refilled rather than replaced.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.IFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerUserLabelsComponent;
import hk.fennono.tigercoach.mvp.contract.LabelContract;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserLabelsPresenter;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.mvp.ui.view.flow.NewFlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagAdapter;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserLabelsFragment extends BaseFragment<UserLabelsPresenter> implements IFragment, LabelContract.LabelView, BaseView {
    /**
     * type decides both which label set loadLabelsByType requests and which type id a label made
     * through tv_create gets. Any value other than these two makes both of them do nothing.
     */
    public static final int TYPE_COMMON = 1;

    public static final int TYPE_DEFINE = 2;
    /**
     * The limit covers both layouts together. Each tag click lowers the other layout's cap by the
     * number selected in the clicked layout.
     */
    public static final int MAX_SELECT_COUNT = 4;

    @BindView(R.id.common_flowlayout)
    TagFlowLayout commonFlowlayout;
    @BindView(R.id.define_flowlayout)
    TagFlowLayout defineFlowlayout;
    @BindView(R.id.ll_define_label)
    LinearLayout llDefineLabel;
    @BindView(R.id.et_contact_search)
    SearchEditText etContactSearch;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Tags already on the contact, read from the "tags" argument. They are used only to pre-select
     * matching labels in showLabels, and initData replaces an empty or absent list with an empty
     * one.
     */
    private ArrayList<ContactTagEntity> contactTags;
    private TagAdapter<UserLabelEntity> commonAdapter;
    private TagAdapter<UserLabelEntity> defineAdapter;

    private List<UserLabelEntity> commonLabels;
    private List<UserLabelEntity> defineLabels;
    private int type;
    /**
     * The last trimmed, non-empty search text. It is updated only when the box is non-empty and is
     * used both as the name of a created label and in the create prompt.
     */
    private String searchText;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Stores the arguments under "tags" and "type", the keys that initData reads back.
     */
    public static me.yokeyword.fragmentation.ISupportFragment newInstance(ArrayList<ContactTagEntity> tags,int type ) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("tags", tags);
        args.putInt("type", type);
        UserLabelsFragment fragment = new UserLabelsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        DaggerUserLabelsComponent.builder()
                .appComponent(appComponent)
                .userLabelsModule(this)
                .build()
                .inject(this);
    }
    @Override
    public void showUserNotFound() {
        super.showUserNotFound();
        titleBar.setBackVisible(true);
        titleBar.setTitle(R.string.user_add_label_title);
    }
    @Override
    public void initData() {
        commonLabels = new ArrayList<>();
        defineLabels = new ArrayList<>();

        // getArguments is read without a null check, so the fragment must be built through
        // newInstance.
        contactTags = getArguments().getParcelableArrayList("tags");
        type = getArguments().getInt("type");
        if(ViewUtils.isListEmpty(contactTags)){
            contactTags = new ArrayList<>();
        }


        // Both layouts start with the full cap of four. The click listeners below then shrink one
        // cap as the other layout gains selections.
        commonFlowlayout.setMaxSelectCount(MAX_SELECT_COUNT);
        defineFlowlayout.setMaxSelectCount(MAX_SELECT_COUNT);
        //保证commonLabels和 defineLabels 最多选 4个
        commonFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, NewFlowLayout parent) {
                // For example, three tags selected in common leave the define layout a cap of 4 -
                // 3 = 1. If the combined total from getSelectedLabels still exceeds four, only a
                // toast is shown and no selection is removed here.
                defineFlowlayout.setMaxSelectCount(MAX_SELECT_COUNT - countSelected(commonFlowlayout));
                if(getSelectedLabels().size()>MAX_SELECT_COUNT){
                    ToastHelper.getInstance().showToastContent(2,8,getString(R.string.str_label_select_max));
                }
                return false;
            }
        });

        defineFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, NewFlowLayout parent) {
                commonFlowlayout.setMaxSelectCount(MAX_SELECT_COUNT - countSelected(defineFlowlayout));
                if(getSelectedLabels().size()>MAX_SELECT_COUNT){
                    ToastHelper.getInstance().showToastContent(2,8,getString(R.string.str_label_select_max));
                }
                return false;
            }
        });

        initAdapters();

        etContactSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied search box hides the empty view and reloads the full list for the
                // current type instead of searching.
                if (TextUtils.isEmpty(s.toString())) {
                    ViewUtils.setVisibility(emptyView,View.GONE);
                    loadLabelsByType();
                } else {
                    // The trimmed text is URL-encoded as GBK before it reaches the presenter. If
                    // that charset is unsupported, the raw text is sent instead. Searches always
                    // pass type id "100", whatever the value of type.
                    searchText = s.toString().trim();
                    String text = searchText;
                    try {
                        text = URLEncoder.encode(searchText, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    presenter.searchLabels("100", text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The progress shown here is hidden in showLabels when the loaded labels arrive.
        loadingDialog.showProgress();
        if (presenter != null)
            loadLabelsByType();
    }



    private void initAdapters() {
        // Both adapters inflate item_label, passing commonFlowlayout only as the parent for layout
        // parameters without attaching to it, and show the label's name.
        commonAdapter = new TagAdapter<UserLabelEntity>(commonLabels) {
            @Override
            public View getView(NewFlowLayout parent, int position, UserLabelEntity entity) {
                return createLabelView(parent, position, entity);
            }

            public View createLabelView(NewFlowLayout parent, int position, UserLabelEntity entity) {
                TextView tvLabel = (TextView) LayoutInflater.from(context).inflate(R.layout.item_label, commonFlowlayout, false);
                tvLabel.setText(entity.getName());
                return tvLabel;
            }

        };

        defineAdapter = new TagAdapter<UserLabelEntity>(defineLabels) {
            @Override
            public View getView(NewFlowLayout parent, int position, UserLabelEntity entity) {
                return createLabelView(parent, position, entity);
            }

            public View createLabelView(NewFlowLayout parent, int position, UserLabelEntity entity) {
                TextView tvLabel = (TextView) LayoutInflater.from(context).inflate(R.layout.item_label, commonFlowlayout, false);
                tvLabel.setText(entity.getName());
                return tvLabel;
            }

        };

        commonFlowlayout.setAdapter(commonAdapter);
        defineFlowlayout.setAdapter(defineAdapter);
    }

    @Override
    public void showLabels(List<UserLabelEntity> labels) {
        loadingDialog.hideProgress();
        // Holds indexes into the sublist being refreshed. The set is reused for both adapters, so it is
        // cleared between the two passes.
        Set<Integer> selected = new HashSet<>();
        commonLabels.clear();
        defineLabels.clear();
        if (!ViewUtils.isListEmpty(labels)) {
            emptyView.setVisibility(View.GONE);

            for (UserLabelEntity label :
                    labels) {
                // Type ids "101" and "1501" go to the common group and every other type id goes to
                // define. showSearchedLabels admits only "101" as common.
                if (label.getTypeId().equals("101") || label.getTypeId().equals("1501")) {
                    commonLabels.add(label);
                } else {
                    defineLabels.add(label);
                }
            }
            if (ViewUtils.isListEmpty(defineLabels)) {
                ViewUtils.setVisibility(llDefineLabel, View.GONE);
            } else {
                ViewUtils.setVisibility(llDefineLabel, View.VISIBLE);

                // A define label is pre-selected when its id equals the id of a contact tag. For
                // example, a tag whose id matches defineLabels.get(2).getId() adds index 2 to
                // selected.
                for (ContactTagEntity tag :
                        contactTags) {
                    for (int i = 0; i < defineLabels.size(); i++) {
                        if (tag.getId().equals(defineLabels.get(i).getId())) {
                            selected.add(i);
                        }
                    }
                }

                defineAdapter.refreshData(defineLabels, selected);
            }
        }

        // Common labels are matched by name against getTagName, not by id. This pass runs even for
        // an empty response, when it refreshes the adapter with an empty list.
        selected.clear();
        for (ContactTagEntity tag :
                contactTags) {
            for (int i = 0; i < commonLabels.size(); i++) {
                if (tag.getTagName().equals(commonLabels.get(i).getName())) {
                    selected.add(i);
                }
            }
        }

        commonAdapter.refreshData(commonLabels, selected);
    }

    /**
     * Search results replace both lists but are refreshed without a selection set, so
     * pre-selection from contactTags is not applied here.
     */
    @Override
    public void showSearchedLabels(List<UserLabelEntity> labels) {
        commonLabels.clear();
        defineLabels.clear();
        if (ViewUtils.isListEmpty(labels)) {
            ViewUtils.setVisibility(emptyView,View.VISIBLE);
            ViewUtils.setVisibility(llDefineLabel,View.GONE);
            // When nothing matches, the empty view offers to create a label named after the
            // searched text. tvCreate triggers that creation through onViewClicked.
            tvCreate.setText("创建标签 \"" + searchText + "\"");

        } else {
            emptyView.setVisibility(View.GONE);
            for (UserLabelEntity label :
                    labels) {
                if (label.getTypeId().equals("101")) {
                    commonLabels.add(label);
                } else {
                    defineLabels.add(label);
                }
            }
            if (ViewUtils.isListEmpty(defineLabels)) {
                ViewUtils.setVisibility(llDefineLabel, View.GONE);
            } else {
                ViewUtils.setVisibility(llDefineLabel, View.VISIBLE);

            }
        }

        commonAdapter.refreshData(commonLabels);
        defineAdapter.refreshData(defineLabels);
    }

    @Override
    public void hideLoading() {
        // Clearing the search box resets the screen to the unfiltered state before labels are
        // reloaded for the current type.
        etContactSearch.setText("");
        if (presenter != null)
            loadLabelsByType();
    }

    private void loadLabelsByType() {
        // TYPE_COMMON requests set "150" and TYPE_DEFINE requests set "100", both with the same
        // "common" second argument.
        switch (type) {
            case TYPE_COMMON:
                presenter.loadLabels("150", "common");
                break;
            case TYPE_DEFINE:
                presenter.loadLabels("100", "common");
                break;
        }
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // A blank search box creates nothing. searchText, which is used as the new name, holds the
        // same trimmed text because onTextChanged stores it on every non-empty change.
        if (TextUtils.isEmpty(etContactSearch.getText().toString().trim()))
            return;
        loadingDialog.showProgress();
        switch (type) {
            case TYPE_COMMON:
                if (presenter != null) {
                    presenter.createLabel(buildCommonParams());
                }

                break;
            case TYPE_DEFINE:
                if (presenter != null) {
                    presenter.createLabel(buildDefineParams());
                }

                break;
        }
    }

    /**
     * A label created for TYPE_DEFINE gets TypeId "102", while buildCommonParams uses "1502". Both
     * use the same TypeName and take their Name from searchText.
     */
    private Map<String, Object> buildDefineParams() {

        Map<String, Object> map = new HashMap<>();
        map.put("Name", searchText);
        map.put("TypeId", "102");
        map.put("TypeName", "自定义");
        return map;
    }

    private Map<String, Object> buildCommonParams() {

        Map<String, Object> map = new HashMap<>();
        map.put("Name", searchText);
        map.put("TypeId", "1502");
        map.put("TypeName", "自定义");
        return map;
    }

    @NonNull
    private ArrayList<UserLabelEntity> getSelectedLabels() {
        // Common selections come first, then define selections, each in the order of its layout's
        // selected set. Any index at or beyond the adapter's count is skipped, so a selection left
        // over from a longer list cannot index past the current one.
        ArrayList<UserLabelEntity> selectedLabels = new ArrayList<>();
        // Returns an empty list if the views are no longer bound.
        if (commonFlowlayout == null)
            return selectedLabels;
        if (commonFlowlayout.getSelectedList() != null && commonFlowlayout.getSelectedList().size() > 0)
            for (Integer index :
                    commonFlowlayout.getSelectedList()) {
                if (index < commonAdapter.getCount())
                    selectedLabels.add(commonLabels.get(index));
            }
        if (defineFlowlayout.getSelectedList() != null && defineFlowlayout.getSelectedList().size() > 0)
            for (Integer index :
                    defineFlowlayout.getSelectedList()) {
                if (index < defineAdapter.getCount()) {
                    selectedLabels.add(defineLabels.get(index));
                }
            }
        return selectedLabels;
    }

    /**
     * Counts the entries of the selected set by iterating over them. A null or empty set counts as
     * zero.
     */
    private int countSelected(TagFlowLayout layout) {
        Set<Integer> selectedList = layout.getSelectedList();
        int count = 0;
        if (selectedList != null && layout.getSelectedList().size() > 0)
            for (Integer index :
                    layout.getSelectedList()) {
                count++;
            }
        return count;
    }

    @Override
    public void onBundleReceived(@Nullable Bundle bundle) {
    }

    @Override
    public void onStringReceived(@NonNull String message) {

    }

    @Override
    public void onSave() {
        // The result carries the selected labels under "labels" with RESULT_OK. It is set before
        // pop so that it is in place when the fragment leaves.
        finishWithLabels(getSelectedLabels());
        pop();

    }

    private void finishWithLabels(ArrayList<UserLabelEntity> selectedLabels) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("labels", selectedLabels);
        setFragmentResult(Activity.RESULT_OK,data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_labels;
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }
}
