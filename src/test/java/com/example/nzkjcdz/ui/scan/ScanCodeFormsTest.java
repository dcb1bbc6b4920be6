/*
 * Checks, one group of code forms per test, how ScanActivity.handleDecode turns scanned text into
 * requests to the StandIn server. The server keeps the last request body per interface name; each
 * case clears that record, decodes one code, and reads back querChargeRealy for pile and gun, or
 * queryQrcodeData for state-grid codes. A rejected code has to leave the record empty and show a
 * toast.
 */
package com.example.nzkjcdz.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.shopping.activity.ShoppingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The code forms that handleDecode knows, group by group. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeFormsTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ScanActivity scan;
    /**
     * Maps each interface name to the last request body sent to it; it is cleared before each
     * code, so an entry left by the previous code cannot end a wait early.
     */
    private Map<String, JsonObject> last;

    @Before
    public void openTheScan() {
        // Before each test, a member is logged in with a balance of 100 and the charge scan (mark
        // "1") is opened.
        standIn.loginAs("13800000001").balance = 100;
        last = standIn.server.piles.last;
        scan = (ScanActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("mark", "1"));
    }

    /** The request that the code leads to, as it reached the stand-in, once its reply is handled. */
    private JsonObject sent(String code, String interfaceName) {
        last.clear();
        scan.handleDecode(code);
        StandIn.waitFor(() -> last.containsKey(interfaceName));
        // Settling after the request arrives lets its reply be handled before the next code is
        // decoded.
        StandIn.settle();
        return last.get(interfaceName);
    }

    /** The pile and gun that the code asks to charge at. */
    private String pileAndGun(String code) {
        JsonObject request = sent(code, "querChargeRealy");
        // A code that gives no pile leaves a leading space, as in " 12345678901234567", and "-1"
        // is the gun a code without one gives.
        return request.get("pileNo").getAsString() + " " + request.get("gunNo").getAsString();
    }

    private void assertRejected(String code, String toast) {
        last.clear();
        scan.handleDecode(code);
        // Rejection is checked right after idling, so the toast has to be shown by then, and an
        // empty map shows that no request went out.
        AppRunner.idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(0, last.size());
    }

    @Test
    public void zlcCodesGiveThePileAndThePrintedGunLessOne() {
        // Leading zeros are dropped from the pile, and the printed gun loses one: 2 becomes 1 and
        // 12 becomes 11; "ABC1203" splits into pile "ABC12" and gun "02"; plain http is refused.
        assertEquals("123 1", pileAndGun("https://zl-c.cn/?terminal_number=00123&gun_number=2"));
        assertEquals("123 1", pileAndGun("https://zl-c.cn/00123/2"));
        assertEquals("123 11", pileAndGun("https://zl-c.cn/00123/12"));
        assertEquals("ABC12 02", pileAndGun("https://zl-c.cn/ABC1203"));
        assertRejected("http://zl-c.cn/00123/2", "无法识别该二维码");
    }

    @Test
    public void stateGridCodesAreResolvedBeforeTheCharge() {
        // 90 digits plus "12" make a 92-character code, which is sent unchanged as qRCode, as the
        // echargenet URL is.
        String code92 = "123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890" + "12";
        assertEquals(code92, sent(code92, "queryQrcodeData").get("qRCode").getAsString());
        String echarge = "https://cdn-evone-oss.echargenet.com/IntentServe/index.html?id=1";
        assertEquals(echarge, sent(echarge, "queryQrcodeData").get("qRCode").getAsString());
        assertEquals(" 12345678901234567", pileAndGun("hlht://123456789012.MA01H3BQ2/"));
        assertEquals("hlht://123456789012.MA01H3BQ2/", last.get("queryQrcodeData").get("qRCode").getAsString());
        assertEquals("123 1", pileAndGun("https://zl-c.cn/00123/2")); // the next code is no state-grid code
    }

    @Test
    public void cdzCodesGiveThePileAndOneCharacterOfGun() {
        // "000P1" becomes pile "P1" and q=3 becomes gun "3"; without q the code is refused with
        // the toast that ends in "!".
        assertEquals("P1 3", pileAndGun("type=cdz&code=000P1&q=3"));
        assertRejected("type=cdz&code=P1", "无法识别该二维码!");
    }

    @Test
    public void shoppingCodesOpenTheVendingPageWithoutTheServer() {
        last.clear();
        scan.handleDecode("https://h.example/s?deviceId=D001&busType=shopping");
        // The start is read without waiting, so the shopping page has to be started within
        // handleDecode itself.
        Intent shopping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), shopping.getComponent().getClassName());
        assertEquals("D001", shopping.getStringExtra("deviceNo"));
        assertEquals(0, last.size());
    }

    @Test
    public void queryCodesGiveTheirPileAndGun() {
        // A 17-character device gives an empty pile with the whole value as gun, while "000P100"
        // gives pile "P100" and gun -1.
        assertEquals("P1 2", pileAndGun("https://h.example/c?pileNo=000P1&gunNo=2&busType=charging"));
        assertEquals(" 12345678901234567", pileAndGun("https://h.example/d?device=12345678901234567"));
        assertEquals("P100 -1", pileAndGun("https://h.example/d?device=000P100"));
        assertEquals("P1 2", pileAndGun("https://h.example/p?pileNo=000P1&gunNo=2"));
        assertRejected("?", "无法识别该二维码");
    }

    @Test
    public void plainCodesGiveTheirPileAndGun() {
        // "-" and "_" both split pile from gun; a code of digits alone, such as "0000123456",
        // gives pile 123456 and no gun, and a trailing "-" with nothing after it is refused.
        assertEquals("12345 -1", pileAndGun("HLCP00000100000123451"));
        assertEquals("P1 -1", pileAndGun("https://h.example/pile/000P1"));
        assertEquals("P1 2", pileAndGun("000P1-2"));
        assertEquals("P1 2", pileAndGun("000P1_2"));
        assertEquals("123456 -1", pileAndGun("0000123456"));
        assertRejected("000P1-", "无法识别该二维码!");
    }
}
