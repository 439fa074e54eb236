/*
 * Shows one lesson: its name in the toolbar title and its actions in a vertical list. initData, or
 * onNewBundle when the screen is reused with another id, sets the lesson id, and fetchLessonData
 * sends two presenter requests that use the stored coach id. Results return through showLesson and
 * showLessonActions; the latter also dismisses the loading bar. The toolbar offers delete after a
 * confirmation dialog, edit (which fetches the coach's lessons and opens AddLessonFragment when
 * there are any), and back. hideLoading acts as the after-delete step that closes the screen.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLessonComponent;
import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailFragment extends BaseFragment<LessonPresenter> implements LessonContract.LessonView, CommonHandleDialog.HandleListener {

    @BindView(R.id.rv_lesson_actions)
    RecyclerView rvLessonActions;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    /**
     * Empty list given to the adapter at creation; later results reach the adapter through
     * setData, not through this field.
     */
    private List<LessonActionEntity> actions;
    private LessonActionAdapter adapter;
    /**
     * Read from the arguments in initData and replaced in onNewBundle; loading, deleting and the
     * edit screen all use it.
     */
    private String lessonId;
    /**
     * Set only in showLesson, so it stays null until the lesson arrives; the delete message
     * handles that case.
     */
    private String lessonName;

    /**
     * The id goes into the arguments under "id", which initData reads back.
     */
    public static BaseFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LessonDetailFragment fragment = new LessonDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_detail;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerLessonComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * loadingDialog is checked for null here and in the loading helpers, so they do nothing when
     * the view is not bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            loadingDialog.onDestroy();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading2() {
        if(loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }


    @Override
    public void stopLoading() {
        if(loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Any call closes this screen after the toast, so this hook only fits the end of a delete.
     */
    @Override
    public void hideLoading() {
        // 删除成功，返回上一级页面
        ToastHelper.getInstance().showToastContent(1, 5,
                getString(R.string.str_toast_delete_lesson));
        pop();
    }

    /**
     * Reuses the fragment for another lesson: the id is replaced and both requests are sent again.
     * The old rows stay until showLessonActions replaces them, and no loading bar is started on
     * this path.
     */
    @Override
    public void onNewBundle(Bundle args) {
        lessonId = args.getString("id");
        fetchLessonData();
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    /**
     * initRecyclerView runs before the fetch so the adapter already exists when results arrive;
     * the loading bar starts even if presenter is null.
     */
    @Override
    public void initData() {
        lessonId = getArguments().getString("id");
        initRecyclerView();

        showLoading2();
        if(presenter != null) {
            fetchLessonData();
        }
    }

    /**
     * Two separate requests with the same coach id and lesson id; the view handles each result on
     * its own, so neither depends on the other arriving first.
     */
    private void fetchLessonData() {
        presenter.loadLesson(getStoredValue("coach_id"), lessonId);
        presenter.loadLessonActions(getStoredValue("coach_id"), lessonId);
    }

    /**
     * Hides the shared toolbar's back button; this layout has its own back icon, handled in
     * onViewClicked.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        toolbar.setBackVisible(false);
        toolbar.setTitle(R.string.user_lesson_detail_title);
    }

    /**
     * Builds a vertical list with an 8 dp gap, converted to pixels for the current screen, between
     * items, and attaches the empty adapter.
     */
    private void initRecyclerView() {
        actions = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new LessonActionAdapter(context, actions, null, true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonActions.setLayoutManager(layoutManager);
        rvLessonActions.addItemDecoration(new LinearDividerDecoration(DensityUtils.dpToPx(context, 8.0F), 0));
        rvLessonActions.setAdapter(adapter);
    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actions) {
        dismissLoading();
        // A null or empty result clears the old rows. Loading is dismissed either way.
        if(!ViewUtils.isListEmpty(actions)) {
            if (adapter != null) {
                adapter.setData(actions);
            }
        } else if (adapter != null) {
            adapter.setData(new ArrayList<LessonActionEntity>());
        }
    }

    @Override
    public void showMoreLessonActions(List<LessonActionEntity> lessonEntities) {

    }

    /**
     * A null name becomes an empty string in both the title and lessonName; a null entity or
     * unbound title leaves lessonName unchanged.
     */
    @Override
    public void showLesson(LessonEntity lessonEntity) {
        if(lessonEntity != null && mTvToolbarTitle != null) {
            mTvToolbarTitle.setText(ViewUtils.emptyIfNull(lessonEntity.getName()));
            lessonName = ViewUtils.emptyIfNull(lessonEntity.getName());
        }
    }

    /**
     * Handles the edit button's request: with no lessons, a toast appears and the screen stays;
     * otherwise AddLessonFragment opens on top with this lesson's id.
     */
    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {
        if (ViewUtils.isListEmpty(lessonEntities)) {
            ToastHelper.getInstance().showToastContent(2, 8,
                    getString(R.string.str_toast_no_lesson));
        } else {
            // 跳转到备课页面
            start(AddLessonFragment.newInstance(lessonId));
        }

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Does nothing without a context. This fragment is the dialog's listener, so confirmation
     * comes back through onConfirm.
     */
    private void showDeleteConfirm(String message) {
        if (context == null) {
            return;
        }

        CommonHandleDialog deleteConfirmDialog = new CommonHandleDialog(context, message, 1);
        deleteConfirmDialog.setListener(this);
        ViewUtils.showDialog(deleteConfirmDialog, getActivity());
    }

    /**
     * Dispatches the four toolbar icons by id; the share icon has an empty branch.
     */
    @OnClick({R.id.iv_toolbar_del, R.id.iv_toolbar_share, R.id.iv_toolbar_edit, R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_del:
                MobclickAgent.onEvent(context, "planview_delete");

                // Puts lessonName in the message, or nothing when the lesson has not loaded yet.
                showDeleteConfirm("备课" + (lessonName == null ? "" : lessonName) + "将被删除");
                break;
            case R.id.iv_toolbar_share:

                break;
            case R.id.iv_toolbar_edit:
                MobclickAgent.onEvent(context, "planview_edit");
                // Edit first asks for the coach's lessons; the navigation itself happens in
                // showLessons.
                if(presenter != null) {
                    presenter.loadLessons(getStoredValue("coach_id"));
                }
                break;
            case R.id.iv_toolbar_back:
                pop();
                break;
        }
    }

    /**
     * Logs the confirmation and then requests deletion; the screen closes later, when hideLoading
     * runs.
     */
    @Override
    public void onConfirm() {
        MobclickAgent.onEvent(context, "planview_delete_success");
        // 删除备课
        presenter.deleteLesson(getStoredValue("coach_id"), lessonId);
    }
}
