/*
 * Binds FragmentHomeNew's two view fields from an inflated layout and clears them again. The
 * constructor finds img_center and rcv_content in source and casts them, and the lookup fails if
 * either view is absent. unbind() nulls both fields and the target, so a second unbind() throws
 * IllegalStateException.
 */
package com.fenvivel.aiyiapp.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

public class FragmentHomeNew_ViewBinding implements Unbinder {
  private FragmentHomeNew target;

  @UiThread
  public FragmentHomeNew_ViewBinding(FragmentHomeNew target, View source) {
    this.target = target;

    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCenter = null;
    target.rcvContent = null;
  }
}
