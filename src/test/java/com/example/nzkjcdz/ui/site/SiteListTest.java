/*
 * Robolectric tests of SiteListActivity against the server held by the StandIn rule. Each test
 * sets the city on App.getInstance().cityName, starts the activity and waits for the RecyclerView
 * to fill. It then checks the rows, clicks, a refresh, an empty city, a stopped server, and
 * stations that are closed or upgrading. The server's station list can be edited before the
 * activity loads or reloads it, so a test's edits show up in what the list displays.
 */
package com.example.nzkjcdz.ui.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.SiteListActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SiteListTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own StandIn, and its
     * edits to the server's sites do not carry over to the next test.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Set by open and read inside the waitFor lambdas, so it must point at the activity opened
     * most recently.
     */
    private RecyclerView list;

    private Activity open(String city) {
        // Set before the start so that the activity's first load asks for this city: 北京 gives 3
        // rows, 上海 2 and 广州 none.
        App.getInstance().cityName = city;
        Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SiteListActivity.class));
        list = activity.findViewById(R.id.recyclerView);
        return activity;
    }

    @Test
    public void showsTheCitysStationsAndOpensOneAndTheSearch() {
        // The phone's position fixes the distance shown in the first row, 1.11km.
        Rows.phoneAt(39.9436, 116.4780);
        Activity activity = open("北京");
        // Loading is asynchronous, so the test waits for the count instead of asserting at once.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("北京朝阳公园充电站", Rows.text(list, 0, R.id.tv_name));
        assertEquals("北京市朝阳区朝阳公园南路1号", Rows.text(list, 0, R.id.tv_address));
        assertEquals("1.11km", Rows.text(list, 0, R.id.tv_distance));
        // A non-empty list keeps the empty view hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        Rows.click(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("siteId"));
        assertEquals("北京朝阳公园充电站", next.getStringExtra("name"));

        // The search entry is tv_list_key, and idle runs what the click posts before the started
        // activity is read.
        activity.findViewById(R.id.tv_list_key).performClick();
        AppRunner.idle();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullShowsNewStations() throws Exception {
        Activity activity = open("上海");
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // deepCopy keeps station 2002 unchanged; only the copy gets the new id and name.
        JsonObject station = standIn.server.sites.find("2002").deepCopy();
        station.addProperty("id", "2003");
        station.addProperty("name", "上海虹桥充电站");
        // Appended last, so after the refresh the new station is row 2 of 3.
        standIn.server.sites.stations.add(station);

        // A pull ends in SwipeRefreshLayout's animation, which does not run here (nothing is
        // drawn): call the listener that its end calls.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private to SwipeRefreshLayout.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("上海虹桥充电站", Rows.text(list, 2, R.id.tv_name));
    }

    @Test
    public void aCityWithoutStationsShowsEmptyAndNoServerSaysSo() {
        Activity activity = open("广州");
        StandIn.waitFor(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // With the server stopped, the reopened list cannot load, and the failure shows only as
        // this toast.
        standIn.server.stop();
        open("北京");
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aClosedStationOpensAfterItsHoursAndAnUpgradingOneSaysSo() {
        JsonObject closed = standIn.server.sites.find("1002");
        // Every opening and closing time at 00:00 leaves no hour of the day inside the station's
        // hours.
        for (String time : new String[]{"amOpenTime", "amCloseTime", "pmOpenTime", "pmCloseTime"}) {
            closed.addProperty(time, "00:00");
        }
        Activity activity = open("全国");
        // 全国 lists all the seeded stations, with 1002 at row 1 and 3001 at row 5.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 6);

        Rows.click(list, 1);
        assertEquals("未在站点运营时间，运营时间为00:00-00:00 00:00-00:00", ShadowToast.getTextOfLatestToast());
        // The closed station does not open at once. It opens only after 3 seconds, once the toast
        // with its hours has shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("1002", shadowOf(activity).getNextStartedActivity().getStringExtra("siteId"));

        Rows.click(list, 5);
        assertEquals("站点升级中，请选择其他站点", ShadowToast.getTextOfLatestToast());
        // The upgrading station opens its details after 500 ms, with tag "1" added.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("3001", next.getStringExtra("siteId"));
        assertEquals("1", next.getStringExtra("tag"));
        assertTrue(next.getComponent().getClassName().endsWith("SiteDetailActivity"));
    }
}
