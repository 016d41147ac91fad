/*
 * Connects the four view fields of FragmentHomeRecommend to views found by id in the given root
 * view, and clears them again on unbind. Each lookup is a required one, so the constructor throws
 * at once if an id is missing or its view has the wrong type; unbind nulls the stored target, so
 * it can run only once.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FragmentHomeRecommend_ViewBinding implements Unbinder {
  private FragmentHomeRecommend target;

  @UiThread
  public FragmentHomeRecommend_ViewBinding(FragmentHomeRecommend target, View source) {
    this.target = target;

    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.rcvChannel = Utils.findRequiredViewAsType(source, R.id.rcv_channel, "field 'rcvChannel'", RecyclerView.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", CoordinatorLayout.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeRecommend target = this.target;
    // A null target means unbind already ran, so a second call fails loudly here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCenter = null;
    target.rcvChannel = null;
    target.activityStore = null;
    target.rcvContent = null;
  }
}
