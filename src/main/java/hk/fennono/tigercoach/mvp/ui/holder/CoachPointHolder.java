/*
 * Row holder for a gift-code list. It shows the money text from CoachMoneyUtils and the gift code,
 * and wires the copy button to a callback passed in at construction.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.CoachMoneyUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CoachPointHolder extends BaseHolder<CoachConsumerEntity> {

    @BindView(R.id.tv_point)
    MyNumBoldTextView tvPoint;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private OnCopyListener copyListener;

    public CoachPointHolder(View itemView, OnCopyListener listener) {
        super(itemView);
        this.copyListener = listener;
    }

    @Override
    public void bindData(@NonNull CoachConsumerEntity coachConsumerEntity, int position) {
        // The context comes from tvPoint, since any bound view of the row serves for resource
        // lookup.
        ViewUtils.setText(tvMoney, CoachMoneyUtils.formatMoney(tvPoint.getContext(),
                coachConsumerEntity));
        ViewUtils.setText(tvPoint, coachConsumerEntity.getGiftCode());
        // A new listener is set on every bind, so a recycled holder reports the entity from its
        // latest binding, not an earlier one.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback may be null; clicks then do nothing.
                if(copyListener != null){
                    copyListener.onCopy(coachConsumerEntity);
                }
            }
        });
    }

    /**
     * Receives the entity whose copy button was tapped.
     */
    public interface OnCopyListener{
        void onCopy(CoachConsumerEntity coachConsumerEntity);
    }


}
