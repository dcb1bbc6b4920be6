package com.example.nzkjcdz.ui.scan.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The charging screen as ChargeActivity shows it: ChargeSonFragment with its charge-level panel
 * (rl_soc), its charging picture and its car.
 */
public class ChargeSonFragmentTwo extends ChargeSonFragment {
    RelativeLayout rl_soc;
    ImageView iv_iv_charge;
    TextView tv_car;
}
