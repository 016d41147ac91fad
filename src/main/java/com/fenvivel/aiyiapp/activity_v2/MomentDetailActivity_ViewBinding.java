/*
 * Assigns MomentDetailActivity's bound fields from views found by id, and sends clicks on eight of
 * those views to target.onViewClicked. Each click goes through a DebouncingOnClickListener, so a
 * second click that arrives before the first has been handled is dropped. The clickable views are
 * also kept in private fields so that unbind can remove their listeners after it has nulled the
 * activity's fields.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; they are never read
   * anywhere else.
   */
  private View tvAddCommitView;
  private View tvFavoriteView;
  private View tvLikeView;
  private View tvShareView;
  private View tvCloseView;
  private View tvPointView;
  private View tvCommitNumsView;
  private View tvLikeNumsView;

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view; its value is copied into that view's own
    // field before the variable moves on to the next one.
    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    // Clickable views are fetched untyped first, because the same View object is needed for the
    // typed field, the stored reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_add_commit, "field 'tvAddCommit' and method 'onViewClicked'");
    target.tvAddCommit = Utils.castView(view, R.id.tv_add_commit, "field 'tvAddCommit'", TextView.class);
    tvAddCommitView = view;
    // The listener captures the final target parameter, so while it is attached the view keeps the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is a plain View, so no cast is made and any view type under this id is accepted.
    target.lineFavorite = Utils.findRequiredView(source, R.id.line_favorite, "field 'lineFavorite'");
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineShare = Utils.findRequiredView(source, R.id.line_share, "field 'lineShare'");
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    // Cast to ImageView, so the layout must hold an ImageView under tv_close or the binding
    // throws.
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    // tv_point must likewise be an ImageView in the layout.
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", ImageView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.activityScrollview = Utils.findRequiredViewAsType(source, R.id.activity_scrollview, "field 'activityScrollview'", RelativeLayout.class);
    // The comment-count view also gets a click listener of its own and sends taps to
    // onViewClicked, in the same way as the action buttons.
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
    // DetailRecyclerView comes from a library package, and it is bound and typed exactly like the
    // other views.
    target.rcvLikes = Utils.findRequiredViewAsType(source, R.id.rcv_likes, "field 'rcvLikes'", DetailRecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    target.relViewpager = Utils.findRequiredViewAsType(source, R.id.rel_viewpager, "field 'relViewpager'", RelativeLayout.class);
    target.lineCommit = Utils.findRequiredView(source, R.id.line_commit, "field 'lineCommit'");
    target.lineLike = Utils.findRequiredView(source, R.id.line_like, "field 'lineLike'");
  }

  /**
   * target is nulled first, so calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.rcv = null;
    target.llContainer = null;
    target.scrollView = null;
    target.tvAddCommit = null;
    target.tvFavorite = null;
    target.lineFavorite = null;
    target.tvLike = null;
    target.lineShare = null;
    target.tvShare = null;
    target.imgTop = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.relTop = null;
    target.activityScrollview = null;
    target.tvCommitNums = null;
    target.tvLikeNums = null;
    target.rcvLikes = null;
    target.viewpager = null;
    target.tvPages = null;
    target.relViewpager = null;
    target.lineCommit = null;
    target.lineLike = null;

    // Removing the listeners drops the references they hold to the activity; each stored view is
    // then nulled so the binding keeps no views either.
    tvAddCommitView.setOnClickListener(null);
    tvAddCommitView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    tvCommitNumsView.setOnClickListener(null);
    tvCommitNumsView = null;
    tvLikeNumsView.setOnClickListener(null);
    tvLikeNumsView = null;
  }
}
