/*
 * A ButterKnife view binder for TagArtistActivity, which fills the activity's three view fields by
 * ID from a view, or from the window's decor view by default. unbind nulls those fields and throws
 * if the bindings were already cleared.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class TagArtistActivity_ViewBinding implements Unbinder {
  private TagArtistActivity target;

  @UiThread
  public TagArtistActivity_ViewBinding(TagArtistActivity target) {
    // The single-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagArtistActivity_ViewBinding(TagArtistActivity target, View source) {
    this.target = target;

    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.lvArtist = Utils.findRequiredViewAsType(source, R.id.lv_artist, "field 'lvArtist'", RecyclerView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagArtistActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swp = null;
    target.lvArtist = null;
    target.swpEmpty = null;
  }
}
