/*
 * Shows one education row: the school name, a status text and a delete icon, with the date view
 * always hidden. The views are assigned by UserTrainHolder_ViewBinding. The owner sets a
 * TrainDeleteListener, and onRelease drops it together with the context.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserTrainHolder extends BaseHolder<EducationEntity> {
    @BindView(R.id.tv_user_certificate_name)
    TextView tvUserCertificateName;
    @BindView(R.id.tv_user_certificate_status)
    TextView tvUserCertificateStatus;
    @BindView(R.id.tv_user_certificate_date)
    TextView tv_date;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Taken from the row view and used for the status strings; it is null after onRelease.
     */
    private Context context;
    private TrainDeleteListener deleteListener;

    public UserTrainHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public void setDeleteListener(TrainDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void setData(@NonNull final EducationEntity data, int position) {
        tvUserCertificateName.setText(ViewUtils.emptyIfNull(data.getSchool()));
        ViewUtils.setVisibility(tv_date, View.GONE);
        // Status 0, 1 and 2 pick str_status_no_check, str_status_pass and str_status_no_pass;
        // other values set no text, leaving the view's earlier text.
        switch (data.getStatus()) {
            case 0:
                tvUserCertificateStatus.setText(context.getString(R.string.str_status_no_check));
                break;
            case 1:
                tvUserCertificateStatus.setText(context.getString(R.string.str_status_pass));
                break;
            case 2:
                tvUserCertificateStatus.setText(context.getString(R.string.str_status_no_pass));
                break;
        }
        // The tap reads deleteListener when it happens, so the listener may be set after binding;
        // if none is set, or after release, nothing is called. It passes getCoachid and getId of
        // the item bound last.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(data.getCoachid(),data.getId());
                }
            }
        });

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        context = null;
        deleteListener = null;

    }

    public interface TrainDeleteListener {
        void onDelete(String coachId, String trainId);
    }
}
