/*
 * Looks up HomeV2Activity's views by id and stores them in its fields. It also sends clicks on the
 * QR-code and search images to its onViewClicked. The constructor does all of this at once, and
 * unbind undoes it, after which this instance cannot be used again.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;

public class HomeV2Activity_ViewBinding implements Unbinder {
  private HomeV2Activity target;

  /**
   * Holds on to the clickable view so that unbind can still remove its listener after the activity
   * reference has been cleared.
   */
  private View view2131296760;

  private View view2131296765;

  @UiThread
  public HomeV2Activity_ViewBinding(HomeV2Activity target) {
    // When only the activity is given, its window's decor view is the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeV2Activity_ViewBinding(final HomeV2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails straight away if the id is absent, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    view2131296760 = view;
    // The debouncing listener filters out rapid repeated clicks before handing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeV2Activity target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.magicIndicator = null;
    target.imgSearch = null;
    target.pager = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
