package com.fenvivel.aiyiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;

public class CustomAddActivity$$ViewBinder<T extends CustomAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated layout. The description string
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // img_head, img_reduce, img_add and tv_confirm share onViewClicked, which tells them apart by
    // view id. DebouncingOnClickListener drops a click arriving right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: these are bound as fields with no listener attached.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = finder.castView(view, R.id.img_reduce, "field 'imgReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdbt_person, "field 'rdbtPerson'");
    target.rdbtPerson = finder.castView(view, R.id.rdbt_person, "field 'rdbtPerson'");
    view = finder.findRequiredView(source, R.id.rdbt_company, "field 'rdbtCompany'");
    target.rdbtCompany = finder.castView(view, R.id.rdbt_company, "field 'rdbtCompany'");
    view = finder.findRequiredView(source, R.id.rdg_filter, "field 'rdgFilter'");
    target.rdgFilter = finder.castView(view, R.id.rdg_filter, "field 'rdgFilter'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone'");
    target.tvPersonPhone = finder.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'");
    view = finder.findRequiredView(source, R.id.linear_person, "field 'linearPerson'");
    target.linearPerson = finder.castView(view, R.id.linear_person, "field 'linearPerson'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_person, "field 'tvCompanyPerson'");
    target.tvCompanyPerson = finder.castView(view, R.id.tv_company_person, "field 'tvCompanyPerson'");
    view = finder.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone'");
    target.tvCompanyPhone = finder.castView(view, R.id.tv_company_phone, "field 'tvCompanyPhone'");
    view = finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
    target.linearCompany = finder.castView(view, R.id.linear_company, "field 'linearCompany'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound so the success popup has an anchor view.
    view = finder.findRequiredView(source, R.id.activity_custom_add, "field 'activityCustomAdd'");
    target.activityCustomAdd = finder.castView(view, R.id.activity_custom_add, "field 'activityCustomAdd'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Clears the field references only. Click listeners set in bind() stay on the views.
   */
  @Override public void unbind(T target) {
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
  }
}
