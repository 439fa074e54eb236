/*
 * Robolectric tests that drive the coach's own profile through Home: the user centre, the
 * basic-info and label editors, the avatar from gallery or camera, work info with a nearby gym,
 * certificates, honours and training records, and the shareable poster. Each test opens Home with
 * Jobs.home(), seeds or reads the coach's backend records through Jobs.coach(), taps views, and
 * polls with Jobs.waitFor until the page or the stored records show the expected state. The
 * helpers chain: editProfile reaches the edit page; galleryPhotos taps an add-photo button, picks
 * the menu's gallery row through menuRow and answers the pick with galleryGives. galleryGives must
 * run right after the tap that started the pick, because it takes the next activity started for a
 * result.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.example.mylibrary.util.StorageUtils;
import com.google.gson.JsonObject;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPostShareFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.GymFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserBasicInfoFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterEditFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserHonorManagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserLabelsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserWorkFragment;

/** Jobs J33–J40: the coach's own profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Jobs.settle always gets
     * its turn before the next test begins.
     */
    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    /** Home's head → the user centre → its edit button. */
    private static void editProfile(HomeActivity home) {
        // The second tap needs the user centre that the first tap opened, so the order matters;
        // Jobs.fragment is asked for that page before its edit button is tapped.
        Jobs.click(home, R.id.fl_head);
        Jobs.click(Jobs.fragment(home, UserCenterFragment.class), R.id.iv_toolbar_edit);
    }

    /** The view lies in a scroll view, so a screen shorter than the page still reaches it. */
    private static void reachable(android.view.View view) {
        // Walks up from the view's parent to the root, where getParent returns null and ends the
        // loop; any ScrollView or NestedScrollView ancestor passes, while other containers such as
        // a RecyclerView are only passed through.
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.support.v4.widget.NestedScrollView) {
                return;
            }
        }
        // The message looks up the view's resource entry name, so the checked view must carry an
        // id from the app's resources.
        throw new AssertionError("out of reach: " + view.getResources().getResourceEntryName(view.getId()));
    }

    /**
     * Reads a TextView inside the fragment's own view; the cast fails if the id belongs to another
     * kind of view, and getView must already be non-null.
     */
    private static String text(UserCenterFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theUserCentreShowsTheProfileAndPointsBalance() {
        HomeActivity home = Jobs.home();
        // The name and the approved honour card (Status 1) are put in the backend after Home opens
        // but before the user centre is tapped, so that page's load is the one that reads them.
        Jobs.coach().info.addProperty("Name", "李教练");
        JsonObject card = new JsonObject();
        card.addProperty("Id", "h1");
        card.addProperty("Cert_name", "全国健美冠军");
        card.addProperty("Status", 1);
        Jobs.coach().honours.add(card);
        Jobs.click(home, R.id.fl_head);
        UserCenterFragment centre = Jobs.fragment(home, UserCenterFragment.class);
        // Polling is needed because the page fills its fields only after its requests answer.
        Jobs.waitFor("name", () -> text(centre, R.id.tv_user_center_name).contains("李教练"));
        // The honour card's name is looked for among all the texts under rv_certificate, not at a
        // fixed row.
        Jobs.waitFor("card named", () -> Jobs.texts(centre.getView().findViewById(R.id.rv_certificate)).contains("全国健美冠军"));
        // 100 to start with, 5 for today's sign-in when Home opened
        Jobs.waitFor("points balance", () -> "105".equals(text(centre, R.id.tv_coach_points)));
        // The training list sits low on the page, so it must lie inside a scroll view to stay
        // reachable on a short screen.
        reachable(centre.getView().findViewById(R.id.rv_train));
    }

    @Test
    public void basicInfoAndAnAppearancePhotoAreEditedAndSaved() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.coach().info.addProperty("Name", "李教练");
        editProfile(home);
        // The edit page hosts the basic-info form as its own fragment, which is fetched from Home.
        UserBasicInfoFragment basic = Jobs.fragment(home, UserBasicInfoFragment.class);
        EditText name = basic.getView().findViewById(R.id.et_user_contact_name);
        // Waiting for the loaded name first keeps the typed values from being overwritten when the
        // form's own load fills the same fields.
        Jobs.waitFor("loaded", () -> "李教练".equals(name.getText().toString()));
        name.setText("王教练");
        ((EditText) basic.getView().findViewById(R.id.et_user_course_price)).setText("300");
        // the picker opens once the cities are read; province, city and district picked
        Jobs.waitFor("city picker", () -> {
            // The field is tapped again on each poll until a dialog shows, since a tap made before
            // the cities are read opens nothing.
            Jobs.click(basic, R.id.et_user_course_location);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The picker dialog's content is a LinearLayout: its first child holds the columns and its
        // last child is the confirm button.
        ViewGroup picker = (ViewGroup) Jobs.shownDialog(android.widget.LinearLayout.class);
        ((android.widget.NumberPicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(1)).setValue(1);
        // Tapping the last child confirms the picker with value 1 set in its second column; the
        // city text and code checked after the save are what that choice yields.
        Jobs.click(picker.getChildAt(picker.getChildCount() - 1));
        // A one-byte picture marked 6 goes in through the appearance photo's add button and the
        // gallery row of its menu.
        galleryPhotos(home, basic, R.id.iv_add_shape, 1, (byte) 6);
        Jobs.click(basic, R.id.tv_save);
        // The name is polled, not asserted, because the save runs through the backend; once it
        // shows, the price, city and code are checked in the same stored record.
        Jobs.waitFor("saved", () -> "王教练".equals(Jobs.coach().info.get("Name").getAsString()));
        assertEquals("300", Jobs.coach().info.get("Price").getAsString());
        Jobs.waitFor("appearance photo saved", () -> Jobs.coach().shapes.size() == 1);
        // A stored appearance URL under /upload/ shows the picture was uploaded before the record
        // was saved.
        assertTrue(Jobs.coach().shapes.get(0).get("Appearance").getAsString().contains("/upload/"));
        assertEquals("广东省 深圳市 南山区", Jobs.coach().info.get("City").getAsString());
        assertEquals(121, Jobs.coach().info.get("CityCode").getAsInt());

        // the user centre reads the saved photo back
        Jobs.click(home, R.id.iv_toolbar_back);
        // Going back from the edit page returns to the user centre, which loads the saved photo
        // from the backend.
        UserCenterFragment centre = Jobs.fragment(home, UserCenterFragment.class);
        ViewGroup shapes = centre.getView().findViewById(R.id.rv_shape);
        // One child in rv_shape matches the single appearance photo saved above.
        Jobs.waitFor("appearance shown", () -> shapes.getChildCount() == 1);
    }

    @Test
    public void profileLabelsArePickedAndACustomOneAdded() {
        HomeActivity home = Jobs.home();
        editProfile(home);
        UserBasicInfoFragment basic = Jobs.fragment(home, UserBasicInfoFragment.class);
        // The labels page is opened from the basic-info form, not from Home, so the form stays
        // below it and is saved after the labels are chosen.
        Jobs.click(basic, R.id.iv_add_label);
        UserLabelsFragment labels = Jobs.fragment(home, UserLabelsFragment.class);
        ViewGroup common = labels.getView().findViewById(R.id.common_flowlayout);
        // The common flow layout fills from the catalogue; searching before it has any children
        // would race its load.
        Jobs.waitFor("catalogue", () -> common.getChildCount() > 0);
        ((EditText) labels.getView().findViewById(R.id.et_contact_search)).setText("拳击");
        // none found, the page offers to create it; the user taps that
        Jobs.waitFor("create offered", () -> ((TextView) labels.getView().findViewById(R.id.tv_create)).getText().toString().contains("拳击"));
        // Tapping the create row adds the searched text as a custom label of the coach's own.
        Jobs.click(labels, R.id.tv_create);
        ViewGroup custom = labels.getView().findViewById(R.id.define_flowlayout);
        // The new label shows up in the separate custom flow layout, not among the catalogue
        // labels.
        Jobs.waitFor("custom label listed", () -> Jobs.texts(custom).contains("拳击"));
        // an existing label searched (the text goes out GBK-encoded) is found, not offered for creation
        EditText search = labels.getView().findViewById(R.id.et_contact_search);
        // empty_view is the page's no-match view; it must be GONE once a search finds something.
        android.view.View none = labels.getView().findViewById(R.id.empty_view);
        // This text matches no label, so the create row names it instead of a result.
        search.setText("跆");
        Jobs.waitFor("none found", () -> ((TextView) labels.getView().findViewById(R.id.tv_create)).getText().toString().contains("跆"));
        search.setText("新");
        // Both conditions are polled together, since the match list and the empty view change
        // after the search request answers.
        Jobs.waitFor("found", () -> none.getVisibility() == android.view.View.GONE && Jobs.texts(common).contains("新手"));
        ((EditText) labels.getView().findViewById(R.id.et_contact_search)).setText("");
        // Clearing the search must bring back the whole catalogue and keep the custom label
        // created earlier.
        Jobs.waitFor("catalogue again", () -> common.getChildCount() > 0 && Jobs.texts(custom).contains("拳击"));
        // One catalogue label and the custom label are tapped, so two tags are expected in the
        // saved record.
        Jobs.click(common.getChildAt(0));
        // The custom label's child index is found from its text rather than assumed.
        Jobs.click(custom.getChildAt(Jobs.texts(custom).indexOf("拳击")));
        // The toolbar's function button confirms the choice and closes the labels page.
        Jobs.click(home, R.id.iv_toolbar_func);
        // The form is saved only after the labels page is gone, so the chosen labels have reached
        // it.
        Jobs.waitFor("back to the profile", () -> Jobs.find(home, UserLabelsFragment.class) == null);
        Jobs.click(basic, R.id.tv_save);
        // Exactly two tags: the first catalogue label plus the custom one.
        Jobs.waitFor("labels saved", () -> Jobs.coach().info.getAsJsonArray("Tags").size() == 2);
    }

    /** The avatar's menu, opened from the avatar row (头像), as the user taps one of its two rows: 0 camera, 1 gallery. */
    private static void avatarMenu(HomeActivity home, int row) {
        // This fl_head belongs to the edit page, not to Home, whose fl_head opens the user centre.
        UserCenterEditFragment edit = Jobs.fragment(home, UserCenterEditFragment.class);
        Jobs.click(edit, R.id.fl_head);
        menuRow(row);
    }

    /** A photo menu that has just opened: its row tapped. */
    private static void menuRow(int row) {
        // The photo menu is a dialog whose content is a ListView; Jobs.shownDialog hands back that
        // list.
        ListView menu = (ListView) Jobs.shownDialog(ListView.class);
        // A fresh row is built with getView and a null convertView, so the click works even when
        // the list has no laid-out children; position and id are both the row index.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
    }

    @Test
    public void theAvatarFromTheGalleryIsSavedOnceItsUploadSucceeds() throws Exception {
        HomeActivity home = Jobs.home();
        editProfile(home);
        // an upload the storage refuses (an empty file) changes nothing
        int asked = Jobs.requests().size();
        avatarMenu(home, 1);
        // An empty picture is handed back, which the upload endpoint refuses.
        galleryGives(home, new byte[0]);
        // A PUT to /upload/ must be seen, which shows the refusal came from the storage and not
        // from the picture being skipped.
        Jobs.waitFor("upload tried", () -> Jobs.requestsSince(asked).stream()
                .anyMatch(r -> r.startsWith("PUT /upload/")));
        // Settling first gives any later request time to go out before its absence is asserted.
        Jobs.settle();
        // No request to the avatar endpoint after the refused upload means the profile kept its
        // old avatar.
        assertFalse(Jobs.requestsSince(asked).stream().anyMatch(r -> r.endsWith("/avatar")));

        avatarMenu(home, 1);
        galleryGives(home, new byte[]{1, 2, 3});
        // The second try, with three bytes, must end with an avatar URL under /upload/ in the
        // coach's record.
        Jobs.waitFor("avatar saved", () -> Jobs.coach().info.has("Avatar") && Jobs.coach().info.get("Avatar").getAsString().contains("/upload/"));
        String url = Jobs.coach().info.get("Avatar").getAsString();
        // Reading the stored URL back proves the uploaded file holds exactly the bytes the gallery
        // gave.
        try (java.io.InputStream uploaded = new java.net.URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, uploaded.readAllBytes());
        }
        // The app also keeps the avatar URL in local storage under coach_aver, polled because that
        // write can land after the backend save.
        Jobs.waitFor("avatar kept", () -> url.equals(StorageUtils.getString(home, "coach_aver")));
    }

    @Test
    public void theCameraIsOpenedOnceAllowedAndItsPictureBecomesTheAvatar() throws Exception {
        HomeActivity home = Jobs.home();
        editProfile(home);
        // Row 0 of the avatar menu is the camera.
        avatarMenu(home, 0);
        // not before the camera is allowed: the host is asked instead
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        // Granting through the application's shadow lets the second try pass the permission check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        avatarMenu(home, 0);
        // The next started activity is now the camera capture intent, which carries the output URI
        // the app chose.
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera's part: the picture written where the app asked
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written under the external storage directory with the URI's last path
        // segment, so that is where the app must look for the file.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath(), new byte[]{4, 5});
        // The result carries no data intent, as a camera that writes to EXTRA_OUTPUT returns none;
        // the app has to read the file it named.
        Shadows.shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Jobs.waitFor("avatar saved", () -> Jobs.coach().info.has("Avatar") && Jobs.coach().info.get("Avatar").getAsString().contains("/upload/"));
        // The uploaded avatar must hold the two bytes the camera wrote.
        try (java.io.InputStream uploaded = new java.net.URL(Jobs.coach().info.get("Avatar").getAsString()).openStream()) {
            assertArrayEquals(new byte[]{4, 5}, uploaded.readAllBytes());
        }
    }

    private static UserWorkFragment workTab(HomeActivity home) throws InterruptedException {
        editProfile(home);
        // The work tab is a radio button on the edit page, which swaps the UserWorkFragment in.
        Jobs.click(Jobs.fragment(home, UserCenterEditFragment.class), R.id.rb_work);
        UserWorkFragment work = Jobs.fragment(home, UserWorkFragment.class);
        Jobs.settle(); // the page's own load sets the saved status; it answers first, as the user sees it
        return work;
    }

    @Test
    public void aNearbyGymIsPickedAndTheWorkInfoSaved() throws InterruptedException {
        HomeActivity home = Jobs.home();
        UserWorkFragment work = workTab(home);
        // rb_perfession is chosen before anything else; the Freedom value asserted after the save
        // comes from this choice.
        Jobs.click(work, R.id.rb_perfession);
        ((EditText) work.getView().findViewById(R.id.et_user_gym_tel)).setText("021-5555");
        // Tapping the gym name field opens the gym search page instead of editing the text.
        Jobs.click(work, R.id.et_user_gym_name);
        GymFragment gyms = Jobs.fragment(home, GymFragment.class);
        RecyclerView places = gyms.getView().findViewById(R.id.rv_gym);
        // the user leaves the app and comes back before searching
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The calls follow the order Android uses when a user leaves an app and comes back, so the
        // search page must still work after a full pause, stop and restart.
        host.callActivityOnPause(home);
        host.callActivityOnStop(home);
        host.callActivityOnRestart(home);
        host.callActivityOnStart(home);
        host.callActivityOnResume(home);
        ((EditText) gyms.getView().findViewById(R.id.et_contacts_search)).setText("游泳");
        // The search must return exactly one place for the typed query.
        Jobs.waitFor("places found", () -> places.getChildCount() == 1);
        Jobs.click(places.getChildAt(0));
        // The toolbar's function button confirms the picked gym and returns to the work form.
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("gym picked", () -> "蓝湾游泳馆".equals(((TextView) work.getView().findViewById(R.id.et_user_gym_name)).getText().toString()));
        Jobs.click(work, R.id.tv_save);
        // The save is polled through the backend record; the other fields are checked once Name
        // exists.
        Jobs.waitFor("work saved", () -> Jobs.coach().work.has("Name"));
        assertEquals(2, Jobs.coach().work.get("Freedom").getAsInt());
        assertEquals("蓝湾游泳馆", Jobs.coach().work.get("Name").getAsString());
        assertEquals("021-5555", Jobs.coach().work.get("Gym_tel").getAsString());
        // the coach's own place, from the location setting (People's Square by default)
        assertEquals(31.2304, Jobs.coach().work.get("Lat").getAsDouble(), 0.0001);
        assertEquals(121.4737, Jobs.coach().work.get("Lon").getAsDouble(), 0.0001);
        // The toast is compared with the app's own string resource, so the check does not depend
        // on the locale's wording.
        Jobs.waitFor("saved shown", () -> Jobs.toast().contains(home.getString(R.string.str_toast_update_work)));
        // The gym's name is also kept in local storage under gym_address.
        assertEquals("蓝湾游泳馆", StorageUtils.getString(home, "gym_address"));
    }

    /** The gallery's part: a picture handed back for the request the app just made. */
    private static void galleryGives(HomeActivity home, byte[] picture) throws Exception {
        // Takes the activity started most recently for a result; if anything else was started
        // after the pick, the assertion below fails.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // nanoTime in the name gives each handed-back picture its own file in the cache directory.
        File file = new File(home.getCacheDir(), System.nanoTime() + ".jpg");
        Files.write(file.toPath(), picture);
        // The result's data is a file URI to the written picture, as a gallery pick would return a
        // content location.
        Shadows.shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** That many photos from the gallery, each through the page's add-photo button and its menu's gallery row. */
    private static void galleryPhotos(HomeActivity home, Fragment page, int button, int photos, byte mark) throws Exception {
        // Zero photos does nothing; each round is a separate button tap, gallery row and
        // handed-back picture.
        for (int photo = 0; photo < photos; photo++) {
            Jobs.click(page, button);
            menuRow(1);
            // The single mark byte makes every picture a one-byte file, and different callers pass
            // different marks.
            galleryGives(home, new byte[]{mark});
        }
    }

    /** Photos from the gallery, the catalogue's first certificate and today's date, added. */
    private static void addCertificate(HomeActivity home, UserWorkFragment work, int photos) throws Exception {
        galleryPhotos(home, work, R.id.iv_add_certificate, photos, (byte) 7);
        Jobs.click(work, R.id.et_user_certificate_name);
        // Confirming the picker without moving it keeps its first entry: the catalogue's first
        // certificate.
        Jobs.confirmPicker();
        Jobs.click(work, R.id.tv_certificate_date);
        // The date picker is confirmed as opened, which keeps the date it starts on.
        Jobs.confirmPicker();
        // The add button is tapped last, after photos, name and date are set.
        Jobs.click(work, R.id.tv_certificate_add);
    }

    @Test
    public void aCertificateFromTheCatalogueIsAddedOnceWithItsPhotoAndDate() throws Exception {
        HomeActivity home = Jobs.home();
        UserWorkFragment work = workTab(home);
        // Two photos go in with this certificate; the stored Imgs string is checked below.
        addCertificate(home, work, 2);
        Jobs.waitFor("certificate added", () -> Jobs.coach().certs.size() == 1);
        String added = home.getString(R.string.str_toast_add_certificate);
        Jobs.waitFor("added shown", () -> Jobs.toast().contains(added));
        RecyclerView list = work.getView().findViewById(R.id.rv_certificates);
        // Both the added list and the current-certificates list sit low on the page, so both must
        // be inside a scroll view.
        reachable(list);
        reachable(work.getView().findViewById(R.id.rv_curr_certificates));
        Jobs.waitFor("listed", () -> list.getChildCount() == 1);
        TextView name = work.getView().findViewById(R.id.et_user_certificate_name);
        // A successful add empties the form's name.
        assertEquals("the form is emptied", "", name.getText().toString());
        // Resetting the toasts lets the next poll tell a new toast from the one just shown.
        ShadowToast.reset();
        // the emptied form takes a photo again
        addCertificate(home, work, 1);
        // The second add of the same certificate is refused, and a toast is the only sign in the
        // page.
        Jobs.waitFor("the same one refused (Code 480)", () -> ShadowToast.getLatestToast() != null);
        Jobs.settle();
        assertEquals("该证书已添加", Jobs.toast().trim());
        // A refused add keeps the form filled, unlike the successful one.
        assertTrue("the refused form stays", name.getText().length() > 0);
        // Two POSTs to the certificate endpoint show that both adds were sent and the backend
        // refused the second.
        assertEquals(2, Jobs.requests().stream().filter(r -> r.startsWith("POST ") && r.endsWith("/cert")).count());
        assertEquals(1, Jobs.coach().certs.size());
        JsonObject cert = Jobs.coach().certs.get(0);
        // The stored name must equal the first certificate in the backend's seed catalogue, which
        // is what the picker's first entry showed.
        assertEquals(Jobs.BACKEND.store().seed.getAsJsonArray("certificates").get(0).getAsJsonObject().get("Name").getAsString(),
                cert.get("Cert_name").getAsString());
        assertTrue(cert.get("Imgs").getAsString().contains("/upload/"));
        // A positive Obtaindate shows the picked date was sent, not left at zero.
        assertTrue(cert.get("Obtaindate").getAsLong() > 0);

        // one more kept by the backend; deleted from its row, the list loaded again binds a recycled row
        JsonObject other = cert.deepCopy();
        other.addProperty("Id", "cert-other");
        Jobs.coach().certs.add(other);
        // The delete button of the first row is tapped, then the dialog's tv_order_order button
        // confirms.
        Jobs.click(list.getChildAt(0).findViewById(R.id.iv_del));
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("certificate deleted", () -> Jobs.coach().certs.size() == 1);
        // The one left is the copy the backend kept, so the app deleted the certificate it had
        // added.
        assertEquals("cert-other", Jobs.coach().certs.get(0).get("Id").getAsString());
        Jobs.settle();
        // After settling, the reloaded list binds the remaining certificate into a single row.
        assertEquals(1, list.getChildCount());
    }

    private static void addHonour(HomeActivity home, UserHonorManagerFragment honours, int photos) throws Exception {
        // Honour photos carry the mark 8, and the date picker keeps its starting date before the
        // add button is tapped.
        galleryPhotos(home, honours, R.id.iv_add_honor, photos, (byte) 8);
        Jobs.click(honours, R.id.tv_honor_date);
        Jobs.confirmPicker();
        Jobs.click(honours, R.id.tv_honor_add);
    }

    @Test
    public void anHonourAndATrainingRecordAreAddedWithPhotosButNotWithoutThem() throws Exception {
        HomeActivity home = Jobs.home();
        editProfile(home);
        // The honour tab is a radio button on the edit page, which swaps in the honour manager.
        Jobs.click(Jobs.fragment(home, UserCenterEditFragment.class), R.id.rb_honor);
        UserHonorManagerFragment honours = Jobs.fragment(home, UserHonorManagerFragment.class);
        // Both the honours list and the training list must sit in a scroll view.
        reachable(honours.getView().findViewById(R.id.rv_honors));
        reachable(honours.getView().findViewById(R.id.rv_trains));
        ((EditText) honours.getView().findViewById(R.id.et_user_honor_name)).setText("全国健美冠军");
        // With a name typed but no photo, the add button is not shown at all.
        assertFalse("no photo, no add button", honours.getView().findViewById(R.id.tv_honor_add).isShown());

        // Two photos, the date and the add: one honour should reach the backend with the typed
        // name.
        addHonour(home, honours, 2);
        Jobs.waitFor("honour added", () -> Jobs.coach().honours.size() == 1);
        assertEquals("全国健美冠军", Jobs.coach().honours.get(0).get("Name").getAsString());
        // the emptied form takes a photo again
        Jobs.waitFor("form emptied", () -> ((EditText) honours.getView().findViewById(R.id.et_user_honor_name)).length() == 0);
        ((EditText) honours.getView().findViewById(R.id.et_user_honor_name)).setText("省健美冠军");
        // The second honour carries one photo and the new name, and the honours grow to two.
        addHonour(home, honours, 1);
        Jobs.waitFor("second honour added", () -> Jobs.coach().honours.size() == 2);

        ((EditText) honours.getView().findViewById(R.id.et_user_train_name)).setText("北京体育大学");
        // A training record gets one photo marked 9 through its own add-photo button.
        galleryPhotos(home, honours, R.id.iv_add_train, 1, (byte) 9);
        Jobs.click(honours, R.id.tv_train_add);
        Jobs.waitFor("training record added", () -> Jobs.coach().educations.size() == 1);
        // An Imgs value under /upload/ shows the training photo was uploaded before the record was
        // stored.
        assertTrue(Jobs.coach().educations.get(0).get("Imgs").getAsString().contains("/upload/"));
    }

    @Test
    public void thePosterShowsTheHonoursAndIsSharedToWeChatAndSavedToTheGallery() throws Exception {
        // GalleryHost.added is static and keeps entries between tests, so it is cleared before
        // this test counts them.
        GalleryHost.added.clear();
        HomeActivity home = Jobs.home();
        JsonObject honour = new JsonObject();
        honour.addProperty("Id", "h1");
        honour.addProperty("Name", "全国健美冠军");
        // The honour's picture URL points at the test backend, so the poster can load it.
        honour.addProperty("Url", Jobs.BACKEND.getBaseUrl() + "/files/honour.png");
        honour.addProperty("Status", 1);
        Jobs.coach().honours.add(honour);
        // a photo still being checked, then an approved one
        for (int status = 0; status <= 1; status++) {
            JsonObject shape = new JsonObject();
            shape.addProperty("Id", "s" + status);
            shape.addProperty("Appearance", Jobs.BACKEND.getBaseUrl() + "/files/shape.png");
            shape.addProperty("Status", status);
            Jobs.coach().shapes.add(shape);
        }
        Jobs.click(home, R.id.fl_head);
        ViewGroup shapes = Jobs.fragment(home, UserCenterFragment.class).getView().findViewById(R.id.rv_shape);
        // The user centre shows both photos, the unapproved one included.
        Jobs.waitFor("appearance shown", () -> shapes.getChildCount() == 2);
        ((ViewPager) shapes).setCurrentItem(1, false); // swiped to the approved photo
        Jobs.click(shapes.getChildAt(1));
        CoachPostShareFragment poster = Jobs.fragment(home, CoachPostShareFragment.class);
        // The poster page settles before its lists are read.
        Jobs.settle();
        // the poster offers the approved photo alone, the one tapped
        assertEquals(1, ((RecyclerView) poster.getView().findViewById(R.id.rv_shape)).getAdapter().getItemCount());
        reachable(poster.getView().findViewById(R.id.rv_shape));
        RecyclerView honours = poster.getView().findViewById(R.id.rv_honor);
        // The honour list must both be shown and hold the single honour added above.
        Jobs.waitFor("honour in the poster", () -> honours.isShown() && honours.getAdapter().getItemCount() == 1);

        // The toolbar's function button opens the poster's menu: row 0 shares to WeChat, row 1
        // saves to the gallery.
        Jobs.click(poster, R.id.iv_toolbar_func);
        menuRow(0);
        // Sharing asks the backend for a share card, seen as this exact GET among the requests.
        Jobs.waitFor("share card asked", () -> Jobs.requests().contains("GET /v3.5/port/wx/coach-coach/1"));
        Jobs.click(poster, R.id.iv_toolbar_func);
        menuRow(1);
        // Saving adds exactly one file to the gallery host, and that file must not be empty.
        assertEquals(1, GalleryHost.added.size());
        assertTrue(new File(GalleryHost.added.get(0)).length() > 0);
    }
}
