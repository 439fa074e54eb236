/*
 * Drives the members tab of Home and a member's profile. Members are added, edited, listed,
 * counted, searched, starred, booked, called, invited and deleted; phone contacts are imported;
 * body measurements are recorded, edited, deleted and paged. Tests reach the state they need in
 * one of two ways: through the UI (addMember, measure), or by writing into the backend Store of
 * the signed-in coach (Jobs.member, coach().plans, coach().measures) and then pulling the tab to
 * refresh. Results are checked in that Store and in the views, after Jobs.waitFor has let network
 * answers run on the main looper. Permission requests and the phone's contacts are answered by the
 * test itself.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.view.BodyMeasureInputView;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddMemberFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureHistoryFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactMamagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ExportPhoneContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MemberFragment;

/** Jobs J20–J22, J26–J28: the members tab of Home and a member's measurements. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    /**
     * Returns Home after sign-in with its second bottom tab selected, once the members list
     * fragment is showing.
     */
    private static HomeActivity members() {
        HomeActivity home = Jobs.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab2);
        Jobs.fragment(home, MainContactFragment.class);
        return home;
    }

    /** Members tab → add → name and phone → save; the profile it opens. */
    private static MemberFragment addMember(HomeActivity home, String name) {
        Jobs.click(home, R.id.iv_main_add);
        AddMemberFragment page = Jobs.fragment(home, AddMemberFragment.class);
        ((EditText) page.getView().findViewById(R.id.et_user_contact_name)).setText(name);
        ((EditText) page.getView().findViewById(R.id.et_user_contact_tel)).setText("13900000000");
        // The shared toolbar's action saves the new member. The number typed above is the one the
        // call test expects in its tel: URI.
        Jobs.click(home, R.id.iv_toolbar_func);
        MemberFragment profile = Jobs.fragment(home, MemberFragment.class);
        // The profile opens before its data arrives, so its texts hold the name only after
        // loading.
        Jobs.waitFor("profile", () -> Jobs.texts(profile.getView()).contains(name));
        return profile;
    }

    @Test
    public void membersAreListedAToZAndFoundByPinyin() throws Exception {
        HomeActivity home = Jobs.home();
        for (String name : new String[]{"张三", "李四", "王五"}) {
            // Members are written straight into the store, as if added on another device. The tab
            // shows them only after listed pulls to refresh.
            Jobs.member("c-" + name, name);
        }
        MainContactFragment list = listed(home, 3);
        RecyclerView rows = list.getView().findViewById(R.id.rv_contact);
        // The order follows the pinyin of the names: 李四 (li), 王五 (wang), 张三 (zhang).
        assertEquals(Arrays.asList("李四", "王五", "张三"), names(rows));

        ((EditText) list.getView().findViewById(R.id.et_contacts_search)).setText("wang");
        Jobs.waitFor("one found", () -> rows.getChildCount() == 1);
        assertEquals(Arrays.asList("王五"), names(rows));
    }

    /** The members tab, pulled to refresh: its list once that many members show. */
    private static MainContactFragment listed(HomeActivity home, int count) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab2);
        MainContactFragment list = Jobs.fragment(home, MainContactFragment.class);
        // The refresh makes the tab load again, so it picks up members written into the store
        // after Home first loaded.
        pullToRefresh(home);
        RecyclerView rows = list.getView().findViewById(R.id.rv_contact);
        // Laid-out rows are counted, so the wait passes only when exactly count rows show.
        Jobs.waitFor("members listed", () -> rows.getChildCount() == count);
        return list;
    }

    /** The user pulls the tab down: Home's refresh layout tells its listener. */
    private static void pullToRefresh(HomeActivity home) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field. Reading it by reflection lets
        // the test make the same onRefresh call a finished pull makes.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refresh_layout))).onRefresh();
    }

    @Test
    public void membersAreCountedAndListedByActivity() throws Exception {
        HomeActivity home = Jobs.home();
        // The store's times are in seconds since the epoch.
        long now = System.currentTimeMillis() / 1000;
        for (String name : new String[]{"李四", "王五"}) {
            // 王五 is created now and so counts as new. 李四 has Createon 0, created long ago.
            Jobs.member("c-" + name, name).addProperty("Createon", "王五".equals(name) ? now : 0);
        }
        // 王五 has a lesson now: active this week; 李四, added long ago, is not
        JsonObject attends = new JsonObject();
        attends.addProperty("Customerid", "c-王五");
        JsonObject lesson = new JsonObject();
        lesson.addProperty("Id", "p1");
        // The lesson runs from half an hour before now to half an hour after, so it is underway.
        lesson.addProperty("Start", now - 1800);
        lesson.addProperty("End", now + 1800);
        lesson.addProperty("Type", 501);
        lesson.add("Customers", new com.google.gson.JsonArray());
        // Listing 王五 among the lesson's Customers ties the lesson to that member.
        lesson.getAsJsonArray("Customers").add(attends);
        Jobs.coach().plans.put("p1", lesson);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab2);
        MainContactFragment list = Jobs.fragment(home, MainContactFragment.class);
        pullToRefresh(home);
        // One active member (王五) and one inactive member (李四) must show on the tab's two counters.
        Jobs.waitFor("counts", () -> "1".equals(((TextView) list.getView().findViewById(R.id.tv_contact_active_num)).getText().toString())
                && "1".equals(((TextView) list.getView().findViewById(R.id.tv_contact_active_num_no)).getText().toString()));

        RecyclerView rows = list.getView().findViewById(R.id.rv_contact);
        // With no filter, both members are listed in pinyin order.
        Jobs.waitFor("all listed", () -> names(rows).equals(Arrays.asList("李四", "王五")));
        ViewGroup tabs = list.getView().findViewById(R.id.stl_contact);
        // Tab 3 of the strip lists the inactive members and tab 1 the new ones; each filter is
        // checked by the names left.
        Jobs.click(tabs.getChildAt(3));
        Jobs.waitFor("inactive listed", () -> names(rows).equals(Arrays.asList("李四")));
        Jobs.click(tabs.getChildAt(1));
        Jobs.waitFor("new listed", () -> names(rows).equals(Arrays.asList("王五")));
    }

    /**
     * Collects every two-character text of the laid-out rows. Each member name used with this
     * helper has two characters, and row texts of other lengths are skipped.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String text : Jobs.texts(rows.getChildAt(i))) {
                if (text.length() == 2) {
                    out.add(text);
                }
            }
        }
        return out;
    }

    @Test
    public void addedMemberIsSavedAndItsProfileOpens() {
        HomeActivity home = members();
        MemberFragment profile = addMember(home, "张三");
        // The store holds exactly one member, under the name typed in.
        assertEquals(1, Jobs.coach().customers.size());
        assertEquals("张三", Jobs.coach().customers.values().iterator().next().get("Customer_name").getAsString());

        // edited, the profile it returns to shows the new name
        Jobs.click(profile, R.id.iv_toolbar_edit);
        AddMemberFragment edit = Jobs.fragment(home, AddMemberFragment.class);
        EditText name = edit.getView().findViewById(R.id.et_user_contact_name);
        // The edit form is filled from the stored member, so the new name is typed only after the
        // old one has loaded.
        Jobs.waitFor("loaded", () -> "张三".equals(name.getText().toString()));
        name.setText("张三丰");
        Jobs.click(home, R.id.iv_toolbar_func);
        // The found fragment must be the same instance: the saved edit pops back to the profile
        // already open, which then shows the new name.
        Jobs.waitFor("edited profile", () -> Jobs.find(home, MemberFragment.class) == profile
                && Jobs.texts(profile.getView()).contains("张三丰"));
    }

    @Test
    public void aLessonIsBookedForAMember() {
        HomeActivity home = members();
        MemberFragment profile = addMember(home, "孙七");
        // The profile's booking button opens the booking dialog for this member.
        Jobs.click(profile, R.id.iv_order);
        // booking for a member, the dialog's one button submits
        Jobs.confirm(R.id.tv_rest_cancel);
        // The booking is checked in the store's plans, whose Customers list names this member by
        // Id.
        Jobs.waitFor("course booked", () -> Jobs.coach().plans.size() == 1);
        String member = Jobs.coach().customers.keySet().iterator().next();
        JsonObject plan = Jobs.coach().plans.values().iterator().next();
        assertEquals(member, plan.getAsJsonArray("Customers").get(0).getAsJsonObject().get("Id").getAsString());
        // After booking, the coach's course page shows.
        Jobs.fragment(home, CoachCourseFragment.class);
    }

    @Test
    public void aMemberIsInvitedToTheMiniProgram() {
        HomeActivity home = members();
        MemberFragment profile = addMember(home, "周八");
        Jobs.click(profile, R.id.tv_bind_wechat);
        // Binding WeChat opens the share dialog. shareToWeChat confirms it, then waits for the
        // share request and for the dialog to close.
        Jobs.shareToWeChat();
    }

    /** The host's part: what the app just asked for is allowed, the answer handed to the activity that asked. */
    private static void allowAsked(HomeActivity home) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled result array reports every permission as granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMemberIsCalledOnceTheCallIsAllowed() {
        HomeActivity home = members();
        MemberFragment profile = addMember(home, "陈二");
        // Calling asks for a permission first, and the dial intent follows once it is granted.
        Jobs.click(profile, R.id.iv_tel_type);
        allowAsked(home);
        Intent call;
        // Started activities are taken in order until the dial intent turns up. A null ends the
        // loop and then fails the assert.
        do {
            call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (call != null && !Intent.ACTION_DIAL.equals(call.getAction()));
        assertNotNull("call placed", call);
        // The number is the one addMember typed, in a tel: URI.
        assertEquals("tel:13900000000", call.getDataString());
    }

    /** The phone-contacts page opened from the members tab, once it lists the given people (name, number). */
    private static ExportPhoneContactFragment phoneContacts(HomeActivity home, String... people) {
        // PhoneContacts is registered under the contacts authority, so the app's queries of the
        // phone's contacts are answered by it.
        PhoneContacts phone = Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // people holds name and number pairs. Pair i/2 is added with id i, so three people get ids
        // 0, 2 and 4.
        for (int i = 0; i < people.length; i += 2) {
            phone.add(String.valueOf(i), people[i], people[i + 1]);
        }
        Jobs.click(home, R.id.tv_contact_invite_member);
        ExportPhoneContactFragment page = Jobs.fragment(home, ExportPhoneContactFragment.class);
        // Reading the contacts asks for a permission, granted here before any rows can appear.
        allowAsked(home);
        RecyclerView rows = page.getView().findViewById(R.id.phone_contacts_list);
        // One row is expected per name and number pair.
        Jobs.waitFor("phone contacts listed", () -> rows.getChildCount() == people.length / 2);
        return page;
    }

    @Test
    public void phoneContactsAreImportedAsMembers() {
        HomeActivity home = members();
        // The first number is given with a dash and a space, and the import must store it as
        // digits only (asserted below).
        ExportPhoneContactFragment page = phoneContacts(home, "吴九", "139-0000 0007", "郑十", "13900000008");
        RecyclerView rows = page.getView().findViewById(R.id.phone_contacts_list);
        // one ticked by its row, one by its box
        Jobs.click(rows.getChildAt(0));
        // The second contact is ticked by a touch dispatched at its check box's middle, through
        // the view tree as a finger would.
        Jobs.touch(rows.getChildAt(1).findViewById(R.id.cb_contact));
        // the page's own button counts the ticked contacts and starts the import
        TextView importButton = page.getView().findViewById(R.id.import_btn);
        // The button reads 导入(2) once both ticks count.
        Jobs.waitFor("two ticked", () -> "导入(2)".equals(importButton.getText().toString()));
        Jobs.click(page, R.id.import_btn);
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("imported", () -> Jobs.coach().customers.size() == 2);
        Map<String, String> imported = new HashMap<>();
        Jobs.coach().customers.values().forEach(m -> imported.put(m.get("Customer_name").getAsString(), m.get("Customer_tel").getAsString()));
        // 139-0000 0007 comes out as 13900000007, with the separators dropped.
        assertEquals("13900000007", imported.get("吴九"));
        assertEquals("13900000008", imported.get("郑十"));
    }

    @Test
    public void phoneContactsAreSearchedByNameOrPinyinAndAllComeBackOnClearing() {
        HomeActivity home = members();
        // 赵六 is already a member in the store and must not show among the phone's contacts.
        Jobs.member("c6", "赵六");
        View page = phoneContacts(home, "吴九", "13900000007", "郑十", "13900000008", "王五", "13900000009").getView();
        RecyclerView rows = page.findViewById(R.id.phone_contacts_list);
        EditText search = page.findViewById(R.id.et_contact_search);
        search.setText("郑");
        // A Chinese character matches the name itself.
        Jobs.waitFor("found by name", () -> rows.getChildCount() == 1 && Jobs.texts(rows).contains("郑十"));
        search.setText("wang");
        Jobs.waitFor("found by pinyin", () -> rows.getChildCount() == 1 && Jobs.texts(rows).contains("王五"));
        search.setText("");
        // Clearing the search shows the three phone contacts again, and still not the existing
        // member.
        Jobs.waitFor("the phone's three back, not the members", () -> rows.getChildCount() == 3 && !Jobs.texts(rows).contains("赵六"));
    }

    private static int starIcon(MemberFragment profile) {
        // The resource id the star drawable was created from tells which icon shows.
        return Shadows.shadowOf(((ImageView) profile.getView().findViewById(R.id.iv_toolbar_star)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void memberIsStarredUnstarredAndDeletedFromTheProfile() {
        HomeActivity home = members();
        MemberFragment profile = addMember(home, "赵六");
        JsonObject member = Jobs.coach().customers.values().iterator().next();
        Jobs.click(profile, R.id.iv_toolbar_star);
        // The first click stars the member, giving the filled icon and Star 1 in the store. The
        // second click undoes both.
        Jobs.waitFor("starred", () -> starIcon(profile) == R.drawable.ic_star_black_24dp);
        assertEquals(1, member.get("Star").getAsInt());
        Jobs.click(profile, R.id.iv_toolbar_star);
        Jobs.waitFor("unstarred", () -> starIcon(profile) == R.drawable.ic_star_border_black_24dp);
        assertEquals(0, member.get("Star").getAsInt());

        Jobs.click(profile, R.id.iv_toolbar_del);
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("member deleted", () -> Jobs.coach().customers.isEmpty());
        // The profile closes after the delete.
        Jobs.waitFor("profile closed", () -> Jobs.find(home, MemberFragment.class) == null);
    }

    @Test
    public void membersTickedInTheManagerAreDeletedTogether() throws Exception {
        HomeActivity home = Jobs.home();
        for (String name : new String[]{"李四", "王五", "张三"}) {
            Jobs.member("c-" + name, name);
        }
        RecyclerView rows = listed(home, 3).getView().findViewById(R.id.rv_contact);
        // A long press on a row opens the manager, where rows are ticked.
        rows.getChildAt(0).performLongClick();
        ContactMamagerFragment manager = Jobs.fragment(home, ContactMamagerFragment.class);
        RecyclerView ticks = manager.getView().findViewById(R.id.rv_contact);
        Jobs.waitFor("listed to tick", () -> ticks.getChildCount() == 3);
        // Rows follow pinyin order (李四, 王五, 张三), so ticking the first two leaves 张三.
        Jobs.click(ticks.getChildAt(0));
        Jobs.click(ticks.getChildAt(1));
        // The toolbar action deletes the ticked members once the dialog is confirmed.
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("two deleted", () -> Jobs.coach().customers.size() == 1);
        assertTrue(Jobs.coach().customers.containsKey("c-张三"));
        Jobs.waitFor("manager closed", () -> Jobs.find(home, ContactMamagerFragment.class) == null);
    }

    @Test
    public void aMemberWithoutANameIsNotSent() {
        HomeActivity home = members();
        Jobs.click(home, R.id.iv_main_add);
        Jobs.fragment(home, AddMemberFragment.class);
        int asked = Jobs.requests().size();
        // With the name left empty, saving must send no POST to the coach's member path, and the
        // add page stays open.
        Jobs.click(home, R.id.iv_toolbar_func);
        assertFalse(Jobs.requestsSince(asked).stream()
                .anyMatch(r -> r.startsWith("POST /v3.5/user-server/coach/")));
        assertNotNull(Jobs.find(home, AddMemberFragment.class));
        // closed, the members tab shows no toolbar of the add page
        Jobs.click(home, R.id.iv_toolbar_back);
        Jobs.waitFor("members tab", () -> Jobs.find(home, AddMemberFragment.class) == null);
        // The add page's toolbar must not stay visible over the members tab.
        assertFalse(home.findViewById(R.id.toolbar).isShown());
    }

    /** Typing into a measurement box: it has the focus while its text changes. */
    private static void type(BodyMeasureInputView box, String text) {
        // The focus comes first, so the box's text is set while it has the focus, as typing would.
        box.requestInputFocus();
        box.setContent(text);
    }

    /** Profile → new measurement → height and weight → save; the detail it opens. */
    private static BodyMeasureDetailFragment measure(HomeActivity home, MemberFragment profile) {
        // tv_trainr opens a new measurement for the member.
        Jobs.click(profile, R.id.tv_trainr);
        BodyMeasureFragment page = Jobs.fragment(home, BodyMeasureFragment.class);
        type(page.getView().findViewById(R.id.bmiv_height), "175");
        type(page.getView().findViewById(R.id.bmiv_weight), "70");
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("measurement saved", () -> Jobs.coach().measures.size() == 1);
        return Jobs.fragment(home, BodyMeasureDetailFragment.class);
    }

    @Test
    public void theMeasureFormDerivesItsIndexesFromWeight() {
        HomeActivity home = members();
        Jobs.click(addMember(home, "冯一"), R.id.tv_trainr);
        android.view.View form = Jobs.fragment(home, BodyMeasureFragment.class).getView();
        BodyMeasureInputView musclePercent = form.findViewById(R.id.bmiv_muscle_precent);
        // A muscle percentage typed before any weight is cleared, and the focus moves to the
        // weight box.
        type(musclePercent, "30");
        assertEquals("a part before the weight is emptied", "", musclePercent.getContent());
        assertTrue(form.findViewById(R.id.bmiv_weight).hasFocus());
        type(form.findViewById(R.id.bmiv_weight), "70");
        int asked = Jobs.requests().size();
        Jobs.click(home, R.id.iv_toolbar_func);
        // A weight without a height sends nothing.
        assertFalse("no height, nothing sent", Jobs.requestsSince(asked).stream()
                .anyMatch(r -> r.startsWith("POST ")));

        type(form.findViewById(R.id.bmiv_height), "175");
        // BMI is weight over height squared: 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as 22.8, so
        // digits past the first decimal are cut rather than rounded.
        assertEquals("22.8", ((TextView) form.findViewById(R.id.tv_bmi)).getText().toString());
        BodyMeasureInputView fatPercent = form.findViewById(R.id.bmiv_fat_precent);
        type(fatPercent, "120");
        // Any value over 100 is capped at 100.0.
        assertEquals("a percentage is capped", "100.0", fatPercent.getContent());
        type(fatPercent, "20");
        // Fat mass follows from the percentage and the weight: 20% of 70 is 14.0.
        assertEquals("14.0", ((BodyMeasureInputView) form.findViewById(R.id.bmiv_fat_num)).getContent());
        // the next measurement is due in two months
        Jobs.click(form.findViewById(R.id.fl_time));
        android.view.ViewGroup picker = (android.view.ViewGroup) Jobs.shownDialog(android.widget.LinearLayout.class);
        ((android.widget.NumberPicker) ((android.view.ViewGroup) picker.getChildAt(0)).getChildAt(0)).setValue(3);
        // The picker's last child is its confirm button.
        Jobs.click(picker.getChildAt(picker.getChildCount() - 1));
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("measurement saved", () -> Jobs.coach().measures.size() == 1);
        // The stored fields match the form: a notice cycle of 60, fat 14 and a fat percentage of
        // 20.
        assertEquals(60, Jobs.coach().measures.get(0).get("Notice_cycle").getAsInt());
        assertEquals(14f, Jobs.coach().measures.get(0).get("Fat").getAsFloat(), 0.01f);
        assertEquals(20f, Jobs.coach().measures.get(0).get("Fat_percent").getAsFloat(), 0.01f);
    }

    @Test
    public void bodyMeasurementIsRecordedThenDeleted() {
        HomeActivity home = members();
        BodyMeasureDetailFragment detail = measure(home, addMember(home, "钱七"));
        JsonObject measure = Jobs.coach().measures.get(0);
        assertEquals(175f, measure.get("Height").getAsFloat(), 0.01f);
        assertEquals(70f, measure.get("Weight").getAsFloat(), 0.01f);
        // edited, the detail opened after the save shows the record
        Jobs.click(detail, R.id.iv_toolbar_edit);
        BodyMeasureFragment edit = Jobs.fragment(home, BodyMeasureFragment.class);
        BodyMeasureInputView weight = edit.getView().findViewById(R.id.bmiv_weight);
        // The form may show the weight with decimals, so only the leading 70 is checked.
        Jobs.waitFor("record loaded", () -> weight.getContent().startsWith("70"));
        type(weight, "72");
        Jobs.click(home, R.id.iv_toolbar_func);
        // measure is the store's object for this record, so the wait passes once the update
        // changes its Weight to 72.
        Jobs.waitFor("edit saved", () -> measure.get("Weight").getAsFloat() == 72f);
        BodyMeasureDetailFragment edited = Jobs.fragment(home, BodyMeasureDetailFragment.class);
        Jobs.waitFor("edited record shown", () -> ((TextView) edited.getView().findViewById(R.id.tv_weight)).getText().toString().startsWith("72"));
        // J27: the detail deletes the measurement and closes
        Jobs.click(edited, R.id.iv_toolbar_del);
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("measurement deleted", () -> Jobs.coach().measures.isEmpty());
        Jobs.waitFor("detail closed", () -> Jobs.find(home, BodyMeasureDetailFragment.class) == null);
        // back from the edit page, the detail it was opened from, with the old record, closes too
        home.onBackPressed();
        // Every fragment is checked, not only the resumed and shown ones Jobs.find returns, so a
        // detail kept in the back stack also holds up the wait.
        Jobs.waitFor("old detail closed", () -> home.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof BodyMeasureDetailFragment));
    }

    @Test
    public void measurementHistoryIsPagedByTwenty() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.member("c-zheng", "郑十");
        // There are 21 measurements, one per day (day × 86400 seconds), which is one more than a
        // page of 20.
        for (int day = 1; day <= 21; day++) {
            JsonObject measure = new JsonObject();
            measure.addProperty("Id", "t" + day);
            measure.addProperty("Customerid", "c-zheng");
            measure.addProperty("Createon", day * 86400L);
            Jobs.coach().measures.add(measure);
        }
        // The only member's row opens the profile with its measurement timeline.
        Jobs.click(((RecyclerView) listed(home, 1).getView().findViewById(R.id.rv_contact)).getChildAt(0));
        MemberFragment profile = Jobs.fragment(home, MemberFragment.class);
        RecyclerView timeline = profile.getView().findViewById(R.id.rv_course_measure);
        // The first page holds 20 of the 21 records.
        Jobs.waitFor("first page", () -> timeline.getAdapter().getItemCount() == 20);
        // The first row is the newest record, day 21.
        assertEquals("NO.21  体测", ((TextView) timeline.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        NestedScrollView scroll = profile.getView().findViewById(R.id.nsl_measure);
        // Scrolling to the content height minus the view height reaches the bottom, which loads
        // the next page: the one remaining record.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Jobs.waitFor("second page", () -> timeline.getAdapter().getItemCount() == 21);

        // The history page lists all 21 measurements.
        Jobs.click(profile, R.id.tv_user_measure);
        RecyclerView history = Jobs.fragment(home, BodyMeasureHistoryFragment.class).getView().findViewById(R.id.rv_body_measure_history);
        Jobs.waitFor("history listed", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 21);
    }
}
