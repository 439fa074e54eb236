/*
 * Shows a full-screen, non-cancelable advertisement dialog with an image and a close button, built
 * from values collected by a Builder. On creation it loads the image with Glide and sizes it to
 * 70% of the screen width, limiting the height to 70% of the screen height. A tap on the image
 * acts according to the type code: type 14 opens content through ShareHelper, and types 13 and 15
 * hand the title to the listener. dismissAd notifies the listener, closes the dialog, runs
 * per-type cleanup and drops the listener. Every method that branches on the type calls equals on
 * adType, so the Builder must set it.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.base.BaseFragment;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ShareHelper;

public class AdvertisementDialog extends Dialog implements View.OnClickListener {

    public static final String TYPE_CODE_14  = "14";
    public static final String TYPE_CODE_13 = "13";
    public static final String TYPE_CODE_13_ALT = "13";

    public static final String TYPE_CODE_15  = "15";
    public static final String TYPE_CODE_16  = "16";
    public static final String TYPE_CODE_120  = "120";
    public static final String TYPE_CODE_121  = "121";
    public static final String TYPE_CODE_122  = "122";


    private Context   context;
    private String    imageUrl;
    private String    adTitle;
    private String    adLink;
    private String    adExtra;
    private String    adType;
    private ImageView imageView;
    private ImageView closeView;
    /**
     * Cleared at the end of dismissAd, so the listener hears about at most one dismissal per
     * registration.
     */
    private OnAdActionListener listener;

    public void setListener(OnAdActionListener listener) {
        this.listener = listener;
    }

    private BaseFragment presenter;

    /**
     * The Builder's context is passed to the Dialog constructor and kept for loading images,
     * resources and ShareHelper calls.
     */
    public AdvertisementDialog(Builder builder) {
        super(builder.context, R.style.style_dialog);
        imageUrl = builder.imageUrl;
        adTitle = builder.adTitle;
        adLink = builder.adLink;
        adExtra = builder.adExtra;
        adType = builder.adType;
        presenter = builder.presenter;
        context = builder.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog_advertisement);
        getWindow().setBackgroundDrawableResource(R.color.main_blur_color);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // The back key and taps outside do not close the dialog, so it closes only through the
        // close button or the failure paths that call dismissAd.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageView = findViewById(R.id.iv_image);
        closeView = findViewById(R.id.iv_close);
        imageView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        loadImage();
    }

    /**
     * With an empty URL no request is made, and the dialog is dismissed only if it is already
     * showing.
     */
    private void loadImage() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (!TextUtils.isEmpty(imageUrl) && context != null) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            // Example: a 1080x1920 screen and a 600x1200 image give a width of 756
                            // and a scaled height of 756 * 1200 / 600 = 1512. That is above 1920 *
                            // 0.7 = 1344, so the height is set to 1344.
                            lp.width = (int) (screenWidth * 0.7);
                            int trueHeight = lp.width * height / width;
                            lp.height = trueHeight > (screenHeight * 0.7) ? (int) (screenHeight * 0.7) : trueHeight;
                            imageView.setLayoutParams(lp);
                            imageView.setImageDrawable(resource.getCurrent());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (isShowing()) {
                                dismissAd();
                            }
                        }
                    });
        } else {
            if (isShowing()) {
                dismissAd();
            }
        }
    }


    public void dismissAd() {
        // The listener is told before dismiss() runs.
        if (listener != null) listener.onAdDismiss();
        dismiss();
        if (adType.equals(TYPE_CODE_14)) {
            ShareHelper.getInstance().unregisterWeChat();
        } else if (adType.equals(TYPE_CODE_13)) {
        } else if (adType.equals(TYPE_CODE_15)) {
        } else if (adType.equals(TYPE_CODE_16)) {

        }
        if (listener != null) listener = null;
    }

    /**
     * For type 14 the same ShareHelper cleanup that dismissAd performs runs before the dialog is
     * shown.
     */
    public void showAd() {
        if (adType.equals(TYPE_CODE_14)) {
            ShareHelper.getInstance().unregisterWeChat();
        } else if (adType.equals(TYPE_CODE_13)) {
        } else if (adType.equals(TYPE_CODE_15)) {
        } else if (adType.equals(TYPE_CODE_16)) {

        }
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAd();
                break;
            case R.id.iv_image:
                // Type 14 uses adLink and adExtra when WeChat is reported as installed, and
                // otherwise opens adTitle as a URI. Any exception from these calls closes a
                // showing ad.
                if (adType.equals(TYPE_CODE_14)) {
                    try {
                        if (ShareHelper.getInstance().isWeChatInstalled(context)) {
                            ShareHelper.getInstance().launchMiniProgram(context, adLink, adExtra);
                        } else {
                            ShareHelper.getInstance().openUri(context, adTitle);
                        }
                    } catch (Exception e) {
                        if (isShowing()) {
                            dismissAd();
                        }
                    }
                } else if (adType.equals(TYPE_CODE_13)) {
                    // adTitle is passed as the url argument of onAdClick.
                    if (listener != null) listener.onAdClick(TYPE_CODE_13, adTitle);
                } else if (adType.equals(TYPE_CODE_15)) {
                    if (listener != null) listener.onAdClick(TYPE_CODE_15, adTitle);
                } else if (adType.equals(TYPE_CODE_16)) {

                }
                break;
        }
    }

    public interface OnAdActionListener {
        void onAdDismiss();

        /**
         * Receives the ad type code and, from onClick, the ad's title value.
         */
        void onAdClick(String adType, String url);
    }

    /**
     * Each setter returns the Builder so calls can be chained, and build copies every field into a
     * new dialog. A context must be set, because the dialog constructor passes it to Dialog.
     */
    public static class Builder {

        private Context              context;
        private String               imageUrl;
        private String               adTitle;
        private String               adLink;
        private String               adExtra;
        private String               adType;
        private BaseFragment presenter;

        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPresenter(BaseFragment presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public Builder setAdLink(String adLink) {
            this.adLink = adLink;
            return this;
        }

        public Builder setAdExtra(String adExtra) {
            this.adExtra = adExtra;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdvertisementDialog build() {
            return new AdvertisementDialog(this);
        }

    }
}
