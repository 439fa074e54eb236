/*
 * Shows the coach's lessons in a three-column grid filled by LessonPresenter, and lets the user
 * toggle lessons by tapping tiles. On confirm, it returns the ids of the checked lessons as one
 * comma-separated string under "ids". initData builds the grid, shows the loading view and
 * requests lessons; the presenter answers through showLessons. Empty search text asks the
 * presenter for its cached lessons, and any other text starts a keyword search. A tile tap toggles
 * its check mark, while the holder's lesson-click callback and showMessage open preview and detail
 * screens.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLessonComponent;
import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectLessonAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.GridSpacingDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.SelectLessonHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程的界面
 */
public class SelectLessonFragment extends BaseFragment<LessonPresenter> implements BaseView, LessonContract.LessonView, SelectLessonHolder.LessonClickListener {

    @BindView(R.id.et_lesson_search)
    SearchEditText etLessonSearch;
    @BindView(R.id.rv_lesson)
    RecyclerView rvLesson;
    @BindView(R.id.rl_lesson_empty)
    RelativeLayout rlLessonEmpty;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Starts empty and is handed to the adapter. Later data arrives through
     * lessonAdapter.setLessons, not through this field.
     */
    private List<LessonEntity> lessons;
    private SelectLessonAdapter lessonAdapter;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The arguments bundle starts empty.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        SelectLessonFragment fragment = new SelectLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_lesson;
    }


    /**
     * This fragment supplies no permissions helper and returns null.
     */
    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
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
     * Delivers the joined lesson ids under "ids" as an OK fragment result, which confirmSelection
     * then pops back with.
     */
    private void returnIds(String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        setFragmentResult(Activity.RESULT_OK, bundle);
    }

    @Override
    public void initData() {
        // The grid and adapter are built before the load request, so the adapter exists when
        // showLessons replies.
        setupLessonGrid();
        loadingView.show();
        if (presenter != null) {
            presenter.loadLessons(getArgString("coach_id"));
        }
        // 监听搜索变化
        etLessonSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence keyword, int i, int i1, int i2) {
                // Empty text restores the presenter's cached lessons instead of calling the
                // network-style load in initData again.
                if (keyword == null || TextUtils.isEmpty(keyword)) {
                    if (presenter != null) {
                        presenter.showCachedLessons();
                    }
                } else {
                    if (presenter != null) {
                        presenter.searchLessons(keyword.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupLessonGrid() {
        lessons = new ArrayList<>();
        // The span count of 3 is passed to both the layout manager and the spacing decoration. The
        // two must stay equal, or the 5dp gaps will not line up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // 中间间隔
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(3,
                DensityUtils.dp2px(context, 5.0F), true);
        rvLesson.addItemDecoration(gridSpacingDecoration);
        rvLesson.setLayoutManager(gridLayoutManager);
        lessonAdapter = new SelectLessonAdapter(context, lessons, this);
        rvLesson.setAdapter(lessonAdapter);
        // A tap flips the tapped lesson's current isCheck value and writes it back through the
        // adapter at the same position.
        lessonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                LessonEntity lesson = (LessonEntity) data;
                boolean selected = !lesson.isCheck();
                lessonAdapter.setItemChecked(position, selected);
            }
        });
    }

    @OnClick(R.id.tv_add_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_action:
                // 跳到添加课程
                startFragment((me.yokeyword.fragmentation.ISupportFragment) AddLessonFragment.newInstance(""));
                break;
        }
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(getString(R.string.select_lesson));
        toolbar.setLeftIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    public void confirmSelection() {
        // For example, if lessons with ids 4 and 9 are checked, the builder holds "4,9,". trim
        // keeps the trailing comma and substring removes it, which gives "4,9". With nothing
        // checked, the length test skips substring and the empty string is returned.
        StringBuilder selectedIds = new StringBuilder();
        for (int index = 0; index < lessonAdapter.getLessons().size(); index++) {
            LessonEntity lesson = lessonAdapter.getLessons().get(index);
            if (lesson.isCheck()) {
                selectedIds.append(lesson.getId())
                        .append(",");
            }
        }
        String ids = selectedIds.toString().trim();
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        returnIds(ids);
        // Popping after returnIds lets the caller read the "ids" bundle once this fragment closes.
        popFragment();
    }

    @Override
    public void showLesson(LessonEntity lessonEntity) {
    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {
        // An empty result shows a toast, swaps the data area for the empty view, clears the
        // adapter and returns. Any other result is shown as it arrived.
        loadingView.hide();
        if (lessonAdapter == null || ViewUtils.isListEmpty(lessonEntities)) {
            ToastHelper.getInstance().showToastContent(2, 8,
                    getString(R.string.str_toast_no_lesson));
            ViewUtils.setVisibility(llData, View.GONE);
            ViewUtils.setVisibility(rlLessonEmpty, View.VISIBLE);
            lessonAdapter.setLessons(new ArrayList());
            return;
        }
        ViewUtils.setVisibility(llData, View.VISIBLE);
        ViewUtils.setVisibility(rlLessonEmpty, View.GONE);
        lessonAdapter.setLessons(lessonEntities);
    }

    @Override
    public void showLessonActions(List<LessonActionEntity> lessonActionEntities) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The message string is passed on as the argument of the lesson detail screen.
     */
    @Override
    public void showMessage(String msg) {
        // 打开课程详情
        startFragment((me.yokeyword.fragmentation.ISupportFragment) LessonDetailFragment.newInstance(msg));
    }

    @Override
    public void onRestoreState(@Nullable Bundle bundle) {

    }

    @Override
    public void showMessage2(@NonNull String msg) {

    }

    @Override
    public void showMoreLessonActions(List<LessonActionEntity> lessonActionEntities) {

    }

    /**
     * Logs a "plan_preview" analytics event, then opens the preview for lessonId. The same enter
     * and exit animations are used for both pushing and popping.
     */
    @Override
    public void onLessonClick(String lessonName, String lessonId) {
        // 友盟统计
        MobclickAgent.onEvent(context, "plan_preview");
        // 启用预览界面
        extraTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit,
                R.anim.fragment_enter, R.anim.fragment_exit).start(PreviewLessonFragment.newInstance(lessonId));
    }
}
