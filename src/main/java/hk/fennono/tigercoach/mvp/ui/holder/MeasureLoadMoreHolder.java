/*
 * Footer row for a paged measurement list that shows a loading state or an end-of-list message.
 * bind does nothing. The owner drives the row by calling setLoadState. A Handler hides the loading
 * bar one second after the no-more state is shown, unless a new loading state cancels it first.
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
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MeasureLoadMoreHolder extends BaseHolder<MeasureListEntity> {
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * These are instance fields, but they are final with constant initialisers, so they can serve
     * as case labels in setLoadState.
     */
    public final int STATE_LOADING = 0x1;
    public final int STATE_RELOADING = 0x2;
    public final int STATE_NO_MORE = 0x3;
    /**
     * Any message this handler receives hides the whole loading bar. setLoadState only ever sends
     * or removes message 1.
     */
    private Handler hideHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewUtils.setVisibility(llLoading, View.GONE);
        }
    };


    public MeasureLoadMoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull MeasureListEntity data, int position) {

    }

    //重新设置状态
    public void setLoadState(int state) {
        switch (state) {
            case STATE_LOADING:
                // Cancels a pending hide left by an earlier no-more state, which would otherwise
                // remove the bar while loading is in progress.
                hideHandler.removeMessages(1);
                ViewUtils.setVisibility(llLoading, View.VISIBLE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.VISIBLE);
                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_start_loading));
                }
                break;
            case STATE_RELOADING:
                hideHandler.removeMessages(1);
                // Reloading hides the outer layout but still sets the text and progress bar
                // visible and resets the text.
                ViewUtils.setVisibility(llLoading, View.GONE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.VISIBLE);
                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_start_loading));
                }
                break;
            case STATE_NO_MORE:
                ViewUtils.setVisibility(llLoading, View.VISIBLE);
                ViewUtils.setVisibility(tvLoading, View.VISIBLE);
                ViewUtils.setVisibility(pbLoading, View.GONE);
                if (tvLoading != null) {
                    tvLoading.setText(tvLoading.getContext().getString(R.string.str_has_loading));
                }
                // Hides the bar after 1000 ms. A loading or reloading call before then cancels the
                // hide. A state value outside the three constants changes nothing.
                hideHandler.sendEmptyMessageDelayed(1, 1000);
                break;
        }
    }
}
