/*
 * Fills one month card of a chart pager from a ChartEntity.MonthBean: the month heading, the
 * month's total count, a change figure with an up or down icon and color, and a tip line with the
 * total and the completed share. setData does all the work on each bind, and setIncreaseIcon only
 * swaps the left drawable of the change text. The four views are set by the matching binding
 * class, so setData must run after binding.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MonthPaperHolder extends BaseHolder<ChartEntity.MonthBean> {
    @BindView(R.id.tv_course_month)
    MyNumBoldTextView tvCourseMonth;
    @BindView(R.id.tv_month_course_totle_num)
    MyNumBoldTextView tvMonthCourseTotleNum;
    @BindView(R.id.tv_increce_precent)
    TextView tvIncrecePrecent;
    @BindView(R.id.tv_increce_precent_tip)
    TextView tvIncrecePrecentTip;

    /**
     * Kept so setData and setIncreaseIcon can reach resources and context.
     */
    private View itemView;

    public MonthPaperHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void setData(@NonNull ChartEntity.MonthBean data, int position) {
        if (data == null) {
            return;
        }
        // getMonth is read as seconds, and the pattern gives year and month without zero padding.
        ViewUtils.setText(tvCourseMonth, DateUtils.formatDateWithPattern(
                data.getMonth(),
                DateUtils.TimeUnit.SECONDS,
                "yyyy年M月"
        ));
        ViewUtils.setText(tvMonthCourseTotleNum, String.valueOf(data.getMonthSumCount()));
        // The change value is a fraction: a ratio of 0.25 shows as "25%".
        if (data.getMonthCompare() == 0) {
            // A zero change with the infinite flag set shows "+ + +" in the up color instead of a
            // percentage.
            if (data.isInfinite()) {
                if (tvIncrecePrecent != null) {
                    setIncreaseIcon(R.mipmap.month_page_up);
                    tvIncrecePrecent.setTextColor(itemView.getResources().getColor(R.color.month_pager_up_color));
                    ViewUtils.setText(tvIncrecePrecent, "+ + +");
                }
            } else {
                // A plain zero keeps the up icon but uses the down color with "0%".
                if (tvIncrecePrecent != null) {
                    setIncreaseIcon(R.mipmap.month_page_up);
                    tvIncrecePrecent.setTextColor(itemView.getResources().getColor(R.color.month_pager_down_color));
                    ViewUtils.setText(tvIncrecePrecent, "0%");
                }
            }
        } else if (data.getMonthCompare() < 0) {
            if (tvIncrecePrecent != null) {
                setIncreaseIcon(R.mipmap.month_page_down);
                tvIncrecePrecent.setTextColor(itemView.getResources().getColor(R.color.month_pager_down_color));
                // Multiplying by 100 and casting truncates toward zero before abs, so -0.257 shows
                // "25%" with the down icon.
                ViewUtils.setText(tvIncrecePrecent, String.valueOf(Math.abs((int) (data.getMonthCompare() * 100))) + "%");
            }
        } else {
            if (tvIncrecePrecent != null) {
                setIncreaseIcon(R.mipmap.month_page_up);
                tvIncrecePrecent.setTextColor(itemView.getResources().getColor(R.color.month_pager_up_color));
                // Same truncation as the negative branch: 0.129 gives "12%".
                ViewUtils.setText(tvIncrecePrecent, String.valueOf((int) (data.getMonthCompare() * 100)) + "%");
            }
        }

        // The completed share multiplies by 100 before dividing, so with integer counts 3 of 7
        // gives 42. A total of 0 shows 0 rather than dividing. The total fills the format string
        // first, then the percentage.
        ViewUtils.setText(tvIncrecePrecentTip, String.format(itemView.getResources().getString(R.string.str_month_pager_complate_tip), String.valueOf(data.getMonthSumCount()), String.valueOf(data.getMonthSumCount() == 0 ? 0 : data.getMonthCompletedCount() * 100 / data.getMonthSumCount()) + "%"));
    }

    /**
     * Places the drawable at its own size on the left of the change text and clears the other
     * compound drawables. Callers check tvIncrecePrecent for null first.
     */
    private void setIncreaseIcon(int res) {
        Drawable drawable = itemView.getContext().getResources().getDrawable(res);
        tvIncrecePrecent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
