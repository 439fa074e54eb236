/*
 * Drives the app under Robolectric to check message handling. A custom-message broadcast in
 * JPush's format, built by push, should raise a notification and appear in the message centre
 * unless its type is filtered out. The home pop-up advert should open its detail page and stop
 * showing after three starts in a day. The feedback entry should post the coach's id to the web
 * form and record an analytics event, and an uncaught worker exception should reach the analytics
 * error list. Each test begins from a Jobs helper that launches or signs in.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.mylibrary.util.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import hk.fennono.tigercoach.mvp.ui.activity.AdverDetailActivity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.dialog.AdvertisementDialog;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ComplianFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MessageFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

/** Jobs J47–J51: push messages, the message centre, feedback, the home pop-up advert, analytics and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    /** JPush's part: the custom-message broadcast it sends the app. */
    private static void push(String message, int type) {
        // Builds the intent in the shape a receiver of ACTION_MESSAGE_RECEIVED reads: the text
        // goes in EXTRA_MESSAGE, and a JSON extra carries msgType as a string, so type 3 gives
        // {"msgType":"3"}.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // setPackage limits delivery to the app's own receivers, and the category lets a filter
        // that names the package match.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"" + type + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The condition is already true, so nothing about the broadcast is checked here; the call
        // only hands control to Jobs.waitFor before the test goes on.
        Jobs.waitFor("broadcast", () -> true);
    }

    @Test
    public void theHomePopUpAdvertOpensItsPage() {
        HomeActivity home = Jobs.signIn(Jobs.launch(), R.id.civ_wechat);
        Jobs.waitFor("pop-up advert", () -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog);
        // Tapping the image, not the close button, should start AdverDetailActivity with a url
        // extra. Only the end of the path is checked, so the server's host does not matter.
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_image));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AdverDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/advert-detail.png"));
    }

    @Test
    public void theHomePopUpShowsThreeTimesADay() throws InterruptedException {
        HomeActivity home = Jobs.signIn(Jobs.launch(), R.id.civ_wechat);
        // Home started again the same day: the pop-up shows on the second and third start, not the fourth
        for (int start = 2; start <= 4; start++) {
            // Trace: with start 2 the test closes the first Home's pop-up and builds the second
            // Home; with start 3 it closes the second's and builds the third; with start 4 it
            // closes the third's and builds the fourth.
            Jobs.waitFor("pop-up advert", () -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
            // Each new HomeActivity is built from the first Home's intent, so it counts as another
            // start on the same day.
            Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        }
        Jobs.settle();
        // If the fourth start showed no pop-up, the latest dialog is still the third one, which
        // was closed above, so isShowing is false.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackOpensTheFeedbackPageForThisCoach() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.fl_head);
        Jobs.fragment(home, UserCenterFragment.class);
        Jobs.click(home, R.id.fl_msg);
        // Counting the events before the tap makes get(events) the first event the tap adds: with
        // 4 events already recorded, index 4 is the tap's.
        int events = MobclickAgent.getEvents().size();
        Jobs.click(Jobs.fragment(home, MessageFragment.class), R.id.tv_callback);
        // the tap is counted through the analytics stand-in
        assertEquals("message", MobclickAgent.getEvents().get(events));
        ComplianFragment feedback = Jobs.fragment(home, ComplianFragment.class);
        android.webkit.WebView page = feedback.getView().findViewById(R.id.wv_complain);
        // Shadow.extract gives the web view's shadow, a WebHost whose postedUrl and postedForm
        // hold what the fragment posted.
        WebHost posted = Shadow.extract(page);
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", posted.postedUrl);
        String coach = StorageUtils.getString(home, "coach_id");
        // Putting & on both sides of the id matches the whole value, so coach 12 would not match a
        // form holding &openid=123&. The form is passed as the failure message, so a mismatch
        // shows it.
        assertTrue(posted.postedForm, posted.postedForm.contains("&openid=" + coach + "&"));
    }

    @Test
    public void aCrashIsReported() throws InterruptedException {
        Jobs.home();
        IllegalStateException crash = new IllegalStateException("crash on a worker");
        // The exception escapes the thread uncaught, so it goes to the thread's uncaught-exception
        // handling instead of to the test.
        Thread worker = new Thread(() -> {
            throw crash;
        });
        worker.start();
        // The uncaught handler runs on the worker before the thread ends, and join returns only
        // after it ends, so any report is recorded before the assertion.
        worker.join();
        // contains uses equals, which for an exception is identity, so the list must hold this
        // very object.
        assertTrue(MobclickAgent.getErrors().contains(crash));
    }

    @Test
    public void pushedMessageIsNotifiedAndListed() {
        HomeActivity home = Jobs.home();
        push("王五预约了明天的课程", 1);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // String.valueOf turns a notification with no text into "null" rather than failing.
        // findFirst().get() throws if no notification carries the pushed text.
        Notification notified = shadowOf(notifications).getAllNotifications().stream().filter(n ->
                "王五预约了明天的课程".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().get();
        // tapped, it reaches the running Home (singleTask) as a new intent: the message centre opens
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(notified.contentIntent).getSavedIntent()));
        MessageFragment messages = Jobs.fragment(home, MessageFragment.class);
        // The list is read as the texts of its views, so the message only has to appear inside one
        // of them.
        Jobs.waitFor("listed", () -> Jobs.texts(messages.getView()).stream().anyMatch(s -> s.contains("王五预约了明天的课程")));
    }

    @Test
    public void messageTypesTwoToFourAreNotKept() {
        HomeActivity home = Jobs.home();
        // Type 3 lies in the range 2 to 4 and should be dropped; type 7 lies outside it and serves
        // as the control.
        push("内部消息", 3);
        push("李四取消了预约", 7);
        Jobs.click(home, R.id.fl_head);
        Jobs.fragment(home, UserCenterFragment.class);
        Jobs.click(home, R.id.fl_msg);
        MessageFragment messages = Jobs.fragment(home, MessageFragment.class);
        // Type 3 was pushed first, so if it were kept it would be listed by the time type 7 is.
        // The absence check only means something after this wait.
        Jobs.waitFor("listed", () -> Jobs.texts(messages.getView()).stream().anyMatch(s -> s.contains("李四取消了预约")));
        assertTrue(Jobs.texts(messages.getView()).stream().noneMatch(s -> s.contains("内部消息")));
    }
}
