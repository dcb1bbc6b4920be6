/*
 * Robolectric tests check that the FAQ screen and the customer service screen both send each
 * question row in ROWS to its answer activity in the question.activity package, and that each
 * answer page finishes on its back button. A third test waits for the seller's service text and
 * picture to load, then checks the dial and QQ intents. The click helper taps a view, idles the
 * main looper and pops the next started intent, so each call sees only the intent its own tap
 * produced.
 */
package com.example.nzkjcdz.ui.kf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaqAndServiceTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Each row and the answer page it opens. */
    private static final Object[][] ROWS = {
            {R.id.rl_one, "NotChargingActivity"}, {R.id.rl_jumpgun, "JumpGunActivity"},
            {R.id.rl_Lockgun, "LookGunActivity"}, {R.id.rl_Stopcharging, "StopChargingActivity"},
            {R.id.rl_nocode, "NoCodeActivity"}, {R.id.rl_Nonetwork, "NonetworkActivity"},
            {R.id.rl_Requestrefund, "RequestrefundActivity"}, {R.id.rl_bill, "BillActivity"},
            {R.id.rl_Notaccount, "NotaccountActivity"}, {R.id.rl_Chargingrecord, "Chargingrecord"},
            {R.id.rl_newwechat, "NewWeChatActivity"}, {R.id.rl_Chargingcharge, "ChargingchargeActivity"},
            {R.id.rl_Chargecalculation, "ChargecalculationActivity"},
            {R.id.rl_Developmentsite, "DevelopmentsiteActivity"}, {R.id.rl_Openinghours, "OpeninghoursActivity"},
            {R.id.rl_ischarging, "IsCharingActivity"}, {R.id.rl_Offer, "OfferActivity"}, {R.id.rl_jdt, "JdtActivity"}};

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * One host instance serves every row; each answer page is started on its own and must finish
     * when iv_back is tapped. row[1] holds a simple class name, which is joined to the package
     * prefix before comparing it with the intent's component.
     */
    private void eachRowOpensItsAnswerPage(Class<? extends Activity> host) {
        Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), host));
        for (Object[] row : ROWS) {
            Intent page = click(activity, (Integer) row[0]);
            assertEquals("com.example.nzkjcdz.ui.question.activity." + row[1], page.getComponent().getClassName());
            Activity answer = AppRunner.start(page);
            answer.findViewById(R.id.iv_back).performClick();
            assertEquals(true, answer.isFinishing());
        }
    }

    @Test
    public void eachFaqRowOpensItsAnswerPage() {
        eachRowOpensItsAnswerPage(QuestionActivity.class);
    }

    @Test
    public void customerServiceRowsOpenTheFaqPages() {
        eachRowOpensItsAnswerPage(KfActivity.class);
    }

    @Test
    public void customerServiceShowsTheSellersServiceDialsAndOpensQq() {
        Activity kf = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), KfActivity.class));
        TextView desc = kf.findViewById(R.id.tv_appServiceDesc);
        ImageView picture = kf.findViewById(R.id.iv_appServiceImg);
        // Text and picture arrive asynchronously, so the test polls until both are present before
        // reading them.
        StandIn.waitFor(() -> desc.getText().length() > 0 && picture.getDrawable() != null);
        assertEquals("客服在线时间 8:00-22:00，充电中遇到问题可随时联系我们。", desc.getText().toString());

        // The dial and QQ intents are only inspected, never started. The dial intent carries a
        // tel: URI, and the QQ intent a mqqwpa: URI with the uin.
        Intent dial = click(kf, R.id.ll_kf_call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
        Intent qq = click(kf, R.id.btn_kf_qq);
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000", qq.getDataString());
    }
}
