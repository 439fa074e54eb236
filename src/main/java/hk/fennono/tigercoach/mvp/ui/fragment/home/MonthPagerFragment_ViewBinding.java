/*
 * Connects a MonthPagerFragment to its header images, month RecyclerView, two chart views from
 * different charting libraries, a second RecyclerView and a loading bar. It also sends clicks on
 * tv_toolbar_back to the fragment's no-argument onViewClicked. Each lookup throws if its id is
 * missing from the source view or has the wrong type. unbind may run once; it nulls every field
 * and detaches the back listener.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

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

public class MonthPagerFragment_ViewBinding implements Unbinder {
    private MonthPagerFragment target;

    /**
     * The back view has no fragment field, so this reference is kept only so that unbind can clear
     * its listener.
     */
    private View viewTvToolbarBack;

    @UiThread
    public MonthPagerFragment_ViewBinding(final MonthPagerFragment target, View source) {
        this.target = target;

        target.civMainHead = Utils.findRequiredViewAsType(source, R.id.civ_main_head, "field 'civMainHead'", CircleImageView.class);
        target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", CircleTextView.class);
        // Bound as a RecyclerView, whereas MonthPagerVPFragment binds the same id as a ViewPager.
        // The layout each fragment inflates must match its own binding.
        target.rvMonthPaper = Utils.findRequiredViewAsType(source, R.id.rv_month_paper, "field 'rvMonthPaper'", RecyclerView.class);
        // The BarChart and the ColumnChartView come from two different chart libraries, and both
        // must exist in the layout.
        target.bcCourseMonth = Utils.findRequiredViewAsType(source, R.id.bc_course_month, "field 'bcCourseMonth'", BarChart.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
        target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
        viewTvToolbarBack = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
        // Repeated fast taps are filtered out before they reach the back handler.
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
        MonthPagerFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civMainHead = null;
        target.tvUserHead = null;
        target.rvMonthPaper = null;
        target.bcCourseMonth = null;
        target.chart = null;
        target.rvChart = null;
        target.loadingDialog = null;

        // The listener is removed before the reference is dropped, so a later tap cannot reach the
        // released fragment.
        viewTvToolbarBack.setOnClickListener(null);
        viewTvToolbarBack = null;
    }
}
