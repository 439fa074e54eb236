/*
 * Shows only a notification's title in the bound title view. The state view is bound, but setData
 * leaves it untouched, so it keeps whatever the layout or an earlier bind gave it.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MsgHandledHolder extends BaseHolder<NotifyMessageEntity> {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_state)
    TextView tvState;

    public MsgHandledHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull NotifyMessageEntity data, int position) {
        ViewUtils.setText(tvMsgTitle, data.getTitle());
    }
}
