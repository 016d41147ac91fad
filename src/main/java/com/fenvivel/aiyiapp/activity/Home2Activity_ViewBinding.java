package com.fenvivel.aiyiapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

/**
 * Binds each field by view id. findRequiredView fails if an id is absent from the layout. The four
 * clickable views route to onViewClicked through DebouncingOnClickListener, which drops repeat
 * clicks arriving in quick succession.
 */
public class Home2Activity$$ViewBinder<T extends com.fenvivel.aiyiapp.activity.Home2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = finder.castView(view, R.id.img_qrcode, "field 'imgQrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'");
    target.imgCat = finder.castView(view, R.id.img_cat, "field 'imgCat'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tvNums'");
    target.tvNums = finder.castView(view, R.id.tv_nums, "field 'tvNums'");
    view = finder.findRequiredView(source, R.id.rel_cat, "field 'relCat' and method 'onViewClicked'");
    target.relCat = finder.castView(view, R.id.rel_cat, "field 'relCat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
    view = finder.findRequiredView(source, R.id.rcv_home, "field 'rcvHome'");
    target.rcvHome = finder.castView(view, R.id.rcv_home, "field 'rcvHome'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_home, "field 'activityHome'");
    target.activityHome = finder.castView(view, R.id.activity_home, "field 'activityHome'");
  }

  /**
   * Clears the field references only. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgQrcode = null;
    target.imgCat = null;
    target.tvNums = null;
    target.relCat = null;
    target.imgSearch = null;
    target.relTitle = null;
    target.rcvHome = null;
    target.swp = null;
    target.etSearch = null;
    target.activityHome = null;
  }
}
