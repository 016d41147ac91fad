package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.MyNestedScrollView;
import com.njcool.lzccommon.view.detailview.DetailRecyclerView;

/**
 * Binds the video page's views; its tabs, bar buttons and the add-comment view go to
 * onViewClicked(View). unbind() clears them and may run only once.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View tvCloseView;

  private View tvPointView;

  private View tvShareView;

  private View lineShareView;

  private View lineFavoriteView;

  private View tvCommitNumsView;

  private View tvLikeNumsView;

  private View tvAddCommitView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.activityScrollview = Utils.findRequiredViewAsType(source, R.id.activity_scrollview, "field 'activityScrollview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", ImageView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_share, "field 'lineShare' and method 'onViewClicked'");
    target.lineShare = view;
    lineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_favorite, "field 'lineFavorite' and method 'onViewClicked'");
    target.lineFavorite = view;
    lineFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_nums, "field 'tvCommitNums' and method 'onViewClicked'");
    target.tvCommitNums = Utils.castView(view, R.id.tv_commit_nums, "field 'tvCommitNums'", TextView.class);
    tvCommitNumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_nums, "field 'tvLikeNums' and method 'onViewClicked'");
    target.tvLikeNums = Utils.castView(view, R.id.tv_like_nums, "field 'tvLikeNums'", TextView.class);
    tvLikeNumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rcvLikes = Utils.findRequiredViewAsType(source, R.id.rcv_likes, "field 'rcvLikes'", DetailRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_commit, "field 'tvAddCommit' and method 'onViewClicked'");
    target.tvAddCommit = Utils.castView(view, R.id.tv_add_commit, "field 'tvAddCommit'", TextView.class);
    tvAddCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityScrollview = null;
    target.tvClose = null;
    target.tvPoint = null;
    target.relTop = null;
    target.imgTop = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.webview = null;
    target.tvLike = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.lineShare = null;
    target.llContainer = null;
    target.lineFavorite = null;
    target.tvCommitNums = null;
    target.tvLikeNums = null;
    target.rcv = null;
    target.rcvLikes = null;
    target.tvAddCommit = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    lineShareView.setOnClickListener(null);
    lineShareView = null;
    lineFavoriteView.setOnClickListener(null);
    lineFavoriteView = null;
    tvCommitNumsView.setOnClickListener(null);
    tvCommitNumsView = null;
    tvLikeNumsView.setOnClickListener(null);
    tvLikeNumsView = null;
    tvAddCommitView.setOnClickListener(null);
    tvAddCommitView = null;
  }
}
