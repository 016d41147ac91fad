/*
 * Finds the photo pager and the title text of a PreviewPhotosActivity by id, searching either a
 * given root view or the window's decor view, and stores them in the activity's fields. unbind
 * clears those fields and works only once.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.MutipleTouchViewPager;

public class PreviewPhotosActivity_ViewBinding implements Unbinder {
  private PreviewPhotosActivity target;

  @UiThread
  public PreviewPhotosActivity_ViewBinding(PreviewPhotosActivity target) {
    // Searches from the whole decor view, so the activity's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPhotosActivity_ViewBinding(PreviewPhotosActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", MutipleTouchViewPager.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.topTitle = null;
  }
}
