/*
 * Renders a mixed feed of message beans in a RecyclerView. Each item's messageType string picks
 * one of four card layouts, and any other type gets an invisible zero-size row. getItemViewType
 * maps the type to an Item_Type ordinal, and onCreateViewHolder inflates the matching layout into
 * a holder that caches its child views. onBindViewHolder fills the author header, like and comment
 * counters, follow button, a nested comment list and the body for that layout. Click handlers open
 * detail, profile, photo preview or video screens, or call LikeMessage and AttenCustomer, which
 * post to the server and, on a success code, flip the bean's state and redraw only that row.
 */
package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.LikeMessageRequest;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.CoolTimeUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDetailHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, resources, screen metrics, local storage and starting activities; every
     * click handler and request callback goes through it.
     */
    private Context context;
    /**
     * Shared list read by every bind, click handler and request callback through
     * mData.get(position). It is null until setmData is called, and getItemCount reports that as
     * zero rows.
     */
    private List<MomentsListVO.MessagesBean> mData;

    /**
     * Starts with no list, so the RecyclerView shows nothing until setmData supplies one and a
     * notify call follows.
     */
    public ChannelDetailHotAdapter(Context context) {
        this.context = context;
    }

    /**
     * Never returns null. With no list set it returns a new empty ArrayList that is not stored, so
     * items added to that result do not reach the adapter.
     */
    public List<MomentsListVO.MessagesBean> getmData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * Only replaces the reference and notifies nothing, so the caller has to trigger a notify call
     * before rows are redrawn. The list is kept as given, so later changes the caller makes to it
     * are seen on the next bind.
     */
    public void setmData(List<MomentsListVO.MessagesBean> mData) {
        this.mData = mData;
    }

    /**
     * View types are the ordinals of these constants, 0 to 3 in declaration order. getItemViewType
     * and onCreateViewHolder both compare ordinals, so reordering the constants keeps them in
     * step. The -1 that getItemViewType returns for unknown message types matches none of them.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3,
        RECYCLEVIEW_ITEM_TYPE_6
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch pairs a layout with its holder class, and onBindViewHolder later picks its
        // bind code by instanceof, so a layout and its holder must stay paired here. Example:
        // messageType "1" gives RECYCLEVIEW_ITEM_TYPE_3, ordinal 2, which inflates item_home_goods
        // into a ViewHolderC.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_activities, null);
            ViewHolderA holder = new ViewHolderA(view);
            return holder;
        }
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
            ViewHolderB holder = new ViewHolderB(view);
            return holder;
        }
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
            ViewHolderC holder = new ViewHolderC(view);
            return holder;
        }
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
            ViewHolderF holder = new ViewHolderF(view);
            return holder;
        }
        // Reached for the -1 view type. A plain view with zero width and height takes no space in
        // the list, and this anonymous holder matches none of the instanceof checks, so binding
        // leaves it untouched.
        View emptyView = new View(context);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        return new RecyclerView.ViewHolder(emptyView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class rather than the view type. Each branch sets both states of
        // every conditional view because holders are recycled: a view left over from an earlier
        // item would otherwise keep its old visibility, image or colour. Click listeners look up
        // mData.get(position) when tapped, not when bound.
        if (holder instanceof ViewHolderA) {
            ViewHolderA holderA = (ViewHolderA) holder;
            // The channel strip in the shared card layouts is hidden for every item in this
            // adapter.
            holderA.rcv_channels.setVisibility(View.GONE);
            // The inline comment preview and its list appear only when the count is positive; a
            // count of zero or less hides the whole block.
            if (mData.get(position).getCommentNum() > 0) {
                holderA.linear_all_comments.setVisibility(View.VISIBLE);
                // A new vertical layout manager and a new nested adapter are created on each bind,
                // replacing whatever the recycled holder carried.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holderA.rcv_comments.setLayoutManager(layoutManager);
                // Nested adapter over the item's comment list, using the item_comments row layout.
                // Each row shows the commenter's user name followed by a colon, then the comment
                // text.
                CoolCommonRecycleviewAdapter commentAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {


                    // Called once per comment row; itemPosition indexes into the comment list of
                    // the outer item at position.
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int itemPosition) {
                        CoolRecycleViewHolder holder = viewHolder;
                        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        // Reads through mData and the outer position at bind time rather than
                        // through the list handed to the constructor, so both must still refer to
                        // the same comments.
                        tv_name.setText(mData.get(position).getComments().get(itemPosition).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(itemPosition).getContent());
                    }


                };
                holderA.rcv_comments.setAdapter(commentAdapter);
                // Tapping the comment preview opens the moment detail with skip set to true. In
                // this layout the comment button below passes false, whereas the other three
                // layouts pass true from the comment button.
                holderA.linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                holderA.linear_all_comments.setVisibility(View.GONE);
            }
            // Counts are shown by string concatenation, so a count of 0 is displayed as 0 rather
            // than hidden.
            holderA.tv_comments.setText("" + mData.get(position).getCommentNum());
            holderA.linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            holderA.tv_likes.setText("" + mData.get(position).getLikeNum());
            // isLike of 0 means not liked and shows the normal icon with a grey count. Any other
            // value shows the checked icon with an orange count.
            if (mData.get(position).getIsLike() == 0) {
                holderA.img_like.setImageResource(R.mipmap.icon_likes_normal);
                holderA.tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                holderA.img_like.setImageResource(R.mipmap.icon_likes_checked);
                holderA.tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            // LikeMessage reads the like state again when tapped, so the request type matches
            // whatever the bean holds at that moment.
            holderA.linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            // The summary text is this card's tap target for the moment detail, opened with skip
            // false.
            holderA.tv_summary.setText(mData.get(position).getContent());
            holderA.tv_summary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), holderA.img_head);
            holderA.tv_name.setText(mData.get(position).getCustomer().getUserName());
            // The header subtitle is the formatted publish time, plus " · " and the slogan when
            // the slogan is non-empty. Example: a slogan "Painter" gives the time text followed by
            // " · Painter"; an empty or null slogan leaves only the time text.
            StringBuffer sb = new StringBuffer();
            sb.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                sb.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            holderA.tv_tag.setText(sb.toString());
            // An empty or null label hides both the label text and the level icon. Otherwise the
            // company icon is used when the label contains 机构, and the person icon for any other
            // label.
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                holderA.tv_user_tag.setVisibility(View.GONE);
                holderA.img_level.setVisibility(View.GONE);
            } else {
                holderA.tv_user_tag.setVisibility(View.VISIBLE);
                holderA.img_level.setVisibility(View.VISIBLE);
                holderA.tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    holderA.img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    holderA.img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            // isAtten of 0 shows "+关注" in orange; any other value shows "已关注" in grey.
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                holderA.tv_attention.setText("+关注");
                holderA.tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));

            } else {
                holderA.tv_attention.setText("已关注");
                holderA.tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            // Hides the follow button on the viewer's own posts by comparing the author id,
            // ignoring case, with the uid held in local storage. INVISIBLE keeps the button's
            // space, so the header keeps the same layout for own and other posts.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context,"uid").toString())){
                holderA.tv_attention.setVisibility(View.INVISIBLE);
            }else {
                holderA.tv_attention.setVisibility(View.VISIBLE);
            }
            // Follow taps go to AttenCustomer. On the viewer's own post the button is invisible
            // and receives no taps.
            holderA.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            // The avatar opens the author's homepage screen, passing the customer id and homepage
            // URL as extras.
            holderA.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id",mData.get(position).getCustomer().getCustomerId()).putExtra("url",mData.get(position).getCustomer().getHomePageUrl()));

                }
            });
            // Sizes the picture row from the screen width in pixels: the width is the full screen
            // width, and the height is 62% of the width less 30dp. Example: a screen 1080 px wide
            // at density 3 gives dp2px(30) = 90, and (1080 - 90) * 62 / 100 = 613 after integer
            // division.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            ViewGroup.LayoutParams linearParams = holderA.linear_pics.getLayoutParams();
            linearParams.width = metric.widthPixels;
            linearParams.height = (metric.widthPixels - dp2px(30)) * 62 / 100;
            holderA.linear_pics.setLayoutParams(linearParams);
            // A null or empty picture list hides the whole row. Otherwise the count chooses
            // between the one-, two- and three-image arrangements.
            if (mData.get(position).getPics() != null && mData.get(position).getPics().size() > 0) {
                holderA.linear_pics.setVisibility(View.VISIBLE);
                // The total count is written even when there are more than three pictures, of
                // which at most three are loaded. The label is shown only in the three-or-more
                // case.
                holderA.tv_photos.setText("" + mData.get(position).getPics().size());
                // A single image fills the row alone: the right container, both dividers and the
                // count are hidden, and all four corners get a 6dp radius.
                if (mData.get(position).getPics().size() == 1) {
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), holderA.img_one);
                    holderA.img_two.setVisibility(View.GONE);
                    holderA.img_three.setVisibility(View.GONE);
                    holderA.rel_right.setVisibility(View.GONE);
                    holderA.line_two.setVisibility(View.GONE);
                    holderA.line_one.setVisibility(View.GONE);
                    // Corner radii are set on every bind, zeros included, because a recycled image
                    // view keeps the corners from its previous item.
                    holderA.img_one.setTopLeft(dp2px(6));
                    holderA.img_one.setTopRight(dp2px(6));
                    holderA.img_one.setBottomLeft(dp2px(6));
                    holderA.img_one.setBottomRight(dp2px(6));
                    holderA.tv_photos.setVisibility(View.GONE);
                } else if (mData.get(position).getPics().size() == 2) {
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), holderA.img_one);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(1), holderA.img_two);
                    holderA.img_two.setVisibility(View.VISIBLE);
                    holderA.img_three.setVisibility(View.GONE);
                    holderA.rel_right.setVisibility(View.VISIBLE);
                    holderA.line_two.setVisibility(View.GONE);
                    holderA.line_one.setVisibility(View.VISIBLE);
                    holderA.img_one.setTopLeft(dp2px(6));
                    holderA.img_one.setTopRight(dp2px(0));
                    holderA.img_one.setBottomLeft(dp2px(6));
                    holderA.img_one.setBottomRight(dp2px(0));
                    holderA.img_two.setTopLeft(dp2px(0));
                    holderA.img_two.setTopRight(dp2px(6));
                    holderA.img_two.setBottomLeft(dp2px(0));
                    holderA.img_two.setBottomRight(dp2px(6));
                    holderA.tv_photos.setVisibility(View.GONE);

                } else {
                    // Three or more pictures: only the first three URLs are loaded. img_one rounds
                    // its left corners, img_two its top-right corner and img_three its
                    // bottom-right corner; every other corner is set to zero.
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), holderA.img_one);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(1), holderA.img_two);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(2), holderA.img_three);
                    holderA.img_two.setVisibility(View.VISIBLE);
                    holderA.img_three.setVisibility(View.VISIBLE);
                    holderA.rel_right.setVisibility(View.VISIBLE);
                    holderA.line_two.setVisibility(View.VISIBLE);
                    holderA.line_one.setVisibility(View.VISIBLE);

                    holderA.img_one.setTopLeft(dp2px(6));
                    holderA.img_one.setTopRight(dp2px(0));
                    holderA.img_one.setBottomLeft(dp2px(6));
                    holderA.img_one.setBottomRight(dp2px(0));

                    holderA.img_two.setTopLeft(dp2px(0));
                    holderA.img_two.setTopRight(dp2px(6));
                    holderA.img_two.setBottomLeft(dp2px(0));
                    holderA.img_two.setBottomRight(dp2px(0));

                    holderA.img_three.setTopLeft(dp2px(0));
                    holderA.img_three.setTopRight(dp2px(0));
                    holderA.img_three.setBottomLeft(dp2px(0));
                    holderA.img_three.setBottomRight(dp2px(6));
                    holderA.tv_photos.setVisibility(View.VISIBLE);

                }
                // Each tile opens the photo preview with the whole bean as a Serializable extra,
                // type 1, and the tile's index (0, 1 or 2) as the starting position.
                holderA.img_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image", (Serializable) mData.get(position));
                        intent.putExtra("type", 1);
                        intent.putExtra("position", 0);
                        context.startActivity(intent);
                    }
                });
                holderA.img_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image", (Serializable) mData.get(position));
                        intent.putExtra("type", 1);
                        intent.putExtra("position", 1);
                        context.startActivity(intent);
                    }
                });
                holderA.img_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image", (Serializable) mData.get(position));
                        intent.putExtra("type", 1);
                        intent.putExtra("position", 2);
                        context.startActivity(intent);
                    }
                });
            } else {
                holderA.linear_pics.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderB) {
            // Article card with the same header, counters, follow and comment handling as the
            // first layout; its body is a cover image, a title and a subtitle.
            ViewHolderB holderB = (ViewHolderB) holder;
            holderB.rcv_channels.setVisibility(View.GONE);
            // Here both the comment preview and the comment button open the moment detail with
            // skip true.
            if (mData.get(position).getCommentNum() > 0) {
                holderB.linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holderB.rcv_comments.setLayoutManager(layoutManager);
                CoolCommonRecycleviewAdapter commentAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {


                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int itemPosition) {
                        CoolRecycleViewHolder holder = viewHolder;
                        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(itemPosition).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(itemPosition).getContent());
                    }


                };
                holderB.rcv_comments.setAdapter(commentAdapter);
                holderB.linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                holderB.linear_all_comments.setVisibility(View.GONE);
            }
            holderB.tv_comments.setText("" + mData.get(position).getCommentNum());
            holderB.linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            holderB.tv_likes.setText("" + mData.get(position).getLikeNum());
            if (mData.get(position).getIsLike() == 0) {
                holderB.img_like.setImageResource(R.mipmap.icon_likes_normal);
                holderB.tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                holderB.img_like.setImageResource(R.mipmap.icon_likes_checked);
                holderB.tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            holderB.linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), holderB.img_head);
            holderB.tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer sb = new StringBuffer();
            sb.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                sb.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            holderB.tv_tag.setText(sb.toString());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                holderB.tv_user_tag.setVisibility(View.GONE);
                holderB.img_level.setVisibility(View.GONE);
            } else {
                holderB.tv_user_tag.setVisibility(View.VISIBLE);
                holderB.img_level.setVisibility(View.VISIBLE);
                holderB.tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    holderB.img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    holderB.img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                holderB.tv_attention.setText("+关注");
                holderB.tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));

            } else {
                holderB.tv_attention.setText("已关注");
                holderB.tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context,"uid").toString())){
                holderB.tv_attention.setVisibility(View.INVISIBLE);
            }else {
                holderB.tv_attention.setVisibility(View.VISIBLE);
            }
            holderB.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            holderB.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id",mData.get(position).getCustomer().getCustomerId()).putExtra("url",mData.get(position).getCustomer().getHomePageUrl()));
                }
            });
            // The cover goes into img_one at whatever size the layout defines; unlike the works
            // and video cards, no size is computed here.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), holderB.img_one);
            holderB.tv_title.setText(mData.get(position).getTitle());
            holderB.tv_summary.setText(mData.get(position).getSubTitle());
            // The whole article body block is the tap target for the moment detail, opened with
            // skip false.
            holderB.linear_article_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
        } else if (holder instanceof ViewHolderC) {
            // Works card: comment and detail taps open the works detail screen instead of the
            // moment detail, still keyed by the item id and a skip flag.
            ViewHolderC holderC = (ViewHolderC) holder;
            holderC.rcv_channels.setVisibility(View.GONE);
            // The nested comment list here uses the same row layout and binding as the other
            // cards.
            if (mData.get(position).getCommentNum() > 0) {
                holderC.linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holderC.rcv_comments.setLayoutManager(layoutManager);
                CoolCommonRecycleviewAdapter commentAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {


                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int itemPosition) {
                        CoolRecycleViewHolder holder = viewHolder;
                        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(itemPosition).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(itemPosition).getContent());
                    }


                };
                holderC.rcv_comments.setAdapter(commentAdapter);
                holderC.linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                holderC.linear_all_comments.setVisibility(View.GONE);
            }
            holderC.tv_comments.setText("" + mData.get(position).getCommentNum());
            holderC.linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            holderC.tv_likes.setText("" + mData.get(position).getLikeNum());
            if (mData.get(position).getIsLike() == 0) {
                holderC.img_like.setImageResource(R.mipmap.icon_likes_normal);
                holderC.tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                holderC.img_like.setImageResource(R.mipmap.icon_likes_checked);
                holderC.tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            holderC.linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            holderC.tv_title.setText(mData.get(position).getWorksName());
            // Builds the author line from the author, the category name and each non-empty
            // dimension, each dimension followed by x. Example: author A, category Oil, length 50,
            // width 40 and no height or diameter give "A | Oil | 50x40x".
            StringBuffer sb1 = new StringBuffer();
            sb1.append(mData.get(position).getAuthor() + " | ");
            // Requires every works item to carry a category, since getCate is dereferenced without
            // a check.
            sb1.append(mData.get(position).getCate().getCateName() + " | ");
            if (!TextUtils.isEmpty(mData.get(position).getWorksLong())) {
                sb1.append(mData.get(position).getWorksLong() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksWidth())) {
                sb1.append(mData.get(position).getWorksWidth() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksHeight())) {
                sb1.append(mData.get(position).getWorksHeight() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksDia())) {
                sb1.append(mData.get(position).getWorksDia() + "x");
            }
            // Replaces the trailing x with cm, turning the example above into "A | Oil | 50x40cm".
            // With no dimensions the text ends in " | " and becomes "A | Oil | cm".
            if (sb1.toString().endsWith("x")) {
                holderC.tv_author.setText(sb1.toString().substring(0, sb1.toString().length() - 1) + "cm");
            } else {
                holderC.tv_author.setText(sb1.toString() + "cm");
            }
            // The header is filled after the works-specific author line, in the same way as in the
            // other layouts.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), holderC.img_head);
            holderC.tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer sb = new StringBuffer();
            sb.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                sb.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            holderC.tv_tag.setText(sb.toString());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                holderC.tv_user_tag.setVisibility(View.GONE);
                holderC.img_level.setVisibility(View.GONE);
            } else {
                holderC.tv_user_tag.setVisibility(View.VISIBLE);
                holderC.img_level.setVisibility(View.VISIBLE);
                holderC.tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    holderC.img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    holderC.img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                holderC.tv_attention.setText("+关注");
                holderC.tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));

            } else {
                holderC.tv_attention.setText("已关注");
                holderC.tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context,"uid").toString())){
                holderC.tv_attention.setVisibility(View.INVISIBLE);
            }else {
                holderC.tv_attention.setVisibility(View.VISIBLE);
            }
            holderC.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            holderC.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id",mData.get(position).getCustomer().getCustomerId()).putExtra("url",mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // The title, the author line and the cover all open the works detail with skip false.
            holderC.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            holderC.tv_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            // The cover is sized to the screen width less 30dp, with a height of 62% of that
            // width. Example: 1080 px at density 3 gives 990 by 613 px.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            ViewGroup.LayoutParams linearParams = holderC.img_one.getLayoutParams();
            linearParams.width = metric.widthPixels - dp2px(30);
            linearParams.height = (metric.widthPixels - dp2px(30)) * 62 / 100;
            holderC.img_one.setLayoutParams(linearParams);
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), holderC.img_one);
            holderC.img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
        } else if (holder instanceof ViewHolderF) {
            ViewHolderF holderC = (ViewHolderF) holder;
            holderC.rcv_channels.setVisibility(View.GONE);
            // Both the comment preview and the comment button lead to the moment detail with skip
            // true, not to the works detail.
            if (mData.get(position).getCommentNum() > 0) {
                holderC.linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holderC.rcv_comments.setLayoutManager(layoutManager);
                CoolCommonRecycleviewAdapter commentAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {


                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int itemPosition) {
                        CoolRecycleViewHolder holder = viewHolder;
                        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(itemPosition).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(itemPosition).getContent());
                    }


                };
                holderC.rcv_comments.setAdapter(commentAdapter);
                holderC.linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                holderC.linear_all_comments.setVisibility(View.GONE);
            }
            holderC.tv_comments.setText("" + mData.get(position).getCommentNum());
            holderC.linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            holderC.tv_likes.setText("" + mData.get(position).getLikeNum());
            if (mData.get(position).getIsLike() == 0) {
                holderC.img_like.setImageResource(R.mipmap.icon_likes_normal);
                holderC.tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                holderC.img_like.setImageResource(R.mipmap.icon_likes_checked);
                holderC.tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            holderC.linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            // The title comes from getTitle here, while the works card uses getWorksName.
            holderC.tv_title.setText(mData.get(position).getTitle());
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), holderC.img_head);
            holderC.tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer sb = new StringBuffer();
            sb.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                sb.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            holderC.tv_tag.setText(sb.toString());
            // The duration text is shown as the bean delivers it, without formatting.
            holderC.tv_video_time.setText(mData.get(position).getVideoTime());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                holderC.tv_user_tag.setVisibility(View.GONE);
                holderC.img_level.setVisibility(View.GONE);
            } else {
                holderC.tv_user_tag.setVisibility(View.VISIBLE);
                holderC.img_level.setVisibility(View.VISIBLE);
                holderC.tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    holderC.img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    holderC.img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                holderC.tv_attention.setText("+关注");
                holderC.tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));

            } else {
                holderC.tv_attention.setText("已关注");
                holderC.tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context,"uid").toString())){
                holderC.tv_attention.setVisibility(View.INVISIBLE);
            }else {
                holderC.tv_attention.setVisibility(View.VISIBLE);
            }
            holderC.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            holderC.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id",mData.get(position).getCustomer().getCustomerId()).putExtra("url",mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // Tapping the title opens the moment detail with skip false, while the cover starts
            // playback instead.
            holderC.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            // Same cover sizing as the works card: screen width less 30dp, height 62% of that.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            ViewGroup.LayoutParams linearParams = holderC.img_one.getLayoutParams();
            linearParams.width = metric.widthPixels - dp2px(30);
            linearParams.height = (metric.widthPixels - dp2px(30)) * 62 / 100;
            holderC.img_one.setLayoutParams(linearParams);
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), holderC.img_one);
            // Starts the video player with a Bundle holding the item's video URL and next set to
            // false.
            holderC.img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.get(position).getVideoUrl());
                    bundle.putBoolean("next", false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
            // The play icon repeats the cover's action, so either tap starts playback.
            holderC.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.get(position).getVideoUrl());
                    bundle.putBoolean("next", false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
        }

    }

    /**
     * Maps messageType strings to view types: "0" to the first layout, "2" to the article, "1" to
     * the works and "5" to the video layout. Any other string gives -1, which onCreateViewHolder
     * turns into an empty row. The comparison ignores case, but the type must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getMessageType().equalsIgnoreCase("0")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        }
        if (mData.get(position).getMessageType().equalsIgnoreCase("2")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
        }
        if (mData.get(position).getMessageType().equalsIgnoreCase("1")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
        }
        if (mData.get(position).getMessageType().equalsIgnoreCase("5")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal();
        }
        // -1 marks an unknown type and matches no Item_Type ordinal.
        return -1;
    }

    /**
     * A null list counts as no rows, so RecyclerView does not call the bind or type methods before
     * setmData.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }


    /**
     * Holder for the first layout. Every child view is looked up once in the constructor, so
     * binding does not search the view tree again. The picture row has three round-corner image
     * views, two dividers and a right-hand container.
     */
    class ViewHolderA extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag, tv_photos;
        private CoolCustomRoundAngleImageView img_one;
        private CoolCustomRoundAngleImageView img_two;
        private CoolCustomRoundAngleImageView img_three;
        private RelativeLayout rel_right;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level;
        private TextView tv_summary, tv_comments, tv_likes;
        private TextView tv_all_comments, tv_user_tag;
        private RecyclerView rcv_channels, rcv_comments;
        private LinearLayout linear_pics;
        private View line, line_two, line_one;

        public ViewHolderA(View itemView) {
            super(itemView);
            img_head = (CoolCircleImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_one);
            img_two = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_two);
            img_three = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_three);
            rel_right = (RelativeLayout) itemView.findViewById(R.id.rel_right);
            linear_comment = (LinearLayout) itemView.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) itemView.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) itemView.findViewById(R.id.linear_like);
            tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_likes = (TextView) itemView.findViewById(R.id.tv_likes);
            tv_photos = (TextView) itemView.findViewById(R.id.tv_photos);
            img_like = (ImageView) itemView.findViewById(R.id.img_like);
            img_level = (ImageView) itemView.findViewById(R.id.img_level);
            // The field tv_all_comments is bound to the tv_look_all id in the layout.
            tv_all_comments = (TextView) itemView.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) itemView.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) itemView.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) itemView.findViewById(R.id.rcv_comments);
            linear_pics = (LinearLayout) itemView.findViewById(R.id.linear_pics);
            line = (View) itemView.findViewById(R.id.line);
            line_two = (View) itemView.findViewById(R.id.line_two);
            line_one = (View) itemView.findViewById(R.id.line_one);
        }
    }

    /**
     * Holder for the article layout, with a title, a summary, a single cover image and a tappable
     * content block.
     */
    class ViewHolderB extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level;
        private TextView tv_title, tv_summary, tv_comments, tv_likes;
        private TextView tv_all_comments, tv_user_tag;
        private RecyclerView rcv_channels, rcv_comments;
        private LinearLayout linear_article_content;
        private View line;

        public ViewHolderB(View itemView) {
            super(itemView);
            img_head = (CoolCircleImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) itemView.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) itemView.findViewById(R.id.linear_all_comments);
            linear_article_content = (LinearLayout) itemView.findViewById(R.id.linear_article_content);
            linear_like = (LinearLayout) itemView.findViewById(R.id.linear_like);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_likes = (TextView) itemView.findViewById(R.id.tv_likes);
            img_like = (ImageView) itemView.findViewById(R.id.img_like);
            img_level = (ImageView) itemView.findViewById(R.id.img_level);
            tv_all_comments = (TextView) itemView.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) itemView.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) itemView.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) itemView.findViewById(R.id.rcv_comments);
            line = (View) itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holder for the works layout; tv_author carries the composed author, category and dimension
     * line.
     */
    class ViewHolderC extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level;
        private TextView tv_title, tv_author, tv_comments, tv_likes;
        private TextView tv_all_comments, tv_user_tag;
        private RecyclerView rcv_channels, rcv_comments;
        private View line;

        public ViewHolderC(View itemView) {
            super(itemView);
            img_head = (CoolCircleImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) itemView.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) itemView.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) itemView.findViewById(R.id.linear_like);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_author = (TextView) itemView.findViewById(R.id.tv_author);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_likes = (TextView) itemView.findViewById(R.id.tv_likes);
            img_like = (ImageView) itemView.findViewById(R.id.img_like);
            img_level = (ImageView) itemView.findViewById(R.id.img_level);
            tv_all_comments = (TextView) itemView.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) itemView.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) itemView.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) itemView.findViewById(R.id.rcv_comments);
            line = (View) itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holder for the video layout, which adds the play icon and the duration text to the shared
     * header and counter views.
     */
    class ViewHolderF extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level, img_play;
        private TextView tv_title, tv_comments, tv_likes, tv_video_time;
        private TextView tv_all_comments, tv_user_tag;
        private RecyclerView rcv_channels, rcv_comments;
        private View line;
        private RelativeLayout rel_video;

        public ViewHolderF(View itemView) {
            super(itemView);
            img_head = (CoolCircleImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) itemView.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) itemView.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) itemView.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) itemView.findViewById(R.id.linear_like);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_likes = (TextView) itemView.findViewById(R.id.tv_likes);
            tv_video_time = (TextView) itemView.findViewById(R.id.tv_video_time);
            img_like = (ImageView) itemView.findViewById(R.id.img_like);
            img_level = (ImageView) itemView.findViewById(R.id.img_level);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            tv_all_comments = (TextView) itemView.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) itemView.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) itemView.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) itemView.findViewById(R.id.rcv_comments);
            rel_video = (RelativeLayout) itemView.findViewById(R.id.rel_video);
            line = (View) itemView.findViewById(R.id.line);
        }
    }

    /**
     * Toggles the like on the item at position. Without a stored uid it opens the login screen and
     * sends nothing. Otherwise it posts the user id, the message id and type "1" to like or "0" to
     * unlike, chosen from the current isLike value.
     */
    public void LikeMessage(final int position) {

        // An empty uid, read from local storage through toString, counts as logged out; the like
        // state is not touched.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            LikeMessageRequest params = new LikeMessageRequest();
            params.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
            params.setMessageId("" + mData.get(position).getId());
            if (mData.get(position).getIsLike() == 0) {
                params.setType("1");
            } else {
                params.setType("0");
            }
            // The bean is captured rather than the position because the reply arrives later and
            // the list may have changed by then; the row to redraw is found again by indexOf.
            final MomentsListVO.MessagesBean bean = mData.get(position);
            // The params object is serialized to JSON with Gson and posted; the callback runs once
            // the network call returns.
            CoolHttp.BASE(
                    new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(params)))
                    .request(new ACallback<BaseResulty>() {
                        @Override
                        public void onSuccess(BaseResulty resulty) {
                            // Closes the shared progress dialog on success as well as on failure.
                            CoolLogTrace.i("request onSuccess!");
                            CoolPublicMethod.hideProgressDialog();
                            // A null result leaves the bean and the row unchanged.
                            if (resulty == null) {
                                return;
                            }
                            // Only the code 00000 updates local state; any other code leaves the
                            // like as it was.
                            if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                                // The local toggle mirrors the request: a like sets isLike to 1
                                // and adds one to likeNum, and an unlike sets it to 0 and
                                // subtracts one. Example: 12 likes with isLike 0 become 13 likes
                                // with isLike 1.
                                if (bean.getIsLike() == 0) {
                                    bean.setIsLike(1);
                                    bean.setLikeNum(bean.getLikeNum()+1);
                                } else {
                                    bean.setIsLike(0);
                                    bean.setLikeNum(bean.getLikeNum()-1);
                                }
                                // indexOf returns -1 when the bean is no longer in mData, for
                                // example after setmData replaced the list, and then no row is
                                // redrawn.
                                int index = mData.indexOf(bean);
                                if (index >= 0) notifyItemChanged(index);
                            }
                        }

                        // A failure only closes the progress dialog and logs the code and message;
                        // the bean keeps its state.
                        @Override
                        public void onFail(int errCode, String errorMsg) {
                            CoolPublicMethod.hideProgressDialog();
                            CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
                        }
                    });

        }
    }

    /**
     * Toggles following the item's author, with the same login check and request flow as
     * LikeMessage. It sends the author id as the followed customer, with type "1" to follow when
     * isAtten is 0 and "0" to unfollow otherwise.
     */
    public void AttenCustomer(final int position) {

        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            AttenCustomerRequest params = new AttenCustomerRequest();
            params.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
            params.setAttenCustomerId("" + mData.get(position).getCustomer().getCustomerId());
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                params.setType("1");
            } else {
                params.setType("0");
            }
            // The captured bean lets the reply update the right item even if positions have moved.
            final MomentsListVO.MessagesBean bean = mData.get(position);
            CoolHttp.BASE(
                    new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(params)))
                    .request(new ACallback<BaseResulty>() {
                        @Override
                        public void onSuccess(BaseResulty resulty) {
                            CoolLogTrace.i("request onSuccess!");
                            CoolPublicMethod.hideProgressDialog();
                            if (resulty == null) {
                                return;
                            }
                            if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                                // Only this bean's author flag is flipped; other rows by the same
                                // author keep their old flag until they are bound from fresh data.
                                if (bean.getCustomer().getIsAtten() == 0) {
                                    bean.getCustomer().setIsAtten(1);
                                } else {
                                    bean.getCustomer().setIsAtten(0);
                                }
                                // As in LikeMessage, a bean missing from the current list is still
                                // updated, but no row is redrawn.
                                int index = mData.indexOf(bean);
                                if (index >= 0) notifyItemChanged(index);
                            }
                        }

                        // A failure changes nothing locally apart from closing the dialog and
                        // logging.
                        @Override
                        public void onFail(int errCode, String errorMsg) {
                            CoolPublicMethod.hideProgressDialog();
                            CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
                        }
                    });

        }
    }

    /**
     * Converts density-independent pixels to pixels, rounding half up by adding 0.5 before the int
     * cast. Example: 6dp at density 2.75 gives 16.5 + 0.5 = 17 px, and 30dp at density 3 gives 90
     * px.
     */
    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
