/*
 * Handles JPush broadcasts. It logs registration IDs and plain notification arrivals, and it opens
 * HomeActivity when a user taps a JPush notification. It also turns custom messages into local
 * notifications. For a custom message, onReceive fills a NotifyMessageEntity and a
 * Notification.Builder side by side from the intent extras, then reads the JSON extras to pick the
 * message type, receive time, tap target and schedule text. Depending on the type, it may raise an
 * unread flag and an EventBus event, store the entity through MessageDaoImpl, and post the
 * notification on the channel made by createChannel.
 */
package hk.fennono.tigercoach.mvp.reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.NewMsgEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.mvp.mode.model.MessageDaoImpl;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPushBroadcastReceiver extends BroadcastReceiver {

  public static final String JPUSH_TAG = "极光推送消息";
  /**
   * Channel for custom-message notifications on Android 8.0 and later; createChannel registers it
   * before each such notification is built.
   */
  private static final String CHANNEL_ID = "PUSH_NOTIFY_01";
  private static final String CHANNEL_NAME = "老虎教练推送消息";
  /**
   * A fixed ID, so each new custom-message notification replaces the one still shown.
   */
  private static final int NOTIFICATION_ID = 1;
  /**
   * Type stored before msgType is read; an empty JSON extras object keeps this type and is both
   * stored and shown.
   */
  private static final int DEFAULT_TYPE = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Log.d(JPUSH_TAG, "onReceive - " + intent.getAction());

    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
      String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
      Log.d(JPUSH_TAG, "[MyReceiver] 接收 Registration Id : " + regId);
    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      Log.d(JPUSH_TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
      NotifyMessageEntity notifyEntity = new NotifyMessageEntity();

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      Notification.Builder builder;
      // From Android 8.0 a builder must name a channel, or the notification is not posted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        builder = new Notification.Builder(context, CHANNEL_ID);
      else
        builder = new Notification.Builder(context);

      // The app name string is the fallback title and a non-empty push title replaces it, while
      // the stored entity falls back to the message body instead.
      builder.setContentTitle(context.getString(R.string.str_tiger));
      if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_TITLE))) {
        notifyEntity.setTitle(bundle.getString(JPushInterface.EXTRA_MESSAGE));
      } else {
        builder.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
        notifyEntity.setTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
      }

      notifyEntity.setContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));

      builder.setTicker(bundle.getString(JPushInterface.EXTRA_MESSAGE));
      builder.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE));

      notifyEntity.setExtra(bundle.getString(JPushInterface.EXTRA_EXTRA));
      // Local arrival time in milliseconds, overwritten below when the extras carry a send time.
      notifyEntity.setRecievetime(System.currentTimeMillis());

      boolean shouldShow = false;
      // messages of type 5 and 10 are shown but not stored
      boolean insertDb = true;

      try {
        // If the extras fail to parse as JSON, the message is dropped: nothing is stored and no
        // notification appears.
        JSONObject object = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
        notifyEntity.setMsgType(DEFAULT_TYPE);
        // An empty object skips all type and schedule handling, so the message is stored with
        // DEFAULT_TYPE and then shown.
        if (object.length() > 0) {
          if (object.has("soundType")) {//默认提示声音
            String pushSoundType = object.getString("soundType");
            if ("1".equals(pushSoundType)) {

            } else if ("2".equals(pushSoundType)) {

            }
          }

          // Send times arrive in seconds and are scaled to milliseconds, e.g. 1234 becomes
          // 1234000; SendDate wins over filter_SendDate.
          if (object.has("SendDate"))
            notifyEntity.setRecievetime(object.getLong("SendDate") * 1000);
          else if (object.has("filter_SendDate"))
            notifyEntity.setRecievetime(object.getLong("filter_SendDate") * 1000);

          // Type 1 holds only until msgType is read; without a msgType key the message is dropped
          // at the shouldShow check.
          notifyEntity.setType(1);
          if (object.has("msgType")) {
            String msgType = object.getString("msgType");
            // Types 1 and 5 through 14 are shown; 2, 3, 4 and any other number reach the
            // shouldShow return with no notification or database row.
            shouldShow = Integer.valueOf(msgType) == 1
              || Integer.valueOf(msgType) == 5
              || Integer.valueOf(msgType) == 6
              || Integer.valueOf(msgType) == 7
              || Integer.valueOf(msgType) == 10
              || Integer.valueOf(msgType) == 8
              || Integer.valueOf(msgType) == 9
              || Integer.valueOf(msgType) == 11
              || Integer.valueOf(msgType) == 12
              || Integer.valueOf(msgType) == 13
              || Integer.valueOf(msgType) == 14
            ;

            // Types 5 and 10 open HomeActivity with fragment 2, and every other type opens it with
            // fragment 1; request code 0 with FLAG_CANCEL_CURRENT means each new PendingIntent
            // cancels the earlier one.
            if (Integer.valueOf(msgType) == 10 || Integer.valueOf(msgType) == 5) {
              Intent myIntent = new Intent(context.getApplicationContext(), HomeActivity.class);
              myIntent.putExtra("fragment", 2);
              PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
              builder.setContentIntent(pendingIntent);
              insertDb = false;
            } else {
              Intent myIntent = new Intent(context.getApplicationContext(), HomeActivity.class);
              myIntent.putExtra("fragment", 1);
              PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
              builder.setContentIntent(pendingIntent);
            }

            notifyEntity.setType(Integer.valueOf(msgType));

            // For these types the unread flag is saved and subscribers are told through EventBus.
            // This runs before the schedule checks, so it stays in effect even if the message is
            // dropped later.
            if (
              Integer.valueOf(msgType) == 1 ||
                Integer.valueOf(msgType) == 6 ||
                Integer.valueOf(msgType) == 7 ||
                Integer.valueOf(msgType) == 8 ||
                Integer.valueOf(msgType) == 9 ||
                Integer.valueOf(msgType) == 13 ||
                Integer.valueOf(msgType) == 14
            ) {
              StorageUtils.putString2(context, "tiger_msg", "true");
              EventBus.getDefault().post(new NewMsgEntity());
            }
          }

          // Messages of unshown types stop here, before storing and notifying.
          if (!shouldShow) {
            return;
          }

          if (object.has("schedule")) {
            String schedule = object.getString("schedule");
            try {
              if (!TextUtils.isEmpty(schedule)) {
                // GMT+ schedules have each half formatted by DateUtils; both forms must contain
                // the -- separator or the message is dropped.
                if (schedule.contains("GMT+")) {
                  if (!schedule.contains("--")) {
                    return;
                  }

                  String temp[] = schedule.split("--");
                  notifyEntity.setOrderTomeZone(
                      new StringBuilder(DateUtils.formatGmtTime(temp[0], true))
                          .append("-")
                          .append(DateUtils.formatGmtTime(temp[1], false))
                          .toString());

                } else {
                  if (!schedule.contains("--")) {
                    return;
                  }
                  String temp[] = schedule.split("--");
                  // The start becomes yyyy.M.d HH:mm, and the end keeps only the part after its
                  // first space (its HH:mm); the two are joined by a hyphen.
                  notifyEntity.setOrderTomeZone(formatScheduleTime(temp[0]) + "-" + formatScheduleTime(temp[1]).split(" ")[1]);
                }
              }

            } catch (Exception e) {
              // Any failure here drops the message, unsaved and unshown. Examples are a missing
              // second half after the separator, or an unparsed end time with no space.
              return;
            }
          } else {
            // With no schedule key an empty string is stored; a schedule key with an empty value
            // leaves the field unset.
            notifyEntity.setOrderTomeZone("");
          }
        }
        if (insertDb) {
          MessageDaoImpl.getInstance().insert(notifyEntity);
        }
      } catch (JSONException e) {
        return;
      }



      builder.setSmallIcon(R.mipmap.login_logo);
      Notification notification;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The channel must exist before notifying on Android 8.0 and later; creating it again with
        // the same ID on each message adds no new channel.
        createChannel(notificationManager);
        notification = builder.build();
        // Auto-cancel is set only on this branch, so on older versions the notification stays
        // after a tap.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        notification = builder.build();
      } else {
        // Builders before Jelly Bean lack build(), so the older getNotification() call is used.
        notification = builder.getNotification();
      }

      if (notificationManager != null) {
        notificationManager.notify(NOTIFICATION_ID, notification);
      }


    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

      Log.d(JPUSH_TAG, "收到了通知");

    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
      Log.d(JPUSH_TAG, "用户点击打开了通知");
      Intent i = new Intent(context, HomeActivity.class);  //自定义打开的界面
      // The receiver's context is not an activity, so NEW_TASK is needed to start HomeActivity
      // from it.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);

    } else {
      Log.d(JPUSH_TAG, "Unhandled intent - " + intent.getAction());
    }
  }

  private void createChannel(NotificationManager manager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Low importance posts the notification without sound.
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
      if (manager != null) {
        manager.createNotificationChannel(mChannel);
      }

    }

  }

  /**
   * Converts a yyyy-M-d HH:mm:ss time to yyyy.M.d HH:mm; on a parse failure it returns the input
   * unchanged.
   */
  private static String formatScheduleTime(String time) {

    SimpleDateFormat sourceDate = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
    SimpleDateFormat targetDate = new SimpleDateFormat("yyyy.M.d HH:mm");

    try {

      Date sourceTime = sourceDate.parse(time);
      time = targetDate.format(sourceTime);

    } catch (ParseException e) {
      e.printStackTrace();
    }

    return time;
  }

}
