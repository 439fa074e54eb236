/*
 * Shows one image of a set, loaded from a local file or from a url, and reports taps on a second
 * image view to a listener together with two indexes. The listener and the outer position are
 * fixed at construction, while the index comes with each setData call.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;

public class UserShapeHolder extends BaseHolder<ImgShowEntity> {

    private View itemView;
    /**
     * Fixed per holder; onItemClick gets it alongside the index passed to setData.
     */
    private int position;
    private ShapeClickListener clickListener;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_sub)
    ImageView ivHeadSub;

    public UserShapeHolder(View itemView, ShapeClickListener listener,int position) {
        super(itemView);
        this.clickListener = listener;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void setData(@NonNull ImgShowEntity data, final int index) {
        if (data.isFile()) {
            Glide.with(itemView.getContext())
                    .load(data.getImgFile())
                    .into(ivHead);
        }
        else {
            ImageLoader2.loadImage(itemView.getContext(), data.getImgUrl(), ivHead);
        }

        // Only taps on ivHeadSub are reported; the listener is replaced on each bind, so index is
        // this item's.
        ivHeadSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(position, index);
            }
        });
    }

    public interface ShapeClickListener {
        void onItemClick(int position, int index);
    }
}
