/*
 * Shows a single contact as an avatar and a shortened name, and passes long presses on the avatar
 * to the listener given at construction. setData loads the avatar with a placeholder and sets the
 * name truncated by PinyinUtils with a limit of 6, showing null as empty text. It also installs a
 * new long-click handler for the bound contact.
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

public class QuickMemberNewHolder extends BaseHolder<ContactEntity> {
    @BindView(R.id.civ_head_one)
    CircleImageView civHeadOne;
    @BindView(R.id.tv_user_one)
    TextView tvUserOne;


    private View itemView;
    private ContactLongClickListener listener;

    public QuickMemberNewHolder(View itemView, ContactLongClickListener listener) {
        super(itemView);
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull final ContactEntity data, int position) {
        if (civHeadOne != null) {
            ImageLoader2.loadImageWithPlaceholder(civHeadOne.getContext(), data.getCustomer_avatar(), civHeadOne, R.mipmap.common_placeholder_aver);
        }
        if (tvUserOne != null) {
            tvUserOne.setText(ViewUtils.emptyIfNull(PinyinUtils.truncate(data.getCustomer_name(), 6)));
        }
        // The handler captures the bound contact and is replaced on every bind. It returns true
        // whether or not a listener is set.
        civHeadOne.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onContactLongClick(v, data);
                }
                return true;
            }
        });
    }

    /**
     * This interface is separate from QuickMemberHolder's interface of the same shape, so one
     * listener object must implement both to serve both holders.
     */
    public interface ContactLongClickListener {
        void onContactLongClick(View view, ContactEntity entity);
    }
}
