/*
 * Builds the form for creating or editing a lesson: a name, a description and a list of actions,
 * each holding sets that are shown in a RecyclerView. initData reads the lesson id, fills the
 * picker lists and builds the adapter. For an existing lesson it then asks the presenter for the
 * lesson and its actions, and the show* methods put what comes back into the form. Actions are
 * added from the action selection screen or imported from another lesson, and sets are edited
 * through adapter callbacks and one shared options picker. saveLesson checks the form and sends a
 * parameter map as an add or an update, chosen by whether a lesson id is set.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLessonComponent;
import hk.fennono.tigercoach.mvp.contract.LessonContract.LessonView;
import hk.fennono.tigercoach.mvp.mode.dto.ActionDto;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;
import hk.fennono.tigercoach.utils.ViewUtils;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.model.Category;
import com.example.mylibrary.base.model.Category.Option;
import com.example.mylibrary.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddLessonFragment extends BaseFragment<LessonPresenter> implements BaseView, LessonView, LessonActionsView.onDeleteActionListener {

    /**
     * Request codes passed to startForResult; onActivityResult uses them to tell an imported
     * lesson (1) from picked actions (8).
     */
    public static final int REQUEST_LESSON = 1;
    public static final int REQUEST_ACTION = 8;
    @BindView(R.id.et_lesson_name)
    EditText etLessonName;
    @BindView(R.id.et_lesson_desc)
    EditText etLessonDesc;
    @BindView(R.id.rv_lesson_actions)
    RecyclerView rvLessonActions;
    private LessonActionAdapter lessonActionAdapter;
    /**
     * The list handed to the adapter when it is created; later edits go through
     * lessonActionAdapter.getData().
     */
    private List<LessonActionEntity> lessonActions;
    /**
     * Built lazily on the first showPicker call and reused afterwards; only its option lists
     * change between calls.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Texts "0" to "199", used as the second picker column for both weights and reps.
     */
    private List<String> amountValues;
    private List<String> weightUnits;
    private List<String> repUnits;
    /**
     * Together with pickerIndex and isUnitPicker, names the action, set and picker kind of the
     * picker that was opened last; the shared listener reads these when a choice is made.
     */
    private int actionPosition;
    private int pickerIndex;
    private boolean isUnitPicker;
    /**
     * Empty or null means a new lesson, so saveLesson adds instead of updating and showMessage
     * opens a fresh detail screen.
     */
    private String lessonId;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The id is stored under "id", the key that initData reads back.
     */
    public static BaseFragment newInstance(String lessonId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", lessonId);
        BaseFragment fragment = new AddLessonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerLessonComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // Arguments are set only by newInstance, so this is whatever id was passed there, possibly
        // null.
        lessonId = getArguments().getString("id");
        initUnitLists();
        initRecyclerView();
        // Runs after initRecyclerView, so the adapter exists before any lesson actions are
        // requested.
        loadLessonData();
    }

    private void initUnitLists() {
        amountValues = new ArrayList<>();
        weightUnits = new ArrayList<>();
        repUnits = new ArrayList<>();
        // 200 passes give the entries "0" through "199".
        for (int i = 0; i < 200; i++) {
            amountValues.add(String.valueOf(i));
        }
        weightUnits.add("kg");
        weightUnits.add("lbs");
        repUnits.add("s");
        repUnits.add("rep");
    }

    private void loadLessonData() {
        // Loading only happens when editing an existing lesson; a new lesson starts with an empty
        // form.
        if (!TextUtils.isEmpty(lessonId) && presenter != null) {
            presenter.loadLesson(getArgString("coach_id"), lessonId);
            presenter.loadLessonActions(getArgString("coach_id"),lessonId);
        }
    }

    private void initRecyclerView() {
        lessonActions = new ArrayList<>();
        LinearLayoutManager actionsLayoutManager = new LinearLayoutManager(context);
        lessonActionAdapter = new LessonActionAdapter(context, lessonActions, this);
        actionsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonActions.setLayoutManager(actionsLayoutManager);
        rvLessonActions.setAdapter(lessonActionAdapter);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackVisible(true);
        toolbar.setBackIcon(R.drawable.ic_close_black_24dp);
        toolbar.setTitle(R.string.user_add_lesson_title);
    }

    @Override
    public void saveLesson() {

        // Checks run in order and stop at the first failure: a missing name wins over a missing
        // action list, and only a form that passes both is sent.
        if (ViewUtils.isEditTextEmpty(etLessonName)) {
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_select_course));
        } else if (ViewUtils.isListEmpty(lessonActionAdapter.getData())) {
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_select_action));
        } else if (TextUtils.isEmpty(lessonId)) {
            if (presenter != null) {
                presenter.addLesson(getArgString("coach_id"), buildSaveParams());
            }
        } else {
            if (presenter != null) {
                presenter.updateLesson(getArgString("coach_id"), lessonId, buildSaveParams());
            }
        }
    }

    @OnClick({R.id.tv_import_lesson, R.id.tv_add_lesson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import_lesson:
                if (presenter != null) {
                    presenter.loadLessons(getArgString("coach_id"));
                }
                break;
            case R.id.tv_add_lesson:
                // Opens the action selection screen; its result returns to onActivityResult under
                // REQUEST_ACTION.
                extraTransaction()
                        .setCustomAnimations(R.anim.fragment_bottom_enter, R.anim.fragment_exit,
                                R.anim.fragment_enter, R.anim.fragment_bottom_exit)
                        .startForResult(SelectActionFragment.newInstance(), REQUEST_ACTION);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A lesson chosen for import returns its action ids under "ids", which are then loaded and
        // appended, not swapped in.
        if (requestCode == REQUEST_LESSON && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.loadMoreLessonActions(getArgString("coach_id"), data.getString("ids"));
            }
        } else if (requestCode == REQUEST_ACTION && resultCode == Activity.RESULT_OK) {
            // Picked actions arrive as a list under "actions"; an empty or missing list ends the
            // method without changing the form.
            List<ActionDto> actions = (ArrayList) data.get("actions");
            if (ViewUtils.isListEmpty(actions)) {
                return;
            }
            List<LessonActionEntity> actionEntities = new ArrayList<>();
            for (ActionDto action : actions) {
                LessonActionEntity lessonActionEntity = new LessonActionEntity();
                lessonActionEntity.setAction_name(action.getActionName());
                lessonActionEntity.setActionid(action.getActionId());
                lessonActionEntity.setTrain_bodypart(action.getBodyName());
                // Each picked action gets as many default sets as its action count; for example a
                // count of 3 gives three sets of "8 rep" and "10kg".
                lessonActionEntity.setExpect(createDefaultSets(action.getActionNums()));
                actionEntities.add(lessonActionEntity);
            }
            showMoreLessonActions(actionEntities);
        }
    }

    private Map<String, Object> buildSaveParams() {
        Map<String, Object> params = new HashMap<>();
        // The payload holds "Name", "Describe" and "Actions". With no actions, "Actions" is an
        // empty list.
        params.put("Name", ViewUtils.emptyIfNull(etLessonName.getText().toString()));
        params.put("Describe", ViewUtils.emptyIfNull(etLessonDesc.getText().toString()));
        List<Category> actionParams = new ArrayList<>();
        // The adapter's current data is read, so sets edited, added or deleted on screen are all
        // included.
        if (!ViewUtils.isListEmpty(lessonActionAdapter.getData())) {
            for (LessonActionEntity lessonAction : lessonActionAdapter.getData()) {
                actionParams.add(buildActionParam(lessonAction));
            }
        }
        params.put("Actions", actionParams);
        return params;
    }

    @NonNull
    private Category buildActionParam(LessonActionEntity lessonAction) {
        Category action = new Category();
        action.setSlug(lessonAction.getAction_name());
        action.setName(lessonAction.getActionid());
        List<Option> options = new ArrayList<>();
        if (!ViewUtils.isListEmpty(lessonAction.getExpect())) {
            for (SingleActionEntity singleAction : lessonAction.getExpect()) {
                Option option = new Option();
                option.setValue(singleAction.getUnit());
                option.setLabel(singleAction.getWeight());
                options.add(option);
            }
        }
        action.setOptions(options);
        return action;
    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {
        // Importing needs at least one lesson to pick from; with none the user gets a toast and no
        // screen opens.
        if (ViewUtils.isListEmpty(lessonEntities)) {
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_toast_no_lesson));
        } else {
            extraTransaction().setCustomAnimations(R.anim.fragment_enter,R.anim.fragment_exit,R.anim.fragment_enter,R.anim.fragment_exit).startForResult(SelectLessonFragment.newInstance(),REQUEST_LESSON);
        }
    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actions) {
        // Replaces the adapter data; an empty result leaves the current list in place.
        if (ViewUtils.isListEmpty(actions) || lessonActionAdapter == null) {
            return;
        }
        lessonActionAdapter.setData(actions);
    }

    @Override
    public void showMoreLessonActions(List<LessonActionEntity> actions) {
        // Appends to the adapter data, so both imported and picked actions add to what is already
        // listed.
        if (ViewUtils.isListEmpty(actions) || lessonActionAdapter == null) {
            return;
        }
        lessonActionAdapter.addData(actions);
    }

    @Override
    public void showLesson(LessonEntity lesson) {
        // Returns early when the views are already unbound and set to null, or when no lesson was
        // supplied.
        if (lesson == null || etLessonDesc == null || etLessonName == null) {
            return;
        }
        etLessonName.setText(ViewUtils.emptyIfNull(lesson.getName()));
        etLessonDesc.setText(ViewUtils.emptyIfNull(lesson.getDescribe()));
    }

    @Override
    public void showMessage(String id) {
        // Called after a successful save with an id; a new lesson opens the detail screen for that
        // id.
        if (TextUtils.isEmpty(lessonId)) {
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_add_lesson));
            start(LessonDetailFragment.newInstance(id));
        } else {
            ViewUtils.trackEvent(context, "planview_edit_success");
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_update_lesson));
            LessonDetailFragment lessonDetailFragment = findFragment(LessonDetailFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", lessonId);
            lessonDetailFragment.putNewBundle(bundle);
            start(lessonDetailFragment, SINGLETASK);
        }
    }

    // Removes a set; an action without sets left is removed as well.
    @Override
    public void onDelete(int actionPosition, int setPosition) {
        // Returns early only when the adapter, its data or the action at that position is null.
        if (lessonActionAdapter == null || lessonActionAdapter.getData() == null || lessonActionAdapter.getData().get(actionPosition) == null) {
            return;
        }
        lessonActionAdapter.getData().get(actionPosition).getExpect().remove(setPosition);
        // After the set is removed, an action with no sets left is removed from the list as well.
        if (ViewUtils.isListEmpty(lessonActionAdapter.getData().get(actionPosition).getExpect())) {
            lessonActionAdapter.getData().remove(actionPosition);
        }
        lessonActionAdapter.notifyDataChanged();
    }

    /**
     * Returns an empty list when sets is zero or negative.
     */
    private List<SingleActionEntity> createDefaultSets(int sets) {
        List<SingleActionEntity> singleActions = new ArrayList<>();
        for (int i = 0; i < sets; i++) {
            SingleActionEntity singleActionEntity = new SingleActionEntity();
            singleActionEntity.setUnit("8 rep");
            singleActionEntity.setWeight("10kg");
            singleActions.add(singleActionEntity);
        }
        return singleActions;
    }

    @Override
    public void onAdd(int actionPosition) {
        if (lessonActionAdapter == null) {
            return;
        }
        // A new set gets the same defaults as the sets made by createDefaultSets.
        SingleActionEntity singleActionEntity = new SingleActionEntity();
        singleActionEntity.setUnit("8 rep");
        singleActionEntity.setWeight("10kg");
        lessonActionAdapter.getData().get(actionPosition).getExpect().add(singleActionEntity);
        lessonActionAdapter.notifyDataChanged();
    }

    @Override
    public void onSelectWeight(int actionPosition, int pickerIndex) {
        showPicker(false, actionPosition, pickerIndex);
    }

    @Override
    public void onSelectUnit(int actionPosition, int pickerIndex) {
        showPicker(true, actionPosition, pickerIndex);
    }

    /**
     * The three fields are stored before the context check, so they always name the latest request
     * even when no picker is shown.
     */
    private void showPicker(boolean isUnitPicker, int actionPosition, int pickerIndex) {
        this.actionPosition = actionPosition;
        this.pickerIndex = pickerIndex;
        this.isUnitPicker = isUnitPicker;
        if (context == null) {
            return;
        }
        if (optionsPicker == null) {
            // The picker is reused, so the listener reads the current selection from the fields.
            optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Calls the adapter's setItemValue overloads in a fixed order: action position
                    // with set index, then the unit flag, then the combined text.
                    lessonActionAdapter.setItemValue(AddLessonFragment.this.actionPosition, AddLessonFragment.this.pickerIndex);
                    if (AddLessonFragment.this.isUnitPicker) {
                        lessonActionAdapter.setItemValue(AddLessonFragment.this.actionPosition, true);
                        // The text is the amount followed by the unit; for example options1 = 1
                        // and options2 = 10 in the rep picker give "10" + "rep" = "10rep".
                        lessonActionAdapter.setItemValue(AddLessonFragment.this.actionPosition, amountValues.get(options2) + repUnits.get(options1));
                    } else {
                        lessonActionAdapter.setItemValue(AddLessonFragment.this.actionPosition, false);
                        lessonActionAdapter.setItemValue(AddLessonFragment.this.actionPosition, amountValues.get(options2) + weightUnits.get(options1));
                    }
                }
            })
                    .setLabels("", "", "").setSelectOptions(1, 10)
                    .build();
        }
        // The unit column switches between rep units and weight units on each call, while the
        // amount column stays the same.
        if (isUnitPicker) {
            optionsPicker.setNPicker(repUnits, amountValues, null);
        } else {
            optionsPicker.setNPicker(weightUnits, amountValues, null);
        }
        optionsPicker.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_lesson;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onCoachIdReceived(@Nullable Bundle arguments) {

    }

    @Override
    public void onCoachIdReceived(@NonNull String coachId) {

    }
}
