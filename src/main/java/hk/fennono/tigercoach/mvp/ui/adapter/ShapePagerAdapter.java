/*
 * Pages through coach shape images in a ViewPager and reports taps to a ShapeClickListener. Each
 * page is inflated with its image and a review-status label. A tap reports whether the entry has
 * status 1 and, through getOriginalPosition, its index among the status-1 entries. setShapes swaps
 * the list, and because getItemPosition always returns POSITION_NONE every page is rebuilt.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class ShapePagerAdapter extends PagerAdapter {
    public ShapeClickListener listener;
    /**
     * getCount reads the size of this list directly, so it must not be null.
     */
    private List<CoachShapeEntity> shapes;
    private Context context;

    public void setListener(ShapeClickListener listener) {
        this.listener = listener;
    }

    public ShapePagerAdapter(List<CoachShapeEntity> coachShapeEntityList, Context context) {
        this.shapes = coachShapeEntityList;
        this.context = context;
    }

    public void setShapes(List<CoachShapeEntity> shapes) {
        this.shapes = shapes;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return shapes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the inflated view itself, so the key returned by instantiateItem is
        // compared by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_usercenter_shape, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_shape);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_upload_shape);
        // Status 0 shows the checking label and status 2 the not-passed label, each with its own
        // dot; any other status hides the label.
        if (shapes.get(position).getStatus() == 0) {
            ViewUtils.setVisibility(tvStatus, View.VISIBLE);
            ViewUtils.setText(tvStatus, context.getString(R.string.str_status_checking));
            setStatusDrawable(tvStatus, R.drawable.user_shape_dot);
        } else if (shapes.get(position).getStatus() == 2) {
            ViewUtils.setVisibility(tvStatus, View.VISIBLE);
            ViewUtils.setText(tvStatus, context.getString(R.string.str_status_no_shape_pass));
            setStatusDrawable(tvStatus, R.drawable.user_shape_no_pass_dot);
        } else {
            ViewUtils.setVisibility(tvStatus, View.GONE);
        }
        // The image is requested at 300 dp in pixels with a 3:4 width-to-height ratio; at 900 px
        // the URL asks for width 900 and height 1200.
        int imgShowWidth = DensityUtils.dp2px(context, 300f);
        StringBuilder sb = new StringBuilder(shapes.get(position).getAppearance());
        sb.append("?imageView2/1/w/" + imgShowWidth + "/h/" + (imgShowWidth * 4) / 3);
        ImageLoader2.loadImage(context, sb.toString(), iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // PagerAdapter expects the page to be added to the container here, before it is returned.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after the page was built is
                // still used.
                if (shapes.get(position).getStatus() == 1) {
                    if (listener != null) {
                        listener.onShapeSelected(true, getOriginalPosition(position));
                    }
                } else {
                    if (listener != null) {
                        listener.onShapeSelected(false, getOriginalPosition(position));
                    }
                }
            }

        });
        return view;
    }

    // 截至 position 已审核通过（status == 1）的形象序号
    private int getOriginalPosition(int position) {
        // Counts status-1 entries up to and including position, minus one. With statuses 1, 0, 1,
        // position 2 gives 1 and position 1 gives 0. Any page at or before the first status-1
        // entry also gives 0.
        if (ViewUtils.isListEmpty(shapes)) return 0;
        int count = 0;
        for (int i = 0; i <= position; i++) {
            if (shapes.get(i).getStatus() == 1) {
                count++;
            }
        }
        if (count > 0) {
            count--;
        }
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged so they match the current list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    /**
     * 设置状态图片
     */
    private void setStatusDrawable(TextView tvStatus, int id) {
        if (tvStatus == null)
            return;
        Drawable statusDrawable = context.getResources().getDrawable(id);
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
    }

    public interface ShapeClickListener {
        void onShapeSelected(boolean isLocal, int position);
    }
}
