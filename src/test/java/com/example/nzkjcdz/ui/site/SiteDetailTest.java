/*
 * Checks SiteDetailActivity: a station's loaded details and the screens its buttons open,
 * collecting and uncollecting together with the count on the home page, and what a lapsed login,
 * an unknown site or a stopped server shows. Each test opens the screen with a siteId through
 * open. openLoaded then waits for the company field to fill, which marks the details as loaded.
 */
package com.example.nzkjcdz.ui.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.FeedbackActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SiteDetailTest {

    @Rule
    public StandIn standIn = new StandIn();

    private Activity open(String siteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class);
        intent.putExtra("siteId", siteId);
        // The "name" extra is not checked; the shown name is compared with the server's data.
        intent.putExtra("name", "站点");
        return AppRunner.start(intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int collectionIcon(Activity activity) {
        // Robolectric's drawable shadow reports the resource id the icon was made from, so the
        // collection icon is compared with R.mipmap ids rather than pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    private Activity openLoaded(String siteId) {
        Activity activity = open(siteId);
        StandIn.waitFor(() -> !text(activity, R.id.tv_company).isEmpty());
        return activity;
    }

    @Test
    public void showsTheStation() {
        // The phone sits at the same point as in SearchTest, which gives the same 1.11km to
        // station 1001.
        Rows.phoneAt(39.9436, 116.4780);
        Activity activity = openLoaded("1001");
        assertEquals("北京朝阳公园充电站", text(activity, R.id.tv_site_name));
        assertEquals("北京市朝阳区朝阳公园南路1号", text(activity, R.id.tv_address));
        assertEquals("1.11km", text(activity, R.id.tv_distance));
        // The rating is compared within 0.01; prices show two decimals and their units.
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals("0.85元/度", text(activity, R.id.tv_electricity));
        assertEquals("0.80元/度", text(activity, R.id.tv_servicePrice));
        assertEquals("5.00元/小时", text(activity, R.id.tv_parkingPrice));
        assertEquals("星途能源北京分公司", text(activity, R.id.tv_company));
        assertEquals("010-64001001", text(activity, R.id.tv_call));
        assertEquals("全天开放", text(activity, R.id.tv_time));
        assertEquals("6", text(activity, R.id.tv_fast_number));
        assertEquals("4", text(activity, R.id.piletotalcount));
        assertEquals("10", text(activity, R.id.totalcount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_vending_machine).getVisibility());
        assertEquals(R.mipmap.site_collection_no, collectionIcon(activity));
        // The banner's first child is its ViewPager, which pages two pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());

        // Each button's start is read off the queue right after its click: the scan with mark "1",
        // feedback with the siteId, then KfActivity.
        activity.findViewById(R.id.rl_scan).performClick();
        AppRunner.idle();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("1", scan.getStringExtra("mark"));
        activity.findViewById(R.id.rl_site_fix_error).performClick();
        AppRunner.idle();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("1001", feedback.getStringExtra("siteId"));
        activity.findViewById(R.id.rl_kf).performClick();
        AppRunner.idle();
        assertEquals(KfActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectingSticksAndUncollecting() {
        // memberNo keys the server's collection set for this member.
        String memberNo = standIn.loginAs("13800000001").memberNo;
        Activity activity = openLoaded("1002");
        activity.findViewById(R.id.rl_collection).performClick();
        StandIn.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.site_collection_yes, collectionIcon(activity));
        assertTrue(standIn.server.sites.collections.get(memberNo).contains("1002"));
        // The personal tab on a fresh home screen is expected to count the one collected site.
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.rb_personal).performClick();
        StandIn.waitFor(() -> "1".equals(text(home, R.id.tv_collection)));

        // Reopening shows the site as collected, and uncollecting empties the member's set on the
        // server.
        Activity again = openLoaded("1002");
        assertEquals(R.mipmap.site_collection_yes, collectionIcon(again));
        again.findViewById(R.id.rl_collection).performClick();
        StandIn.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.site_collection_no, collectionIcon(again));
        assertTrue(standIn.server.sites.collections.get(memberNo).isEmpty());
    }

    @Test
    public void collectingLoggedOutAsksToLogInAndNoServerSaysSo() {
        standIn.loginAs("13800000001");
        Activity activity = openLoaded("1001");
        // Logging the token out on the server after the details loaded makes the collect click end
        // in an alert and leaves the app with no token.
        standIn.server.accounts.logout(App.getInstance().getToken());
        activity.findViewById(R.id.rl_collection).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(App.getInstance().getToken());

        open("9999");
        StandIn.waitFor(() -> "站点不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The server is stopped last, because the earlier steps need it running.
        standIn.server.stop();
        open("1001");
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
