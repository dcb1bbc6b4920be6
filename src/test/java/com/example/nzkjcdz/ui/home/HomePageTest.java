/*
 * Covers HomeActivity's home tab against the StandIn server: the banner and advert grid it loads,
 * the unread-message badge, the screen each entry opens, pull-to-refresh with and without a
 * server, and the city picker feeding the station list. click taps a view, idles and returns the
 * class name of the started activity, or null. pages and advert read the banner pager and grid
 * adapter directly, so they do not depend on what is laid out.
 */
package com.example.nzkjcdz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.carrenting.activity.PileBuildingActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.TheirActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.msg.activity.MessageActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.SiteListActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Reads and consumes the next started intent, so calls in a row each see only the activity
     * their own tap started.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The banner's pictures: the pages of its pager. */
    private static int pages(Activity home) {
        // Treats the banner's first child as its pager; with the server's home data the first test
        // expects 2 pages.
        return ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner_notice)).getChildAt(0)).getAdapter().getCount();
    }

    private static String advert(GridView grid, int position) {
        // Asks the adapter for a fresh row view instead of using the grid's children, so a
        // position that is not laid out, such as 2 after a refresh, can still be read.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTheBannerAndAdvertsTheUnreadMessagesAndEachEntryOpensItsScreen() {
        Accounts.Member me = standIn.loginAs("13800000021");
        // One unread message for this member, so the badge should read "1" once the page has
        // loaded.
        standIn.server.messages.add(me.memberNo, "YouHui", "活动", "充电八折", "");
        // Built through a controller rather than AppRunner.start so the test can pause and resume
        // home around the message box below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        GridView grid = home.findViewById(R.id.gv_advertisement);
        // Waits until both the grid and the badge are filled, since either may be the last to
        // arrive.
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 2 && home.findViewById(R.id.view_read).getVisibility() == View.VISIBLE);
        assertEquals(2, pages(home));
        assertEquals("充电享八折", advert(grid, 0));
        assertEquals("1", ((TextView) home.findViewById(R.id.view_read)).getText().toString());

        assertEquals(SiteListActivity.class.getName(), click(home, R.id.tv_list_key));
        // The charge entry starts ScanActivity with a "mark" extra of "1", so its intent is
        // checked by hand instead of through click.
        home.findViewById(R.id.rl_charging).performClick();
        AppRunner.idle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("1", scan.getStringExtra("mark"));
        assertEquals(PayActivity.class.getName(), click(home, R.id.rl_recharge));
        // All four of these entries lead to UnrealizedActivity.
        for (int id : new int[]{R.id.rl_collect, R.id.rl_order, R.id.ll_1, R.id.ll_2}) {
            assertEquals(UnrealizedActivity.class.getName(), click(home, id));
        }
        assertEquals(TheirActivity.class.getName(), click(home, R.id.ll_3));
        assertEquals(PileBuildingActivity.class.getName(), click(home, R.id.ll_4));
        // The service entry switches the pager to page 1 rather than starting an activity; tapping
        // rb_home then brings back the home tab before the notice icon is used.
        click(home, R.id.rl_service);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        click(home, R.id.rb_home);

        // the messages seen there are no longer counted back on the page
        home.findViewById(R.id.iv_notice).performClick();
        AppRunner.idle();
        // Home is paused while the message box runs and resumed after, as on a device; the check
        // after resume expects home to count unread messages again when it comes back.
        controller.pause();
        Activity box = AppRunner.start(shadowOf(home).getNextStartedActivity());
        assertEquals(MessageActivity.class, box.getClass());
        // The box must have loaded its one message before home resumes, or the badge could still
        // count it.
        StandIn.waitFor(() -> ((RecyclerView) box.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        controller.resume();
        StandIn.waitFor(() -> home.findViewById(R.id.view_read).getVisibility() == View.GONE);
    }

    @Test
    public void aPullShowsNewAdvertsAndNoServerSaysSo() throws Exception {
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        GridView grid = home.findViewById(R.id.gv_advertisement);
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 2);
        // A third advert is added on the server after the first load, so only a refresh can show
        // it, at position 2.
        JsonObject advert = new JsonObject();
        advert.addProperty("title", "周末充电送积分");
        advert.addProperty("picture", "advert1.png");
        standIn.server.home.advertisements.add(advert);

        // A pull ends in SwipeRefreshLayout's animation, which does not run here: call its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refreshLayout));
        refresh.onRefresh();
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("周末充电送积分", advert(grid, 2));

        // With the server stopped, the next refresh cannot connect and the screen reports it with
        // a connection-failure toast.
        standIn.server.stop();
        refresh.onRefresh();
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickingACityChangesWhatTheStationListShows() {
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The city button starts on the whole-country entry.
        assertEquals("全国", ((TextView) home.findViewById(R.id.bt_city)).getText().toString());
        home.findViewById(R.id.bt_city).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists four cities; performItemClick passes 2 as both position and id to
        // choose the third, 上海.
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        assertEquals("上海", dialog.getListView().getAdapter().getItem(2));
        dialog.getListView().performItemClick(null, 2, 2);
        AppRunner.idle();
        assertEquals("上海", ((TextView) home.findViewById(R.id.bt_city)).getText().toString());

        // The station list opened afterwards must show the same city and load two stations for it
        // from the server.
        home.findViewById(R.id.tv_list_key).performClick();
        AppRunner.idle();
        Activity list = AppRunner.start(shadowOf(home).getNextStartedActivity());
        RecyclerView stations = list.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> stations.getAdapter().getItemCount() == 2);
        assertEquals("上海", ((TextView) list.findViewById(R.id.bt_city)).getText().toString());
    }
}
