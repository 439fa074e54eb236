/*
 * Binds one ContactEntity to a contact row: the name, an avatar that is either a loaded image or a
 * coloured circle with the name's first character, and icons whose visibility follows getRealUser.
 * A holder built with checkMode true shows a checkbox that mirrors the entity's isCheck flag and
 * reports toggles to the listener. Otherwise the checkbox is hidden. Long clicks on the whole row
 * go to the same listener with the bound position and entity. The listener field is read only when
 * an event fires, so setListener works whether it is called before or after bind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.Random;

/**
 * The view fields are assigned directly by ContactHolder_ViewBinding, so they must stay
 * package-visible and keep the types that class casts them to.
 */
public class ContactHolder extends BaseViewHolder<ContactEntity> {

    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.iv_contact_wechat)
    ImageView ivContactWechat;
    @BindView(R.id.cb_contact)
    CheckBox cbContact;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.iv_assocate)
    ImageView ivAssocate;
    private View itemView;
    private Context context;
    /**
     * Fixed at construction. Every bind reads it to choose between the checkbox layout and the
     * association-icon layout.
     */
    private boolean checkMode;
    /**
     * May be null. Both callbacks check for null and are skipped until setListener supplies a
     * listener.
     */
    private OnContactActionListener listener;
    private Random random;
    int[] avatarColors = {
            R.color.contact_color1,
            R.color.contact_color2,
            R.color.contact_color3,
            R.color.contact_color4,
            R.color.contact_color5,
            R.color.contact_color6,
            R.color.contact_color7,
            R.color.contact_color8,
            R.color.contact_color9,
            R.color.contact_color10,
    };

    public void setListener(OnContactActionListener listener) {
        this.listener = listener;
    }

    public ContactHolder(View itemView, boolean checkMode) {
        super(itemView);
        this.itemView = itemView;
        this.checkMode = checkMode;
        context = itemView.getContext();
        random = new Random();
    }

    @Override
    public void bind(@NonNull ContactEntity data, int position) {
        // Each bind replaces the previous long-click listener, so a recycled row reports the
        // position and entity from its latest bind rather than an earlier one.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(position, data);
                }
                return true;
            }
        });
        if (checkMode) {
            ViewUtils.setVisibility(cbContact, View.VISIBLE);
            ViewUtils.setVisibility(ivAssocate, View.GONE);
            if (data.isCheck()) {
                cbContact.setChecked(true);
            } else {
                cbContact.setChecked(false);
            }

            cbContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // The row's position now: a recycled box changes before this listener replaces the last.
                    if (listener != null) {
                        listener.onItemCheckedChange(getLayoutPosition(), isCheck);
                    }
                }
            });
        } else {
            ViewUtils.setVisibility(cbContact, View.GONE);
            // Outside check mode, the association icon shows only when getRealUser is not 1, and
            // the chat icon below uses the opposite rule, so exactly one of the two is visible for
            // any entity.
            if (data.getRealUser() == 1) {
                ViewUtils.setVisibility(ivAssocate, View.GONE);
            } else {
                ViewUtils.setVisibility(ivAssocate, View.VISIBLE);
            }
        }
        tvContactName.setText(data.getCustomer_name());
        // A null or empty avatar URL falls back to the text circle, coloured by customer gender.
        // Both avatar views are toggled each time because a recycled row may have shown the other
        // one.
        if (TextUtils.isEmpty(data.getCustomer_avatar())) {
            ViewUtils.setVisibility(tvHead, View.VISIBLE);
            ViewUtils.setVisibility(civUserHead, View.GONE);
            tvHead.setBgColor(ThemeColors.getSexColor(context, data.getCustomer_gender()));
            // The null-safe emptiness check guards substring. For a name "Ann" the circle shows
            // "A", and a null or empty name leaves it blank instead of throwing.
            if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(data.getCustomer_name())))
                tvHead.setText(ViewUtils.emptyIfNull(data.getCustomer_name().substring(0, 1)));
            else
                tvHead.setText("");
        } else {
            ViewUtils.setVisibility(tvHead, View.GONE);
            ViewUtils.setVisibility(civUserHead, View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(context, data.getCustomer_avatar(), civUserHead, R.mipmap.common_placeholder_aver);
        }
        if (data.getRealUser() == 1) {
            ViewUtils.setVisibility(ivContactWechat, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(ivContactWechat, View.GONE);
        }
    }

    /**
     * onItemLongClick receives the position captured at bind time, while onItemCheckedChange
     * receives the layout position at the moment of the toggle.
     */
    public interface OnContactActionListener {
        void onItemLongClick(int position, ContactEntity data);

        void onItemCheckedChange(int position, boolean isCheck);
    }
}
