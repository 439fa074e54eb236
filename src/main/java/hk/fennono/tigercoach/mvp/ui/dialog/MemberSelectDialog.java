/*
 * Shows a full-width dialog at the bottom of the screen, over a blurred copy of a view supplied by
 * the caller, listing a fixed set of members from which the user picks one. There is no search
 * box, and the list passed to the constructor goes straight to the adapter. The constructor stores
 * the members, sizes the window and calls createContentView, which inflates the layout and runs
 * initViews. Tapping a row dismisses the dialog and reports the chosen ContactEntity to the
 * listener; tapping the blurred area only dismisses.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ContactAdapter2;
import hk.fennono.tigercoach.mvp.ui.view.BlurringView;

import java.util.List;

/**
 * 底部弹出的会员选择对话框
 */
public class MemberSelectDialog extends Dialog {
    /**
     * Same value as ViewGroup.LayoutParams.MATCH_PARENT, used so the window spans the full screen
     * width.
     */
    public static final int matchParent = -1;

    protected Activity activity;
    /**
     * Optional; when it is null, choosing a member only dismisses the dialog.
     */
    private MemberSelectListener selectListener;

    private RecyclerView memberList;
    private LinearLayoutManager layoutManager;
    private ContactAdapter2 memberAdapter;
    private List<ContactEntity> members;

    public void setSelectListener(MemberSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Runs from createContentView inside the constructor, after members has been assigned, so the
     * adapter receives the caller's list.
     */
    protected void initViews(final Context context, View popupView) {
        memberList = popupView.findViewById(R.id.rv_member);

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        memberAdapter = new ContactAdapter2(activity, members);
        memberList.setLayoutManager(layoutManager);
        memberList.setAdapter(memberAdapter);

        memberAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The dialog is dismissed before the listener is notified, and data is cast to
                // ContactEntity because the adapter was built over a ContactEntity list.
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect((ContactEntity) data);
                }
            }
        });

    }

    public MemberSelectDialog(@NonNull Activity activity, View view, List<ContactEntity> members) {
        super(activity, R.style.course_order_Dialog);
        this.activity = activity;
        // Must come before createContentView below, which builds the adapter from this field.
        this.members = members;
        // Any failure while setting up the window or content is printed and swallowed, which
        // leaves the dialog without a content view.
        try {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = matchParent;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            View popupView = createContentView(activity, view, R.layout.dialog_select_member, window, lp);
            setContentView(popupView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createContentView(Context context, View rootView, int resID, Window dialogWindow, WindowManager.LayoutParams lp) {
        View contentView = View.inflate(context, resID, null);

        BlurringView blurringView = (BlurringView) contentView.findViewById(R.id.blurring_view);

        initViews(context, contentView);

        //first set the blurred view
        blurringView.setBlurredView(rootView, Color.WHITE);
        blurringView.invalidate(); //start blurring the view


        // A measure spec of 0 means UNSPECIFIED, so the content reports its natural size before
        // setAttributes applies full width and content height.
        contentView.measure(0, 0);
        dialogWindow.setAttributes(lp);

        // Tapping the blurred area closes the dialog without selecting anything.
        blurringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return contentView;
    }

    @Override
    public void show() {
        super.show();
    }


    public interface MemberSelectListener {

        void onSelect(ContactEntity item);
    }

}
