/*
 * Robolectric tests walk through adding a car. The path runs from the personal tab's empty slot,
 * through the brand and model lists and a year dialog of number pickers, to the save button, and
 * the tests then check the car stored for the member. The form's validation toasts are checked in
 * the order the form raises them. saveSays resets ShadowToast before saving, so its wait can match
 * only a toast from that save. fillForm skips the brand lists by posting a CarEvent on the default
 * EventBus, which the form takes as the chosen brand and model.
 */
package com.example.nzkjcdz.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void saveSays(Activity add, String toast) {
        ShadowToast.reset();
        click(add, R.id.btn_saveCar);
        StandIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the list to fill, then taps the item. */
    private static void pick(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        StandIn.waitFor(() -> view.getAdapter() != null);
        // performItemClick needs a row view; one is built from the adapter at that position, since
        // the list may not have laid out its children yet.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        AppRunner.idle();
    }

    /**
     * Depth-first walk that collects every NumberPicker under view in child order; the first one
     * found in the year dialog is set as the year.
     */
    private static void numberPickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                numberPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static Activity addCar() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class));
    }

    /** Brand chosen, plate, year and mileage filled in. */
    private static void fillForm(Activity add, String plate) {
        EventBus.getDefault().post(new CarEvent("1", "比亚迪", "101", "秦"));
        type(add, R.id.et_car_phone, plate);
        type(add, R.id.et_car_yer, "2018-06");
        type(add, R.id.et_car_mileage, "300");
    }

    @Test
    public void addsACarFromAnEmptySlotOfThePersonalTab() {
        Accounts.Member member = standIn.loginAs("13600000021");
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(home, R.id.rb_personal);
        StandIn.waitFor(() -> "添加车辆".equals(text(home, R.id.tv_car1)));
        click(home, R.id.rl_add_car1);
        Activity add = AppRunner.start(shadowOf(home).getNextStartedActivity());

        click(add, R.id.ll_car_type);
        // Brand row 1 and model row 0 give the label 北汽新能源-EU5, and the saved car later holds
        // brand id 2 and type 201.
        pick(add, R.id.lv_brand, 1);
        pick(add, R.id.lv_type, 0);
        assertEquals("北汽新能源-EU5", text(add, R.id.et_car_type));
        ImageView picture = add.findViewById(R.id.iv_car);
        // The car picture loads asynchronously; the wait ends once it is a bitmap 100 pixels wide.
        StandIn.waitFor(() -> {
            Drawable d = picture.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 100;
        });

        click(add, R.id.ll_car_yer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        numberPickers(dialog.getWindow().getDecorView(), pickers);
        // Only the first picker is changed, so the month stays the current one, hence "2015-" plus
        // DateUtils' MM.
        pickers.get(0).setValue(2015);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        assertEquals("2015-" + DateUtils.getSimpleDate("MM"), text(add, R.id.et_car_yer));

        type(add, R.id.et_car_phone, "京A12345");
        type(add, R.id.et_car_mileage, "350");
        saveSays(add, "添加车辆成功!");
        assertTrue(add.isFinishing());
        Accounts.Car car = member.cars.get(0);
        // Brand id, type id, production time and mileage are joined with '|'; the 350 typed in
        // comes back as 350.0, so mileage is stored as a floating value.
        assertEquals("2|201|2015-" + DateUtils.getSimpleDate("MM") + "|350.0",
                car.brandId + "|" + car.carTypeId + "|" + car.productionTime + "|" + car.mileage);
        // The home screen's first car slot then shows the new plate in place of the add prompt.
        StandIn.waitFor(() -> "京A12345".equals(text(home, R.id.tv_car1)));
    }

    @Test
    public void eachCheckOfTheFormSaysWhatTheCodeSays() {
        standIn.loginAs("13600000022");
        Activity add = addCar();
        // Each save stops at the first failing check, in the order brand, plate, plate format,
        // year, mileage and mileage above 0.
        saveSays(add, "请选择汽车品牌!");
        EventBus.getDefault().post(new CarEvent("1", "比亚迪", "101", "秦"));
        AppRunner.idle();
        saveSays(add, "请填写车牌号码!");
        // A plate that is too short, one that is too long, and one with no province character all
        // fail the format check; 粤B12345 passes.
        for (String wrong : new String[]{"粤B123", "粤B1234567", "1234567"}) {
            type(add, R.id.et_car_phone, wrong);
            saveSays(add, "请输入正确的车牌!");
        }
        type(add, R.id.et_car_phone, "粤B12345");
        saveSays(add, "请选择生产年份!");
        type(add, R.id.et_car_yer, "2018-06");
        saveSays(add, "请填写续航里程!");
        type(add, R.id.et_car_mileage, "0");
        saveSays(add, "里程数必须大于0!");

        EditText mileage = add.findViewById(R.id.et_car_mileage);
        // The mileage input turns a lone '.' into "0.". Typing 1a2..345 one character at a time
        // drops the letter, the second dot and every digit after the first decimal, leaving 12.3.
        mileage.setText("");
        mileage.getText().append(".");
        assertEquals("0.", mileage.getText().toString());
        mileage.setText("");
        for (char c : "1a2..345".toCharArray()) {
            mileage.getText().append(String.valueOf(c));
        }
        assertEquals("12.3", mileage.getText().toString());
    }

    @Test
    public void aTakenPlateAnExpiredLogInAndNoConnectionAreSaid() {
        Accounts.Car taken = new Accounts.Car();
        taken.plateno = "粤B12345";
        // The plate is first registered to another account, so the save is refused as already
        // taken.
        standIn.server.accounts.add("13600000023", "").cars.add(taken);
        standIn.loginAs("13600000024");
        Activity add = addCar();
        fillForm(add, "粤B12345");
        saveSays(add, "添加车辆失败,该车牌号已存在!");

        // Once the token is logged out on the server, saving brings up an alert dialog and the
        // app's token is cleared.
        standIn.server.accounts.logout(App.getInstance().getToken());
        click(add, R.id.btn_saveCar);
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(App.getInstance().getToken());

        // With the server stopped, the save shows the connection failure toast.
        standIn.server.stop();
        saveSays(add, "连接失败,请确保网络正常!");
    }
}
