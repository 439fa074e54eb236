/*
 * Lets the user pick training actions from a list grouped by body part and returns the picks to
 * the caller. initData sets up the list and requests actions from the presenter, which replies
 * through showActions. A debounced search box filters the list by name or by pinyin, and each list
 * shown also rebuilds a side bar with one entry per body part that scrolls the list to that group.
 * Clicks record indexes in the full list, and confirmSelection turns them into ActionDto objects,
 * sets them as the fragment result and closes; the add button opens AddActionFragment and reloads
 * the actions when it returns RESULT_OK.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import static android.app.Activity.RESULT_OK;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.RxViews;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerActionComponent;
import hk.fennono.tigercoach.mvp.contract.ActionContract.ActionView;
import hk.fennono.tigercoach.mvp.mode.dto.ActionDto;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectActionAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.BodyPartHeaderDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenter;
import hk.fennono.tigercoach.mvp.ui.view.ActionSlideBar;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ActionEntityComparator;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectActionFragment extends BaseFragment<ActionPresenter> implements BaseView, ActionView {

    /**
     * Request code that onActivityResult matches to reload the actions after one is added.
     */
    public static final int REQUEST_ADD_ACTION = 1;

    @BindView(R.id.et_contacts_search)
    SearchEditText etContactsSearch;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    @BindView(R.id.fl_parent)
    FrameLayout flparent;
    private LinearLayoutManager layoutManager;
    /**
     * The full, unfiltered list. selectedPositions indexes into it, and showActions replaces it.
     */
    private List<ActionEntity> actionList;
    private SelectActionAdapter actionAdapter;
    private List<Integer> selectedPositions;
    private long startTime;
    private ActionSlideBar slideBar;
    /**
     * Distinct body part names of the most recently shown non-empty list, read by updateSlideBar.
     */
    private List<String> letters;
    private List<String> bodyPartNames;
    /**
     * The side bar is rebuilt from a posted message, so the rebuild runs later on this handler's
     * thread, not inside the search or load callback that asked for it.
     */
    Handler slideBarHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //重新装载,因为每次数据量不一样,有的没这个字母自行移除
            updateSlideBar();

        }
    };

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Replaces the side bar with a new one built from letters, and returns early once the views
     * are unbound. The old bar is removed only when the frame has more than one child, so the
     * first build just adds. The new bar is 50 px wide, vertically centred on the right edge, with
     * a 13 dp right margin.
     */
    private void updateSlideBar() {
        if(flparent==null){
            return;
        }
        if (flparent.getChildCount()>1){
            flparent.removeView(slideBar);
        }
        slideBar = new ActionSlideBar(context, letters);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        params.setMargins(0,0,DensityUtils.dp2px(context,13.0F),0);
        slideBar.setBackground(context.getResources().getDrawable(R.drawable.slide_bg));
        flparent.addView(slideBar,params);
        slideBar.setOnTouchLetterListener(new ActionSlideBar.onTouchLetterListener() {
            @Override
            public void onTouchLetterChange(String s, boolean isTouch) {
                // Guards against touches that arrive before the list and its adapter are set up.
                if (layoutManager==null||actionAdapter==null){
                    return;
                }
                // Takes the position the adapter maps to the touched body part and scrolls that
                // row to the top with no offset.
                int position = actionAdapter.indexOfKey(s);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }


    /**
     * No arguments are needed; the empty bundle only gives the fragment an argument set.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        SelectActionFragment fragment = new SelectActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitleText(getString(R.string.select_action));
        // Uses a close icon in place of the default navigation icon.
        toolbar.setNavIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()

                .inject(this);
    }



    @Override
    public void initData() {
        // These are positions in the full actionList of the clicked items, not action ids.
        selectedPositions = new ArrayList<>();
        actionList = new ArrayList<>();
        Collections.sort(actionList,new ActionEntityComparator());
        // At this point the adapter gets the still-empty actionList; later lists reach it through
        // setActions.
        layoutManager = new LinearLayoutManager(context);
        actionAdapter = new SelectActionAdapter(context, actionList);
        rvAction.setLayoutManager(layoutManager);
        // Draws the body part group headers over the list rows.
        rvAction.addItemDecoration(new BodyPartHeaderDecoration(context));
        rvAction.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The clicked item may come from a filtered list, so its index is looked up in the
                // full actionList. This works because the search filter builds its result from the
                // same objects held in actionList.
                ActionEntity ae = (ActionEntity) data;
                int fullIndex = actionList.indexOf(ae);

                // An unchecked item becomes checked and its full index is recorded, while a
                // checked one is unchecked and its index dropped; for example, clicking the item
                // at full index 7 twice adds 7 and then removes it.
                if (!ae.isCheck()) {
                    selectedPositions.add(fullIndex);
                } else {
                    if (selectedPositions.contains(fullIndex)) {
                        // Removes by index from indexOf. remove(fullIndex) with an int would remove
                        // by index instead of by value.
                        selectedPositions.remove(selectedPositions.indexOf(fullIndex));
                    }
                }
                // Uses the adapter position, not the full index, because it addresses the row
                // currently on screen.
                actionAdapter.setItemChecked(position, !ae.isCheck());

            }

        });

        etContactsSearch.addTextChangedListener(searchWatcher);


//第一个参数是View,第二个是筛选规则,第三个接收筛选结果
        RxViews.bindDebouncedText(etContactsSearch, new Function<Object, ObservableSource<List<ActionEntity>>>() {
            @Override
            public ObservableSource<List<ActionEntity>> apply(Object s) throws Exception {

                // Keeps an action when the query is a substring of its name or of its pinyin, so a
                // Latin-letter query can match a Chinese name. Null entries and entries with an
                // empty name are skipped.
                String matchStr=(String)s;
                List<ActionEntity> mList = new ArrayList<>();
                for(ActionEntity bean : actionList) {
                    if (null==bean||TextUtils.isEmpty(bean.getName())){
                        continue;
                    }
                    if (bean.getName().contains(matchStr) || PinyinUtils.toPinyin(bean.getName()).contains(matchStr)){
                        mList.add(bean);
                    }
                }
                return Observable.just(mList);
            }
        }, new Consumer<List<ActionEntity>>() {
            @Override
            public void accept(List<ActionEntity> actionEntities) throws Exception {
                // A null or empty result becomes an empty list, so the adapter is cleared instead
                // of being given null.
                if (ViewUtils.isListEmpty(actionEntities)){
                    actionEntities = new ArrayList<>();
                }
                // For an empty result showLetters leaves the side bar as it was, because it
                // updates only for a non-empty list of body parts.
                showLetters(actionEntities);
                actionAdapter.setActions(actionEntities);

            }
        });




        startTime = System.currentTimeMillis();
        // The dialog is dismissed in showActions.
        loadingDialog.show();
        // Both requests go to the presenter, the second for the stored coach id with "all" for
        // both filters; each list that reaches showActions replaces actionList.
        presenter.loadLocalActions();
        presenter.loadActions(getStringValue("coach_id"), "all", "all");
    }

    /**
     * Only a non-empty list of body parts replaces letters and triggers a rebuild of the side bar.
     */
    private void showLetters(List<ActionEntity> actionEntities) {
        List<String> list = extractBodyParts(actionEntities);
        if(!ViewUtils.isListEmpty(list)){
            letters=list;
            slideBarHandler.sendMessage(Message.obtain());
        }
    }

    @Override
    public void showActions(List<ActionEntity> dtolist) {
        loadingDialog.dismiss();

        // A null or empty reply keeps the current list; only the dialog is dismissed.
        if (ViewUtils.isListEmpty(dtolist)){
            return;
        }

        // selectedPositions is kept as it is, and from here on its indexes are read against this
        // new list.
        this.actionList=dtolist;
        showLetters(dtolist);
        actionAdapter.setActions(dtolist);
    }

    /**
     * Returns the body part names in first-seen order without duplicates; for example, parts
     * chest, back, chest, legs give chest, back, legs.
     */
    private List<String> extractBodyParts(List<ActionEntity> dtolist) {
        if(ViewUtils.isListEmpty(dtolist)){
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();

        for (ActionEntity k : dtolist) {
            if (list.contains(k.getTrain_bodypart())){
                continue;
            }
            list.add(k.getTrain_bodypart());
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the add screen reloads the full action set so that the new
        // action appears.
        if (requestCode == REQUEST_ADD_ACTION) {
            if (resultCode == RESULT_OK) {
                presenter.loadActions(getStringValue("coach_id"), "all", "all");
            }
        }
    }

    /**
     * Puts the DTO list under the key "actions" and sets it as this fragment's result with
     * RESULT_OK.
     */
    private void returnSelectedActions(ArrayList<ActionDto> actionList) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("actions", actionList);
        setFragmentResult(RESULT_OK, data);
    }

    @OnClick({R.id.tv_add_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_action:
                // Logs an analytics event before opening the add screen.
                MobclickAgent.onEvent(context, "action_add");
                startFragmentForResult(AddActionFragment.newInstance(), REQUEST_ADD_ACTION);
                break;
        }
    }

    @Override
    public void confirmSelection() {
        // Positions index the full actionList, so filtering does not change what they point at.
        if (!ViewUtils.isListEmpty(selectedPositions)) {
            ArrayList<ActionDto> selectedActions = new ArrayList<>();
            // Sums selectNum over the returned actions; for example, two actions with 3 and 4 give
            // a toast with count 2 and total 7.
            int total = 0;
            for (Integer index : selectedPositions) {
                ActionDto dto = new ActionDto();
                // A position past the end is skipped.
                if (index >= actionList.size()) {
                    //过滤后selected 值不改变
                    continue;
                }
                dto.setActionId(actionList.get(index).getActionId());
                dto.setActionName(actionList.get(index).getName());
                dto.setBodyName(actionList.get(index).getTrain_bodypart());
                dto.setActionNums(actionList.get(index).getSelectNum());
                total += actionList.get(index).getSelectNum();
                selectedActions.add(dto);
            }
            // The toast shows how many actions are returned and their summed number of groups.
            ToastHelper.getInstance().showToastContent(1, 6, selectedActions.size() + "个动作共" + total + "组已选择");
            returnSelectedActions(selectedActions);
        }
        // Closes even when nothing was selected, in which case no result is set.
        finishActivity();
    }

    @Override
    public void onRestoreState(@Nullable Bundle state) {

    }


    @Override
    public void showError(@NonNull String message) {

    }





    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_action;
    }


    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showActionBodies(List<ActionBodyEntity> actionBodyEntities) {

    }

    /**
     * Handles only empty text: it restores the full list and its body parts at once, including
     * entries with empty names that the search filter would skip. Non-empty text is left to the
     * debounced filter.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (TextUtils.isEmpty(s)) {
                showLetters(actionList);
                actionAdapter.setActions(actionList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
