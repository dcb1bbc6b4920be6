/*
 * Starts the app at WelcomeActivity, follows it to HomeActivity, and checks the bottom tabs that
 * move the home ViewPager between home (0), service (1) and personal (2). The community tab opens
 * a placeholder screen instead of a page, and the service page lists sections that a tab can
 * scroll to. The last test detaches and reattaches the service fragment to check that its list is
 * rebuilt with the same sections.
 */
package com.example.nzkjcdz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.service.fragment.ServiceFragment;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** The home page loads from the server. */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Follows the activities started from WelcomeActivity and returns the one reached last; the
     * first test checks that this is HomeActivity.
     */
    private Activity startApp() {
        return AppRunner.follow(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    /**
     * Idles after the tap so a page change or started activity is visible to the next assertion.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    @Test
    public void startsThroughWelcomeAndSplashToTheHomeTabs() {
        Activity home = startApp();
        assertTrue(home instanceof HomeActivity);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void tabsSwitchPagesAndCommunityOpensTheNotAvailablePage() {
        Activity home = startApp();
        ViewPager pager = home.findViewById(R.id.viewPager);
        click(home, R.id.rb_service);
        assertEquals(1, pager.getCurrentItem());
        // Tapping the ll_personal layout, not only its radio button, selects page 2 and checks
        // rb_personal.
        click(home, R.id.ll_personal);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_personal)).isChecked());
        // Community switches no page: the pager stays on 2, rb_personal stays checked, and
        // UnrealizedActivity is started instead.
        click(home, R.id.rb_community);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_personal)).isChecked());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UnrealizedActivity.class.getName(), next.getComponent().getClassName());
        click(home, R.id.ll_home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void servicePageListsItsSectionsScrollsToThemAndOpensAService() {
        Activity home = startApp();
        click(home, R.id.rb_service);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Three sections; the first, "车辆", shows six services in its grid.
        assertEquals(3, list.getAdapter().getItemCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("车辆", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(6, ((ViewGroup) first.findViewById(R.id.gl_services)).getChildCount());

        // rb_insurance scrolls the list; it is laid out again by hand so the scroll reaches its
        // children before positions are read. Section 1 is then first visible, so child 0 is that
        // section.
        click(home, R.id.rb_insurance);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        ViewGroup insurance = (ViewGroup) list.getChildAt(0);
        ((ViewGroup) insurance.findViewById(R.id.gl_services)).getChildAt(0).performClick();
        AppRunner.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnrealizedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServicePageMadeAgainKeepsItsThreeSections() {
        Activity home = startApp();
        click(home, R.id.rb_service);
        // the pager lets a page go (detach) and takes it back (attach) on the same fragment
        FragmentManager pages = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.set).getChildFragmentManager();
        Fragment service = pages.getFragments().stream().filter(f -> f instanceof ServiceFragment).findFirst().get();
        // commitNow runs each transaction at once, so the view is torn down and rebuilt before the
        // count is read, which must still be three, no more and no fewer.
        pages.beginTransaction().detach(service).commitNow();
        pages.beginTransaction().attach(service).commitNow();
        AppRunner.idle();
        RecyclerView list = service.getView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
