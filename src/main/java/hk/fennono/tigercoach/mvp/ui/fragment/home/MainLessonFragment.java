/*
 * Shows a coach's lessons in a three-column grid, together with a search box, an empty state and
 * an add button, inside a parent HomeFragment. Lessons are requested from the injected
 * LessonPresenter at three points: when the view is lazily initialised, each time the fragment
 * becomes visible, and on scroll-to-top. The presenter answers through showLessons. Text typed in
 * the search box switches between searchLessons and showCachedLessons. The searching and
 * reloadPending flags decide how each arriving list is applied, and the parent's loading and
 * refresh indicators are started here and stopped in showLessons.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.adapter.OnItemClickListener;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLessonComponent;
import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.MainLessonAdapter;
import hk.fennono.tigercoach.mvp.ui.callback.OnScrollToTopListener;
import hk.fennono.tigercoach.mvp.ui.decoration.GridSpacingDecoration;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainLessonFragment extends BaseFragment<LessonPresenter> implements LessonContract.LessonView, OnScrollToTopListener {
    @BindView(R.id.rv_lesson)
    RecyclerView rvLesson;
    @BindView(R.id.et_lessons_search)
    SearchEditText etLesson;
    @BindView(R.id.ll_lesson_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.contacts_search_rl)
    FrameLayout rlSearchLayout;
    @BindView(R.id.tv_add_lesson)
    TextView tvAddLesson;

    /**
     * Created in onLazyInitView before setupRecyclerView, which passes it to the adapter as its
     * starting data.
     */
    private List<LessonEntity> lessons;
    private List<ActionBodyEntity> actionBodies;
    // true while the search box holds text
    private boolean searching = false;
    // true while a scroll-to-top reload has not yet delivered its list
    private boolean reloadPending = false;
    private MainLessonAdapter adapter;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The arguments bundle is empty; nothing here puts a coach_id into it.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        MainLessonFragment fragment = new MainLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    /**
     * Injection supplies the presenter with this fragment as its view. Every call below checks
     * presenter for null before using it.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerLessonComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
    }

    private void showGuide() {
        NewbieGuide.with(getParentFragment())
                .setLabel("lesson")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_lesson_guide, new int[0])).show();
    }

    /**
     * Each time the fragment becomes visible, it asks again for the lessons of the coach_id
     * argument.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (presenter != null)
            presenter.loadLessons(getArgument("coach_id"));
    }

    /**
     * Both lists must exist before setupRecyclerView, because the adapter is built on the lessons
     * list.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lessons = new ArrayList<>();
        actionBodies = new ArrayList<>();
        setupRecyclerView();
        tvAddLesson.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "plan_add");
            if (getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).openAddLesson();
            }
        });
        // Starts the parent's loading indicator, which the first showLessons outside a search
        // dismisses.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showLoading2();
        }
        // ensureActionBodies is called before the first loadLessons.
        if (presenter != null) {
            presenter.ensureActionBodies();
            presenter.loadLessons(getArgument("coach_id"));
        }
        etLesson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box ends the search and asks the presenter for cached lessons instead
                // of a new load. Any other text sends the whole current string, so typing "b"
                // after "a" searches "ab".
                if (s == null || TextUtils.isEmpty(s)) {
                    searching = false;
                    if (presenter != null) {
                        presenter.showCachedLessons();
                    }
                } else {
                    searching = true;
                    if (presenter != null)
                        presenter.searchLessons(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A three-span grid with two decorations. RecyclerView adds their offsets together, so items
     * get both the 8dp grid spacing and the 4dp divider offset.
     */
    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        adapter = new MainLessonAdapter(context, lessons);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(3, DensityUtils.dpToPx(context, 8), true);
        rvLesson.addItemDecoration(itemDecoration);
        rvLesson.setLayoutManager(layoutManager);
        rvLesson.addItemDecoration(new LinearDividerDecoration(DensityUtils.dpToPx(context, 4), 0));
        rvLesson.setAdapter(adapter);
        // The tapped item is cast to LessonEntity, and its id opens LessonDetailFragment.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull Object item, int viewType) {
                MobclickAgent.onEvent(context, "plan_view");
                start(LessonDetailFragment.newInstance(((LessonEntity) item).getId()));
            }
        });
    }

    /**
     * The searching flag picks the branch, so a list arriving while the search box has text is
     * handled as a search result, except a pending reload, which re-runs the current query.
     * Loading and refreshing in the parent stop outside a search or when a reload completes, and
     * only outside a search is the empty state switched.
     */
    @Override
    public void showLessons(List<LessonEntity> list) {
        if (!searching) {
            reloadPending = false;
            if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).dismissLoading();
                ((HomeFragment) getParentFragment()).stopRefresh();
            }
            // A null or empty list, or a missing adapter, hides the search box as well as the grid
            // and shows llEmpty; the adapter is then cleared so no stale lessons remain.
            if (adapter != null && !ViewUtils.isListEmpty(list)) {
                ViewUtils.setVisibility(rlSearchLayout, View.VISIBLE);
                ViewUtils.setVisibility(rvLesson, View.VISIBLE);
                ViewUtils.setVisibility(llEmpty, View.GONE);
                adapter.setData(list);
            } else {
                ViewUtils.setVisibility(rlSearchLayout, View.GONE);
                ViewUtils.setVisibility(rvLesson, View.GONE);
                ViewUtils.setVisibility(llEmpty, View.VISIBLE);
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
            }
        } else if (reloadPending) {
            // A reload finished during a search: stop the parent's indicators and filter again.
            reloadPending = false;
            if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).dismissLoading();
                ((HomeFragment) getParentFragment()).stopRefresh();
            }
            if (presenter != null) {
                // The query is read again from the box, so the presenter filters the freshly
                // loaded lessons by exactly what is typed now.
                presenter.searchLessons(etLesson.getText().toString());
            }
        } else {
            // Search results only replace the adapter data. For example, a query with no match
            // leaves the grid showing and empty, with llEmpty unchanged.
            if (adapter != null && !ViewUtils.isListEmpty(list)) {
                adapter.setData(list);
            } else if (adapter != null) {
                adapter.setData(new ArrayList<>());
            }
        }
    }

    @Override
    public void showLesson(LessonEntity entity) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> list) {

    }

    @Override
    public void showMoreLessonActions(List<LessonActionEntity> list) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onCoachIdChanged(@NonNull String coachId) {

    }

    /**
     * Triggered by the parent when the user scrolls to the top. It shows the parent's loading
     * indicator and reloads the lessons.
     */
    @Override
    public void onScrollToTop() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showLoading2();
        }
        if (presenter != null) {
            // The flag is set before the request, so that it is already true when showLessons
            // receives the reloaded list.
            reloadPending = true;
            presenter.loadLessons(getArgument("coach_id"));
        }
    }
}
