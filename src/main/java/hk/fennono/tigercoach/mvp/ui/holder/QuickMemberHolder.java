/*
 * Binds a row of up to two contacts, each shown as an avatar and a shortened name, and reports
 * long presses on an avatar to the listener passed in. setData decides which slots to fill, and
 * bindContact does the per-contact work for either slot.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class QuickMemberHolder extends BaseHolder<List<ContactEntity>> {
    @BindView(R.id.civ_head_one)
    CircleImageView civHeadOne;
    @BindView(R.id.tv_user_one)
    TextView tvUserOne;
    @BindView(R.id.civ_head_two)
    CircleImageView civHeadTwo;
    @BindView(R.id.tv_user_two)
    TextView tvUserTwo;

    private View itemView;
    /**
     * Receives long presses on either avatar. If it is null, presses are still consumed but no
     * callback runs.
     */
    private ContactLongClickListener listener;

    public QuickMemberHolder(View itemView, ContactLongClickListener listener) {
        super(itemView);
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull List<ContactEntity> data, int position) {
        // A slot is bound only if the list reaches that index and the entry is non-null; otherwise
        // the first slot keeps what it showed before and the second slot is hidden.
        if (data.size()>0&&data.get(0) != null) {
            bindContact(data.get(0), civHeadOne, tvUserOne);
        }

        if (data.size()>1&&data.get(1) != null) {
            civHeadTwo.setVisibility(View.VISIBLE);
            tvUserTwo.setVisibility(View.VISIBLE);
            bindContact(data.get(1), civHeadTwo, tvUserTwo);
        } else {
            // INVISIBLE keeps the slot's space, so the first contact stays in place when a row
            // holds only one.
            civHeadTwo.setVisibility(View.INVISIBLE);
            tvUserTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the avatar with a placeholder and sets the name cut by PinyinUtils.truncate with a
     * limit of 6, with null shown as empty text.
     */
    private void bindContact(@NonNull final ContactEntity contact, CircleImageView civ, TextView tvName) {
        if (civ != null) {
            ImageLoader2.loadImageWithPlaceholder(civ.getContext(), contact.getCustomer_avatar(), civ, R.mipmap.common_placeholder_aver);
        }
        if (tvName != null) {
            tvName.setText(ViewUtils.emptyIfNull(PinyinUtils.truncate(contact.getCustomer_name(), 6)));
        }
        // The handler is replaced on each bind, so a recycled holder reports the contact bound
        // most recently. Returning true consumes the press.
        civ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onContactLongClick(v, contact);
                }
                return true;
            }
        });
    }

    /**
     * Callback for a long press on an avatar, given the pressed view and its contact.
     */
    public interface ContactLongClickListener {
        void onContactLongClick(View view, ContactEntity entity);
    }
}
