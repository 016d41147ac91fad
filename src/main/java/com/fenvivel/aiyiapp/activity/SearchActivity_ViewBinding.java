/*
 * Binds SearchActivity's views into its fields and sends taps on the close icon, the cancel text
 * and the clear text to its onViewClicked. The three clickable views are also kept in this class's
 * fields, so unbind can detach their listeners after it nulls the activity's fields. unbind can
 * succeed only once; a second call throws because target is already null.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the img_close view only so unbind can remove its listener; view2131297448 does the same
   * for tv_cancel and view2131297469 for tv_clear.
   */
  private View view2131296719;

  private View view2131297448;

  private View view2131297469;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches for every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails when the
    // activity is bound instead of causing a null dereference later.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296719 = view;
    // The debouncing listener filters out taps that arrive together, so a double tap does not
    // finish or clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_key gets no click listener here; SearchActivity reacts to the keyboard search action on
    // it instead.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", CoolTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind again after a successful unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.etKey = null;
    target.tvCancel = null;
    target.flHot = null;
    target.tvClear = null;
    target.lvHistory = null;
    target.activitySearch = null;

    // Removing the listeners releases the anonymous objects that hold a reference to the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
