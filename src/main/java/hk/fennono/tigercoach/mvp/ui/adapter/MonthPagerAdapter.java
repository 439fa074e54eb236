/*
 * Supplies ViewPager pages, one per month summary, each inflated from item_month_paper. A page
 * shows the month label, the completed count, a change percentage with an up or down icon, and a
 * tip line. months is read on every getCount and instantiateItem call, and setMonths swaps it and
 * calls notifyDataSetChanged. Pages are added to the container in instantiateItem and removed in
 * destroyItem. isViewFromObject matches them by identity because the page view itself is the
 * returned key.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class MonthPagerAdapter extends PagerAdapter {

    /**
     * Must be non-null by the time getCount runs, since its size is read there without a check.
     */
    private List<ChartEntity.MonthBean> months;

    private Context context;

    public MonthPagerAdapter(List<ChartEntity.MonthBean> months, Context context) {
        this.months = months;
        this.context = context;
    }

    public void setMonths(List<ChartEntity.MonthBean> months) {
        this.months = months;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attachToRoot false so that the page is attached exactly once, by the
        // addView calls below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_month_paper, container, false);

        MyNumBoldTextView monthTv = view.findViewById(R.id.tv_course_month);
        MyNumBoldTextView totalTv = view.findViewById(R.id.tv_month_course_totle_num);
        TextView increceTv = view.findViewById(R.id.tv_increce_precent);
        TextView tipTv = view.findViewById(R.id.tv_increce_precent_tip);

        // With no data for this position the blank page is still added and returned, so the pager
        // always gets a view for the position it asked for.
        if (ViewUtils.isListEmpty(months) || position >= months.size() || months.get(position) == null) {
            container.addView(view);
            return view;
        }

        ChartEntity.MonthBean monthBean = months.get(position);

        // getMonth is read as a count of seconds and shown in the yyyy年M月 pattern.
        ViewUtils.setText(monthTv, DateUtils.formatDateWithPattern(monthBean.getMonth(), DateUtils.TimeUnit.SECONDS, "yyyy年M月"));

        ViewUtils.setText(totalTv, String.valueOf(monthBean.getMonthCompletedCount()));

        // getMonthCompare is a fraction: 0.25 shows 25% with the up icon, and -0.4 shows -40% with
        // the down icon. The int cast drops anything below a whole percent, so 0.005 shows 0%. An
        // exact zero shows +++ when isInfinite is set, otherwise 0%.
        if (monthBean.getMonthCompare() == 0) {
            if (monthBean.isInfinite()) {
                if (increceTv != null) {
                    setRightDrawable(increceTv, R.mipmap.month_page_up);
                    increceTv.setTextColor(context.getResources().getColor(R.color.month_pager_up_color));
                    ViewUtils.setText(increceTv, "+ + +");
                }
            } else {
                if (increceTv != null) {
                    setRightDrawable(increceTv, R.mipmap.month_page_up);
                    increceTv.setTextColor(context.getResources().getColor(R.color.month_pager_up_color));
                    ViewUtils.setText(increceTv, "0%");
                }
            }
        } else if (monthBean.getMonthCompare() < 0) {
            if (increceTv != null) {
                setRightDrawable(increceTv, R.mipmap.month_page_down);
                increceTv.setTextColor(context.getResources().getColor(R.color.month_pager_down_color));
                ViewUtils.setText(increceTv, "-" + String.valueOf(Math.abs((int) (monthBean.getMonthCompare() * 100))) + "%");
            }
        } else {
            if (increceTv != null) {
                setRightDrawable(increceTv, R.mipmap.month_page_up);
                increceTv.setTextColor(context.getResources().getColor(R.color.month_pager_up_color));
                ViewUtils.setText(increceTv, String.valueOf((int) (monthBean.getMonthCompare() * 100)) + "%");
            }
        }

        // The completion rate uses integer division, so 7 completed of 9 gives 77%. A zero total
        // shows 0% instead of dividing by zero.
        ViewUtils.setText(tipTv, String.format(context.getResources().getString(R.string.str_month_pager_complate_tip)
                , String.valueOf(monthBean.getMonthSumCount())
                , monthBean.getMonthSumCount() == 0 ? "0%" : String.valueOf(monthBean.getMonthCompletedCount() * 100 / monthBean.getMonthSumCount()) + "%"));

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * Puts the icon on the right and sets the left, top and bottom drawables to null.
     */
    private void setRightDrawable(TextView textView, int icon) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(icon),null);
    }


}
