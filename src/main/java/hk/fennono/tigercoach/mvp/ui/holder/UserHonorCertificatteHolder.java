/*
 * Shows one certificate row: a name chosen by the certificate type given at construction, the
 * obtain date, a status text and a delete icon. The four views are assigned by
 * UserHonorCertificatteHolder_ViewBinding. setData fills them and wires the icon to a listener
 * that the owner sets through setDeleteListener. onRelease drops the context and the listener, so
 * a later tap does nothing.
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
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserHonorCertificatteHolder extends BaseHolder<CoachHonorCertificateEntity> {


    @BindView(R.id.tv_user_certificate_name)
    TextView tvUserCertificateName;
    @BindView(R.id.tv_user_certificate_status)
    TextView tvUserCertificateStatus;
    @BindView(R.id.tv_user_certificate_date)
    TextView tv_date;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Taken from the row view at construction and used for the status strings; it is null after
     * onRelease, so setData must not run after release.
     */
    private Context context;
    private CertificateDeleteListener deleteListener;

    // 1 shows the certificate name, any other value the plain name
    private int certType;

    public UserHonorCertificatteHolder(View itemView, int certType) {
        super(itemView);
        this.context = itemView.getContext();
        this.certType = certType;
    }

    public void setDeleteListener(CertificateDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void setData(@NonNull final CoachHonorCertificateEntity data, int position) {
        tvUserCertificateName.setText(ViewUtils.emptyIfNull(certType == 1 ? data.getCert_name() : data.getName()));
        // obtaindate is read as seconds by DateUtils.formatDate.
        tv_date.setText(DateUtils.formatDate(data.getObtaindate(), DateUtils.TimeUnit.SECONDS));

        // Status 0, 1 and 2 pick str_status_no_check, str_status_pass and str_status_no_pass; any
        // other value sets no text, so the view keeps what it had.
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


        // A fresh listener per bind captures this item's data, and deleteListener is read at tap
        // time, so it may be set after binding; with none set the tap is ignored.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete2(data.getCoach_id(),data.getId());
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

    public interface CertificateDeleteListener {
        void onDelete2(String coach_id, String certificateId);
    }
}
