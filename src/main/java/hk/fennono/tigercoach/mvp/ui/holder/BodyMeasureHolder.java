/*
 * Binds one row of a list that mixes body measurements (type 1) with other sessions. The holder
 * keeps the whole list so each row can compare its date with the previous row and count the
 * measurements up to itself. The date badge shows only on the first row of each day, and the
 * divider hides on the last row. totalCount should be set before binding; it defaults to 0.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class BodyMeasureHolder extends BaseHolder<MeasureListEntity> {

    @BindView(R.id.tv_date_last)
    TextView tvDateLast;
    @BindView(R.id.tv_date_first)
    TextView tvDateFirst;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * bindData indexes this list by position, so it must be the same list the rows come from.
     */
    private List<MeasureListEntity> measures;
    private View itemView;
    private int totalCount;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public BodyMeasureHolder(View itemView, List<MeasureListEntity> measures) {
        super(itemView);
        this.measures = measures;
        this.itemView = itemView;
    }

    @Override
    public void bindData(@NonNull MeasureListEntity measureListEntity, int position) {
        // Row 0, or a different calendar day from the previous row, shows the badge. The same day
        // hides it as INVISIBLE, which keeps its space so rows stay aligned.
        if(position == 0 || !DateUtils.isSameDay(getTimeMillis(measureListEntity), getTimeMillis(measures.get(position - 1)))) {
            ViewUtils.setVisibility(rlLeft, View.VISIBLE);
            if(measureListEntity.getStart() != 0){
               // The text is set only when start is non-zero. The "MM-dd" text splits into month
               // and day; for example, "03-15" shows "03" plus the month unit above "15".
               String[]  dateTime=DateUtils.formatTimestamp(getTimeMillis(measureListEntity), "MM-dd").split("-");
                tvDateFirst.setText(dateTime[0]+itemView.getContext().getString(R.string.str_month_unit));
                tvDateLast.setText(dateTime[1]);
            }
        } else {
            ViewUtils.setVisibility(rlLeft, View.INVISIBLE);
        }

        if(measureListEntity.getType() == 1) {
            // 体测
            int number =  totalCount - countMeasures(0, position + 1) + 1;
            tvTitle.setText(String.format(itemView.getResources().getString(R.string.str_measure_num),
                    String.valueOf(number)));
            tvDate.setText(DateUtils.formatChineseDate(measureListEntity.getCreateon() * 1000L));
            tvTime.setText("");
        } else {
            tvTitle.setText(TextUtils.isEmpty(measureListEntity.getName()) ?
                    itemView.getContext().getString(R.string.str_measure_course) : ViewUtils.emptyIfNull(measureListEntity.getName()));
            // Whole minutes from second timestamps; for example, start 3600 and end 5400 give 1800
            // / 60 = 30, shown as "30min".
            tvTime.setText((measureListEntity.getEnd() - measureListEntity.getStart()) / 60L + "min");
            tvDate.setText(DateUtils.formatChineseDate(measureListEntity.getStart() * 1000L) + "-" +
                    DateUtils.formatChineseDate(measureListEntity.getEnd() * 1000L));
        }

        if(position == measures.size() - 1) {
            ViewUtils.setVisibility(vLine, View.GONE);
        } else {
            ViewUtils.setVisibility(vLine, View.VISIBLE);
        }
    }

    /**
     * Type 1 rows are dated by createon and others by start. Both are seconds, converted here to
     * milliseconds.
     */
    private long getTimeMillis(MeasureListEntity measureListEntity) {
        if(measureListEntity.getType() == 1){
            return measureListEntity.getCreateon() * 1000L;
        }
        return measureListEntity.getStart() * 1000L;
    }

    /**
     * Counts type-1 entries in the half-open range [start, end).
     */
    private int countMeasures(int start, int end) {
        int number = 0;
        for(int i = start; i < end; i++) {
            if(measures.get(i).getType() == 1){
                number += 1;
            }
        }
        return number;
    }

}
