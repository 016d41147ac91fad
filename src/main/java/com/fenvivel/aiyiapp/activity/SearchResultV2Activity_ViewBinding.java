/*
 * Binds the views of SearchResultV2Activity's layout into its fields and sends taps on seven views
 * to its onViewClicked: the close icon, the search box, the default, sales and price rows, the
 * filter text, and the center icon. The activity's handler must therefore tell these seven sources
 * apart by the view it receives. The clickable views are also kept in this class's own fields, so
 * unbind can detach their listeners after it nulls every activity field. A binding is released at
 * most once, because a second unbind throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class SearchResultV2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is what makes a second unbind fail.
   */
  private SearchResultV2Activity target;

  /**
   * Each of these seven fields holds one clickable view, kept only so unbind can remove its
   * listener; the names follow the view ids as they stand.
   */
  private View view2131296719;

  private View view2131296599;

  private View view2131296893;

  private View view2131296959;

  private View view2131296949;

  private View view2131297517;

  private View view2131296715;

  @UiThread
  public SearchResultV2Activity_ViewBinding(SearchResultV2Activity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultV2Activity_ViewBinding(final SearchResultV2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
    // so a layout change breaks binding right away instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText itself gets a click listener, so tapping the search box on this screen reaches
    // onViewClicked rather than only opening the keyboard.
    view = Utils.findRequiredView(source, R.id.et_key, "field 'etKey' and method 'onViewClicked'");
    target.etKey = Utils.castView(view, R.id.et_key, "field 'etKey'", EditText.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbChange has no listener in this class; any reaction to it would have to be set up by the
    // activity.
    target.cbChange = Utils.findRequiredViewAsType(source, R.id.cb_change, "field 'cbChange'", CheckBox.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // The checkboxes and images in the sort rows are bound only as fields; taps are handled by the
    // enclosing linearDefault, linearSales and linearPrice rows.
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_default, "field 'linearDefault' and method 'onViewClicked'");
    target.linearDefault = Utils.castView(view, R.id.linear_default, "field 'linearDefault'", LinearLayout.class);
    view2131296893 = view;
    // Debouncing filters out repeated taps that arrive together, so a quick double tap on a sort
    // row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSales = Utils.findRequiredViewAsType(source, R.id.cb_sales, "field 'cbSales'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_sales, "field 'linearSales' and method 'onViewClicked'");
    target.linearSales = Utils.castView(view, R.id.linear_sales, "field 'linearSales'", LinearLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_price, "field 'linearPrice' and method 'onViewClicked'");
    target.linearPrice = Utils.castView(view, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFilter is the only text view in the filter bar that forwards clicks; linearFilter, bound
    // below, is not clickable here.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
    // Two refresh layouts are bound, swp and swpEmpty; no listeners are attached to them here, so
    // refresh handling is the activity's job.
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
    target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    // imgCenter is the last clickable view and the seventh one routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_center, "field 'imgCenter' and method 'onViewClicked'");
    target.imgCenter = Utils.castView(view, R.id.img_center, "field 'imgCenter'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultV2Activity target = this.target;
    // Reading target into a local first means the check and all the clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including the ones with no listener, so the
    // activity keeps no references to the views.
    target.imgClose = null;
    target.etKey = null;
    target.cbChange = null;
    target.linearTop = null;
    target.cbDefault = null;
    target.imgDefault = null;
    target.linearDefault = null;
    target.cbSales = null;
    target.linearSales = null;
    target.cbPrice = null;
    target.imgPrice = null;
    target.linearPrice = null;
    target.tvFilter = null;
    target.linearFilter = null;
    target.rcvSearch = null;
    target.swp = null;
    target.imgNoData = null;
    target.tvNoDataInfo = null;
    target.swpEmpty = null;
    target.imgCenter = null;
    target.relContent = null;

    // The listeners are removed in the same order the constructor attached them; each view field
    // is then nulled.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
