/*
 * Row holder for a CoachHonorCertificateEntity: the constructor passes the row view to BaseHolder,
 * and setData changes nothing in the row.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;

public class CertificateHolder2 extends BaseHolder<CoachHonorCertificateEntity> {
    public CertificateHolder2(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(@NonNull CoachHonorCertificateEntity data, int position) {

    }
}
