package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddMemberFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MemberFragment;

/** Jobs J20, J21: the members tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private static HomeActivity members() {
        HomeActivity home = Jobs.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.item_tab2);
        Jobs.fragment(home, MainContactFragment.class);
        return home;
    }

    @Test
    public void addedMemberIsSavedAndItsProfileOpens() {
        HomeActivity home = members();
        Jobs.click(home, R.id.iv_main_add);
        AddMemberFragment page = Jobs.fragment(home, AddMemberFragment.class);
        ((EditText) page.getView().findViewById(R.id.et_user_contact_name)).setText("张三");
        ((EditText) page.getView().findViewById(R.id.et_user_contact_tel)).setText("13900000000");
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("member created", () -> Jobs.coach().customers.size() == 1);
        assertEquals("张三", Jobs.coach().customers.values().iterator().next().get("Customer_name").getAsString());
        // saved, the member's profile follows
        MemberFragment profile = Jobs.fragment(home, MemberFragment.class);
        Jobs.waitFor("profile", () -> Jobs.texts(profile.getView()).contains("张三"));
    }

    @Test
    public void aMemberWithoutANameIsNotSent() {
        HomeActivity home = members();
        Jobs.click(home, R.id.iv_main_add);
        Jobs.fragment(home, AddMemberFragment.class);
        int asked = Jobs.BACKEND.requests().size();
        Jobs.click(home, R.id.iv_toolbar_func);
        assertFalse(Jobs.BACKEND.requests().subList(asked, Jobs.BACKEND.requests().size()).stream()
                .anyMatch(r -> r.startsWith("POST /v3.5/user-server/coach/")));
        assertNotNull(Jobs.find(home, AddMemberFragment.class));
    }
}
