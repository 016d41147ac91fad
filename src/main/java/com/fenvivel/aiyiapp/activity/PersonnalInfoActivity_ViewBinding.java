/*
 * Connects a PersonnalInfoActivity to its layout by finding each required view by id and storing
 * it in the matching activity field. Ten row containers get a click listener that forwards to the
 * activity's single onViewClicked, which must tell the rows apart by view id. Nine rows pair a
 * text view holding a value with the container the user taps, and the head row pairs the circular
 * image with its container. The pull scroll view and the root layout are bound without listeners.
 * unbind undoes everything once: it clears the target reference, nulls all twenty-two fields and
 * detaches the ten listeners.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class PersonnalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind treats a null here as a repeated
   * call.
   */
  private PersonnalInfoActivity target;

  /**
   * One reference per clickable row, kept apart from the activity fields so unbind can still reach
   * each view to remove its listener after those fields are nulled.
   */
  private View linearSetHeadClickView;
  private View linearNickNameClickView;
  private View linearGenderClickView;
  private View linearDistrictClickView;
  private View linearIntrClickView;
  private View linearTagClickView;
  private View linearSummaryClickView;
  private View linearCareerClickView;
  private View linearWorkClickView;
  private View linearEduClickView;

  @UiThread
  public PersonnalInfoActivity_ViewBinding(PersonnalInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnalInfoActivity_ViewBinding(final PersonnalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view is not
    // of the given class. The error names the field from the description string, so a layout
    // change shows up at bind time rather than as a later null.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CoolCircleImageView.class);
    // A clickable row is looked up untyped and then cast, because the one instance is stored as
    // the activity field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.linear_set_head, "field 'linearSetHead' and method 'onViewClicked'");
    target.linearSetHead = Utils.castView(view, R.id.linear_set_head, "field 'linearSetHead'", LinearLayout.class);
    linearSetHeadClickView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread has moved on, so a fast double tap does not run onViewClicked twice; all ten rows
    // share the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same find, cast, remember and listen sequence repeats for each remaining row. A new row
    // needs a field here, a matching null-out in unbind and a listener removal, or unbind no
    // longer mirrors the constructor.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_nick_name, "field 'linearNickName' and method 'onViewClicked'");
    target.linearNickName = Utils.castView(view, R.id.linear_nick_name, "field 'linearNickName'", LinearLayout.class);
    linearNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_gender, "field 'linearGender' and method 'onViewClicked'");
    target.linearGender = Utils.castView(view, R.id.linear_gender, "field 'linearGender'", LinearLayout.class);
    linearGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_district, "field 'linearDistrict' and method 'onViewClicked'");
    target.linearDistrict = Utils.castView(view, R.id.linear_district, "field 'linearDistrict'", LinearLayout.class);
    linearDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_intr, "field 'linearIntr' and method 'onViewClicked'");
    target.linearIntr = Utils.castView(view, R.id.linear_intr, "field 'linearIntr'", LinearLayout.class);
    linearIntrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_tag, "field 'linearTag' and method 'onViewClicked'");
    target.linearTag = Utils.castView(view, R.id.linear_tag, "field 'linearTag'", LinearLayout.class);
    linearTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_summary, "field 'linearSummary' and method 'onViewClicked'");
    target.linearSummary = Utils.castView(view, R.id.linear_summary, "field 'linearSummary'", LinearLayout.class);
    linearSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_career, "field 'linearCareer' and method 'onViewClicked'");
    target.linearCareer = Utils.castView(view, R.id.linear_career, "field 'linearCareer'", LinearLayout.class);
    linearCareerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_work, "field 'linearWork' and method 'onViewClicked'");
    target.linearWork = Utils.castView(view, R.id.linear_work, "field 'linearWork'", LinearLayout.class);
    linearWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_edu, "field 'linearEdu' and method 'onViewClicked'");
    target.linearEdu = Utils.castView(view, R.id.linear_edu, "field 'linearEdu'", LinearLayout.class);
    linearEduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These last two views take no clicks, so no view reference is kept for them.
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", PullScrollView.class);
    target.activityPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_person_info, "field 'activityPersonInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnalInfoActivity target = this.target;
    // A second call throws here instead of failing later on a row reference that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so any activity code that touches these fields
    // after unbinding sees null.
    target.imgHead = null;
    target.linearSetHead = null;
    target.tvNickName = null;
    target.linearNickName = null;
    target.tvGender = null;
    target.linearGender = null;
    target.tvDistrict = null;
    target.linearDistrict = null;
    target.tvIntr = null;
    target.linearIntr = null;
    target.tvTag = null;
    target.linearTag = null;
    target.tvSummary = null;
    target.linearSummary = null;
    target.tvCareer = null;
    target.linearCareer = null;
    target.tvWork = null;
    target.linearWork = null;
    target.tvEdu = null;
    target.linearEdu = null;
    target.swp = null;
    target.activityPersonInfo = null;

    // Listeners are removed through the stored references because the matching activity fields
    // were cleared above, and each reference is then nulled as well.
    linearSetHeadClickView.setOnClickListener(null);
    linearSetHeadClickView = null;
    linearNickNameClickView.setOnClickListener(null);
    linearNickNameClickView = null;
    linearGenderClickView.setOnClickListener(null);
    linearGenderClickView = null;
    linearDistrictClickView.setOnClickListener(null);
    linearDistrictClickView = null;
    linearIntrClickView.setOnClickListener(null);
    linearIntrClickView = null;
    linearTagClickView.setOnClickListener(null);
    linearTagClickView = null;
    linearSummaryClickView.setOnClickListener(null);
    linearSummaryClickView = null;
    linearCareerClickView.setOnClickListener(null);
    linearCareerClickView = null;
    linearWorkClickView.setOnClickListener(null);
    linearWorkClickView = null;
    linearEduClickView.setOnClickListener(null);
    linearEduClickView = null;
  }
}
