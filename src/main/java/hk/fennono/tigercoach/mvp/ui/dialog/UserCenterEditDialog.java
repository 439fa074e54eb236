/*
 * Shows a blurred popup over the given top content layout with five text options and a container,
 * all injected by ButterKnife through the generated binding class. The click handler receives taps
 * on those six views and branches on the view id.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.BlurringView;

public class UserCenterEditDialog extends BlurBaseDialog {
    /**
     * Fields stay package-visible because UserCenterEditDialog_ViewBinding assigns them directly.
     */
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_honor)
    TextView tvHonor;
    @BindView(R.id.rl_dialog)
    LinearLayout rlDialog;

    /**
     * The layout passed here is the one the base dialog treats as the content behind the blur, and
     * dialog_user_center_edit is the popup's own layout.
     */
    public UserCenterEditDialog(@NonNull Activity mActivity, View topContentLayout) {
        super(mActivity, topContentLayout, R.layout.dialog_user_center_edit);
    }

    @Override
    protected void bindContent(Context mContext, View contentView) {

    }

    /**
     * The six ids listed here match the views the binding class attaches click listeners to.
     */
    @OnClick({R.id.tv_basic, R.id.tv_shape, R.id.tv_work, R.id.tv_certificate, R.id.tv_honor, R.id.rl_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_basic:
                break;
            case R.id.tv_shape:
                break;
            case R.id.tv_work:
                break;
            case R.id.tv_certificate:
                break;
            case R.id.tv_honor:
                break;
            case R.id.rl_dialog:
                break;
        }
    }
}
