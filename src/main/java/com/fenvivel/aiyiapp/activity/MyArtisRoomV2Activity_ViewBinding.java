package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;

public class MyArtisRoomV2Activity_ViewBinding implements Unbinder {
  private MyArtisRoomV2Activity target;

  @UiThread
  public MyArtisRoomV2Activity_ViewBinding(MyArtisRoomV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArtisRoomV2Activity_ViewBinding(MyArtisRoomV2Activity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArtisRoomV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pager = null;
  }
}
