/*
 * Checks the purchase form in TheirActivity: the activity's purchase button opens
 * PurchaseFragment, whose own button checks recipient, phone, region and detailed address in that
 * order. Each round submits with the next field still empty, expects that field's toast and an
 * open activity, then fills the field. Only with all four filled does submitting finish the
 * activity.
 */
package com.example.nzkjcdz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.TheirActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GreenHomeTest {

    @Test
    public void thePurchaseFormChecksEachFieldThenCloses() {
        AppCompatActivity activity = (AppCompatActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), TheirActivity.class));
        activity.findViewById(R.id.btn_purchase).performClick();
        AppRunner.idle();
        // The fragment is found by its tag once the first tap has added it; later taps use the
        // button inside the fragment's own view.
        View form = activity.getSupportFragmentManager().findFragmentByTag("PurchaseFragment").getView();
        // Each pair is the toast for an empty field and the value that then fills it; the order
        // must match ids and the order in which the form checks the fields.
        String[][] fields = {
                {"请填写收件人!", "张三"}, {"请填写收件人联系方式!", "13800000000"},
                {"请填写所在地区!", "北京市朝阳区"}, {"请填写详细地址!", "朝阳公园南路1号"}};
        int[] ids = {R.id.met_addressee, R.id.met_phone, R.id.met_region, R.id.met_detailedAddress};
        for (int i = 0; i < ids.length; i++) {
            form.findViewById(R.id.btn_purchase).performClick();
            AppRunner.idle();
            assertEquals(fields[i][0], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            ((EditText) form.findViewById(ids[i])).setText(fields[i][1]);
        }
        form.findViewById(R.id.btn_purchase).performClick();
        AppRunner.idle();
        assertTrue(activity.isFinishing());
    }
}
