/*
 * Connects AccountCenterActivity's view fields to the views with matching ids and routes clicks on
 * seven of them to its onViewClicked. Construction finds each required view and casts it to the
 * field's type. For clickable views it keeps the view in a field and attaches a debouncing
 * listener. unbind reverses this once: it nulls the activity's fields, detaches every listener and
 * drops the target, so a second call throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class AccountCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private AccountCenterActivity target;

  /**
   * The seven view fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131296711;

  private View view2131296954;

  private View view2131296955;

  private View view2131296914;

  private View view2131296956;

  private View view2131296866;

  private View view2131296878;

  @UiThread
  public AccountCenterActivity_ViewBinding(AccountCenterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // onCreate sets it before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCenterActivity_ViewBinding(final AccountCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296711 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
    // onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CoolCircleImageView.class);
    target.tvAliveMoney = Utils.findRequiredViewAsType(source, R.id.tv_alive_money, "field 'tvAliveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_alive_money, "field 'linearAliveMoney' and method 'onViewClicked'");
    target.linearAliveMoney = Utils.castView(view, R.id.linear_alive_money, "field 'linearAliveMoney'", LinearLayout.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPullMoney = Utils.findRequiredViewAsType(source, R.id.tv_pull_money, "field 'tvPullMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_pull_money, "field 'linearPullMoney' and method 'onViewClicked'");
    target.linearPullMoney = Utils.castView(view, R.id.linear_pull_money, "field 'linearPullMoney'", LinearLayout.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_push, "field 'linearPush' and method 'onViewClicked'");
    target.linearPush = Utils.castView(view, R.id.linear_push, "field 'linearPush'", LinearLayout.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pull, "field 'linearPull' and method 'onViewClicked'");
    target.linearPull = Utils.castView(view, R.id.linear_pull, "field 'linearPull'", LinearLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_look, "field 'linearLook' and method 'onViewClicked'");
    target.linearLook = Utils.castView(view, R.id.linear_look, "field 'linearLook'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", PullScrollView.class);
    view = Utils.findRequiredView(source, R.id.linear_cards, "field 'linearCards' and method 'onViewClicked'");
    target.linearCards = Utils.castView(view, R.id.linear_cards, "field 'linearCards'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; the target check below enforces this by throwing on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPhone = null;
    target.imgHead = null;
    target.tvAliveMoney = null;
    target.linearAliveMoney = null;
    target.tvPullMoney = null;
    target.linearPullMoney = null;
    target.linearPush = null;
    target.linearPull = null;
    target.linearLook = null;
    target.swp = null;
    target.linearCards = null;

    // Clearing each listener drops the listener's reference to the activity, so the views no
    // longer reach it.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
