/*
 * Row holder for a ChartEntity: the constructor passes the row view to BaseHolder, and setData
 * leaves the row unchanged for any data or position.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;

public class ChartHolder extends BaseHolder<ChartEntity> {
    public ChartHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull ChartEntity data, int position) {

    }
}
