/*
 * Singleton that gathers third-party integrations: UMeng login, authorization removal and sharing,
 * WeChat mini-program sharing and launching, JVerification phone checks, JPush aliases and Tencent
 * COS file transfer. Several calls store the passed Activity or Context and a callback in fields,
 * and asynchronous listeners read those fields later, so clearReferences (also run by
 * unregisterWeChat) drops them once the caller is gone. The WeChat API object, COS config,
 * credential provider and transfer manager are built on first use and cached. fetchUserInfo stores
 * a platform code that removeOauth later reads to choose which authorization to delete.
 */
package hk.fennono.tigercoach.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.http.HttpRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHelper {
    private IWXAPI wxApi;
    /**
     * Shared instance built by getInstance; because it outlives any Activity, the Activity,
     * Context and callback fields below are cleared through clearReferences.
     */
    private static ShareHelper instance = null;

    private Activity activity;
    private Context context;

    private CosXmlServiceConfig cosConfig;
    private QCloudCredentialProvider credentialProvider;
    private TransferManager transferManager;

    /**
     * Receives fetchUserInfo results; onAuthSuccess gets the map of Source plus a nested profile
     * built from the platform's user data.
     */
    public interface ShareAuthCallback {
        void onAuthSuccess(Map<String, Object> map);

        void onCancel();

        void onAuthError();
    }

    /**
     * Receives verifyPhoneNumber outcomes, including onUnsupported when the device cannot run
     * number verification at all.
     */
    public interface VerifyCallback {
        void onSuccess2();

        void onOtherLogin();

        void onFailure();

        void onUnsupported();
    }

    private VerifyCallback verifyCallback;
    private ShareAuthCallback authCallback;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static ShareHelper getInstance() {
        if (null == instance) {
            synchronized (ShareHelper.class) {
                if (null == instance)
                    instance = new ShareHelper();
            }
        }
        return instance;
    }

    /**
     * 检查微信是否安装
     * @param context 上下文对象
     * @return 若未安装微信，返回false，若已安装，返回true
     */
    public boolean isWeChatInstalled(Context context) {
        // Side effect: this overwrites the shared context field.
        this.context = context;
        // Scans the installed packages for the WeChat package name; a null list counts as not
        // installed.
        List<PackageInfo> packages = this.context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; packages != null && i < packages.size(); i++) {
            if (packages.get(i).packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除授权
     */
    public void removeOauth(final Activity activity){
        this.activity = activity;
        // Reads the code stored by fetchUserInfo, and a missing or empty value becomes 0. Only
        // code 1 selects WEIXIN; every other value, such as 0, 3, 5 or 7, deletes the SINA
        // authorization.
        String code = StorageUtils.getString(this.activity, "platefrom");
        int flag = TextUtils.isEmpty(code) ? 0 : Integer.valueOf(code);
        SHARE_MEDIA platform = flag == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA;
        // Every listener method is empty, so the caller gets no result, error or cancel signal for
        // the deletion.
        UMShareAPI.get(this.activity).deleteOauth(this.activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 获取授权用户信息
     * @param activity 上下文对象
     * @param platform 授权的平台
     * @param callback 负责回调
     */
    public void fetchUserInfo(final Activity activity, final SHARE_MEDIA platform,
                              ShareAuthCallback callback) {
        this.activity = activity;
        // Kept in a field rather than captured, so a clearReferences call before the platform
        // answers leaves the result unreported.
        this.authCallback = callback;
        UMShareAPI.get(this.activity).getPlatformInfo(this.activity,
                platform, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        System.out.println("" + share_media);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Stored code by requested platform: WEIXIN 1, SINA 3, FACEBOOK 7,
                        // GOOGLEPLUS 5. Any other platform stores an empty string, which
                        // removeOauth reads as 0. These codes differ from the Source values sent
                        // below.
                        String plateform = "";
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            plateform = String.valueOf(1);
                        } else if (platform == SHARE_MEDIA.SINA) {
                            plateform = String.valueOf(3);
                        } else if (platform == SHARE_MEDIA.FACEBOOK) {
                            plateform = String.valueOf(7);
                        } else if (platform == SHARE_MEDIA.GOOGLEPLUS) {
                            plateform = String.valueOf(5);
                        }
                        StorageUtils.putString2(ShareHelper.this.activity,"platefrom", plateform);
                        Map<String, Object> rtnMap = new HashMap<>();
                        Map<String, Object> sub;
                        sub = new HashMap<>();
                        // Branches on the platform reported back. WeChat data goes under Wx_user
                        // with capitalised keys, and the only Realname is set here; Sina, Facebook
                        // and Google+ all go under Wb_user with lower-case keys and Source 2, 4
                        // and 3. For any other platform the map stays empty, and onAuthSuccess
                        // still fires with it.
                        switch (share_media) {
                            case WEIXIN:
                                rtnMap.put("Realname", DensityUtils.getValue(map, "name"));
                                rtnMap.put("Source", 1);
                                sub.put("Openid", DensityUtils.getValue(map, "openid"));
                                sub.put("Nickname", DensityUtils.getValue(map, "screen_name"));
                                sub.put("Unionid", DensityUtils.getValue(map, "unionid"));
                                // Gender becomes 0 when absent, 1 when it equals the localized
                                // str_man text, and 2 for any other non-empty value, so a female
                                // label gives 2.
                                int gender = TextUtils.isEmpty(DensityUtils.getValue(map, "gender")) ? 0
                                        : DensityUtils.getValue(map, "gender").
                                        equals(activity.getString(R.string.str_man)) ? 1 : 2;
                                sub.put("Gender", gender);
                                sub.put("Avatar", DensityUtils.getValue(map, "profile_image_url"));
                                rtnMap.put("Wx_user", sub);
                                break;
                            case SINA:
                                rtnMap.put("Source", 2);
                                sub.put("id", DensityUtils.getValue(map, "id"));
                                sub.put("nickname", DensityUtils.getValue(map, "screen_name"));
                                int gender2 = TextUtils.isEmpty(DensityUtils.getValue(map, "gender")) ? 0
                                        : DensityUtils.getValue(map, "gender").
                                        equals(activity.getString(R.string.str_man)) ? 1 : 2;
                                sub.put("gender", gender2);
                                sub.put("avatar", DensityUtils.getValue(map, "avatar_hd"));
                                rtnMap.put("Wb_user", sub);
                                break;
                            case FACEBOOK:
                                rtnMap.put("Source", 4);
                                sub.put("id", DensityUtils.getValue(map, "id"));
                                sub.put("nickname", DensityUtils.getValue(map, "screen_name"));
                                int gender3 = TextUtils.isEmpty(DensityUtils.getValue(map, "gender")) ? 0
                                        : DensityUtils.getValue(map, "gender").
                                        equals(activity.getString(R.string.str_man)) ? 1 : 2;
                                sub.put("gender", gender3);
                                sub.put("avatar", DensityUtils.getValue(map, "avatar_hd"));
                                rtnMap.put("Wb_user", sub);
                                break;
                            case GOOGLEPLUS:
                                rtnMap.put("Source", 3);
                                sub.put("id", DensityUtils.getValue(map, "id"));
                                sub.put("nickname", DensityUtils.getValue(map, "screen_name"));
                                int gender4 = TextUtils.isEmpty(DensityUtils.getValue(map, "gender")) ? 0
                                        : DensityUtils.getValue(map, "gender").
                                        equals(activity.getString(R.string.str_man)) ? 1 : 2;
                                sub.put("gender", gender4);
                                sub.put("avatar", DensityUtils.getValue(map, "avatar_hd"));
                                rtnMap.put("Wb_user", sub);
                                break;
                        }
                        if (authCallback != null) {
                            authCallback.onAuthSuccess(rtnMap);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        if (authCallback != null) {
                            authCallback.onAuthError();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        if (authCallback != null) {
                            authCallback.onCancel();
                        }
                    }
                });
    }

    /**
     * 打开分享面板选择分享平台
     * @param activity
     * @param listener 分享结果回调
     */
    public void openShareBoard(Activity activity, UMShareListener listener) {
        // The picker offers only Sina, WeChat Moments and WeChat chat, and the content is the
        // fixed text "hello" whichever is chosen.
        new ShareAction(activity)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享带有文字的内容到指定平台
     * @param activity
     * @param listener
     * @param platform
     */
    public void shareText(Activity activity, UMShareListener listener, SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText("hello")
                .setCallback(listener)
                .share();
    }

    /**
     * 分享图片
     * @param activity 上下文对象
     * @param listener 分享回调
     * @param platform 分享平台
     * @param poster 要分享的图片
     */
    public void shareImage(Activity activity, UMShareListener listener, SHARE_MEDIA platform,
                           Bitmap poster) {
        // The bitmap is wrapped in a UMImage, and the text is always the fixed poster caption.
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, poster))
                .withText("海报")
                .setCallback(listener).share();
    }

    /**
     * 分享网页链接
     * @param activity 上下文对象
     * @param listener 分享回调
     * @param platform 分享平台
     * @param des 描述
     * @param title 标题
     * @param url 链接
     */
    public void shareWebLink(Activity activity, UMShareListener listener, SHARE_MEDIA platform,
                             String des, String title, String url) {
        // des serves both as the share text and as the web card description; the card thumbnail is
        // always the app logo resource.
        new ShareAction(activity).setPlatform(platform)
                .withText(des)
                .withSubject(title)
                .withMedia(new UMWeb(url, des,  title, new UMImage(activity, R.mipmap.logo)))
                .setCallback(listener)
                .share();
    }

    /**
     * 分享微信小程序到微信会话
     * @param context
     * @param bitmap
     * @param model
     * @param shareType
     */
    public void shareMiniProgram(Context context, Bitmap bitmap,
                                 ShareMiniEntity model, int shareType) {
        // A fresh API object is created on each call instead of reusing the cached wxApi.
        String wxPlatform = "YOUR_WECHAT_APP_ID";
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(context, wxPlatform);
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = model.getH5(); // 兼容低版本的网页链接
        wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;  // 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = model.getSourceID();     // 小程序原始id
        // Collects the mini-program page path and its query string. An unlisted shareType leaves
        // it empty, so the message carries an empty path.
        StringBuilder stringBuilder=new StringBuilder("");
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxMiniProgramObject);
        // The model's title and description are defaults, and each listed shareType overrides the
        // title.
        wxMediaMessage.title = model.getTitle();
        wxMediaMessage.description = model.getDescribe();
        // This check comes only after the model fields are read; a null context returns before
        // anything is sent.
        if (context == null) return;
        // An unlisted shareType keeps the caller's bitmap as the thumbnail, while every listed
        // type swaps in a bundled resource.
        Bitmap mbitmap = bitmap;
        // Example: shareType 30 with a stored coach_id of 12 builds
        // pages/schedule?flag=30&Coachid=12.
        switch (shareType) {
            // Cases 10 and 11 both open pages/appointment with the coach's nickname in the title;
            // only 10 appends Customerid, and the parameter order differs.
            case 10:
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_member_tip),
                        getStoredValue(context, "coach_nick"));
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_member, null);
                stringBuilder.append("pages/appointment");
                stringBuilder.append("?flag=" + shareType);
                stringBuilder.append("&Coachid=" + getStoredValue(context, "coach_id"));
                stringBuilder.append("&ticketId=" + model.getTicketId());
                stringBuilder.append("&Avatar=" + getStoredValue(context,"coach_aver"));
                stringBuilder.append("&Customerid=" + model.getCustomerId());
                stringBuilder.append("&Coachname="+ getStoredValue(context, "coach_nick"));
                break;
            case 11:
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_member_tip),
                        getStoredValue(context,"coach_nick"));
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_member, null);
                stringBuilder.append("pages/appointment");
                stringBuilder.append("?flag=" + shareType);
                stringBuilder.append("&Coachid=" + getStoredValue(context, "coach_id"));
                stringBuilder.append("&Avatar=" + getStoredValue(context,"coach_aver"));
                stringBuilder.append("&ticketId=" + model.getTicketId());
                stringBuilder.append("&Coachname=" + getStoredValue(context, "coach_nick"));
                break;
            // Cases 20 and 21 share one branch and send the most parameters, including the plan,
            // start and end timestamps, and the lesson name.
            case 20:
            case 21:
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_course_img, null);
                // Start and end are read as second-based timestamps: the start as month/day plus
                // hour-minute, then " - " and the end's hour-minute.
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_ivite_tip),
                        DateUtils.formatDateWithPattern(model.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日")
                        + " " + DateUtils.formatHourMinuteOf(model.getStart(), DateUtils.TimeUnit.SECONDS)
                        + "  -  " + DateUtils.formatHourMinuteOf(model.getEnd(), DateUtils.TimeUnit.SECONDS));
                stringBuilder.append("pages/appointment");
                stringBuilder.append("?flag=" + shareType);
                stringBuilder.append("&Coachid=" + getStoredValue(context, "coach_id"));
                stringBuilder.append("&ticketId=" + model.getTicketId());
                stringBuilder.append("&Coachname=" + getStoredValue(context, "coach_nick"));
                stringBuilder.append("&Planid=" + model.getPlanId());
                stringBuilder.append("&Avatar=" + getStoredValue(context, "coach_aver"));
                stringBuilder.append("&Start="+ model.getStart());
                stringBuilder.append("&End="+ model.getEnd());
                // A null lesson name is sent as an empty Prepare value instead of the text "null".
                stringBuilder.append("&Prepare="+ (model.getLessonName()==null? "" : model.getLessonName()));
                break;
            case 30:
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_course_img, null);
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_course_mini_tip),
                        getStoredValue(context, "coach_nick"), model.getShowData());
                stringBuilder.append("pages/schedule");
                stringBuilder.append("?flag=" + shareType);
                stringBuilder.append("&Coachid="+ getStoredValue(context, "coach_id"));
                break;
            case 40:
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_course_img, null);
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_measure_mini_tip),
                        model.getCustomerName());
                stringBuilder.append("pages/report");
                stringBuilder.append("?flag=" + shareType);
                stringBuilder.append("&Coachid=" + getStoredValue(context, "coach_id"));
                stringBuilder.append("&Createon=" + model.getMeasureTime());
                stringBuilder.append("&id=" + model.getMeasureId());
                stringBuilder.append("&CustomerId=" + model.getCustomerId());
                break;
            case 50:
                // This title reads coach_nick directly from StorageUtils, so an override of
                // getStoredValue does not change it.
                wxMediaMessage.title = String.format(context.getString(R.string.str_share_post_mini_tip),
                        StorageUtils.getString(context,"coach_nick"));
                mbitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.user_share_post_img, null);
                stringBuilder.append("pages/coachDetail");
                stringBuilder.append("?flag=" + shareType);
                // The coach id goes under the plain id key here, not Coachid.
                stringBuilder.append("&id=" + getStoredValue(context, "coach_id"));
                break;
        }
        System.out.println("-------path------"+stringBuilder.toString());
        wxMiniProgramObject.path = stringBuilder.toString();
        // buildThumbData recycles the bitmap it receives, including the caller's own bitmap when
        // shareType is unlisted.
        wxMediaMessage.thumbData = buildThumbData(mbitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = wxMediaMessage;
        // Always targets a chat session, never Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iWXAPI.sendReq(req);
    }

    /**
     * Protected lookup used for every stored coach value in shareMiniProgram except the case 50
     * title.
     */
    protected String getStoredValue(Context context, String key) {
        return StorageUtils.getString(context, key);
    }

    /**
     * 压缩图片的二进制数组
     * @param bitmap
     * @return 压缩后的二进制数据
     */
    private byte[] buildThumbData(Bitmap bitmap) {
        // Scales to exactly 200x200 with filtering, whatever the aspect ratio, then recycles the
        // source, so callers must not draw the passed bitmap afterwards.
        Bitmap mbitmap = Bitmap.createScaledBitmap(bitmap, 200,
                200, true);
        bitmap.recycle();
        return ImageUtils.bitmapToBytes(mbitmap);
    }

    /**
     * Drops the Activity, Context and both callbacks held by the singleton; pending auth or verify
     * listeners then find null callbacks and report nothing.
     */
    public void clearReferences() {
        if (context != null) {
            context = null;
        }
        if (verifyCallback != null) {
            verifyCallback = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (authCallback != null) {
            authCallback = null;
        }
    }

    /**
     * 使用JVerification校验手机号，调用接口校验之前需要调用getToken方法
     * @param activity
     * @param phoneNumber
     * @param verifyCallback
     */
    public void verifyPhoneNumber(final Activity activity, final String phoneNumber, VerifyCallback verifyCallback) {
        // The callback and context go into fields, and the nested listeners read them back through
        // ShareHelper.this.
        this.verifyCallback = verifyCallback;
        this.context = activity;
        if (isVerifyEnabled(activity)) {
            JVerificationInterface.getToken(activity, new VerifyListener() {
                @Override
                public void onResult(int code, String s, String s1) {
                    // Only token result 2000 goes on to verifyNumber with the returned token
                    // string s; any other code reports onFailure.
                    if (code == 2000) {
                        JVerificationInterface.verifyNumber(ShareHelper.this.context, s, phoneNumber, new VerifyListener() {
                            @Override
                            public void onResult(int i, String s, String s1) {
                                // Result 1000 calls onSuccess2 and 1001 calls onOtherLogin; every
                                // other result calls onFailure.
                                if (i == 1000) {
                                    if (ShareHelper.this.verifyCallback != null) {
                                        ShareHelper.this.verifyCallback.onSuccess2();
                                    }
                                } else if (i == 1001) {
                                    if (ShareHelper.this.verifyCallback != null) {
                                        ShareHelper.this.verifyCallback.onOtherLogin();
                                    }
                                } else {
                                    if (ShareHelper.this.verifyCallback != null) {
                                        ShareHelper.this.verifyCallback.onFailure();
                                    }
                                }
                            }
                        });
                    } else {
                        if (ShareHelper.this.verifyCallback != null) {
                            ShareHelper.this.verifyCallback.onFailure();
                        }
                    }
                }
            });
        } else {
            if (this.verifyCallback != null) {
                this.verifyCallback.onUnsupported();
            }
        }
    }

    /**
     * 判断当前是否支持号码认证
     * @param context
     * @return
     */
    private boolean isVerifyEnabled(Context context) {
        return JVerificationInterface.checkVerifyEnable(context);
    }

    public void setPushAlias(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context, sequence, alias);
    }

    public void deletePushAlias(Context context, int sequence) {
        JPushInterface.deleteAlias(context, sequence);
    }

    /**
     * 向微信注册APPID
     * @param context
     */
    public void registerWeChat(Context context) {
        // Created once with signature checking enabled by the third argument, while registerApp
        // runs on every call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 启动默认的微信小程序
     */
    public void launchDefaultMiniProgram(Context context) {
        // Builds its own API object and opens a fixed mini-program page in the release build.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/goods/detail/index?alias=1yf7h23pkgvxw";                  // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 启动微信小程序
     * @param context
     * @param id 小程序原始id
     */
    public void launchMiniProgram(Context context, String id, String pathParams) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = pathParams;// 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Uses the cached wxApi, which getWxApi creates without registerApp if registerWeChat has
        // not run yet.
        getWxApi(context).sendReq(req);
    }

    /**
     * Uses the two-argument factory, unlike registerWeChat, so whichever of the two runs first
     * decides which object is cached.
     */
    public IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            String wxPlatform = "YOUR_WECHAT_APP_ID";
            wxApi = WXAPIFactory.createWXAPI(context, wxPlatform);
        }
        return wxApi;
    }

    /**
     * 打开Url链接
     * @param context
     * @param url
     */
    public void openUri(Context context, String url) {
        // The context is stored in the shared field first. A URL that no installed app can view
        // makes startActivity throw ActivityNotFoundException.
        this.context = context;
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));//Url 就是你要打开的网址
        intent.setAction(Intent.ACTION_VIEW);
        this.context.startActivity(intent);
    }

    /**
     * 销毁
     */
    public void unregisterWeChat() {
        // Unregisters only if an API object exists, then clears the held references. The cached
        // wxApi itself is kept.
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        clearReferences();
    }

    /**
     * 得到腾讯云COSXML服务的相关配置
     * @return {@link CosXmlServiceConfig} 服务的相关配置
     */
    public CosXmlServiceConfig getCosConfig() {
        // Built once and reused by getTransferManager; debuggable mode logs request details.
        if (null == cosConfig) {
            cosConfig = new CosXmlServiceConfig.Builder()
                    .setAppidAndRegion("YOUR_COS_APP_ID", "ap-shanghai")  // 设置腾讯云账户AppId和地域
                    .setDebuggable(true)      // 设置是否打印请求信息
                    .builder();
        }
        return cosConfig;
    }

    /**
     * 鉴权
     * @return
     */
    public QCloudCredentialProvider getCredentialProvider() {
        // Created once and cached until resetCosClients; SessionCredentialProvider receives a GET
        // request built from url.
        if (credentialProvider == null) {
            URL url = null;
            try {
                url = new URL("");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            credentialProvider = new SessionCredentialProvider(new HttpRequest.Builder().url(url).method("GET").build());
        }
        return credentialProvider;
    }

    /**
     * 获取到腾讯云COSXML的传输管理对象，通过该对象，您可以发起文件的上传或者下载
     * @return
     */
    public TransferManager getTransferManager(Context context) {
        // Combines the cached config and credential provider into a COS service with default
        // transfer settings. Only the first call's context is used, because later calls return the
        // cached manager.
        if (transferManager == null) {
            //获取cosXmlService
            CosXmlSimpleService cosXmlService = new CosXmlSimpleService(context, getCosConfig(),
                    getCredentialProvider());

            //创建tansferConfig,默认参数
            TransferConfig transferConfig = new TransferConfig.Builder().build();

            //初始化transferManager
            transferManager = new TransferManager(cosXmlService, transferConfig);
        }
        return transferManager;
    }

    /**
     * 上传本地文件
     * @param context 上下文对象
     */
    public void uploadFile(Context context) {
        // Starts an upload through the shared transfer manager; the null last argument gives no
        // upload id, so a new upload begins instead of resuming one.
        COSXMLUploadTask cosxmlTask = getTransferManager(context).upload("存储桶名称",
                "对象键", "本地文件的绝对路径", null);
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Converts bytes into a percentage: 512 of 2048 gives 25.0, logged as 25%.
                float progress = 1.0f * complete / target * 100;
                Log.d("TEST", String.format("progress = %d%%", (int)progress));
            }
        });
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.d("TEST", "Success: " + result.printResult());
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A client exception is logged when present; otherwise the service exception's
                // message is logged.
                String errorMsg = clientException != null ? clientException.toString() : serviceException.getMessage();
                Log.d("TEST", "Failed: " + errorMsg);
            }
        });
    }


    /**
     * 使用异步下载的方式将存储在COS上的文件下载到本地指定路径：
     */
    public void downloadFile(Application mApplication) {
        // The Application builds the transfer manager and is also handed to the download call,
        // with the target folder and file name given separately.
        COSXMLDownloadTask cosxmlTask = getTransferManager(mApplication).download(mApplication,
                "存储桶名称", "对象键",
                "文件下载到本地的文件夹路径", "文件下载本地的文件名");
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                float progress = 1.0f * complete / target * 100;
                Log.d("TEST", String.format("progress = %d%%", (int)progress));
            }
        });
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.d("TEST", "Success: " + result.printResult());

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                String errorMsg = clientException != null ? clientException.toString() : serviceException.getMessage();
                Log.d("TEST", "Failed: " + errorMsg);
            }
        });
        // Logs each state change of the download task by its enum name.
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                Log.d("TEST", "Task state:" + state.name());
            }
        });

        //您还可以通过该task对下载进行取消，暂停或者恢复操作：
        cosxmlTask.cancel();
        cosxmlTask.pause();
        cosxmlTask.resume();
    }

    /**
     * 丢弃腾讯云的相关客户端
     */
    public void resetCosClients() {
        // With these fields cleared, the next getTransferManager call rebuilds the config,
        // credential provider and service from scratch.
        if (cosConfig != null) {
            cosConfig = null;
        }
        if (transferManager != null) {
            transferManager = null;
        }
        if (credentialProvider != null) {
            credentialProvider = null;
        }
    }
}
