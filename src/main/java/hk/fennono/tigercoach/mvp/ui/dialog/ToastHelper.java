/*
 * Shared helper that shows a custom toast at the top of an activity, picks its icon and color from
 * an icon type, and tints the status bar to match. Each call inflates a new view and first hides
 * any toast that still has an auto-hide pending. It then uses reflection on the toast's internal
 * mTN object to widen its window and to show and hide it directly, timing the display itself on a
 * Handler for 2000 ms. If the reflected show and hide methods are not found, it falls back to
 * Toast.show. Once the toast view leaves its window, the status bar is set back to a night, forced
 * or day color. setActivity must be called first; without an activity every show request returns
 * silently.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hk.fennono.tigercoach.R;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StatusBarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToastHelper {


    /**
     * Background types choose the status bar color; any other value leaves the status bar
     * unchanged.
     */
    public static final int BG_SUCCESS = 1;
    public static final int BG_FUNC_ERROR = 2;
    public static final int BG_NET_ERROR = 3;

    /**
     * Icon types choose both the icon and the panel color; any other value keeps the success icon
     * and color.
     */
    public static final int ICON_ZAN = 4;
    public static final int ICON_OK = 5;
    public static final int ICON_COMPLETE = 6;
    public static final int ICON_DEL = 7;
    public static final int ICON_FUNC_ERROR = 8;
    public static final int ICON_NET_ERROR = 9;

    private AppCompatActivity activity;
    private Toast toast;
    private Object toastTn;
    private Method showMethod;
    private Method hideMethod;
    private Field nextViewField;
    /**
     * Display time for the reflected path; the fallback uses Toast.LENGTH_SHORT instead.
     */
    private long durationMs = 2000;
    /**
     * Created lazily by getInstance, without synchronization.
     */
    private static ToastHelper instance;
    /**
     * Read when the status bar is reset: if it is set and night mode is off, the reset uses the
     * same color as night mode.
     */
    private boolean forceLightBg;


    public void setActivity(AppCompatActivity mActivity) {
        this.activity = mActivity;
    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * showToastContent clears forceLightBg, so the flag is set after it returns; the reset comes
     * at least 300 ms later and sees this value.
     */
    public void showToast(int bgType, int type, String content, boolean forceLightBg) {
        showToastContent(bgType, type, content);
        this.forceLightBg = forceLightBg;
    }

    public void showToastContent(int bgType, int type, String content) {
        if (activity == null) return;
        forceLightBg = false;
        View rootView = activity.getLayoutInflater().inflate(R.layout.view_common_toast, null);
        LinearLayout contentView = rootView.findViewById(R.id.ll_common_content);
        ImageView iconView = rootView.findViewById(R.id.iv_emoj);
        TextView contentText = rootView.findViewById(R.id.tv_content);
        int colorResId = R.mipmap.toast_success;
        int bgResId = R.color.common_toast_success;
        switch (type) {
            case ToastHelper.ICON_DEL:
                colorResId = R.mipmap.toast_img_del;
                bgResId = R.color.common_toast_success;
                break;
            case ToastHelper.ICON_COMPLETE:
                colorResId = R.mipmap.toast_img_complate;
                bgResId = R.color.common_toast_success;
                break;
            case ToastHelper.ICON_OK:
                colorResId = R.mipmap.toast_img_ok;
                bgResId = R.color.common_toast_success;
                break;
            case ToastHelper.ICON_ZAN:
                colorResId = R.mipmap.toast_img_zan;
                bgResId = R.color.common_toast_success;
                break;
            case ToastHelper.ICON_FUNC_ERROR:
                colorResId = R.mipmap.toast_func_error;
                bgResId = R.color.common_func_error;
                break;
            case ToastHelper.ICON_NET_ERROR:
                colorResId = R.mipmap.toast_net_error;
                bgResId = R.color.common_net_error;
                break;
        }
        int bgColor = rootView.getContext().getResources().getColor(bgResId);

        contentView.setBackgroundColor(bgColor);
        iconView.setImageResource(colorResId);
        contentText.setText(content);

        try {
            // A pending hide message means a reflected toast is still on screen. It is hidden now
            // and its timer is removed, so it cannot hide the new toast.
            if (handler.hasMessages(HANDLE_MESSAGE_HIDE)) {
                handler.removeMessages(HANDLE_MESSAGE_HIDE);
                hideReflected();
            }
            toast = new Toast(activity);
            toast.setView(rootView);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // 300 ms after the toast view leaves the window, the status bar goes back to
                    // the theme color, unless a newer toast has replaced it.
                    if (toast != null && toast.getView() == v) {
                        handler.sendEmptyMessageDelayed(HANDLE_MESSAGE_CHANGE_STATUS_BAR, 300);
                    }

                }
            });
            // Only the Toast.show fallback uses this duration.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            // Must run after the new Toast exists, because it reads that toast's internal fields.
            adjustWindowParams();
            // Refreshes the cached internal object and methods for this toast; whether show and
            // hide were found decides between the two paths below.
            reflectToastFields();
            // On the reflected path, tapping the panel hides the toast at once.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(HANDLE_MESSAGE_HIDE);
                }
            });
            switch (bgType) {
                case BG_SUCCESS:
                    StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.common_toast_success));
                    break;
                case BG_FUNC_ERROR:
                    StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.common_func_error));
                    break;
                case BG_NET_ERROR:
                    StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.common_net_error));
                    break;
            }
            // If both methods are present, the Handler shows the toast and schedules its hide.
            if (showMethod == null || hideMethod == null) {
                toast.show();
            } else {
                handler.sendEmptyMessage(HANDLE_MESSAGE_SHOW);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites the window parameters held in mTN.mParams before the toast is shown: full width and
     * wrap-content height. If either field is missing or holds another type, nothing changes.
     */
    private void adjustWindowParams() {

        try {
            Object obj = getPrivateField(toast, "mTN");
            if (obj == null) {
                return;
            }
            Object params = getPrivateField(obj, "mParams");
            if (params == null || !(params instanceof WindowManager.LayoutParams)) {
                return;
            }
            WindowManager.LayoutParams realParams = (WindowManager.LayoutParams) params;
            // Assigned rather than OR-ed, so the flags are exactly keep-screen-on and
            // not-focusable and all earlier flags are dropped.
            realParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            realParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            realParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 设置状态栏颜色
     */

    public void setStatusBarColor(int colorResId) {

        if (activity == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToastHelper() {

    }


    /**
     * Reads a field declared on the object's own runtime class, not an inherited one; a missing
     * name throws NoSuchFieldException instead of returning null.
     */
    private static Object getPrivateField(Object object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }

    /**
     * Declared final with constant values so they can serve as switch labels in the handler.
     */
    private final int HANDLE_MESSAGE_SHOW = 1;
    private final int HANDLE_MESSAGE_HIDE = 0;
    private final int HANDLE_MESSAGE_CHANGE_STATUS_BAR = 2;


    /**
     * Bound to the looper of the thread that constructs this helper; all show, hide and status bar
     * work runs on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Night mode and forceLightBg use the first color; otherwise the second color is
                // used.
                case HANDLE_MESSAGE_CHANGE_STATUS_BAR:
                    if (DensityUtils.isNightMode(activity)) {
                        StatusBarUtils.setStatusBarColor(activity, Color.parseColor("#000000"));
                    } else {
                        if (forceLightBg) {
                            StatusBarUtils.setStatusBarColor(activity, Color.parseColor("#000000"));
                        } else {
                            StatusBarUtils.setStatusBarColor(activity, Color.parseColor("#F3F3F3"));
                        }

                    }
                    break;
                case HANDLE_MESSAGE_HIDE:
                    hideReflected();
                    break;
                case HANDLE_MESSAGE_SHOW:
                    // The hide is queued before the show, so the toast closes durationMs after
                    // this message unless a tap or a newer toast hides it sooner.
                    handler.sendEmptyMessageDelayed(HANDLE_MESSAGE_HIDE, durationMs);
                    showReflected();
                    break;
            }
        }
    };

    /**
     * 反射字段
     */
    public void reflectToastFields() {
        // Caches the internal object, its show and hide methods and its mNextView field; a failed
        // lookup is printed, and the fields not yet reached keep the values they had.
        try {
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            toastTn = tnField.get(toast);
            showMethod = toastTn.getClass().getDeclaredMethod("show");
            hideMethod = toastTn.getClass().getDeclaredMethod("hide");
            nextViewField = toastTn.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /***
     * 显示吐司 并通过反射动态的让吐司显示这么长的时间
     */
    public void showReflected() {

        // On API levels above 14, the toast's view is first put into mNextView and show is
        // invoked; the cached showMethod is then invoked as well. Any failure is printed and
        // swallowed.
        try {
            if (Build.VERSION.SDK_INT > 14) {
                Field mTN = toastTn.getClass().getDeclaredField("mNextView");
                mTN.setAccessible(true);

                LayoutInflater inflate = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = toast.getView();
                mTN.set(toastTn, view);
                Method show = toastTn.getClass().getDeclaredMethod("show");
                show.invoke(toastTn);
            }
            showMethod.invoke(toastTn);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏
     */
    private void hideReflected() {
        // Catching NullPointerException makes this do nothing when reflection never found the
        // internal object or its hide method.
        try {
            hideMethod.invoke(toastTn);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }

    }


}
