/*
 * Finds the views of a ResultActivity layout, stores them in the activity's fields, and makes taps
 * on the two text buttons call the activity's onViewClicked. The constructor does all the binding
 * in one pass. unbind reverses it: it nulls each field and removes the listeners from the two
 * views held in view2131297248 and view2131297250. Each binding can be released only once, because
 * a second unbind finds target already null and throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means this binding has already been released.
   */
  private ResultActivity target;

  /**
   * Kept only so unbind can remove the click listener from the resultJxbutton view; view2131297250
   * plays the same role for resultTcbutton.
   */
  private View view2131297248;

  private View view2131297250;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that lacks any of these ids fails here instead of leaving a null field.
    target.resultTvError = Utils.findRequiredViewAsType(source, R.id.result_tv_error, "field 'resultTvError'", TextView.class);
    target.resultImageExample = Utils.findRequiredViewAsType(source, R.id.result_image_example, "field 'resultImageExample'", ImageView.class);
    target.resultLlImage = Utils.findRequiredViewAsType(source, R.id.result_ll_image, "field 'resultLlImage'", LinearLayout.class);
    target.resultWebview = Utils.findRequiredViewAsType(source, R.id.result_webview, "field 'resultWebview'", WebView.class);
    target.resultTvTishi = Utils.findRequiredViewAsType(source, R.id.result_tv_tishi, "field 'resultTvTishi'", TextView.class);
    // The raw view is fetched first so the same object can be cast into the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.result_jxbutton, "field 'resultJxbutton' and method 'onViewClicked'");
    target.resultJxbutton = Utils.castView(view, R.id.result_jxbutton, "field 'resultJxbutton'", TextView.class);
    view2131297248 = view;
    // DebouncingOnClickListener filters out taps that arrive together, so a quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons reach the same handler, which must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_tcbutton, "field 'resultTcbutton' and method 'onViewClicked'");
    target.resultTcbutton = Utils.castView(view, R.id.result_tcbutton, "field 'resultTcbutton'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultViewpage = Utils.findRequiredViewAsType(source, R.id.result_viewpage, "field 'resultViewpage'", ViewPager.class);
    target.activityResult = Utils.findRequiredViewAsType(source, R.id.activity_result, "field 'activityResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // The field is read into a local first, so the check and the clearing below work on the same
    // reference; once it is nulled, this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTvError = null;
    target.resultImageExample = null;
    target.resultLlImage = null;
    target.resultWebview = null;
    target.resultTvTishi = null;
    target.resultJxbutton = null;
    target.resultTcbutton = null;
    target.resultViewpage = null;
    target.activityResult = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
