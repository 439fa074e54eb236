package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.view.AmountView;
import hk.fennono.tigercoach.utils.ViewUtils;

/**
 * Row for one action: a checkbox plus an amount picker that is shown only while the action is
 * checked.
 */
public class SelectActionHolder extends BaseHolder<ActionEntity> {

    @BindView( R.id.cb_contact)
    CheckBox cbAction;
    @BindView( R.id.av_numview)
    AmountView avNumview;
    @BindView( R.id.tv_action_name)
    TextView tvActionName;

    public SelectActionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull ActionEntity action, int position) {
        tvActionName.setText(ViewUtils.emptyIfNull(action.getName()));

        // The picker first shows this action's own count, without telling the action bound to
        // this row before. Checked: the count is taken from the picker. Unchecked: the count is
        // reset to 0 and the picker is hidden.
        avNumview.setOnAmountChangeListener(null);
        avNumview.setAmount(action.getSelectNum());
        if (action.isCheck()) {
            action.setSelectNum(avNumview.getAmount());
            cbAction.setChecked(true);
            ViewUtils.setVisibility(avNumview, View.VISIBLE);
        } else {
            action.setSelectNum(0);
            cbAction.setChecked(false);
            ViewUtils.setVisibility(avNumview, View.GONE);
        }

        // The listener is replaced on every bind, so a recycled row writes only to the action
        // bound last.
        avNumview.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                action.setSelectNum(amount);
            }
        });
    }

    public void showAmountView(int show) {
        ViewUtils.setVisibility(avNumview, View.VISIBLE);
    }
}
