/*
 * Row holder for a points history list. Each bind shows the entry's description, its signed score
 * and its creation time.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CoachPointDetailHolder extends BaseHolder<CoachPointEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point)
    MyNumBoldTextView tvPoint;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    public CoachPointDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(@NonNull CoachPointEntity coachPointEntity, int position) {
        ViewUtils.setText(tvTitle, coachPointEntity.getIntegralDescribed());
        // A plus sign is added only for positive scores: 5 shows "+5", while -3 and 0 show "-3"
        // and "0" as is.
        ViewUtils.setText(tvPoint, (coachPointEntity.getScore() > 0 ? "+" : "") +
                String.valueOf(coachPointEntity.getScore()));
        // createOn is read as seconds and formatted with "yyyy/M/d HH:mm", so the month and day
        // have no leading zero but the hour and minute do.
        ViewUtils.setText(tvTime, DateUtils.formatDateWithPattern(coachPointEntity.getCreateOn(),
                DateUtils.TimeUnit.SECONDS, "yyyy/M/d HH:mm"));
    }
}
