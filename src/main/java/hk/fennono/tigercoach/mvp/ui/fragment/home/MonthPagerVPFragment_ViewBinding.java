/*
 * Connects a MonthPagerVPFragment to its header images, a ViewPager for the months, two chart
 * views, a RecyclerView and a loading bar. It also sends clicks on tv_toolbar_back to the
 * fragment's no-argument onViewClicked. The bindings match MonthPagerFragment's except that
 * rv_month_paper is a ViewPager here. unbind nulls all fields and the back listener, and throws
 * IllegalStateException if called a second time.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MonthPagerVPFragment_ViewBinding implements Unbinder {
    private MonthPagerVPFragment target;

    /**
     * Held only so that unbind can detach the back click listener, since the fragment has no field
     * for this view.
     */
    private View viewTvToolbarBack;

    @UiThread
    public MonthPagerVPFragment_ViewBinding(final MonthPagerVPFragment target, View source) {
        this.target = target;

        target.civMainHead = Utils.findRequiredViewAsType(source, R.id.civ_main_head, "field 'civMainHead'", CircleImageView.class);
        target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", CircleTextView.class);
        // Despite the rv prefix, the view must be a ViewPager; if the layout holds a RecyclerView
        // under this id, the lookup throws.
        target.rvMonthPaper = Utils.findRequiredViewAsType(source, R.id.rv_month_paper, "field 'rvMonthPaper'", ViewPager.class);
        target.bcCourseMonth = Utils.findRequiredViewAsType(source, R.id.bc_course_month, "field 'bcCourseMonth'", BarChart.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
        target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
        // The loading bar is required too; a layout without R.id.loadingDialog fails here at bind
        // time.
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
        viewTvToolbarBack = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
        // A debounced listener ignores rapid repeat taps on the back control.
        viewTvToolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthPagerVPFragment target = this.target;
        // The null check makes unbind single-use; clearing this.target first marks the binding as
        // released before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civMainHead = null;
        target.tvUserHead = null;
        target.rvMonthPaper = null;
        target.bcCourseMonth = null;
        target.chart = null;
        target.rvChart = null;
        target.loadingDialog = null;

        // The listener is cleared first so the view holds no path back to the fragment after
        // unbind.
        viewTvToolbarBack.setOnClickListener(null);
        viewTvToolbarBack = null;
    }
}
