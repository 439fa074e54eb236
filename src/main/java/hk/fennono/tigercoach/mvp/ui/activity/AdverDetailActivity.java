/*
 * Shows one remote image at full size in an ImageView. initView picks the URL, which is the
 * intent's "url" extra or a built-in default, and loadImage fetches it with Glide while the
 * loading bar runs. displayTiled then re-encodes the bitmap as PNG and cuts it into horizontal
 * strips of at most 3000 pixels with a region decoder. It paints the strips, top to bottom, onto
 * one new bitmap for the view. The strips stay in the tiles field until onDestroy recycles them.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdverDetailActivity extends BaseActivity {


    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.tv_toolbar_title)
    MyNumBoldTextView tvToolbarTitle;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    /**
     * Set in initView before loadImage reads it, so loadImage must not run earlier.
     */
    private String url;

    private Bitmap sourceBitmap;
    /**
     * Strips in top-to-bottom order. When the image is under 3000 pixels tall, this holds the
     * passed-in bitmap itself, so onDestroy recycles that bitmap too.
     */
    private List<Bitmap> tiles;
    /**
     * One rectangle reused for every region request in displayTiled.
     */
    private Rect tileRect;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_adver_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        url = "http://img.example/activity/detail.png";
        if (getIntent() != null) {
            // Once an intent exists, its "url" extra replaces the default. If the intent has no
            // "url" extra, the default is kept.
            String extraUrl = getIntent().getStringExtra("url");
            if (extraUrl != null) {
                url = extraUrl;
            }
        }
        // Must exist before loadImage, because displayTiled writes into it and would throw on
        // null.
        tileRect = new Rect();
        loadImage();
    }

    private void loadImage() {
        showLoading();
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loading bar is dismissed inside displayTiled, just before the image is set,
                // not here.
                displayTiled(ImageUtils.drawableToBitmap(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissLoading();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                dismissLoading();
            }
        });
    }

    private void displayTiled(Bitmap sourceBitmap) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // PNG is lossless, so the bytes the region decoder reads give back the same pixels;
            // the quality value has no effect for PNG.
            sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, buf);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(buf.toByteArray()), true);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            BitmapFactory.Options option = new BitmapFactory.Options();
            int block = 3000;
            // Worked example: height 7500 gives num 2 and remainder 1500, so three strips cover
            // rows 0–3000, 3000–6000 and 6000–7500. Height 2000 gives num 0, and no region is
            // decoded.
            int num = height / block,
                    remainder = height % block;
            tiles = new ArrayList<>();
            if (num == 0) {
                tiles.add(sourceBitmap);
            } else {
                for (int i = 0; i < num; i++) {
                    // Rect takes left, top, right, bottom with bottom exclusive, so consecutive
                    // strips neither overlap nor leave a gap.
                    tileRect.set(0, i * block, width, (i + 1) * block);
                    Bitmap mBitmap = decoder.decodeRegion(tileRect, option);
                    tiles.add(mBitmap);
                }
                // Only when the height is not a multiple of 3000; height 6000 yields exactly two
                // strips and skips this.
                if (remainder > 0) {
                    tileRect.set(0, num * block, width, (height));
                    Bitmap mBitmap = decoder.decodeRegion(tileRect, option);
                    tiles.add(mBitmap);
                }
            }
            // The decoder is no longer needed once every region is decoded; the strips it produced
            // stay valid.
            decoder.recycle();

            // ARGB_8888 takes 4 bytes per pixel, so a 1080×7500 image needs about 32 MB for this
            // bitmap alone.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // 分段画出来
            int pencent = 0;
            for (int i = 0; i < tiles.size(); i++) {
                Bitmap mBitmap = tiles.get(i);
                // pencent is the running y offset, the sum of the heights of the strips already
                // drawn, so each strip starts where the previous one ended.
                canvas.drawBitmap(mBitmap, 0, pencent, paint);
                pencent += mBitmap.getHeight();
            }
            dismissLoading();
            ivBig.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The null checks on loadingDialog guard against calls after the binder has cleared the field.
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Recycles every strip after the base class tears down; tiles is nulled so a second pass does
     * nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
        if (tiles != null) {
            for (Bitmap b : tiles) {
                b.recycle();
            }
            tiles = null;
        }
    }

    /**
     * The toolbar back view only closes this screen.
     */
    @OnClick(R.id.tv_toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
