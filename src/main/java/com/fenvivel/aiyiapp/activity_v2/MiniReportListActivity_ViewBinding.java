/*
 * Assigns the four bound fields of MiniReportListActivity from views found by id under a source
 * view, and nulls them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.view.PinnedHeaderListView;

public class MiniReportListActivity_ViewBinding implements Unbinder {
  private MiniReportListActivity target;

  @UiThread
  public MiniReportListActivity_ViewBinding(MiniReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniReportListActivity_ViewBinding(MiniReportListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view found there
    // has another type.
    target.pinnedheaderListview = Utils.findRequiredViewAsType(source, R.id.pinnedheader_listview, "field 'pinnedheaderListview'", PinnedHeaderListView.class);
    target.letterIndex = Utils.findRequiredViewAsType(source, R.id.letter_index, "field 'letterIndex'", CoolLetterIndexer.class);
    target.tvIndexCenter = Utils.findRequiredViewAsType(source, R.id.tv_index_center, "field 'tvIndexCenter'", TextView.class);
    target.relList = Utils.findRequiredViewAsType(source, R.id.rel_list, "field 'relList'", RelativeLayout.class);
  }

  /**
   * target is cleared before the fields, so a second unbind call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MiniReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinnedheaderListview = null;
    target.letterIndex = null;
    target.tvIndexCenter = null;
    target.relList = null;
  }
}
