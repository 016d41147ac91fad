/*
 * Connects Home2Activity's @BindView fields and @OnClick method to the views of its layout, and
 * disconnects them again. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the target. The four clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked and are held in fields of their own.
 * unbind may run once; it clears the target's fields and removes those listeners.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class Home2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a second call.
   */
  private Home2Activity target;

  /**
   * These four references exist only so unbind can detach the click listeners it installed.
   */
  private View viewImgQrcode;
  private View viewRelCat;
  private View viewImgSearch;
  private View viewEtSearch;

  @UiThread
  public Home2Activity_ViewBinding(Home2Activity target) {
    // Uses the window's decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home2Activity_ViewBinding(final Home2Activity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    viewImgQrcode = view;
    // ButterKnife's debouncing listener drops a second click arriving in the same frame as the
    // first, so one tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", ImageView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_cat, "field 'relCat' and method 'onViewClicked'");
    target.relCat = Utils.castView(view, R.id.rel_cat, "field 'relCat'", RelativeLayout.class);
    viewRelCat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", LinearLayout.class);
    target.rcvHome = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'rcvHome'", ListView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityHome = Utils.findRequiredViewAsType(source, R.id.activity_home, "field 'activityHome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2Activity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.imgCat = null;
    target.tvNums = null;
    target.relCat = null;
    target.imgSearch = null;
    target.relTitle = null;
    target.rcvHome = null;
    target.swp = null;
    target.etSearch = null;
    target.activityHome = null;

    // Listeners are removed as well, because the views may outlive the binding and would otherwise
    // still call into the activity.
    viewImgQrcode.setOnClickListener(null);
    viewImgQrcode = null;
    viewRelCat.setOnClickListener(null);
    viewRelCat = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
