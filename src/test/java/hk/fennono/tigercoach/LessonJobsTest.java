/*
 * Drives the lessons tab of Home as a signed-in coach: plans are made from library actions,
 * edited, previewed, imported into new plans, searched and deleted, and custom actions join the
 * library. Every step goes through Jobs, which clicks only views a user could reach and runs the
 * main looper while network answers arrive. Results are checked in the backend Store of the
 * signed-in coach (its lessons and actions). Each test begins from Jobs.home, so each signs in
 * under a new identity. settle runs after each test so that its requests finish before the next
 * test starts.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectActionAdapter;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddActionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.LessonDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PreviewLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectActionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectLessonFragment;

/** Jobs J29–J32: the lessons tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    /** Lessons tab → add → a name and the first action of the library → save. */
    private static HomeActivity makePlan(String name) {
        // A null search takes the path that clicks the first row of the unfiltered library and
        // adds no sets.
        return makePlan(name, null);
    }

    /** The same, the action picked as the only one a search shows, the search then cleared. */
    private static HomeActivity makePlan(String name, String search) {
        HomeActivity home = Jobs.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab3);
        // Waiting until the tab's fragment is resumed makes its add button reachable before the
        // click.
        Jobs.fragment(home, MainLessonFragment.class);
        Jobs.click(home, R.id.iv_main_add);
        AddLessonFragment editor = Jobs.fragment(home, AddLessonFragment.class);
        ((EditText) editor.getView().findViewById(R.id.et_lesson_name)).setText(name);
        // The editor's add-action link opens the library picker over the editor.
        Jobs.click(editor, R.id.tv_add_lesson);
        SelectActionFragment picker = Jobs.fragment(home, SelectActionFragment.class);
        RecyclerView actions = picker.getView().findViewById(R.id.rv_action);
        // The library comes from the backend, so rows exist only once its answer is laid out.
        Jobs.waitFor("action library", () -> actions.getChildCount() > 0);
        EditText query = picker.getView().findViewById(R.id.et_contacts_search);
        if (search != null) {
            query.setText(search);
            // Both counts are checked. One adapter item shows the filter ran, and the single
            // laid-out child is the row clicked next.
            Jobs.waitFor("searched", () -> actions.getAdapter().getItemCount() == 1 && actions.getChildCount() == 1);
        }
        Jobs.click(actions.getChildAt(0));
        if (search != null) {
            // two sets, on the picker's +
            ViewGroup sets = actions.getChildAt(0).findViewById(R.id.av_numview);
            // Two clicks on the third child of the number view give the picked action two sets.
            // The search test checks them as two entries of the saved Expect array.
            Jobs.click(sets.getChildAt(2));
            Jobs.click(sets.getChildAt(2));
            // The search is cleared before confirming, so the pick must survive the list being
            // rebuilt unfiltered.
            query.setText("");
            Jobs.waitFor("search cleared", () -> actions.getAdapter().getItemCount() > 1);
        }
        // The first press of the toolbar action confirms the picked actions and pops the picker.
        // The wait makes sure the editor is back before the same button is pressed again to save.
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("back to the plan", () -> Jobs.find(home, SelectActionFragment.class) == null);
        Jobs.click(home, R.id.iv_toolbar_func);
        // The save is checked in the backend store rather than on screen: one lesson for this
        // coach means the save reached it.
        Jobs.waitFor("plan saved", () -> Jobs.coach().lessons.size() == 1);
        return home;
    }

    @Test
    public void aLessonPlanIsMadeFromPickedActions() {
        makePlan("Legs");
        // Only one plan exists, so the first value of the map is the one just made, holding its
        // name and its single picked action.
        JsonObject plan = Jobs.coach().lessons.values().iterator().next();
        assertEquals("Legs", plan.get("Name").getAsString());
        assertEquals(1, plan.getAsJsonArray("Actions").size());
    }

    @Test
    public void theActionPickedInASearchIsSavedAfterTheSearchIsCleared() {
        // 深蹲 is one of the library's action names, and the search must narrow the list to it
        // alone.
        makePlan("Legs", "深蹲");
        JsonObject plan = Jobs.coach().lessons.values().iterator().next();
        // The saved action must be the searched one, 1004, even though the search was cleared
        // before saving and another action then heads the list.
        assertEquals("1004", plan.getAsJsonArray("Actions").get(0).getAsJsonObject().get("Actionid").getAsString());
        assertEquals(2, plan.getAsJsonArray("Actions").get(0).getAsJsonObject().getAsJsonArray("Expect").size());
    }

    @Test
    public void aLessonPlanIsEditedButNotSavedWithoutAName() {
        HomeActivity home = makePlan("Legs");
        // the detail answers no save: the host's toolbar shows its title without the save button
        Jobs.fragment(home, LessonDetailFragment.class);
        // After the save, the detail page sets the shared toolbar title and leaves the save button
        // hidden.
        assertEquals(home.getString(R.string.user_lesson_detail_title), ((TextView) home.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertFalse(home.findViewById(R.id.iv_toolbar_func).isShown());
        // The edit button sits on the detail fragment's own view, so it is clicked through that
        // fragment.
        Jobs.click(Jobs.fragment(home, LessonDetailFragment.class), R.id.iv_toolbar_edit);
        Jobs.waitFor("editor", () -> Jobs.find(home, LessonDetailFragment.class) == null);
        EditText name = Jobs.fragment(home, AddLessonFragment.class).getView().findViewById(R.id.et_lesson_name);
        RecyclerView actions = Jobs.fragment(home, AddLessonFragment.class).getView().findViewById(R.id.rv_lesson_actions);
        // Edits start only once the editor holds the stored plan: its name and its one action.
        Jobs.waitFor("plan loaded", () -> "Legs".equals(name.getText().toString()) && actions.getAdapter().getItemCount() == 1);
        name.setText("");
        // Requests are counted before the click so that only the ones the click causes are
        // checked.
        int asked = Jobs.requests().size();
        Jobs.click(home, R.id.iv_toolbar_func);
        // With the name emptied, no update request (a PUT) may be sent.
        assertFalse(Jobs.requestsSince(asked).stream()
                .anyMatch(r -> r.startsWith("PUT ")));

        // A new name and a description then let the same save button send the update.
        name.setText("Leg day");
        ((EditText) Jobs.fragment(home, AddLessonFragment.class).getView().findViewById(R.id.et_lesson_desc)).setText("Squats first");
        Jobs.click(home, R.id.iv_toolbar_func);
        // The plan object is fetched once, so the wait below passes only when the store changes
        // this same object's Name.
        JsonObject plan = Jobs.coach().lessons.values().iterator().next();
        Jobs.waitFor("plan renamed", () -> "Leg day".equals(plan.get("Name").getAsString()));
        assertEquals("Squats first", plan.get("Describe").getAsString());
        // Editing keeps the plan's single action.
        assertEquals(1, plan.getAsJsonArray("Actions").size());
        // A saved edit opens the detail page again.
        Jobs.fragment(home, LessonDetailFragment.class);
    }

    /** A plan made; saved, its detail opens; back twice returns to the lessons tab. */
    private static HomeActivity plannedAndBackInTheTab(String name) {
        HomeActivity home = makePlan(name);
        // Back from the detail returns to the editor the plan was made in, and back from there
        // returns to the tab.
        Jobs.click(Jobs.fragment(home, LessonDetailFragment.class), R.id.iv_toolbar_back);
        Jobs.fragment(home, AddLessonFragment.class);
        Jobs.click(home, R.id.iv_toolbar_back);
        Jobs.waitFor("lessons tab", () -> Jobs.find(home, AddLessonFragment.class) == null);
        return home;
    }

    @Test
    public void aPlansActionsArePreviewedAndImportedIntoANewPlan() {
        HomeActivity home = plannedAndBackInTheTab("Legs");
        Jobs.click(home, R.id.iv_main_add);
        AddLessonFragment editor = Jobs.fragment(home, AddLessonFragment.class);
        // Importing takes another plan's actions instead of picking them from the library.
        Jobs.click(editor, R.id.tv_import_lesson);
        SelectLessonFragment picker = Jobs.fragment(home, SelectLessonFragment.class);
        RecyclerView plans = picker.getView().findViewById(R.id.rv_lesson);
        // Only the plan made above exists, so exactly one row is expected.
        Jobs.waitFor("plans listed", () -> plans.getChildCount() == 1);
        // The preview icon opens the plan's actions without ticking the row.
        Jobs.click(plans.getChildAt(0).findViewById(R.id.iv_preview));
        PreviewLessonFragment preview = Jobs.fragment(home, PreviewLessonFragment.class);
        RecyclerView previewed = preview.getView().findViewById(R.id.rv_lesson_actions);
        // The adapter can still be null right after the page opens, hence the null check.
        Jobs.waitFor("its actions previewed", () -> previewed.getAdapter() != null && previewed.getAdapter().getItemCount() == 1);
        Jobs.click(preview, R.id.tv_toolbar_close);
        Jobs.fragment(home, SelectLessonFragment.class);
        // Clicking the row itself ticks it, which shows as iv_select turning visible.
        Jobs.click(plans.getChildAt(0));
        Jobs.waitFor("ticked", () -> plans.getChildAt(0).findViewById(R.id.iv_select).getVisibility() == android.view.View.VISIBLE);
        // The toolbar action closes the picker and brings the ticked plan's single action into the
        // editor opened above.
        Jobs.click(home, R.id.iv_toolbar_func);
        RecyclerView actions = editor.getView().findViewById(R.id.rv_lesson_actions);
        Jobs.waitFor("actions imported", () -> Jobs.find(home, SelectLessonFragment.class) == null
                && actions.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aLessonPlanIsListedFoundOpenedAndDeleted() {
        HomeActivity home = plannedAndBackInTheTab("Legs");
        MainLessonFragment list = Jobs.fragment(home, MainLessonFragment.class);
        RecyclerView plans = list.getView().findViewById(R.id.rv_lesson);
        Jobs.waitFor("plan listed", () -> plans.getChildCount() == 1);
        ((EditText) list.getView().findViewById(R.id.et_lessons_search)).setText("Arms");
        Jobs.waitFor("none found", () -> plans.getChildCount() == 0);
        ((EditText) list.getView().findViewById(R.id.et_lessons_search)).setText("Le");
        Jobs.waitFor("found", () -> plans.getChildCount() == 1);

        // Opening the row shows the plan's detail, whose toolbar holds the delete button.
        Jobs.click(plans.getChildAt(0));
        LessonDetailFragment detail = Jobs.fragment(home, LessonDetailFragment.class);
        Jobs.click(detail, R.id.iv_toolbar_del);
        // tv_order_order is the confirming button of the delete dialog. The plan counts as gone
        // only once the store is empty.
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("plan deleted", () -> Jobs.coach().lessons.isEmpty());
    }

    @Test
    public void theLibraryListsByBodyPartOwnActionsFirstThenByPinyin() {
        HomeActivity home = Jobs.home();
        JsonObject own = new JsonObject();
        own.addProperty("Id", "2001");
        own.addProperty("Name", "哑铃飞鸟");
        own.addProperty("Train_bodypart_id", "51");
        own.addProperty("Train_bodypart", "胸部");
        // A Createby equal to the signed-in coach's id makes this the coach's own action.
        own.addProperty("Createby", Jobs.coach().id);
        // The action is added to the store after sign-in, and the picker opened below asks for the
        // library afterwards, so the library includes it.
        Jobs.coach().actions.add(own);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab3);
        Jobs.fragment(home, MainLessonFragment.class);
        Jobs.click(home, R.id.iv_main_add);
        Jobs.click(Jobs.fragment(home, AddLessonFragment.class), R.id.tv_add_lesson);
        RecyclerView rows = Jobs.fragment(home, SelectActionFragment.class).getView().findViewById(R.id.rv_action);
        // Five items means this action plus the four other names expected below.
        Jobs.waitFor("library", () -> rows.getAdapter().getItemCount() == 5);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's data, so rows not laid out count too.
        for (ActionEntity action : ((SelectActionAdapter) rows.getAdapter()).getActions()) {
            names.add(action.getName());
        }
        // The coach's own action comes first. 俯卧撑 (fu) before 杠铃卧推 (gang) shows the pinyin order.
        // 深蹲 (shen) after 引体向上 (yin) shows that body part, not pinyin alone, decides the order
        // across parts.
        assertEquals(Arrays.asList("哑铃飞鸟", "俯卧撑", "杠铃卧推", "引体向上", "深蹲"), names);
    }

    @Test
    public void aCustomActionJoinsTheLibrary() {
        HomeActivity home = Jobs.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab3);
        Jobs.fragment(home, MainLessonFragment.class);
        Jobs.click(home, R.id.iv_main_add);
        Jobs.click(Jobs.fragment(home, AddLessonFragment.class), R.id.tv_add_lesson);
        SelectActionFragment picker = Jobs.fragment(home, SelectActionFragment.class);
        Jobs.click(picker, R.id.tv_add_action);
        AddActionFragment action = Jobs.fragment(home, AddActionFragment.class);
        ((EditText) action.getView().findViewById(R.id.et_action_name)).setText("Box jumps");
        // The body-part field opens a wheel picker in a dialog, and confirmPicker accepts its
        // first choice.
        Jobs.click(action, R.id.tv_action_type);
        // the body-part wheel: its first part, confirmed
        Jobs.confirmPicker();
        Jobs.click(home, R.id.iv_toolbar_func);
        // The coach has no own actions before this, so one entry in the store is the action just
        // saved.
        Jobs.waitFor("action saved", () -> Jobs.coach().actions.size() == 1);
        assertEquals("Box jumps", Jobs.coach().actions.get(0).get("Name").getAsString());
    }
}
