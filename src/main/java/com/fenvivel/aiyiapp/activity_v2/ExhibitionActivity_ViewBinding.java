/*
 * Connects the exhibition screen's layout views to fields of an ExhibitionActivity, and sends
 * clicks on fifteen of those views to the activity's single onViewClicked method. Construction
 * looks up each id under a root view, casts the result and assigns it to the matching activity
 * field. Each clickable view is also kept in a field of this object, so that unbind can remove its
 * listener later. unbind nulls the activity's fields, then detaches the listeners and drops the
 * kept views, and it may run only once per instance.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.MyNestedScrollView;

public class ExhibitionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is also the marker
   * that bindings are cleared, so a second unbind throws instead of running again.
   */
  private ExhibitionActivity target;

  /**
   * The clickable views are held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes listeners and needs its own references to reach them.
   */
  private View imgCoverView;
  private View tvMoreInfoView;
  private View linearAddNoticeView;
  private View linearLikeView;
  private View tvSummaryView;
  private View tvMoreSummaryView;
  private View tvMorePersonView;
  private View tvMoreCommitsView;
  private View imgCloseView;
  private View imgShareView;
  private View tvCommitView;
  private View tvContactView;
  private View tvShareView;
  private View tvPhotosView;
  private View linearAddressView;

  @UiThread
  public ExhibitionActivity_ViewBinding(ExhibitionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionActivity_ViewBinding(final ExhibitionActivity target, View source) {
    // Stored first, so this binding refers to its activity even if a later lookup throws partway
    // through the constructor.
    this.target = target;

    // Reused for each clickable view: the plain View is needed for the listener and the stored
    // reference, and the cast copy goes into the activity field.
    View view;
    // findRequiredViewAsType finds and casts in one call. The quoted description is used only in
    // the exception raised when the id is missing or the view has the wrong type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // Clickable views take two steps, a lookup and then castView, so the same object can be kept,
    // cast and given a listener. The description names both the field and the method, so an error
    // points at either use.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onViewClicked'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag for all its instances. After a
    // click, every debounced view ignores clicks until the main thread runs the posted reset, so a
    // quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method with itself as the argument, so onViewClicked
        // must tell the sources apart, for example by view id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // Same pattern as the cover image: find, cast into the activity field, keep the view, attach a
    // debounced click that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClicked'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    tvMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_add_notice, "field 'linearAddNotice' and method 'onViewClicked'");
    target.linearAddNotice = Utils.castView(view, R.id.linear_add_notice, "field 'linearAddNotice'", LinearLayout.class);
    linearAddNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_like, "field 'linearLike' and method 'onViewClicked'");
    target.linearLike = Utils.castView(view, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    linearLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers such as this one are only bound, with no listener, so unbind simply nulls
    // them.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onViewClicked'");
    target.tvSummary = Utils.castView(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    tvSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_summary, "field 'tvMoreSummary' and method 'onViewClicked'");
    target.tvMoreSummary = Utils.castView(view, R.id.tv_more_summary, "field 'tvMoreSummary'", TextView.class);
    tvMoreSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // RecyclerViews are only located here. Adapters and layout managers are not set in this class,
    // so the activity must supply them before any list shows content.
    target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'rcvTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_person, "field 'tvMorePerson' and method 'onViewClicked'");
    target.tvMorePerson = Utils.castView(view, R.id.tv_more_person, "field 'tvMorePerson'", TextView.class);
    tvMorePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvPersons = Utils.findRequiredViewAsType(source, R.id.rcv_persons, "field 'rcvPersons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_commits, "field 'tvMoreCommits' and method 'onViewClicked'");
    target.tvMoreCommits = Utils.castView(view, R.id.tv_more_commits, "field 'tvMoreCommits'", TextView.class);
    tvMoreCommitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvCommits = Utils.findRequiredViewAsType(source, R.id.rcv_commits, "field 'rcvCommits'", RecyclerView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    // The cast targets the app's MyNestedScrollView class, so the layout must declare that class
    // at this id or construction fails with a type error.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
    target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
    // The close, share, comment, contact and photos views below all feed the same onViewClicked,
    // so adding a new clickable view here needs a branch there too.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgExhibitionNotice = Utils.findRequiredViewAsType(source, R.id.img_exhibition_notice, "field 'imgExhibitionNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photos, "field 'tvPhotos' and method 'onViewClicked'");
    target.tvPhotos = Utils.castView(view, R.id.tv_photos, "field 'tvPhotos'", TextView.class);
    tvPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Last clickable view. Its stored field and listener must also be cleared in unbind, which
    // releases each kept view in turn.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linearAddress' and method 'onViewClicked'");
    target.linearAddress = Utils.castView(view, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If any lookup throws, every earlier assignment and listener stays in place, because the
    // constructor does not roll them back.
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.linearCommits = Utils.findRequiredViewAsType(source, R.id.linear_commits, "field 'linearCommits'", LinearLayout.class);
    target.tvExhibitionNotice = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_notice, "field 'tvExhibitionNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, so the activity's fields can still be cleared after this.target has been
    // set to null.
    ExhibitionActivity target = this.target;
    // A second call, or any call after the bindings were cleared, throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails, this binding already counts
    // as cleared and cannot be unbound again.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view tree alive after unbind.
    // Any later use of these fields in the activity gets null.
    target.imgBg = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.imgLocation = null;
    target.tvMoreInfo = null;
    target.linearInfo = null;
    target.linearAddNotice = null;
    target.tvLikes = null;
    target.linearLike = null;
    target.relTop = null;
    target.tvSummary = null;
    target.tvMoreSummary = null;
    target.rcvTags = null;
    target.tvMorePerson = null;
    target.rcvPersons = null;
    target.tvMoreCommits = null;
    target.rcvCommits = null;
    target.tvGoodsNum = null;
    target.rcvGoods = null;
    target.nsv = null;
    target.imgToolbar = null;
    target.imgClose = null;
    target.tvChannelTitle = null;
    target.imgShare = null;
    target.tvCommit = null;
    target.imgExhibitionNotice = null;
    target.tvContact = null;
    target.tvShare = null;
    target.tvPhotos = null;
    target.linearBottom = null;
    target.tvLocation = null;
    target.linearAddress = null;
    target.imgLike = null;
    target.linearCommits = null;
    target.tvExhibitionNotice = null;

    // The anonymous listeners capture the activity, so removing them stops a view that outlives
    // this binding from keeping the activity alive. Each reference is then dropped.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    tvMoreInfoView.setOnClickListener(null);
    tvMoreInfoView = null;
    linearAddNoticeView.setOnClickListener(null);
    linearAddNoticeView = null;
    linearLikeView.setOnClickListener(null);
    linearLikeView = null;
    tvSummaryView.setOnClickListener(null);
    tvSummaryView = null;
    tvMoreSummaryView.setOnClickListener(null);
    tvMoreSummaryView = null;
    tvMorePersonView.setOnClickListener(null);
    tvMorePersonView = null;
    tvMoreCommitsView.setOnClickListener(null);
    tvMoreCommitsView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvPhotosView.setOnClickListener(null);
    tvPhotosView = null;
    linearAddressView.setOnClickListener(null);
    // After this, the instance holds no views or target and cannot be bound again; a new binding
    // object is needed.
    linearAddressView = null;
  }
}
