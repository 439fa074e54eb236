/*
 * Runs the start-up path from the launcher under Robolectric (version check, splash advert, login
 * page and visitor entry) against the seed held in Jobs.BACKEND.store(). Before launching, tests
 * change the seed's Android version entry through serverVersion or replace its adverts list. JUnit
 * builds a new test object for every test, so the fields take fresh deep copies each time, and the
 * After hook puts them back so each test starts from the same seed. Outcomes are read from started
 * intents, alert dialogs, view visibility and StorageUtils values.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import hk.fennono.tigercoach.mvp.ui.activity.AdverDetailActivity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.user.AdverFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.LoginFragment;
import com.example.mylibrary.util.StorageUtils;

/** Jobs J01–J04: update check, splash advert, sign-in, visitor entry; from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    /**
     * version is the live seed object, so edits to it reach the backend; android and adverts are
     * deep copies that those edits leave untouched, kept for the restore.
     */
    private final JsonObject version = Jobs.BACKEND.store().seed.getAsJsonObject("version");
    private final JsonObject android = version.getAsJsonObject("Android").deepCopy();
    private final JsonArray adverts = Jobs.BACKEND.store().seed.getAsJsonArray("adverts").deepCopy();

    /**
     * Settles before restoring, so the restore does not happen while the test's own work may still
     * be running.
     */
    @After
    public void restoreSeed() throws InterruptedException {
        Jobs.settle();
        version.add("Android", android);
        Jobs.BACKEND.store().seed.add("adverts", adverts);
    }

    /**
     * Puts in a copy of the original Android entry with the given Current, Force and Audit values
     * and "3.5.0" appended to Recommend; the tests pass "" for no forced update or no version in
     * review.
     */
    private void serverVersion(String current, String force, String audit) {
        // Working on a copy keeps the original unchanged for restoreSeed, and the Recommend append
        // lands only on the copy.
        JsonObject a = android.deepCopy();
        a.addProperty("Current", current);
        a.addProperty("Force", force);
        a.addProperty("Audit", audit);
        a.getAsJsonArray("Recommend").add(new JsonPrimitive("3.5.0"));
        version.add("Android", a);
    }

    @Test
    public void facebookSignInHandsOverToTheFacebookSdk() {
        UserActivity activity = Jobs.launch();
        Jobs.loginPage(activity);
        // Facebook sign-in hands over to the Facebook SDK's own activity.
        Jobs.click(activity, R.id.civ_facebook);
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVisitorEntryIsHiddenWhenAnotherVersionIsInReview() {
        // A version other than this one (3.6.0) is in review, so the visitor entry stays hidden.
        serverVersion("3.5.0", "", "3.6.0");
        UserActivity activity = Jobs.launch();
        Jobs.loginPage(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.visitors_login).getVisibility());
    }

    @Test
    public void optionalUpdateDownloadsTheApk() {
        // A newer current version with no forced update gives an optional update dialog.
        serverVersion("3.6.0", "", "");
        UserActivity activity = Jobs.launch();
        Jobs.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Optional: the negative button is visible, so the user can decline.
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        Jobs.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The download is named after the new version, in the external cache.
        File apk = new File(activity.getExternalCacheDir(), "update_3.6.0.apk");
        // The installer is started on the application, not on the activity, so it is read from the
        // application's shadow once it appears.
        Jobs.waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(apk.length() > 0);
        // the installer reads the APK through the app's file provider, with the grant to read it
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content URI checks that the provider serves this very file: its name and
        // size match the APK on disk.
        try (Cursor served = activity.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals(apk.getName(), served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void updateRules() {
        // forced: no way past the dialog
        serverVersion("3.6.0", "all", "");
        // With Force "all", the dialog has no visible negative button and cannot be cancelled.
        Jobs.launch();
        Jobs.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE) == null
                || dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        assertFalse(shadowOf(dialog).isCancelable());
        // optional, declined: the start goes on to the advert
        ShadowAlertDialog.reset();
        serverVersion("3.6.0", "", "");
        UserActivity activity = Jobs.launch();
        Jobs.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining the update goes on to the advert page.
        Jobs.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNotNull(Jobs.fragment(activity, AdverFragment.class));
    }

    @Test
    public void splashAdvertOpensItsPage() {
        UserActivity activity = Jobs.launch();
        Jobs.fragment(activity, AdverFragment.class);
        Jobs.click(activity, R.id.iv_adver);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdverDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The advert detail page gets its image URL on the test backend.
        assertEquals(Jobs.BACKEND.getBaseUrl() + "/files/advert-detail.png", detail.getStringExtra("url"));
    }

    @Test
    public void withoutAnAdvertTheLoginPageFollows() {
        // An empty adverts list skips the advert page.
        Jobs.BACKEND.store().seed.add("adverts", new JsonArray());
        UserActivity activity = Jobs.launch();
        assertNotNull(Jobs.fragment(activity, LoginFragment.class));
        assertTrue(Jobs.find(activity, AdverFragment.class) == null);
    }

    @Test
    public void weChatLoginStoresTheTokenAndOpensHome() {
        UserActivity activity = Jobs.launch();
        Jobs.loginPage(activity);
        Jobs.click(activity, R.id.civ_wechat);
        // the host's permission prompts (no component) may come first
        Jobs.waitFor("home", () -> {
            // Intents with no component are dropped until one naming an activity arrives.
            while (shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
            }
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String token = StorageUtils.getString(activity, "coach_token");
        // The stored token maps on the backend to the coach whose id was stored with it.
        assertEquals(StorageUtils.getString(activity, "coach_id"), Jobs.BACKEND.store().coachForToken(token).id);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void visitorEntersHomeWhileThisVersionIsInReview() {
        // This version, 3.5.0, is in review, so the visitor entry shows.
        serverVersion("3.5.0", "", "3.5.0");
        UserActivity activity = Jobs.launch();
        Jobs.loginPage(activity);
        View visitor = activity.findViewById(R.id.visitors_login);
        assertEquals(View.VISIBLE, visitor.getVisibility());
        Jobs.click(activity, R.id.visitors_login);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Visitor entry stores no token.
        assertTrue(TextUtils.isEmpty(StorageUtils.getString(activity, "coach_token")));
    }
}
