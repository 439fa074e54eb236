/*
 * Shows the user's notification messages in a list that keeps only a fixed set of message types,
 * and handles clearing all of them. Dagger injects the presenter in setupFragmentComponent.
 * onLazyInitView then builds the RecyclerView and adapter, writes "false" to the "tiger_msg"
 * preference, and asks the presenter to load messages. The presenter answers through
 * showNotifyMessages, which filters the list and hands it to the adapter. onDeleteClicked opens a
 * confirmation dialog that reports back to this fragment; onConfirm asks the presenter to clear
 * the messages and empties the list on screen. Tapping a type-14 message opens
 * MonthPagerVPFragment only when the "tel_author_flag" preference reads true.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseAdapter;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerMessageComponent;
import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.NotifyMessageAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.DateHeaderDecoration;
import hk.fennono.tigercoach.mvp.ui.decoration.ScrollLinearLayoutManager;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.MessagePresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter>
        implements BaseView, NotifyContract.NotifyView, CommonHandleDialog.HandleListener {
    private NotifyMessageAdapter messageAdapter;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    /**
     * Only the starting data for the adapter. Later results go in through setData with new lists
     * and never through this field.
     */
    private List<NotifyMessageEntity> messageList;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    @Nullable
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return super.getActivity();
    }

    /**
     * Attaches an empty arguments bundle, so the fragment reads no arguments.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that onLazyInitView and onConfirm use. Those calls check it for
        // null in case injection has not happened.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onTagAdded(@NonNull String tag) {

    }

    @Override
    public void onLazyInitView() {
        MobclickAgent.onEvent(context, "message");
        // Must run before loadMessages: showNotifyMessages returns early while messageAdapter is
        // still null, so results arriving before this point would be dropped.
        initRecyclerView();
        // Written each time the list is first initialised, before any messages are loaded.
        StorageUtils.putString2(context, "tiger_msg", "false");
        if (presenter != null) {
            presenter.loadMessages();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible again, so the title and icons are restored
        // after another fragment has changed the shared toolbar.
        toolbar.setLeftVisible(true);

        toolbar.setTitle(R.string.user_msg_title);
        toolbar.setLeftIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setRightIcon(R.drawable.ic_delete_forever_black_24dp);

    }

    private void initRecyclerView() {
        messageList = new ArrayList<>();
        layoutManager = new ScrollLinearLayoutManager(context);
        ((ScrollLinearLayoutManager) layoutManager).setScrollEnabled(false);
        messageAdapter = new NotifyMessageAdapter(context, messageList);
        rvMessage.setLayoutManager(layoutManager);
        rvMessage.addItemDecoration(new DateHeaderDecoration(context));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull Object data, int viewType) {
                // Only type-14 entries respond to a tap; other types do nothing. The cast assumes
                // that every adapter item is a NotifyMessageEntity.
                if (((NotifyMessageEntity) data).getType() == 14) {
                    // Boolean.valueOf gives true only for "true" in any letter case. A missing
                    // value (null) or any other text gives false, which leads to the toast branch
                    // below.
                    boolean isTelAuth = Boolean.valueOf(MessageFragment.this.getPrefString("tel_author_flag"));
                    if (isTelAuth) {
                        MessageFragment.this.start(MonthPagerVPFragment.newInstance());
                    } else {
                        ToastHelper.getInstance().showToastContent(2, 8, MessageFragment.this.getString(R.string.str_month_paper_enter_toast));
                    }

                }
            }
        });
    }

    /**
     * Bound to the tv_callback view by MessageFragment_ViewBinding, which calls this method with
     * no arguments.
     */
    @OnClick(R.id.tv_callback)
    public void onViewClicked() {
        MobclickAgent.onEvent(context, "message");
        start(ComplianFragment.newInstance());
    }

    @Override
    public void showNotifyMessages(List<NotifyMessageEntity> notifyMessages) {
        // If the presenter answers before initRecyclerView has run, the result is discarded.
        if (messageAdapter == null) {
            return;
        }
        // Both null and empty input give an empty list, so the screen clears instead of keeping
        // old data.
        if (ViewUtils.isListEmpty(notifyMessages)) {
            messageAdapter.setData(new ArrayList<>());
        } else {
            List<NotifyMessageEntity> messageEntities = new ArrayList<>();
            // Keeps the input order and drops types outside the set. For example, types [1, 2, 14,
            // 3] become [1, 14].
            for (NotifyMessageEntity messageEntity : notifyMessages) {
                // Only these message types are listed
                if (messageEntity.getType() == 1
                        || messageEntity.getType() == 6
                        || messageEntity.getType() == 7
                        || messageEntity.getType() == 8
                        || messageEntity.getType() == 9
                        || messageEntity.getType() == 13
                        || messageEntity.getType() == 14) {
                    messageEntities.add(messageEntity);
                }
            }

            // When every message was filtered out, the adapter receives a fresh empty list.
            if (ViewUtils.isListEmpty(messageEntities)) {
                messageAdapter.setData(new ArrayList<>());
            } else {
                messageAdapter.setData(messageEntities);
            }

        }
    }

    private void showDeleteDialog(String content) {
        CommonHandleDialog commonHandleDialog = new CommonHandleDialog(context, content, 4);
        // Registering this fragment as the listener makes confirming the dialog call onConfirm.
        commonHandleDialog.setListener(this);
        ViewUtils.showDialog(commonHandleDialog, getActivity());
    }


    @Override
    public void onDeleteClicked() {
        showDeleteDialog(getString(R.string.str_msg_del));
    }

    @Override
    public void onConfirm() {
        if (presenter != null) {
            presenter.clearMessages();
        }
        // The toast and the emptied list follow straight after the clear request, even when no
        // presenter was injected.
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_del_msg));


        if (messageAdapter != null) {
            messageAdapter.setData(new ArrayList<>());
        }


    }
}
