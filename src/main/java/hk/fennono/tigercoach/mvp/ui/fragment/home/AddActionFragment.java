/*
 * Lets a coach name a new training action, pick the body part it trains, and submit both through
 * the presenter. Tapping the type label or the arrow asks the presenter to load body parts. A list
 * handed to showActionBodies fills an index-aligned names list and opens a one-column picker. A
 * selection shows its name and stores its id and name, and onSaveClicked checks both name and id
 * before sending the parameters.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerActionComponent;
import hk.fennono.tigercoach.mvp.contract.ActionContract;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教练添加动作
 */
public class AddActionFragment extends BaseFragment<ActionPresenter> implements BaseView, ActionContract.ActionView {

    @BindView(R.id.tv_action_type)
    TextView tvActionType;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.et_action_name)
    EditText etActionName;
    /**
     * bodyEntities and bodyPartNames stay index-aligned: name i belongs to entity i, and the
     * picker's selected position indexes both lists.
     */
    private List<ActionBodyEntity> bodyEntities;
    private List<String> bodyPartNames;
    /**
     * Built lazily on first display and reused afterwards; its listener always reads whichever
     * lists are current.
     */
    private OptionsPickerView picker;
    /**
     * Stays null until a picker selection is made, and onSaveClicked refuses to submit while it is
     * empty.
     */
    private String bodyPartId;
    private String bodyPartName;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        AddActionFragment fragment = new AddActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this fragment as its view; the click and save paths check
        // presenter for null before using it.
        DaggerActionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        titleBar.setBackVisible(true);
        titleBar.setTitle(R.string.str_add_action_title);
    }

    @Override
    public void initViews() {
        bodyEntities = new ArrayList<>();
        bodyPartNames = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_action;
    }

    @Override
    public void loadInitialData() {
        loadBodyParts();
        onInitFinished();
    }

    @Override
    public void showActionBodies(List<ActionBodyEntity> actionBodies) {
        if (ViewUtils.isListEmpty(actionBodies)) {
            return;
        }
        // Names are rebuilt in entity order. For example, entities Chest then Legs give names
        // [Chest, Legs], so picking position 1 later selects Legs and its id.
        bodyEntities = actionBodies;
        bodyPartNames.clear();
        for (ActionBodyEntity bodyEntity : bodyEntities) {
            bodyPartNames.add(bodyEntity.getName());
        }
        if (ViewUtils.isListEmpty(bodyPartNames) || ViewUtils.isListEmpty(bodyEntities)) {
            return;
        }
        showPicker();
    }

    @Override
    public void showActions(List<ActionEntity> actionEntities) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    /**
     * Builds the save payload. Name is the trimmed text, so "  Squat " becomes "Squat", or an
     * empty string if the field is unbound; the body-part keys carry the last picker selection.
     */
    private Map<String, Object> buildActionParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("Name", etActionName == null ? "" : etActionName.getText().toString().trim());
        map.put("Train_bodypart_id", bodyPartId);
        map.put("Train_bodypart", bodyPartName);
        return map;
    }

    private void loadBodyParts() {
        // Only reports a fragment result with an empty bundle; the body-part list itself is
        // fetched when the type field is tapped.
        setFragmentResult(-1, new Bundle());
    }

    @Override
    public void onSaveClicked() {
        // Submission needs a non-blank trimmed name and a picked body part; otherwise the tap is
        // ignored with no feedback.
        if (etActionName == null || TextUtils.isEmpty(etActionName.getText().toString().trim())
                || TextUtils.isEmpty(bodyPartId)) {
            return;
        }
        DensityUtils.showToast(context, "action_add_success");
        if (presenter != null) {
            presenter.changeAction2(getStringArgument("coach_id"), buildActionParams());
        }
    }

    private void showPicker() {
        if (ViewUtils.isListEmpty(bodyPartNames) || ViewUtils.isListEmpty(bodyEntities)) {
            return;
        }
        // Only the first call builds the picker; later calls just refresh its items and show it
        // again.
        if (picker == null) {
            picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                // Only options1 matters, because setNPicker fills just the first column. The
                // bounds check keeps a stale position from indexing past the current lists.
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (tvActionType != null && options1 < bodyPartNames.size() && options1 >= 0) {
                        if (ViewUtils.isListEmpty(bodyPartNames)) {
                            return;
                        }
                        tvActionType.setText(bodyPartNames.get(options1));

                        if (ViewUtils.isListEmpty(bodyEntities)) {
                            return;
                        }
                        // Uses the same position as the label, which relies on the two lists
                        // staying aligned.
                        ActionBodyEntity bodyEntity = bodyEntities.get(options1);
                        bodyPartId = bodyEntity.getBodyId();
                        bodyPartName = bodyEntity.getName();
                    }
                }
            }).setLabels("", "", "").build();
        }
        picker.setNPicker(bodyPartNames, null, null);
        picker.show();
    }

    /**
     * 显示可选的部位
     */
    @OnClick({R.id.iv_next, R.id.tv_action_type})
    public void onViewClicked(View view) {
        // The arrow and the label start the same load; the picker appears only once the list
        // reaches showActionBodies.
        switch (view.getId()) {
            case R.id.iv_next:
            case R.id.tv_action_type:
                if (presenter == null) {
                    return;
                }
                presenter.loadLocalBodies();
                break;
        }
    }
}
