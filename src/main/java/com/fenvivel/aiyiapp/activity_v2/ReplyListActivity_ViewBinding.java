/*
 * Binds a ReplyListActivity's fields to views found by id, and routes taps on ten of those views
 * to the activity's onViewClicked, passing the tapped view. The constructor finds every view,
 * installs the listeners and keeps a reference to each clickable view. unbind clears the
 * activity's fields, then removes the listeners through those kept references. A missing view, or
 * one of the wrong type, makes the constructor throw with a message naming the field, and unbind
 * may run only once per binding.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

public class ReplyListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private ReplyListActivity target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener after the activity's
   * fields have been cleared.
   */
  private View imgOriginalHeadClickView;
  private View tvAttentionClickView;
  private View tvReportClickView;
  private View imgOneClickView;
  private View imgTwoClickView;
  private View imgThreeClickView;
  private View tvLikesPersonsClickView;
  private View tvReplyOrinalClickView;
  private View tvLikeClickView;
  private View tvAddCommitClickView;

  @UiThread
  public ReplyListActivity_ViewBinding(ReplyListActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyListActivity_ViewBinding(final ReplyListActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: findRequiredView fetches it, castView checks its type
    // for the field, and that same view receives the listener.
    View view;
    // The description names both the field and the click method, so the error for a missing view
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.img_original_head, "field 'imgOriginalHead' and method 'onViewClicked'");
    target.imgOriginalHead = Utils.castView(view, R.id.img_original_head, "field 'imgOriginalHead'", CoolCircleImageView.class);
    imgOriginalHeadClickView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly. doClick forwards the
    // tapped view, so the single onViewClicked method learns which of the ten sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener.
    target.tvOriginalName = Utils.findRequiredViewAsType(source, R.id.tv_original_name, "field 'tvOriginalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.tvOriginalContent = Utils.findRequiredViewAsType(source, R.id.tv_original_content, "field 'tvOriginalContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", CoolCircleImageView.class);
    imgOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClicked'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", CoolCircleImageView.class);
    imgTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onViewClicked'");
    target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", CoolCircleImageView.class);
    imgThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_likes_persons, "field 'tvLikesPersons' and method 'onViewClicked'");
    target.tvLikesPersons = Utils.castView(view, R.id.tv_likes_persons, "field 'tvLikesPersons'", TextView.class);
    tvLikesPersonsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_orinal, "field 'tvReplyOrinal' and method 'onViewClicked'");
    target.tvReplyOrinal = Utils.castView(view, R.id.tv_reply_orinal, "field 'tvReplyOrinal'", TextView.class);
    tvReplyOrinalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its swipe-refresh container are bound here without any click listener.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_commit, "field 'tvAddCommit' and method 'onViewClicked'");
    target.tvAddCommit = Utils.castView(view, R.id.tv_add_commit, "field 'tvAddCommit'", TextView.class);
    tvAddCommitClickView = view;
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
    ReplyListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first, and keeps a local copy for
    // clearing the fields below.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views that this binding
    // looked up.
    target.imgOriginalHead = null;
    target.tvOriginalName = null;
    target.tvAttention = null;
    target.linearName = null;
    target.tvOriginalContent = null;
    target.tvTime = null;
    target.tvReport = null;
    target.linearTime = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvLikesPersons = null;
    target.tvReplyOrinal = null;
    target.tvLike = null;
    target.rcv = null;
    target.swp = null;
    target.tvAddCommit = null;

    // Listeners are removed through the kept views because the activity's fields are already null.
    // Each kept reference is then dropped as well.
    imgOriginalHeadClickView.setOnClickListener(null);
    imgOriginalHeadClickView = null;
    tvAttentionClickView.setOnClickListener(null);
    tvAttentionClickView = null;
    tvReportClickView.setOnClickListener(null);
    tvReportClickView = null;
    imgOneClickView.setOnClickListener(null);
    imgOneClickView = null;
    imgTwoClickView.setOnClickListener(null);
    imgTwoClickView = null;
    imgThreeClickView.setOnClickListener(null);
    imgThreeClickView = null;
    tvLikesPersonsClickView.setOnClickListener(null);
    tvLikesPersonsClickView = null;
    tvReplyOrinalClickView.setOnClickListener(null);
    tvReplyOrinalClickView = null;
    tvLikeClickView.setOnClickListener(null);
    tvLikeClickView = null;
    tvAddCommitClickView.setOnClickListener(null);
    tvAddCommitClickView = null;
  }
}
