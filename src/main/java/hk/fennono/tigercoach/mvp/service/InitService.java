/*
 * Initializes third-party SDKs off the main thread as an IntentService. Callers use startInit,
 * which tags the intent with ACTION_INIT; on Android 8.0 and later it starts the service as a
 * foreground service. onCreate then calls startForeground with a low-importance notification on
 * the service's own channel, as the platform requires after startForegroundService. onHandleIntent
 * runs on the worker thread and acts only on ACTION_INIT: it puts a disabled LeakCanary watcher in
 * the app cache and initializes JPush, JVerification, the SMS SDK, Baidu Map and LitePal.
 */
package hk.fennono.tigercoach.mvp.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.sms.SMSSDK;

import com.baidu.mapapi.SDKInitializer;
import com.example.mylibrary.injection.cache.CacheKeys;
import com.example.mylibrary.util.DensityUtils;
import com.squareup.leakcanary.RefWatcher;

import hk.fennono.tigercoach.R;

import org.litepal.LitePal;

/**
 * <p>
 * 初始化第三方
 */
public class InitService extends IntentService {

  /**
   * ID of the foreground notification; startForeground rejects zero, so it must stay nonzero.
   */
  public static final int FOREGROUND_ID = 0x101;
  /**
   * Unique identification for creating this channel.
   */
  public static final String CHANNEL_ID = "service_init";
  private static final String ACTION_INIT = "hk.fennono.tigercoach.action.INIT";

  public InitService() {
    super("InitIntentService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      // This must run soon after startForegroundService, or the system stops the app; older
      // versions start the service normally and skip this.
      startForeground(FOREGROUND_ID, createForegroundNotification());
    }
  }

  /**
   * Starts this service to initialize the third-party SDKs. If
   * the service is already performing a task this action will be queued.
   *
   * @see IntentService
   */
  public static void startInit(Context context) {
    Intent intent = new Intent(context, InitService.class);
    intent.setAction(ACTION_INIT);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }

  /**
   * Returns null below Android 8.0; onCreate calls it only on 8.0 and later.
   */
  private Notification createForegroundNotification() {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = null;

    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
      notificationManager.createNotificationChannel(notificationChannel);
      // Built with nothing beyond its channel: no title, text or icon is set.
      notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
    }
    return notification;
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    // Null intents, which the system can deliver when it restarts the service, are ignored.
    if (null == intent)
      return;
    final String action = intent.getAction();
    if (ACTION_INIT.equals(action)) {
      // Stores the disabled RefWatcher in the app component cache under RefWatcher's class name,
      // so lookups by that key get a watcher that does nothing.
      DensityUtils.getAppComponent(getApplicationContext()).getCache().put(CacheKeys.keyOf(RefWatcher.class.getName()), RefWatcher.DISABLED); // 内存泄漏

      // 极光推送
      JPushInterface.setDebugMode(true);
      JPushInterface.init(getApplicationContext());

      // 极光一键登录
      JVerificationInterface.init(getApplicationContext());
      JVerificationInterface.setDebugMode(true);

      // 极光短信验证
      SMSSDK.getInstance().initSdk(getApplicationContext());
      SMSSDK.getInstance().setDebugMode(true);

      // 百度地图
      SDKInitializer.initialize(getApplicationContext());

      LitePal.initialize(getApplicationContext());
    }
  }

}
