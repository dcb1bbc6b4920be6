/*
 * Screen for registering a vehicle. The brand and type arrive as a CarEvent from a chooser
 * fragment, the user types a plate and a mileage, and a year-month picker fills the production
 * field. Text watchers shape the mileage input and warn on bad plates while typing. saveCar
 * repeats the full validation before posting a JSON body to the carImport interface through
 * HttpSocket. The brand and type fields set by onCarEvent are shared state that saveCar needs, and
 * the EventBus registration in initData must be matched by the unregister in onDestroyView.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.wheelpicker.picker.DatePicker;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddCarFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_car_type)
    MaterialEditText et_car_type;
    @BindView(R.id.et_car_phone)
    MaterialEditText et_car_phone;
    @BindView(R.id.et_car_yer)
    MaterialEditText et_car_yer;
    @BindView(R.id.et_car_mileage)
    EditText et_car_mileage;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    /**
     * True while the mileage text holds a dot, so the input filter is swapped only when the dot
     * appears or disappears, not on every keystroke.
     */
    private boolean isDian = false; // 是否存在点
    /**
     * Filled only by onCarEvent; saveCar refuses to save while brandId is empty, and all four
     * values are copied into the request body as they stand.
     */
    public String brandId;
    public String brandName;
    public String carTypeId;
    public String carTypeName;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_car;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        titleBar.setTitle("添加车辆");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);


        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1','2','3','4','5','6','7','8','9','0','.'});
        et_car_mileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once a dot is present the filter stops accepting '.', so a second dot can't be
                // typed; deleting the dot allows it again.
                if (s.toString().contains(".")) {   //.点存在情况
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1','2','3','4','5','6','7','8','9','0'});
                    }
                } else {   //.点不存在情况
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1','2','3','4','5','6','7','8','9','0','.'});
                    }
                }

                // Keeps at most one digit after the dot. For "12.34", indexOf gives 2 and 5 - 1 -
                // 2 = 2 > 1, so the text becomes "12.3". setText fires this watcher again, but
                // then 4 - 1 - 2 = 1 and nothing changes, which ends the recursion.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        et_car_mileage.setText(s);
                        et_car_mileage.setSelection(s.length());
                    }
                }

                // substring(0) is the whole trimmed text, so this matches only a lone dot, which
                // becomes "0." with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_car_mileage.setText(s);
                    et_car_mileage.setSelection(2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Warns once the plate reaches 7 or 8 characters and Utils.isCarNo rejects it. It only
        // shows a toast and doesn't block input; saveCar checks again.
        et_car_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((s.toString().length() == 7) || s.toString().length() == 8) {
                    if (!Utils.isCarNo(s.toString())) {
                        showToast("请输入正确的车牌!");
                    }
                }
            }
        });

    }

    @OnClick({R.id.iv_delete, R.id.ll_car_type, R.id.et_car_type, R.id.ll_car_yer, R.id.et_car_yer, R.id.btn_saveCar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // onCarEvent is the only shown path that fills the brand and type fields after this
            // chooser is pushed onto the back stack.
            case R.id.ll_car_type:
            case R.id.et_car_type:
                Utils.hideSoftKeyBoard(et_car_type, getActivity());
                switchContentAndAddToBackStack(new CarTypeFrament(), "CarTypeFrament");
                break;
            case R.id.ll_car_yer:
            case R.id.et_car_yer:
                Utils.hideSoftKeyBoard(et_car_phone, getActivity());
                // The picker spans from 1990-01 up to the current year and month, with the current
                // month preselected; DateUtils returns these as strings, which are parsed to int.
                String nowYer = DateUtils.getSimpleDate("yyyy");
                String nowMonth = DateUtils.getSimpleDate("MM");
                DatePicker picker = new DatePicker(getActivity(), 1);
                picker.setRangeStart(1990, 1, 1);//开始日期
                picker.setRangeEnd(Integer.parseInt(nowYer), Integer.parseInt(nowMonth), 12);//结束日期
                picker.setSelectedItem(Integer.parseInt(nowYer), Integer.parseInt(nowMonth));//默认选中
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        Utils.out(year, year);
                        Utils.out(month, month);
                        et_car_yer.setText(year + "-" + month);
                    }
                });
                picker.show();
                break;
            case R.id.btn_saveCar:
                saveCar();
                break;

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: brand chosen, plate
     * present, 7 to 8 characters and accepted by isCarNo, year picked, mileage present and above
     * zero. Only then is the wait dialog shown and the request sent.
     */
    private void saveCar() {
        String car_yer = et_car_yer.getText().toString().trim();
        String car_plate = et_car_phone.getText().toString().trim();
        String car_mileage = et_car_mileage.getText().toString().trim();

        if (TextUtils.isEmpty(brandId)) {
            showToast("请选择汽车品牌!");
            return;
        }

        if (TextUtils.isEmpty(car_plate)) {
            showToast("请填写车牌号码!");
            return;
        }
        if ((car_plate.length() < 7) || (car_plate.length() > 8)) {
            showToast("请输入正确的车牌!");
            return;
        }
        if (!Utils.isCarNo(car_plate)) {
            showToast("请输入正确的车牌!");
            return;
        }

        if (TextUtils.isEmpty(car_yer)) {
            showToast("请选择生产年份!");
            return;
        }
        if (TextUtils.isEmpty(car_mileage)) {
            showToast("请填写续航里程!");
            return;
        }
        // A lone dot has already been turned into "0." by the watcher; that parses to 0.0 and is
        // rejected here.
        if (Double.parseDouble(car_mileage) <= 0) {
            showToast("里程数必须大于0!");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("plateno", car_plate);
        jsonObject.addProperty("brandId", brandId);
        jsonObject.addProperty("brandName", brandName);
        jsonObject.addProperty("carTypeId", carTypeId);
        jsonObject.addProperty("carTypeName", carTypeName);
        jsonObject.addProperty("productionTime", car_yer);
        // Mileage goes back through Double before sending, so "12" is sent as "12.0" and "12.5"
        // stays "12.5".
        jsonObject.addProperty("mileage", Double.parseDouble(car_mileage) + "");
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.carImport)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("保存车辆失败", "");
                        showToast("连接失败,请确保网络正常!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("保存车辆成功", json);
                        // The dialog is dismissed before parsing, so it closes on every path. A
                        // null body, or a parse exception that is only printed, shows no message.
                        LoadUtils.dissmissWaitProgress();
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // getInt throws when failReason is absent, which lands in the
                                // catch. On 0, RefreshMyEvent and IsCharing("204") are posted
                                // before the activity closes. On 40102 the stored user state is
                                // cleared and a dialog is shown. On 41306 the plate is reported as
                                // already existing. Any other value gets a generic failure toast.
                                int failReason = jsonObject.getInt("failReason");
                                if (failReason == 0) {
                                    EventBus.getDefault().post(new RefreshMyEvent(true));
                                    EventBus.getDefault().post(new IsCharing("204"));
                                    showToast("添加车辆成功!");
                                    getActivity().finish();
                                } else if (failReason == 40102) {
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else if (failReason == 41306) {
                                    LoadUtils.dissmissWaitProgress();
                                    showToast("添加车辆失败,该车牌号已存在!");
                                } else {
                                    showToast("添加车辆失败,请稍后再试!");
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }).star(socket);
    }


    /**
     * Delivered on the main thread, so views can be touched here. It stores the ids and names for
     * saveCar and shows "brand-type" in the type box. It then loads the picture for the type from
     * a server path built from carTypeId, using display options built around R.mipmap.success_car.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CarEvent event) {
        brandId = event.brandId;
        brandName = event.brandName;
        carTypeId = event.carTypeId;
        carTypeName = event.carTypeName;

        et_car_type.setText(event.brandName + "-" + event.carTypeName);

        String uri = "http://" + RequestURL.URL + "/PicturesAndFiles/car/cartype/" + carTypeId + ".jpg";
        ImageLoader.getInstance().displayImage(uri, iv_car, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));

    }


    /**
     * Ends the subscription begun in initData, so no CarEvent is delivered to views that no longer
     * exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
