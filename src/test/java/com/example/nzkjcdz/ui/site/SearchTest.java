/*
 * Checks the site search screen: a keyword lists places and then stations, a blank keyword is
 * refused, and picking a place opens a SearchListFragment of stations around it. Before each test,
 * the city and phone position are set and SearchActivity is set up. Afterwards the controller
 * takes the activity through destroy.
 */
package com.example.nzkjcdz.ui.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;
    private RecyclerView results;

    @Before
    public void open() {
        // The city and the phone position are set before setup, so they are already in place when
        // the activity is created.
        App.getInstance().cityName = "北京";
        Rows.phoneAt(39.9436, 116.4780);
        // setup takes the activity through create, start, resume and visible, and the idle then
        // runs the work those steps posted.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        AppRunner.idle();
        activity = controller.get();
        results = activity.findViewById(R.id.recyclerView);
    }

    /** The search and the fragment listen on EventBus until they are destroyed. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void search(String key) {
        ((EditText) activity.findViewById(R.id.et_list_key)).setText(key);
        // Searching here goes through the tv_search button; anEmptyKeywordSaysSo goes through the
        // keyboard's search action instead.
        activity.findViewById(R.id.tv_search).performClick();
        AppRunner.idle();
    }

    private static void assertOpened(Activity from, String siteId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(siteId, next.getStringExtra("siteId"));
    }

    @Test
    public void aKeywordFindsPlacesAndStations() {
        search("朝阳");
        // Two places come before the station, and the station's distance of 1.11km is measured
        // with the phone at 39.9436, 116.4780.
        StandIn.waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals("朝阳公园", Rows.text(results, 0, R.id.tv_name));
        assertEquals("朝阳门", Rows.text(results, 1, R.id.tv_name));
        assertEquals("北京朝阳公园充电站", Rows.text(results, 2, R.id.tv_name));
        assertEquals("1.11km", Rows.text(results, 2, R.id.tv_distance));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_position).getVisibility());

        Rows.click(results, 2);
        assertOpened(activity, "1001");
    }

    @Test
    public void anEmptyKeywordSaysSo() {
        ((EditText) activity.findViewById(R.id.et_list_key)).setText("  ");
        ((EditText) activity.findViewById(R.id.et_list_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key of spaces counts as empty, so there is a toast and the list stays empty.
        AppRunner.idle();
        assertEquals("请输入需要搜索的内容!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aPlaceListsTheStationsNearestItFirst() {
        // The phone is moved after the screen opened; the first place's fragment is titled with
        // that place and lists three stations, with the park station first.
        Rows.phoneAt(31.2304, 121.4737);
        search("朝阳");
        StandIn.waitFor(() -> results.getAdapter().getItemCount() == 3);
        Rows.click(results, 0);
        Fragment near = activity.getSupportFragmentManager().findFragmentByTag("SearchListFragment");
        RecyclerView stations = near.getView().findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> stations.getAdapter().getItemCount() == 3);
        assertEquals("朝阳公园", ((TextView) near.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("北京朝阳公园充电站", Rows.text(stations, 0, R.id.tv_name));
        assertEquals("1.11km", Rows.text(stations, 0, R.id.tv_distance));
        assertEquals("北京国贸充电站", Rows.text(stations, 1, R.id.tv_name));
        assertEquals("北京中关村充电站", Rows.text(stations, 2, R.id.tv_name));

        Rows.click(stations, 0);
        assertOpened(activity, "1001");

        // The fragment's back button removes it, so the tag no longer finds it.
        near.getView().findViewById(R.id.iv_back).performClick();
        AppRunner.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SearchListFragment"));
    }
}
