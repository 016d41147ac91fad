/*
 * Finds each view of the works detail screen by resource id, stores it in the matching
 * WorksDetailActivity field, and routes clicks from eight of those views to the activity's single
 * onViewClicked(View) method. For those eight the binding also keeps its own reference to the
 * found view, so unbind can detach the listener after the activity's fields are nulled.
 * Construction must follow setContentView; unbind clears every field and listener and may be
 * called only once. onViewClicked receives the clicked view, so the activity tells the eight
 * sources apart by the view passed in.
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

public class WorksDetailActivity_ViewBinding implements Unbinder {
  private WorksDetailActivity target;

  /**
   * These eight fields hold the clickable views separately from the activity's fields because
   * unbind nulls the activity's fields first and still needs each view to remove its listener.
   */
  private View commitNumsView;
  private View likeNumsView;
  private View addCommitView;
  private View favoriteView;
  private View likeView;
  private View shareView;
  private View closeView;
  private View pointView;

  @UiThread
  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    // The decor view is the lookup root, so all ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailActivity_ViewBinding(final WorksDetailActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    target.relViewpager = Utils.findRequiredViewAsType(source, R.id.rel_viewpager, "field 'relViewpager'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The found view is kept as a plain View so it can take the listener; the cast that follows
    // assigns the typed field, and ButterKnife reports a missing id or wrong type using the
    // description text given.
    commitNumsView = Utils.findRequiredView(source, R.id.tv_commit_nums, "field 'tvCommitNums' and method 'onViewClicked'");
    target.tvCommitNums = Utils.castView(commitNumsView, R.id.tv_commit_nums, "field 'tvCommitNums'", TextView.class);
    // Each click is forwarded with the clicked view, so onViewClicked must branch on the view or
    // its id. The debouncing listener drops a repeat click that comes before it re-enables itself,
    // so a double tap does not run the handler twice.
    commitNumsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    likeNumsView = Utils.findRequiredView(source, R.id.tv_like_nums, "field 'tvLikeNums' and method 'onViewClicked'");
    target.tvLikeNums = Utils.castView(likeNumsView, R.id.tv_like_nums, "field 'tvLikeNums'", TextView.class);
    likeNumsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rcvLikes = Utils.findRequiredViewAsType(source, R.id.rcv_likes, "field 'rcvLikes'", DetailRecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    addCommitView = Utils.findRequiredView(source, R.id.tv_add_commit, "field 'tvAddCommit' and method 'onViewClicked'");
    target.tvAddCommit = Utils.castView(addCommitView, R.id.tv_add_commit, "field 'tvAddCommit'", TextView.class);
    addCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    favoriteView = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(favoriteView, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    favoriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The line views are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.lineFavorite = Utils.findRequiredView(source, R.id.line_favorite, "field 'lineFavorite'");
    likeView = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(likeView, R.id.tv_like, "field 'tvLike'", TextView.class);
    likeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineShare = Utils.findRequiredView(source, R.id.line_share, "field 'lineShare'");
    shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(shareView, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    closeView = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    // The view under tv_close is cast to ImageView, so the layout must declare an ImageView or
    // subclass under that id, or binding fails here.
    target.tvClose = Utils.castView(closeView, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    pointView = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    // Same rule as above: the view under tv_point must be an ImageView for this cast to succeed.
    target.tvPoint = Utils.castView(pointView, R.id.tv_point, "field 'tvPoint'", ImageView.class);
    pointView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    // Despite its name, activityScrollview is bound as a RelativeLayout; the scrolling view is the
    // MyNestedScrollView held in scrollView.
    target.activityScrollview = Utils.findRequiredViewAsType(source, R.id.activity_scrollview, "field 'activityScrollview'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.lineCommit = Utils.findRequiredView(source, R.id.line_commit, "field 'lineCommit'");
    target.lineLike = Utils.findRequiredView(source, R.id.line_like, "field 'lineLike'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksDetailActivity target = this.target;
    // Calling unbind twice throws here; this.target is cleared next so that a later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the views themselves still
    // hold listeners that capture the activity until the steps below.
    target.viewpager = null;
    target.tvPages = null;
    target.relViewpager = null;
    target.webview = null;
    target.tvCommitNums = null;
    target.tvLikeNums = null;
    target.rcv = null;
    target.rcvLikes = null;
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
    target.imgBg = null;
    target.tvWorkName = null;
    target.lineCommit = null;
    target.lineLike = null;

    // Removing each listener cuts the link from the view back to the captured activity, so a view
    // kept alive elsewhere does not keep the activity alive; the binding's own reference is then
    // dropped.
    commitNumsView.setOnClickListener(null);
    commitNumsView = null;
    likeNumsView.setOnClickListener(null);
    likeNumsView = null;
    addCommitView.setOnClickListener(null);
    addCommitView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    pointView.setOnClickListener(null);
    pointView = null;
  }
}
