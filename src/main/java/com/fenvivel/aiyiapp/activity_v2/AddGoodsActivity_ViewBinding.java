/*
 * Connects AddGoodsActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, checks its type, and throws if a required view is absent. It also
 * gives tv_type and tv_time listeners that forward to onViewClicked. unbind reverses this, nulling
 * the fields and removing both listeners, and may run only once.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View tvTypeView;

  private View tvTimeView;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.rcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcvPhotos'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etDiameter = Utils.findRequiredViewAsType(source, R.id.et_diameter, "field 'etDiameter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMaterials = Utils.findRequiredViewAsType(source, R.id.et_materials, "field 'etMaterials'", EditText.class);
    target.activityAddGoods = Utils.findRequiredViewAsType(source, R.id.activity_add_goods, "field 'activityAddGoods'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPhotos = null;
    target.etName = null;
    target.etAuthor = null;
    target.tvType = null;
    target.etLength = null;
    target.etWidth = null;
    target.etHeight = null;
    target.etDiameter = null;
    target.tvTime = null;
    target.etMaterials = null;
    target.activityAddGoods = null;

    // Removing the listeners lets these views drop their reference to the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
