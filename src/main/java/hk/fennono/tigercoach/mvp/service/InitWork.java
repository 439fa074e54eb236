/*
 * Runs the same SDK start-up as InitService's ACTION_INIT branch, minus the LeakCanary cache step,
 * as a WorkManager job. doWork runs on WorkManager's background thread. It initializes JPush,
 * JVerification, the SMS SDK, Baidu Map and LitePal in that order, then reports success once all
 * of these calls return.
 */
package hk.fennono.tigercoach.mvp.service;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.sms.SMSSDK;

import com.baidu.mapapi.SDKInitializer;

import org.litepal.LitePal;

public class InitWork extends Worker {

  /**
   * @param appContext   The application {@link Context}
   * @param workerParams Parameters to setup the internal state of this worker
   */
  public InitWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {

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

    return Result.success();
  }

}
