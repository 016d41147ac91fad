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
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  private View view2131296731;

  private View view2131297567;

  private View view2131297535;

  private View view2131297649;

  private View view2131297523;

  private View view2131296872;

  private View view2131296897;

  private View view2131296922;

  private View view2131296960;

  private View view2131296919;

  private View view2131296921;

  private View view2131296934;

  private View view2131296920;

  private View view2131296924;

  private View view2131296854;

  private View view2131296916;

  private View view2131296907;

  private View view2131296964;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CoolCircleImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertify, "field 'tvVertify' and method 'onViewClicked'");
    target.tvVertify = Utils.castView(view, R.id.tv_vertify, "field 'tvVertify'", TextView.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage' and method 'onViewClicked'");
    target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAttentionsNum = Utils.findRequiredViewAsType(source, R.id.tv_attentions_num, "field 'tvAttentionsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_attention, "field 'linearAttention' and method 'onViewClicked'");
    target.linearAttention = Utils.castView(view, R.id.linear_attention, "field 'linearAttention'", LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_fans, "field 'linearFans' and method 'onViewClicked'");
    target.linearFans = Utils.castView(view, R.id.linear_fans, "field 'linearFans'", LinearLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFavoritesNum = Utils.findRequiredViewAsType(source, R.id.tv_favorites_num, "field 'tvFavoritesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_my_favorite, "field 'linearMyFavorite' and method 'onViewClicked'");
    target.linearMyFavorite = Utils.castView(view, R.id.linear_my_favorite, "field 'linearMyFavorite'", LinearLayout.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScolesNum = Utils.findRequiredViewAsType(source, R.id.tv_scoles_num, "field 'tvScolesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_scoles, "field 'linearScoles' and method 'onViewClicked'");
    target.linearScoles = Utils.castView(view, R.id.linear_scoles, "field 'linearScoles'", LinearLayout.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_added, "field 'linearMyAdded' and method 'onViewClicked'");
    target.linearMyAdded = Utils.castView(view, R.id.linear_my_added, "field 'linearMyAdded'", LinearLayout.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_cat, "field 'linearMyCat' and method 'onViewClicked'");
    target.linearMyCat = Utils.castView(view, R.id.linear_my_cat, "field 'linearMyCat'", LinearLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order, "field 'linearOrder' and method 'onViewClicked'");
    target.linearOrder = Utils.castView(view, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_artist, "field 'linearMyArtist' and method 'onViewClicked'");
    target.linearMyArtist = Utils.castView(view, R.id.linear_my_artist, "field 'linearMyArtist'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_sale, "field 'linearMySale' and method 'onViewClicked'");
    target.linearMySale = Utils.castView(view, R.id.linear_my_sale, "field 'linearMySale'", LinearLayout.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_account, "field 'linearAccount' and method 'onViewClicked'");
    target.linearAccount = Utils.castView(view, R.id.linear_account, "field 'linearAccount'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manager, "field 'linearManager' and method 'onViewClicked'");
    target.linearManager = Utils.castView(view, R.id.linear_manager, "field 'linearManager'", LinearLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite, "field 'linearInvite' and method 'onViewClicked'");
    target.linearInvite = Utils.castView(view, R.id.linear_invite, "field 'linearInvite'", LinearLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_setting, "field 'linearSetting' and method 'onViewClicked'");
    target.linearSetting = Utils.castView(view, R.id.linear_setting, "field 'linearSetting'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    target.activityMe = Utils.findRequiredViewAsType(source, R.id.activity_me, "field 'activityMe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvVertify = null;
    target.tvHomepage = null;
    target.tvAttentionsNum = null;
    target.linearAttention = null;
    target.tvFansNum = null;
    target.linearFans = null;
    target.tvFavoritesNum = null;
    target.linearMyFavorite = null;
    target.tvScolesNum = null;
    target.linearScoles = null;
    target.linearMyAdded = null;
    target.linearMyCat = null;
    target.linearOrder = null;
    target.linearMyArtist = null;
    target.linearMySale = null;
    target.linearAccount = null;
    target.tvManager = null;
    target.linearManager = null;
    target.linearInvite = null;
    target.linearSetting = null;
    target.swp = null;
    target.activityMe = null;

    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
