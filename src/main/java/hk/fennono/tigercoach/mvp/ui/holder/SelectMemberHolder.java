/*
 * Renders one contact in a member strip or picker, choosing its behaviour from a mode fixed at
 * construction. setData first draws the head and then the truncated name. With no avatar URL, the
 * head is a one-letter badge coloured by gender; otherwise it is the loaded avatar. The mode then
 * decides the rest. A header item is narrowed to 43 dp and has no actions. A delete item reports
 * the contact and its position when the head is tapped. A select item's head tap flips the
 * contact's check flag, redraws through updateSelectState, and reports the new state.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.util.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

/**
 * 选择联系人Holder
 */
public class SelectMemberHolder extends BaseHolder<ContactEntity> {

    @BindView(R.id.civ_main_head)
    CircleImageView civMainHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_aver)
    LinearLayout fMember;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    /**
     * Mode values passed to the constructor; any other value skips the mode switch, leaving only
     * the head and the name drawn.
     */
    public static final int MODE_HEADER = 1;
    public static final int MODE_DELETE = 2;
    public static final int MODE_SELECT = 3;
    private int mode;

    private View itemView;
    /**
     * Public and also settable through setListener; only the select click checks it for null.
     */
    public MemberActionListener listener;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    public interface MemberActionListener {
        public void onMemberDelete(final ContactEntity contact, int position);

        public void onMemberChecked(final ContactEntity contact, boolean check);
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    public SelectMemberHolder(final View itemView, int mode, MemberActionListener listener) {
        super(itemView);
        this.mode = mode;
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull final ContactEntity contact, final int position) {

        // An avatar URL that is null or empty shows the text badge instead of loading an image.
        if (TextUtils.isEmpty(contact.getCustomer_avatar())) {
            ViewUtils.setVisibility(tvHead, View.VISIBLE);
            if (tvHead != null) {
                tvHead.setBgColor(ThemeColors.getSexColor(itemView.getContext(), contact.getCustomer_gender()));
                // Example: the name "Ana" puts "A" in the badge; a null or empty name clears the
                // badge text.
                if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(contact.getCustomer_name())))
                    tvHead.setText(ViewUtils.emptyIfNull(contact.getCustomer_name().substring(0, 1)));
                else
                    tvHead.setText("");
            }
        } else {
            ViewUtils.setVisibility(tvHead, View.GONE);
            ViewUtils.setVisibility(civMainHead, View.VISIBLE);
            if (civMainHead != null) {
                ImageLoader2.loadImageWithPlaceholder(itemView.getContext(), contact.getCustomer_avatar(), civMainHead, 0);
            }
        }
        if (tvName != null) {
            // The name is passed through PinyinUtils.truncate with a limit of 8 before display,
            // and emptyIfNull covers a null result.
            tvName.setText(ViewUtils.emptyIfNull(PinyinUtils.truncate(contact.getCustomer_name(), 8)));
        }

        switch (mode) {
            case MODE_HEADER:
                fMember.setClickable(false);
                fMember.setOnClickListener(null);
                ViewUtils.setVisibility(ivSelect, View.GONE);
                ViewUtils.setVisibility(ivDel, View.GONE);

                // Header items narrow the row root to 43 dp. This reads the root's existing layout
                // params, so the root must already have them.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = DensityUtils.dpToPx(itemView.getContext(), 43.0F);
                itemView.setLayoutParams(layoutParams);

                // "#00ffffff" has zero alpha, so the avatar ring is invisible in header and delete
                // modes.
                civMainHead.setBorderColor(Color.parseColor("#00ffffff"));
                break;
            case MODE_DELETE:
                fMember.setClickable(false);
                fMember.setOnClickListener(null);
                ViewUtils.setVisibility(ivSelect, View.GONE);
                ViewUtils.setVisibility(ivDel, View.VISIBLE);
                civMainHead.setBorderColor(Color.parseColor("#00ffffff"));
                // position is captured at bind time, so the delete callback reports the position
                // this row had when it was last bound.
                flHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 删除按钮，执行删除操作
                        listener.onMemberDelete(contact, position);
                    }
                });
                break;
            case MODE_SELECT:
                // Only flHead receives a click listener in this mode; fMember is made clickable
                // without one.
                fMember.setClickable(true);
                ViewUtils.setVisibility(ivDel, View.GONE);

                // Draws the stored check state first, so a recycled row shows this contact's
                // selection before any tap.
                updateSelectState(contact.isCheck());

                flHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model flag is flipped first, the row is redrawn from it, and the
                        // listener is notified last, so the listener sees the already updated
                        // contact.
                        contact.setCheck(!contact.isCheck());
                        updateSelectState(contact.isCheck());
                        if (listener != null) {
                            listener.onMemberChecked(contact, contact.isCheck());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 选中状态改变显示样式
     *
     * @param check
     */
    private void updateSelectState(boolean check) {
        // Sets ivSelect's visibility and the head background together, so the two always match the
        // same check value.
        if (check) {
            ViewUtils.setVisibility(ivSelect, View.VISIBLE);
            flHead.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.contact_member_select_bg));
        } else {
            ViewUtils.setVisibility(ivSelect, View.GONE);
            flHead.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.contact_member_unselect_bg));
        }
    }
}
