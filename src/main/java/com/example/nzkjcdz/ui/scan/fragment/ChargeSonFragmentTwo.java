package com.example.nzkjcdz.ui.scan.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;

/**
 * The charging screen as ChargeActivity shows it: ChargeSonFragment with its charge-level panel
 * (rl_soc), its charging picture and its car.
 */
public class ChargeSonFragmentTwo extends ChargeSonFragment {
    @BindView(R.id.rl_soc)
    RelativeLayout rl_soc;
    @BindView(R.id.iv_iv_charge)
    ImageView iv_iv_charge;
    @BindView(R.id.tv_car)
    TextView tv_car;
}
