/*
 * Shows a menu of charging help topics: each of eighteen row views in the question_fragment layout
 * opens its own activity when tapped, and the title bar's back action closes the host activity.
 * The rows and the title bar all report taps to one onClick, which picks the target by the clicked
 * view's id. The base class receives the layout through getLayoutResource. Binding of the
 * annotated fields and the click method to the inflated views happens outside this class, so the
 * fields hold views only once binding has run.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.question.activity.BillActivity;
import com.example.nzkjcdz.ui.question.activity.ChargecalculationActivity;
import com.example.nzkjcdz.ui.question.activity.ChargingchargeActivity;
import com.example.nzkjcdz.ui.question.activity.Chargingrecord;
import com.example.nzkjcdz.ui.question.activity.DevelopmentsiteActivity;
import com.example.nzkjcdz.ui.question.activity.IsCharingActivity;
import com.example.nzkjcdz.ui.question.activity.JdtActivity;
import com.example.nzkjcdz.ui.question.activity.JumpGunActivity;
import com.example.nzkjcdz.ui.question.activity.LookGunActivity;
import com.example.nzkjcdz.ui.question.activity.NewWeChatActivity;
import com.example.nzkjcdz.ui.question.activity.NoCodeActivity;
import com.example.nzkjcdz.ui.question.activity.NonetworkActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.NotaccountActivity;
import com.example.nzkjcdz.ui.question.activity.OfferActivity;
import com.example.nzkjcdz.ui.question.activity.OpeninghoursActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment extends BaseFragment {
    /**
     * Each row field is only filled in and never read here, because onClick works from the clicked
     * view's id. The annotation still means binding fails if the layout lacks that id.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_jumpgun)
    RelativeLayout rl_jumpgun;
    @BindView(R.id.rl_Lockgun)
    RelativeLayout rl_Lockgun;
    @BindView(R.id.rl_Stopcharging)
    RelativeLayout rl_Stopcharging;
    @BindView(R.id.rl_nocode)
    RelativeLayout rl_nocode;
    @BindView(R.id.rl_Nonetwork)
    RelativeLayout rl_Nonetwork;
    @BindView(R.id.rl_Requestrefund)
    RelativeLayout rl_Requestrefund;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.rl_Notaccount)
    RelativeLayout rl_Notaccount;
    @BindView(R.id.rl_Chargingrecord)
    RelativeLayout rl_Chargingrecord;
    @BindView(R.id.rl_newwechat)
    RelativeLayout rl_newwechat;
    @BindView(R.id.rl_Chargingcharge)
    RelativeLayout rl_Chargingcharge;
    @BindView(R.id.rl_Chargecalculation)
    RelativeLayout rl_Chargecalculation;
    @BindView(R.id.rl_Developmentsite)
    RelativeLayout rl_Developmentsite;
    @BindView(R.id.rl_Openinghours)
    RelativeLayout rl_Openinghours;
    @BindView(R.id.rl_ischarging)
    RelativeLayout rl_ischarging;
    @BindView(R.id.rl_Offer)
    RelativeLayout rl_Offer;
    @BindView(R.id.rl_jdt)
    RelativeLayout rl_jdt;

    /**
     * Every id bound in this fragment must exist in this layout, or binding throws when the
     * fragment's view is set up.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.question_fragment;
    }

    /**
     * Dereferences mTitleBar, so it must run after the views are bound, or it fails with a null
     * pointer.
     */
    @Override
    protected void initData() {
        mTitleBar.setTitle("充电疑难问答");
        // Makes the back control visible; without this the iv_back case below could not be
        // triggered from the title bar.
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Passing this fragment as the back handler routes the back tap into onClick, where the
        // iv_back case finishes the host activity.
        mTitleBar.setBackOnClick(this);
    }

    /**
     * This id list and the switch cases must stay in step. A row listed here with no case falls
     * into default and does nothing. A case with no entry here, other than iv_back, is never
     * reached from a row tap.
     */
    @OnClick({R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun,
            R.id.rl_Stopcharging, R.id.rl_nocode, R.id.rl_Nonetwork,
            R.id.rl_Requestrefund, R.id.rl_bill, R.id.rl_Notaccount,
            R.id.rl_Chargingrecord, R.id.rl_newwechat, R.id.rl_Chargingcharge,
            R.id.rl_Chargecalculation, R.id.rl_Developmentsite, R.id.rl_Openinghours,
            R.id.rl_ischarging, R.id.rl_Offer, R.id.rl_jdt})
    @Override
    public void onClick(View view) {
        // Each row case starts a new activity on top of the host through an explicit Intent with
        // no extras, and nothing comes back to this fragment. For example, tapping
        // rl_Chargingrecord matches that case and opens Chargingrecord.
        switch (view.getId()) {
            // iv_back is not in the @OnClick list. It arrives only through the listener handed to
            // the title bar in initData.
            case R.id.iv_back:
                // getActivity() returns null once the fragment is detached, so this line expects
                // the tap to arrive while the fragment is still attached.
                getActivity().finish();
                break;
            case R.id.rl_one:
                startActivity(new Intent(getActivity(), NotChargingActivity.class));
                break;
            case R.id.rl_jumpgun:
                startActivity(new Intent(getActivity(), JumpGunActivity.class));
                break;
            case R.id.rl_Lockgun:
                startActivity(new Intent(getActivity(), LookGunActivity.class));
                break;
            case R.id.rl_Stopcharging:
                startActivity(new Intent(getActivity(), StopChargingActivity.class));
                break;
            case R.id.rl_nocode:
                startActivity(new Intent(getActivity(), NoCodeActivity.class));
                break;
            case R.id.rl_Nonetwork:
                startActivity(new Intent(getActivity(), NonetworkActivity.class));
                break;
            case R.id.rl_Requestrefund:
                startActivity(new Intent(getActivity(), RequestrefundActivity.class));
                break;
            case R.id.rl_bill:
                startActivity(new Intent(getActivity(), BillActivity.class));
                break;
            case R.id.rl_Notaccount:
                startActivity(new Intent(getActivity(), NotaccountActivity.class));
                break;
            case R.id.rl_Chargingrecord:
                startActivity(new Intent(getActivity(), Chargingrecord.class));
                break;
            case R.id.rl_newwechat:
                startActivity(new Intent(getActivity(), NewWeChatActivity.class));
                break;
            case R.id.rl_Chargingcharge:
                startActivity(new Intent(getActivity(), ChargingchargeActivity.class));
                break;
            case R.id.rl_Chargecalculation:
                startActivity(new Intent(getActivity(), ChargecalculationActivity.class));
                break;
            case R.id.rl_Developmentsite:
                startActivity(new Intent(getActivity(), DevelopmentsiteActivity.class));
                break;
            case R.id.rl_Openinghours:
                startActivity(new Intent(getActivity(), OpeninghoursActivity.class));
                break;
            case R.id.rl_ischarging:
                startActivity(new Intent(getActivity(), IsCharingActivity.class));
                break;
            case R.id.rl_Offer:
                startActivity(new Intent(getActivity(), OfferActivity.class));
                break;
            case R.id.rl_jdt:
                startActivity(new Intent(getActivity(), JdtActivity.class));
                break;
            // Any other id, including one added to the layout but not handled here, is ignored.
            default:
                break;
        }
    }
}
