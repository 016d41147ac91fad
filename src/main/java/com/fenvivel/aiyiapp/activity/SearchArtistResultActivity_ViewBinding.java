/*
 * Connects SearchArtistResultActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under a root view, casts it into the matching field, and for
 * the three clickable views attaches a debouncing listener that calls onViewClicked. The views
 * with listeners are also kept here, so that unbind can clear the activity's fields and detach
 * those listeners. unbind may run only once.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class SearchArtistResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchArtistResultActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View viewImgClose;
  private View viewEtKey;
  private View viewTvCancel;

  @UiThread
  public SearchArtistResultActivity_ViewBinding(SearchArtistResultActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    // onCreate binds only after setContentLayoutWithoutOrginalTitle.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchArtistResultActivity_ViewBinding(final SearchArtistResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // A DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // cannot, for example, start SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_key, "field 'etKey' and method 'onViewClicked'");
    target.etKey = Utils.castView(view, R.id.et_key, "field 'etKey'", EditText.class);
    viewEtKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only looked up and cast, with no listener and
    // nothing stored for unbind.
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArtistResultActivity target = this.target;
    // A second unbind fails here rather than dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.etKey = null;
    target.tvCancel = null;
    target.rcvSearch = null;
    target.swp = null;
    target.swpEmpty = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewEtKey.setOnClickListener(null);
    viewEtKey = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
