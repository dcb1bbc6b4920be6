/*
 * Runs the car picker in two dependent steps. getNetworkRequest loads the brands into lv_brand;
 * tapping a brand stores it in brand and calls getCarBrandType, whose reply fills lv_type; tapping
 * a type posts a CarEvent built from the stored brand and that type, then closes the fragment.
 * Each reply replaces the matching list and its adapter, and a tapped position indexes straight
 * into that list. A failed connection shows a toast, and a reply with a nonzero failReason leaves
 * the screen as it was.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.bean.JsonCarBrand;
import com.example.nzkjcdz.ui.personal.bean.JsonCarBrandType;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the car: the brands (carBrand) on the left, the types of the tapped brand
 * (carBrandType) on the right; tapping a type posts a CarEvent and goes back to the form.
 */
public class CarTypeFrament extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_brand)
    ListView lv_brand;
    @BindView(R.id.lv_type)
    ListView lv_type;

    /**
     * Parallel to lv_brand's rows: each reply replaces this list and builds the adapter's names
     * from it in the same order, so a tapped row's position picks the matching Brand.
     */
    private List<JsonCarBrand.Brand> brands = new ArrayList<>();
    /**
     * The same for lv_type: replaced by each carBrandType reply, in the row order of the names
     * shown.
     */
    private List<JsonCarBrandType.CarType> types = new ArrayList<>();
    /**
     * The brand tapped last; getCarBrandType sends its id, and a type tap copies its id and name
     * into the CarEvent.
     */
    private JsonCarBrand.Brand brand;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_type;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择车型");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        lv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brand = brands.get(position);
                getCarBrandType();
            }
        });
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JsonCarBrandType.CarType type = types.get(position);
                // The event carries both halves of the choice, the brand from the earlier tap and
                // the type from this one, so a subscriber gets everything in one post.
                EventBus.getDefault().post(new CarEvent(brand.brandId, brand.brandName, type.carTypeId, type.carTypeName));
                finishFragment();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.carBrand)
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        try {
                            JsonCarBrand info = new Gson().fromJson(msg, JsonCarBrand.class);
                            // lv_brand is null once the view binding has been unbound, so a reply
                            // that comes back after the view is gone is dropped.
                            if (info.failReason == 0 && lv_brand != null) {
                                // A reply without a brands array leaves brands null; the loop then
                                // throws, the catch below swallows it and no adapter is set.
                                brands = info.brands;
                                List<String> names = new ArrayList<>();
                                for (JsonCarBrand.Brand b : brands) {
                                    names.add(b.brandName);
                                }
                                lv_brand.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请确保网络正常!");
                    }
                }).star(httpSocket);
    }

    private void getCarBrandType() {
        JsonObject param = new JsonObject();
        // The server returns the types of this one brand, so brand must already be set by a tap.
        param.addProperty("brandId", brand.brandId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.carBrandType)
                .setContentJson(param.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        try {
                            JsonCarBrandType info = new Gson().fromJson(msg, JsonCarBrandType.class);
                            // The same guard as for the brands: a late reply after unbind is
                            // ignored.
                            if (info.failReason == 0 && lv_type != null) {
                                types = info.carTypes;
                                List<String> names = new ArrayList<>();
                                for (JsonCarBrandType.CarType t : types) {
                                    names.add(t.carTypeName);
                                }
                                lv_type.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请确保网络正常!");
                    }
                }).star(httpSocket);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Back closes the picker without posting a CarEvent.
            finishFragment();
        }
    }
}
