/*
 * Shows a read-only preview of one lesson, with the lesson's name in the toolbar title and its
 * actions in a vertical list. newInstance stores the lesson id in the arguments. initData reads
 * the id back, builds the list and asks the injected presenter for both the lesson and its
 * actions. showLesson and showLessonActions fill the title and the list. The close button pops the
 * fragment.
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

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLessonComponent;
import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览
 * </p>
 */
public class PreviewLessonFragment extends BaseFragment<LessonPresenter> implements LessonContract.LessonView {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * initData reads the arguments without a null check, so create this fragment only through this
     * factory.
     */
    public static BaseFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        BaseFragment fragment = new PreviewLessonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private String lessonId;

    private List<LessonActionEntity> lessonActions;
    @BindView(R.id.rv_lesson_actions)
    RecyclerView rvLessonActions;
    private LessonActionAdapter lessonActionAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_lesson;
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, and initData skips loading while mPresenter is still null.
        DaggerLessonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLessons(List<LessonEntity> lessons) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actions) {
        // An empty list returns early, so the list keeps what it already shows instead of being
        // cleared.
        if (ViewUtils.isListEmpty(actions))
            return;
        // The adapter exists only after initRecyclerView has run from initData, so results that
        // arrive earlier are dropped.
        if (lessonActionAdapter != null){
            lessonActionAdapter.setData(actions);
        }
        return;
    }

    @Override
    public void showMoreLessonActions(List<LessonActionEntity> actions) {

    }
    @Override
    public void showLesson(LessonEntity lesson){
        // A null lesson, or a page already left, leaves the title as it is.
        if (lesson == null || mTvToolbarTitle == null) return;
        mTvToolbarTitle.setText(ViewUtils.emptyIfNull(lesson.getName()));
    }

    @Override
    public void initData() {
        // The id comes from the arguments set in newInstance, and both load requests reuse it.
        this.lessonId = getArguments().getString("id");
        // The adapter must exist before any load starts, or showLessonActions would drop the first
        // results.
        initRecyclerView();
        if (mPresenter != null) {
            loadLessonActions();
        }
    }
    /**
     * Sends two separate requests with the same value stored under coach_id and the same lesson
     * id: one for the lesson itself and one for its actions.
     */
    private void loadLessonActions(){
        mPresenter.loadLesson(getStringValue("coach_id"), lessonId);
        mPresenter.loadLessonActions(getStringValue("coach_id"), lessonId);
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }
    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        mDelegate.setEnabled(false);
    }
    private void initRecyclerView() {
        lessonActions = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter starts on this empty list, and showLessonActions later hands it the loaded
        // actions through setData.
        lessonActionAdapter = new LessonActionAdapter(mContext, lessonActions, null, true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonActions.setLayoutManager(manager);
        // The spacing is given as 8 dp and converted to pixels for the current screen density.
        rvLessonActions.addItemDecoration(new LinearDividerDecoration(DensityUtils.dp2px(mContext, 8.0F), 0));
        rvLessonActions.setAdapter(lessonActionAdapter);
    }

    @Override
    public void hideLoading() {
        pop();
    }

    @OnClick(R.id.tv_toolbar_close)
    public void onViewClicked(View view) {
        // The binding attaches this handler only to the close view, so any other id falls through
        // and nothing happens.
        switch (view.getId()) {
            case R.id.tv_toolbar_close:
                pop();
                break;
        }
    }
}
