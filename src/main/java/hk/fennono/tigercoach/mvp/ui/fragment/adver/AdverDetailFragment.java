/*
 * Shows one image from a URL, which may be very tall, in an ImageView under a title bar with a
 * back button. initView reads the url argument and falls back to a fixed address. loadImage then
 * asks Glide for the drawable and shows the loading view until the image arrives or the load
 * fails. renderLongImage turns the drawable into a bitmap and re-encodes it as PNG. It decodes
 * that PNG again in bands of 3000 pixels through BitmapRegionDecoder and paints the bands one
 * below another onto a new full-size bitmap, which becomes the ImageView's content.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class AdverDetailFragment extends BaseFragment implements BaseView {


    @BindView(R.id.iv_big)
    ImageView ivBig;

    private String url;

    private Rect imageRect;


    /**
     * The url travels in the fragment arguments so that it survives fragment recreation; initView
     * reads it back under the same key.
     */
    public static ISupportFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("url", url);
        AdverDetailFragment fragment = new AdverDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        this.titleBar.showBackButton(true);
        this.titleBar.setTitle(R.string.str_adver_detail_title);
        this.titleBar.setRightText(R.string.user_null);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adver_detail;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        url = "http://i.assets.example/activity/detail.png";
        // The fixed address is only a default. Any arguments bundle replaces it, even one with no
        // url entry, and that case leaves url null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // This one Rect is reused for every band that renderLongImage decodes.
        imageRect = new Rect();
        loadImage();
    }

    @Override
    public void refreshView() {

    }

    private void loadImage() {
        loadingView.showLoading();
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        renderLongImage(ImageUtils.drawableToBitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed or cleared load hides the loading view here. A successful one
                        // hides it only inside renderLongImage, after all the bands are painted.
                        loadingView.hideLoading();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        loadingView.hideLoading();
                    }
                });
    }

    private void renderLongImage(Bitmap mBitmap) {
        //图片加载完毕时(真正开始显示图片时)调用，并获取到相应图片
        // 利用BitmapRegionDecoder来获取图片的长宽
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The bitmap is written out as PNG because BitmapRegionDecoder reads an encoded
            // stream, not a Bitmap object.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

            BitmapRegionDecoder mDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(os.toByteArray()), true);
            int mImageWidth = mDecoder.getWidth();
            int mImageHeight = mDecoder.getHeight();

            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            //分段加载
            int pages = mImageHeight / 3000;
            int lastpage = mImageHeight % 3000;

            List<Bitmap> mBitmaps = new ArrayList<>();
            if (pages == 0) {
                mBitmaps.add(mBitmap);
            } else {
                //分段解码图片
                for (int i = 0; i < pages; i++) {
                    imageRect.set(0, i * 3000, mImageWidth, (i + 1) * 3000);
                    Bitmap bit = mDecoder.decodeRegion(imageRect, mOptions);
                    mBitmaps.add(bit);
                }
                if (lastpage > 0) {
                    imageRect.set(0, pages * 3000, mImageWidth, mImageHeight);
                    Bitmap bit = mDecoder.decodeRegion(imageRect, mOptions);
                    mBitmaps.add(bit);
                }
            }

            // The decoder is released once every band is decoded; the bands themselves are
            // recycled below as they are painted.
            mDecoder.recycle();

            // The output has the full width and height at ARGB_8888, so the whole image is held in
            // memory at four bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888);
            int height = 0;
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            for (int i = 0; i < mBitmaps.size(); i++) {
                Bitmap map = mBitmaps.get(i);
                canvas.drawBitmap(map, 0, height, paint);
                // height is the top edge for the next band, equal to the sum of the heights
                // already drawn.
                height += map.getHeight();
                map.recycle();
            }
            loadingView.hideLoading();
            ivBig.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
