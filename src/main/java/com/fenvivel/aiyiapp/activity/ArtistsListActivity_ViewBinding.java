/*
 * Connects ArtistsListActivity's view fields to layout views by id. Clicks on the close, search
 * and type views are routed to onViewClicked through debounced listeners. The constructor does the
 * lookups against a root view. unbind nulls every bound field, removes the three listeners, and
 * may be called only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ArtistsListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings are already gone.
   */
  private ArtistsListActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewImgClose;
  private View viewImgSearch;
  private View viewLinearType;

  @UiThread
  public ArtistsListActivity_ViewBinding(ArtistsListActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistsListActivity_ViewBinding(final ArtistsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent from the
    // root.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // The debounced listener forwards the tapped view, and onViewClicked switches on its id.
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
    // Views without click bindings are looked up and cast in one step.
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", ListView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.rcvFilter = Utils.findRequiredViewAsType(source, R.id.rcv_filter, "field 'rcvFilter'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = Utils.castView(view, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    viewLinearType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsListActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgSearch = null;
    target.lvArtist = null;
    target.swp = null;
    target.rcvFilter = null;
    target.tvType = null;
    target.linearType = null;
    target.imgOpen = null;
    target.swpEmpty = null;

    // Listeners are removed so the views stop calling into the activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewLinearType.setOnClickListener(null);
    viewLinearType = null;
  }
}
