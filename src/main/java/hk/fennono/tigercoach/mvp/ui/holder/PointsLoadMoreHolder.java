/*
 * Footer row for a paged list. setState switches the loading bar between loading, hidden and done,
 * and the done state hides the row again after one second through a Handler. setData does nothing,
 * so the row shows only what setState sets. Each setState call first drops any pending hide, so an
 * older timer cannot hide a newer state.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class PointsLoadMoreHolder extends BaseHolder<CoachConsumerEntity> {

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /*** 正在加载中 */
    public final int STATE_LOADING = 1;
    /*** 隐藏加载栏 */
    public final int STATE_PENDING = 2;
    /*** 加载完成，1 秒后隐藏 */
    public final int STATE_COMPLETE = 3;

    public PointsLoadMoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull CoachConsumerEntity data, int position) {

    }

    public void setState(int state) {
        // Cancels a hide queued by an earlier complete state. Without this, loading that starts
        // within a second of completing would vanish.
        hideHandler.removeMessages(1);
        switch (state) {
            case STATE_LOADING:
                ViewUtils.setVisibility(llLoading, View.VISIBLE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.VISIBLE);

                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_start_loading));
                }
                break;
            case STATE_PENDING:
                // Only the outer layout is hidden; its children are left visible and reset to the
                // loading text.
                ViewUtils.setVisibility(llLoading, View.GONE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.VISIBLE);
                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_start_loading));
                }
                break;
            case STATE_COMPLETE:
                ViewUtils.setVisibility(llLoading, View.VISIBLE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.GONE);
                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_has_loading));
                }
                // Message code 1 is the same code removed at the top of setState. After 1000 ms,
                // handleMessage hides the outer layout.
                hideHandler.sendEmptyMessageDelayed(1, 1000);
                break;
            // Any other value leaves the views unchanged, though any pending hide was still
            // removed above.
            default:
                break;
        }
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * holder. handleMessage ignores the message code and always hides the outer layout.
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewUtils.setVisibility(llLoading, View.GONE);
        }
    };
}
