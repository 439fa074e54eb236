package hk.fennono.tigercoach;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import com.example.mylibrary.util.StorageUtils;
import com.umeng.socialize.UMShareAPI;

import backend.BackendServer;
import backend.Store;
import hk.fennono.tigercoach.mvp.service.InitService;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.dialog.AdvertisementDialog;
import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.user.AdverFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.LoginFragment;

/** Test helper: the backend stand-in on a free port, the launcher start, and waiting for answers. */
final class Jobs {
    static final BackendServer BACKEND;
    private static int people;
    /** Where the backend's request log stood when this test launched the app. */
    private static int launched;

    static {
        try {
            BACKEND = new BackendServer(0).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (System.getProperty(TigerCoachApplication.BASE_URL_PROPERTY) == null) {
            System.setProperty(TigerCoachApplication.BASE_URL_PROPERTY, BACKEND.getBaseUrl() + "/");
        }
    }

    private Jobs() {
    }

    /** Starts the app from its launcher intent, as Android does, for a new person (sign-in identity). */
    static UserActivity launch() {
        launched = BACKEND.requests().size();
        System.setProperty(UMShareAPI.UID_PROPERTY, "person" + (++people));
        return start();
    }

    /** Starts the app again on this device, with no stored preferences. */
    static UserActivity start() {
        // StorageUtils keeps its SharedPreferences in a static field, which outlives a test
        StorageUtils.clear2(RuntimeEnvironment.getApplication());
        // the host's part: run the service the application started (Robolectric doesn't)
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (init != null) {
            Robolectric.buildIntentService(InitService.class, init).create().handleIntent();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(UserActivity.class, launch).setup().get();
    }

    /** Signs in with WeChat from the launcher, as a user does, opens Home and closes its pop-up advert. */
    static HomeActivity home() {
        HomeActivity home = signIn(launch(), R.id.civ_wechat);
        waitFor("pop-up advert", () -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Past the splash advert, skipped as a user does: the login page that waits for the user. */
    static LoginFragment loginPage(UserActivity user) {
        fragment(user, AdverFragment.class);
        click(user, R.id.tv_skip);
        return fragment(user, LoginFragment.class);
    }

    /** Past the advert, signs in with that button of the login page and opens Home. */
    static HomeActivity signIn(UserActivity user, int button) {
        loginPage(user);
        click(user, button);
        // pages of earlier starts may still be answered; Home is the one the stored sign-in opens
        waitFor("home", () -> shadowOf(user).peekNextStartedActivity() != null
                && StorageUtils.getString(RuntimeEnvironment.getApplication(), "coach_id") != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Lets the requests a test left running finish inside it: their answers and error toasts
     * would otherwise reach the main looper of the next test.
     */
    static void settle() throws InterruptedException {
        int seen = -1;
        while (seen != BACKEND.requests().size()) {
            seen = BACKEND.requests().size();
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A member the coach already has (added on another device), as the backend keeps it. */
    static JsonObject member(String id, String name) {
        JsonObject member = new JsonObject();
        member.addProperty("CustomerId", id);
        member.addProperty("Customer_name", name);
        coach().customers.put(id, member);
        return member;
    }

    /** Method and path of every request this test's app made, in order. */
    static List<String> requests() {
        List<String> all = BACKEND.requests();
        return all.subList(launched, all.size());
    }

    /** The requests made after the first {@code asked} ones, from one snapshot (requests arrive on other threads). */
    static List<String> requestsSince(int asked) {
        List<String> all = requests();
        return all.subList(asked, all.size());
    }

    /** The coach signed in on this device. */
    static Store.Coach coach() {
        return BACKEND.store().coachForToken(StorageUtils.getString(RuntimeEnvironment.getApplication(), "coach_token"));
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what + "; requests: " + requests());
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks as a user would; the looper then runs, as ButterKnife takes clicks again only after it has. */
    static void click(android.app.Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks a view of that page, where pages underneath hold views of the same id. */
    static void click(Fragment page, int id) {
        click(page.getView().findViewById(id));
    }

    /**
     * Taps the view as a user can: only when it shows, an image button only with something drawn,
     * and only where some of it lies on the screen once it is scrolled to, as a user scrolls.
     */
    static void click(android.view.View view) {
        reach(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the middle of the view: the views there take it as they would on a phone. */
    static void touch(android.view.View view) {
        reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void reach(android.view.View view) {
        ShadowLooper.idleMainLooper();
        if (view == null) {
            throw new AssertionError("no view");
        }
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() == null
                && view.getBackground() == null) {
            throw new AssertionError("shows nothing: " + name(view));
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError("not on screen: " + name(view));
        }
    }

    private static String name(android.view.View view) {
        return view.getId() == android.view.View.NO_ID ? view.toString()
                : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId());
    }

    /** The button of the dialog on show, once the dialog that holds it shows; that dialog. */
    static android.app.Dialog confirm(int button) {
        waitFor("dialog button", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(button));
        return dialog;
    }

    /** The content of the dialog on show, once it is one of that kind (one closing may still show). */
    static android.view.View shownDialog(Class<? extends android.view.View> kind) {
        waitFor(kind.getSimpleName() + " dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && kind.isInstance(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)));
        return ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The picker that has just opened (wheels above a confirm button), confirmed at its first choices. */
    static void confirmPicker() {
        android.view.ViewGroup picker = (android.view.ViewGroup) shownDialog(android.widget.LinearLayout.class);
        click(picker.getChildAt(picker.getChildCount() - 1));
    }

    /** The share dialog on show, confirmed: the share card is asked of the backend and handed to WeChat. */
    static void shareToWeChat() {
        int asked = requests().size();
        android.app.Dialog share = confirm(R.id.rl_sure);
        waitFor("share info asked", () -> requestsSince(asked).stream().anyMatch(r -> r.contains("/port/wx/coach-coach/")));
        waitFor("handed to WeChat", () -> !share.isShowing());
    }

    /** The words of the latest toast ("" when none): its text, or the texts of its view. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return toast == null ? "" : text != null ? text : String.join(" ", texts(toast.getView()));
    }

    /** The texts a view shows, its own and its children's. */
    static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown fragment of that class on the activity, once it is added. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitFor(type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && !f.isHidden()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
