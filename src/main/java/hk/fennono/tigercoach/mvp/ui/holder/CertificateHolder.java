/*
 * Row holder for a certificate list that puts the entity's name into the tv_gym_name text view
 * through ViewUtils.setText on each bind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CertificateHolder extends BaseHolder<CertificateEntity> {
    @BindView(R.id.tv_gym_name)
    TextView tvGymName;

    public CertificateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(@NonNull CertificateEntity certificateEntity, int position) {
        ViewUtils.setText(tvGymName, certificateEntity.getName());
    }
}
