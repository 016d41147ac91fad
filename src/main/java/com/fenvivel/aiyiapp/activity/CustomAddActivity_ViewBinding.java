/*
 * Connects CustomAddActivity's annotated fields to the views in its layout and routes clicks on
 * the head image, minus, plus and confirm views to onViewClicked. The constructor looks up each id
 * under a source view, casts it to the field's type and stores it on the target, keeping the four
 * clickable views in fields of its own. unbind reverses this: it clears every target field,
 * removes the four click listeners and drops those references. unbind may succeed only once per
 * binding.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class CustomAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CustomAddActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners the constructor set on
   * them.
   */
  private View viewImgHead;
  private View viewImgReduce;
  private View viewImgAdd;
  private View viewTvConfirm;

  @UiThread
  public CustomAddActivity_ViewBinding(CustomAddActivity target) {
    // Binding an activity searches its whole window, from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAddActivity_ViewBinding(final CustomAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the field's type. A layout missing any of these ids therefore fails here rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CoolCircleImageView.class);
    viewImgHead = view;
    // The debouncing listener forwards a click to onViewClicked but drops further clicks delivered
    // before the main thread has run again after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single call that throws under the
    // same conditions.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    viewImgReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rdbtPerson = Utils.findRequiredViewAsType(source, R.id.rdbt_person, "field 'rdbtPerson'", RadioButton.class);
    target.rdbtCompany = Utils.findRequiredViewAsType(source, R.id.rdbt_company, "field 'rdbtCompany'", RadioButton.class);
    target.rdgFilter = Utils.findRequiredViewAsType(source, R.id.rdg_filter, "field 'rdgFilter'", RadioGroup.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", EditText.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", EditText.class);
    target.linearPerson = Utils.findRequiredViewAsType(source, R.id.linear_person, "field 'linearPerson'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", EditText.class);
    target.tvCompanyPerson = Utils.findRequiredViewAsType(source, R.id.tv_company_person, "field 'tvCompanyPerson'", EditText.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", EditText.class);
    target.linearCompany = Utils.findRequiredViewAsType(source, R.id.linear_company, "field 'linearCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityCustomAdd = Utils.findRequiredViewAsType(source, R.id.activity_custom_add, "field 'activityCustomAdd'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAddActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgPic = null;
    target.tvTitle = null;
    target.imgReduce = null;
    target.tvNum = null;
    target.imgAdd = null;
    target.rdbtPerson = null;
    target.rdbtCompany = null;
    target.rdgFilter = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.linearPerson = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPerson = null;
    target.tvCompanyPhone = null;
    target.linearCompany = null;
    target.tvConfirm = null;
    target.activityCustomAdd = null;
    target.tvPrice = null;

    // Listeners are detached so these views stop calling back into the activity after unbinding.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewImgReduce.setOnClickListener(null);
    viewImgReduce = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
