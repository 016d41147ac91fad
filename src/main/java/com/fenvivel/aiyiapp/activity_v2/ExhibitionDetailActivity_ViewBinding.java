/*
 * Connects ExhibitionDetailActivity's annotated fields to their views and routes two clicks to its
 * onViewClicked. The constructor finds each required view by id under source, by default the
 * window's decor view, stores it in the matching field, and attaches debouncing listeners to the
 * location row and the more-photos link. unbind reverses this by clearing every field and
 * detaching both listeners, and a second call throws.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.CoolNestedScrollView;

public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
  private ExhibitionDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners set here.
   */
  private View linearLocationView;
  private View tvMorePhotosView;

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(final ExhibitionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // A missing id makes the lookup throw, with the description string naming the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.linear_location, "field 'linearLocation' and method 'onViewClicked'");
    target.linearLocation = Utils.castView(view, R.id.linear_location, "field 'linearLocation'", LinearLayout.class);
    linearLocationView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_photos, "field 'tvMorePhotos' and method 'onViewClicked'");
    target.tvMorePhotos = Utils.castView(view, R.id.tv_more_photos, "field 'tvMorePhotos'", TextView.class);
    tvMorePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", CoolNestedScrollView.class);
    target.tvPhotosNum = Utils.findRequiredViewAsType(source, R.id.tv_photos_num, "field 'tvPhotosNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailActivity target = this.target;
    // target is nulled first, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOpenTime = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.linearLocation = null;
    target.tvFee = null;
    target.tvMorePhotos = null;
    target.rcvPhotos = null;
    target.rcvRecommend = null;
    target.nsv = null;
    target.tvPhotosNum = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    linearLocationView.setOnClickListener(null);
    linearLocationView = null;
    tvMorePhotosView.setOnClickListener(null);
    tvMorePhotosView = null;
  }
}
