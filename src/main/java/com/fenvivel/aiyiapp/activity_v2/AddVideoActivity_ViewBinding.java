/*
 * Connects AddVideoActivity's annotated view fields to views found under a root view, and routes
 * clicks on tv_add_cover, img_play, tv_channels and tv_works to onViewClicked. Each clickable view
 * is looked up, cast, stored and given a listener, in that order. unbind reverses this by clearing
 * the fields and detaching the listeners, and it can run only once.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

public class AddVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is what marks the binding as cleared.
   */
  private AddVideoActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view2131297426;

  private View view2131296757;

  private View view2131297461;

  private View view2131297657;

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Uses the window's decor view as the root, so binding works only after the layout is set.
    // AddVideoActivity calls ButterKnife.bind after setContentLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field it was meant for.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", CoolCustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cover, "field 'tvAddCover' and method 'onViewClicked'");
    target.tvAddCover = Utils.castView(view, R.id.tv_add_cover, "field 'tvAddCover'", TextView.class);
    view2131297426 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relCover = Utils.findRequiredViewAsType(source, R.id.rel_cover, "field 'relCover'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_channels, "field 'tvChannels' and method 'onViewClicked'");
    target.tvChannels = Utils.castView(view, R.id.tv_channels, "field 'tvChannels'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_works, "field 'tvWorks' and method 'onViewClicked'");
    target.tvWorks = Utils.castView(view, R.id.tv_works, "field 'tvWorks'", TextView.class);
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvAddCover = null;
    target.imgPlay = null;
    target.relCover = null;
    target.etTitle = null;
    target.tvChannels = null;
    target.etSummary = null;
    target.tvWorks = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
  }
}
