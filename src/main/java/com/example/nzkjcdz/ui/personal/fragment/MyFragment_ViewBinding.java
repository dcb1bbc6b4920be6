/*
 * Binds the personal-center screen's views to fields on the given fragment and routes its
 * clickable rows, icons and add-car slots to the fragment's single onClick(View). The constructor
 * walks the layout in a fixed order. Each view that is both a field and a click target is found
 * once, cast for the field, and then given a listener. Views that are click targets only are
 * stored just on this binding. unbind() nulls every fragment field, detaches each listener it set,
 * and throws if called a second time.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It becomes null after unbind(), and that null is the
   * guard against clearing twice.
   */
  private MyFragment target;

  /**
   * One reference per view that got a listener, 21 in all. unbind() reads them to remove the
   * listeners. Eight of them (integral mall through add-car 3) are held only here, because the
   * fragment has no matching field.
   */
  private View suerNameView;
  private View orderView;
  private View youhqView;
  private View collectionView;
  private View bespeakView;
  private View balanceView;
  private View userHardView;
  private View signinView;
  private View statisticsView;
  private View billRecordView;
  private View settingView;
  private View inviteFriendView;
  private View questionAnswerView;
  private View integralMallView;
  private View dynamicView;
  private View carView;
  private View routePlanningView;
  private View electricView;
  private View addCar1View;
  private View addCar2View;
  private View addCar3View;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // This pattern repeats for each view that is both a field and clickable. findRequiredView
    // returns a plain View, castView checks it against TextView for the field, and the uncast
    // reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_suerName, "field 'tv_suerName' and method 'onClick'");
    target.tv_suerName = Utils.castView(view, R.id.tv_suerName, "field 'tv_suerName'", TextView.class);
    suerNameView = view;
    // Every listener in this constructor forwards to the same fragment onClick(View), so the
    // fragment must switch on the clicked view's id. The debouncing wrapper drops repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views such as this one get a field but no listener, so unbind() clears only the
    // field.
    target.tv_memberLevel = Utils.findRequiredViewAsType(source, R.id.tv_memberLevel, "field 'tv_memberLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_youhq is cast to LinearLayout, so the layout element behind this id must be a
    // LinearLayout or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_youhq, "field 'rl_youhq' and method 'onClick'");
    target.rl_youhq = Utils.castView(view, R.id.rl_youhq, "field 'rl_youhq'", LinearLayout.class);
    youhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tv_yhj'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'onClick'");
    target.ll_collection = Utils.castView(view, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_recharge_integral = Utils.findRequiredViewAsType(source, R.id.tv_recharge_integral, "field 'tv_recharge_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bespeak, "field 'll_bespeak' and method 'onClick'");
    target.ll_bespeak = Utils.castView(view, R.id.ll_bespeak, "field 'll_bespeak'", LinearLayout.class);
    bespeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bespeak = Utils.findRequiredViewAsType(source, R.id.tv_bespeak, "field 'tv_bespeak'", TextView.class);
    target.tv_card_member = Utils.findRequiredViewAsType(source, R.id.tv_card_member, "field 'tv_card_member'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onClick'");
    target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_image is only a field. The clickable avatar inside the screen is iv_userhard, bound just
    // below.
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_userhard, "field 'iv_userhard' and method 'onClick'");
    target.iv_userhard = Utils.castView(view, R.id.iv_userhard, "field 'iv_userhard'", ImageView.class);
    userHardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_signinNumber = Utils.findRequiredViewAsType(source, R.id.tv_signinNumber, "field 'tv_signinNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_signin, "field 'iv_signin' and method 'onClick'");
    target.iv_signin = Utils.castView(view, R.id.iv_signin, "field 'iv_signin'", ImageView.class);
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three image-and-text pairs, one per car slot, are bound as fields only. Taps for the slots
    // come in through rl_add_car1..3 near the end of the constructor.
    target.iv_car1 = Utils.findRequiredViewAsType(source, R.id.iv_car1, "field 'iv_car1'", ImageView.class);
    target.tv_car1 = Utils.findRequiredViewAsType(source, R.id.tv_car1, "field 'tv_car1'", TextView.class);
    target.iv_car2 = Utils.findRequiredViewAsType(source, R.id.iv_car2, "field 'iv_car2'", ImageView.class);
    target.tv_car2 = Utils.findRequiredViewAsType(source, R.id.tv_car2, "field 'tv_car2'", TextView.class);
    target.iv_car3 = Utils.findRequiredViewAsType(source, R.id.iv_car3, "field 'iv_car3'", ImageView.class);
    target.tv_car3 = Utils.findRequiredViewAsType(source, R.id.tv_car3, "field 'tv_car3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics, "field 'rl_statistics' and method 'onClick'");
    target.rl_statistics = Utils.castView(view, R.id.rl_statistics, "field 'rl_statistics'", RelativeLayout.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id rl_bespeak is bound to the field rlBespeak with no click handler. It is separate from
    // ll_bespeak above, which is the clickable one.
    target.rlBespeak = Utils.findRequiredViewAsType(source, R.id.rl_bespeak, "field 'rlBespeak'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_billrecord, "field 'rl_billrecord' and method 'onClick'");
    target.rl_billrecord = Utils.castView(view, R.id.rl_billrecord, "field 'rl_billrecord'", RelativeLayout.class);
    billRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is rl_setting but the fragment field is rlsetting. The quoted description names the
    // field, so an error here mentions 'rlsetting'.
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlsetting' and method 'onClick'");
    target.rlsetting = Utils.castView(view, R.id.rl_setting, "field 'rlsetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_InviteFriend, "field 'rl_InviteFriend' and method 'onClick'");
    target.rl_InviteFriend = Utils.castView(view, R.id.rl_InviteFriend, "field 'rl_InviteFriend'", RelativeLayout.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Questionandanswer, "field 'rl_Questionandanswer' and method 'onClick'");
    target.rl_Questionandanswer = Utils.castView(view, R.id.rl_Questionandanswer, "field 'rl_Questionandanswer'", RelativeLayout.class);
    questionAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView is only looked up and stored. Any adapter or layout manager has to be set
    // by the fragment after binding.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // From here on, each view is bound for its click only. Its reference lives in this binding
    // alone, and the fragment can only identify it by the id passed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_integralMall, "method 'onClick'");
    integralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onClick'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'onClick'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_routePlanning, "method 'onClick'");
    routePlanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_electric, "method 'onClick'");
    electricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three add-car slots share the one onClick. The fragment has to map R.id.rl_add_car1,
    // rl_add_car2 and rl_add_car3 to the matching slot.
    view = Utils.findRequiredView(source, R.id.rl_add_car1, "method 'onClick'");
    addCar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_car2, "method 'onClick'");
    addCar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_car3, "method 'onClick'");
    addCar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Capturing and nulling target before clearing makes unbind() single-use. A second call sees
    // null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled here, so the fragment stops holding
    // views once bindings are cleared.
    target.mTitleBar = null;
    target.ll_name = null;
    target.tv_suerName = null;
    target.tv_memberLevel = null;
    target.rl_order = null;
    target.rl_youhq = null;
    target.tv_yhj = null;
    target.tv_collection = null;
    target.ll_collection = null;
    target.tv_recharge_integral = null;
    target.ll_bespeak = null;
    target.tv_bespeak = null;
    target.tv_card_member = null;
    target.tv_balance = null;
    target.ll_balance = null;
    target.ll_image = null;
    target.iv_userhard = null;
    target.tv_signinNumber = null;
    target.iv_signin = null;
    target.iv_car1 = null;
    target.tv_car1 = null;
    target.iv_car2 = null;
    target.tv_car2 = null;
    target.iv_car3 = null;
    target.tv_car3 = null;
    target.rl_statistics = null;
    target.rlBespeak = null;
    target.rl_billrecord = null;
    target.rlsetting = null;
    target.rl_InviteFriend = null;
    target.rl_Questionandanswer = null;
    target.recyclerview = null;

    // For each of the 21 stored views, the listener is removed before the reference is dropped.
    // The view then no longer holds the anonymous listener, which captures the fragment.
    suerNameView.setOnClickListener(null);
    suerNameView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    youhqView.setOnClickListener(null);
    youhqView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    bespeakView.setOnClickListener(null);
    bespeakView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    userHardView.setOnClickListener(null);
    userHardView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    billRecordView.setOnClickListener(null);
    billRecordView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    questionAnswerView.setOnClickListener(null);
    questionAnswerView = null;
    integralMallView.setOnClickListener(null);
    integralMallView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    carView.setOnClickListener(null);
    carView = null;
    routePlanningView.setOnClickListener(null);
    routePlanningView = null;
    electricView.setOnClickListener(null);
    electricView = null;
    addCar1View.setOnClickListener(null);
    addCar1View = null;
    addCar2View.setOnClickListener(null);
    addCar2View = null;
    addCar3View.setOnClickListener(null);
    addCar3View = null;
  }
}
