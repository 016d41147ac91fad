/*
 * Binds ArtistDetailsActivity's views. The constructor assigns the web view and the three icon
 * fields from the source view, and gives each icon a debounced click listener that passes the
 * clicked view to onViewClicked, which chooses the action by its id. unbind clears the fields and
 * listeners once and throws if it is called again.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class ArtistDetailsActivity_ViewBinding implements Unbinder {
  private ArtistDetailsActivity target;

  private View imgCloseView;

  private View imgShareView;

  private View imgImView;

  @UiThread
  public ArtistDetailsActivity_ViewBinding(ArtistDetailsActivity target) {
    // Uses the decor view as the search root, so it only works once the activity's content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistDetailsActivity_ViewBinding(final ArtistDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Each clickable id is required: if the layout lacks it, findRequiredView throws. Renaming an
    // id therefore means updating it both here and in the @OnClick list.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass p0, so onViewClicked can tell the buttons apart by getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_im, "field 'imgIm' and method 'onViewClicked'");
    target.imgIm = Utils.castView(view, R.id.img_im, "field 'imgIm'", ImageView.class);
    imgImView = view;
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
    ArtistDetailsActivity target = this.target;
    // target is nulled on the first call, so a repeat call fails here instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.imgClose = null;
    target.imgShare = null;
    target.imgIm = null;

    // The listeners are removed through the saved view references, because the target's matching
    // fields were nulled just above.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgImView.setOnClickListener(null);
    imgImView = null;
  }
}
