/*
 * Fills one numbered row of an exercise set from a SingleActionEntity, splitting its unit and
 * weight strings into a number and a unit label shown in separate text views. The constructor
 * looks up the five text views once, and setData blanks them before filling only the parts whose
 * strings carry a known unit.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;

public class SingleActionHolder extends BaseHolder<SingleActionEntity> {

    TextView numView;
    TextView unitView;
    TextView weightView;

    TextView unitUnitView;
    TextView weightUnitView;

    public SingleActionHolder(View itemView) {
        super(itemView);
        numView = itemView.findViewById(R.id.tv_num);
        unitView = itemView.findViewById(R.id.tv_unit);
        weightView = itemView.findViewById(R.id.tv_weight);
        unitUnitView = itemView.findViewById(R.id.tv_unit_unit);
        weightUnitView = itemView.findViewById(R.id.tv_weight_unit);
    }

    @Override
    public void setData(@NonNull SingleActionEntity data, int position) {
        // Rows count from 1, so position 0 shows "1".
        numView.setText(String.valueOf(position + 1));
        // Blanking first keeps a reused row from showing the previous item's values when this
        // item's unit or weight is empty or has no known unit.
        unitView.setText("");
        unitUnitView.setText("");
        weightView.setText("");
        weightUnitView.setText("");

        if (data != null && !TextUtils.isEmpty(data.getUnit())) {
            // "rep" is tested before "s", so "10reps" lands here as "10" with unit "rep", since
            // every "reps" or "rep" is removed.
            if (data.getUnit().contains("rep")) {
                unitView.setText(data.getUnit().replace("reps", "").replace("rep", ""));
                unitUnitView.setText("rep");
            } else if (data.getUnit().contains("s")) {
                unitView.setText(data.getUnit().replace("s", ""));
                unitUnitView.setText("s");
            }
        }
        if (data != null && !TextUtils.isEmpty(data.getWeight())) {
            // kg is tested first: "20kg" shows "20" with "kg", and "45lbs" shows "45" with "lbs".
            if (data.getWeight().contains("kg")) {
                weightView.setText(data.getWeight().replace("kg", ""));
                weightUnitView.setText("kg");
            } else if (data.getWeight().contains("lbs")) {
                weightView.setText(data.getWeight().replace("lbs", ""));
                weightUnitView.setText("lbs");
            }
        }
    }
}
