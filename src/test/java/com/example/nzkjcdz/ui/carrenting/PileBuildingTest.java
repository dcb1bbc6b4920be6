/*
 * Fills in the application form for building a charging pile, chooses an identity and a pile type,
 * attaches one photo through the picker and submits, then reads the JSON the StandIn server
 * received. A second test checks that an empty name or a missing type is refused before any
 * request goes out. Views are driven by direct clicks and setText, and the main thread is idled
 * after each click so its handler has already run when the next step reads the screen.
 */
package com.example.nzkjcdz.ui.carrenting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.carrenting.activity.PileBuildingActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class PileBuildingTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Idling after the click lets the click's handler finish before the test reads the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static Activity open() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), PileBuildingActivity.class));
    }

    /**
     * Sets the form's four text fields. An empty string stands for a field left unfilled.
     */
    private static void fill(Activity activity, String name, String phone, String number, String address) {
        ((EditText) activity.findViewById(R.id.tv_name)).setText(name);
        ((EditText) activity.findViewById(R.id.tv_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.tv_number)).setText(number);
        ((EditText) activity.findViewById(R.id.tv_address)).setText(address);
    }

    @Test
    public void anApplicationIsSentWithItsTypeAndPhotos() throws Exception {
        standIn.loginAs("13800000031");
        Activity activity = open();
        fill(activity, "李四", "13800000031", "B2-105", "北京市朝阳区朝阳公园南路1号");
        click(activity, R.id.rb_tenant);
        click(activity, R.id.ll_wall_hanging);
        // Choosing vertical after wall-hanging leaves only vertical's tick showing, so the two
        // types exclude each other.
        click(activity, R.id.ll_vertical_column);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_vertical_column).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_wall_hanging).getVisibility());

        // the photo layout's "+" opens the picker, whose choice comes back to the form
        RecyclerView photos = activity.findViewById(R.id.add_photos);
        // The list has no window to lay it out, so it is measured and laid out by hand here; only
        // then does it create its first child, the item clicked below.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 480, photos.getMeasuredHeight());
        photos.getChildAt(0).performClick();
        AppRunner.idle();
        // The picker was started for a result, so its intent comes from the for-result queue and
        // not from the plain start queue.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("space", ".png");
        // Arbitrary bytes written to a temp file; the test checks only that they reach the server
        // byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Delivers the picker's answer as if the user had chosen this file. The form reads the
        // paths from EXTRA_SELECTED_IMAGES.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));

        click(activity, R.id.bt_confirm);
        // The screen finishes only after the server accepts, so finishing shows the reply has been
        // handled.
        StandIn.waitFor(activity::isFinishing);
        assertEquals("提交成功,我们会尽快与您联系!", ShadowToast.getTextOfLatestToast());
        JsonObject sent = standIn.server.home.applications.get(0);
        assertEquals("13800000031", sent.get("memberNo").getAsString());
        // rb_tenant is sent as identity "2", and the vertical column below as pileType "2".
        assertEquals("2", sent.get("identity").getAsString());
        assertEquals("李四", sent.get("name").getAsString());
        assertEquals("B2-105", sent.get("number").getAsString());
        assertEquals("2", sent.get("pileType").getAsString());
        // Photos travel Base64-encoded in the imgs array. Decoding the first one must give back
        // exactly the bytes written above.
        assertArrayEquals(bytes, Base64.decode(sent.getAsJsonArray("imgs").get(0).getAsString(), Base64.DEFAULT));
    }

    @Test
    public void anEmptyFieldOrNoTypeIsToldAndNothingIsSent() {
        standIn.loginAs("13800000032");
        Activity activity = open();
        fill(activity, "", "13800000032", "B2-106", "北京市海淀区中关村大街27号");
        click(activity, R.id.bt_confirm);
        // Name is checked before type, so with both missing only the name is reported.
        assertEquals("请填写姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.tv_name)).setText("王五");
        click(activity, R.id.bt_confirm);
        assertEquals("请选择充电桩类型!", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request, so the server's list of applications stays
        // empty.
        assertTrue(standIn.server.home.applications.isEmpty());
    }
}
