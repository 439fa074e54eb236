/*
 * Renders a list of actions as stacked rows, each inflated from a layout and showing "NO.n" with
 * its unit and weight. Taps on a row's weight or unit go to the registered listener, carrying the
 * card position from the last setActionsDatas call and the row's zero-based index. The caller then
 * writes the chosen value back with setWeightFromPos or setUnitFromPos, which find the row by
 * child index, so child order must match action order.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

/**
 * 自定义课表动作列表
 */
public class LessonActionsView extends LinearLayout {
    /**
     * Kept from the constructor; setActionsDatas does nothing while it is null.
     */
    private Context mContext;
    /**
     * Optional; when unset, row clicks are dropped.
     */
    private onDeleteActionListener mListener;

    public void setmListener(onDeleteActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * cardPos is the topPos given to setActionsDatas and actionPos is the zero-based row index.
     */
    public interface onDeleteActionListener{
        void onDelete(int cardPos, int actionPos);
        void onAdd(int cardPos);
        void onSelectWeight(int cardPos, int actionPos);
        void onSelectUnit(int cardPos, int actionPos);
    }

    public LessonActionsView(Context context) {
        this(context, null);
    }

    public LessonActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read when a row is clicked rather than when it is built, so every click reports the latest
     * value.
     */
    private int mTopPos;
    public LessonActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
    }

    private List<SingleActionEntity> mActions;
    /**
     * Rebuilds one row per action. A null or empty list removes the current rows, and
     * topPos is still updated.
     */
    public void setActionsDatas(int topPos, List<SingleActionEntity> datas){
        this.mTopPos = topPos;
        if (mContext == null) return;
        // Old rows are cleared first so a rebuild replaces the list instead of appending to it.
        if (getChildCount()!=0){
            removeAllViews();
        }
        if (ViewUtils.isListEmpty(datas)) return;
        for (int i = 0; i < datas.size(); i++) {
            SingleActionEntity action = datas.get(i);
            // Inflated with attachToRoot false so the row gets layout params from this parent but
            // is added only once, by the addView call below.
            RelativeLayout itemRoot= (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_single_actions, this, false);
            ((TextView) itemRoot.findViewById(R.id.tv_num)).setText("NO."+(i+1));
            ((TextView) itemRoot.findViewById(R.id.tv_unit)).setText(action.getUnit());
            ((TextView) itemRoot.findViewById(R.id.tv_weight)).setText(action.getWeight());

            // Each listener captures its own copy, so the third row always reports actionPos 2.
            final int actionPos = i;
            itemRoot.findViewById(R.id.tv_weight).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!= null) mListener.onSelectWeight(mTopPos, actionPos);
                }
            });
            itemRoot.findViewById(R.id.tv_unit).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!= null) mListener.onSelectUnit(mTopPos, actionPos);
                }
            });

            addView(itemRoot);
        }
    }

    /**
     * pos must be a row index from 0 to child count minus 1, such as the actionPos passed to
     * onSelectWeight; outside that range getChildAt returns null and the call fails.
     */
    public void setWeightFromPos(int pos, String newWeight){
        RelativeLayout child = (RelativeLayout) getChildAt(pos);
        ((TextView) child.findViewById(R.id.tv_weight)).setText(newWeight);
    }

    /**
     * Same index rule as setWeightFromPos.
     */
    public void setUnitFromPos(int pos, String newUnit){
        RelativeLayout child = (RelativeLayout) getChildAt(pos);
        ((TextView) child.findViewById(R.id.tv_unit)).setText(newUnit);
    }

}
