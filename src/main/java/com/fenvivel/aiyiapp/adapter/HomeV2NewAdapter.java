/*
 * Binds a home feed of messages to a RecyclerView and picks one of four row layouts from each
 * item's message type: activity posts with up to three pictures, articles with a cover, works with
 * size details, and videos with a cover and play button. Callers hand in the list with setmData,
 * and getItemViewType, onCreateViewHolder and onBindViewHolder then read it by position. Every row
 * fills the author header, channel chips, comment preview, like control and follow control from
 * the same item. Taps open detail, channel, profile, photo preview or video screens, passing the
 * item's ids as Intent extras. Like and follow taps post a JSON request and, on the success code,
 * flip the item's flag in place and re-bind only that row.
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
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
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

/**
 * The adapter shares two pieces of state with every bind and with both network callbacks: the
 * Context and the message list. The Context is used to inflate layouts, read resources and display
 * metrics, start screens and read the stored uid. The list is read by position everywhere, so its
 * order decides both the row order and which item a captured position refers to.
 */
public class HomeV2NewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stays null until setmData is called. While it is null, getItemCount returns 0, so
     * RecyclerView never asks for a type or a bind, and none of the methods that index into it
     * run.
     */
    private List<MomentsListVO.MessagesBean> mData;
    public HomeV2NewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Never returns null: a missing list gives a fresh empty ArrayList. That empty list is not
     * stored in mData, so anything a caller adds to it is lost and is not shown by the adapter.
     */
    public List<MomentsListVO.MessagesBean> getmData() {
        if (mData==null){
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * Keeps the caller's list reference as is, so later edits by the caller appear on the next
     * bind. It calls no notify method, so the caller must refresh the RecyclerView after setting
     * or changing the list.
     */
    public void setmData(List<MomentsListVO.MessagesBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Compares against Item_Type ordinals, the same numbers getItemViewType returns, so each
        // branch lines up with one message type. Each layout gets its own holder class that looks
        // up its child views once.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_activities, null);
            return new ViewHolderA(view);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
            return new ViewHolderB(view);
        }else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
            return new ViewHolderC(view);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
            return new ViewHolderF(view);
        } else {
            // The anonymous holder wraps a bare View. onBindViewHolder has no instanceof branch
            // that matches it, so rows of unknown type are created but never filled.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //活动
        if (holder instanceof ViewHolderA) {
            // A new horizontal layout manager and channel adapter are made on every bind. A
            // recycled row therefore shows only the current item's channels and never those of the
            // item it held before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderA) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            // The chip adapter is given this item's groups list. Its onBindView reads the group
            // again through mData with the outer position captured by this bind plus the chip's
            // own position_t.
            CoolCommonRecycleviewAdapter channelsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                    TextView tv_channel = viewHolder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(position_t).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The group id is turned into a String by appending an empty string,
                            // so ChannelDetailsActivity always gets a String extra named id,
                            // whatever numeric type getGroupId returns.
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(position_t).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderA) holder).rcv_channels.setAdapter(channelsAdapter);


            // The comment preview is shown only when the count is positive. At zero the whole
            // block is set GONE and no new adapter is attached, so nothing from an earlier item
            // can be seen.
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderA) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderA) holder).rcv_comments.setLayoutManager(manager);
                CoolCommonRecycleviewAdapter commentsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                        TextView tv_name = viewHolder.getView(R.id.tv_name);
                        TextView tv_content = viewHolder.getView(R.id.tv_content);
                        // Each preview line shows the commenter's user name followed by a colon,
                        // with the content in a separate view. Every comment therefore needs a
                        // customer object, or this bind throws when that row scrolls in.
                        tv_name.setText(mData.get(position).getComments().get(position_t).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(position_t).getContent());
                    }
                };
                ((ViewHolderA) holder).rcv_comments.setAdapter(commentsAdapter);
                ((ViewHolderA) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For activity rows, tapping the comment block opens MomentDetailActivity
                        // with skip true. The comment button and the summary text below pass skip
                        // false for the same item id.
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                ((ViewHolderA) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderA) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderA) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment button of an activity row opens the same detail screen as the
                    // summary, with skip false. Article and video rows pass skip true for their
                    // comment button.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            ((ViewHolderA) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            // Any value other than 0 counts as liked and gets the checked icon with orange2 text.
            // Only 0 gets the normal icon with black_b3b3b3 text, so the display matches the
            // two-way flip LikeMessage makes after a successful request.
            if (mData.get(position).getIsLike() == 0) {//0：未点赞 1:已点赞
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderA) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time. LikeMessage reads the item at
                    // that index when the tap happens and then uses the captured bean when the
                    // answer arrives.
                    LikeMessage(position);
                }
            });
            ((ViewHolderA) holder).tv_summary.setText(mData.get(position).getContent());
            ((ViewHolderA) holder).tv_summary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            // The header fields all come from getCustomer(), so every message must carry a
            // customer. A missing customer stops the bind with a NullPointerException at this
            // first use.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderA) holder).img_head);
            ((ViewHolderA) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            // The second header line is the formatted publish time, with " · " and the slogan
            // appended only when the slogan is non-empty. For example, a slogan "Painter" gives
            // "<time text> · Painter", while a null or empty slogan leaves only the time text.
            StringBuffer stringBuffer1 = new StringBuffer();
            stringBuffer1.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                stringBuffer1.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderA) holder).tv_tag.setText(stringBuffer1.toString());
            // A null or empty label hides both the tag text and the level icon. Both are shown
            // again in the other branch, so a recycled row that hid them earlier shows them again
            // when needed.
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderA) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                // Picks the company level icon when the label contains the text 机构 and the person
                // icon for any other non-empty label. The match is a plain substring test, so a
                // longer label that includes that text also gets the company icon.
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            // Sets the follow button from the customer's isAtten flag. Exactly 0 shows "+关注" in
            // orange2, and any other value shows "已关注" in black_b3b3b3. AttenCustomer flips the
            // same flag after a successful request.
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderA) holder).tv_attention.setText("+关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));
            } else {
                ((ViewHolderA) holder).tv_attention.setText("已关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            // Hides the follow button on the signed-in user's own posts by comparing the author id
            // with the stored uid, ignoring case. INVISIBLE keeps the button's space, so the
            // header does not shift. When no one is signed in, the stored uid is empty and the
            // button stays visible.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.VISIBLE);
            }
            ((ViewHolderA) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the like button, this passes the bound position. AttenCustomer sends
                    // the user to LoginActivity first when no uid is stored.
                    AttenCustomer(position);
                }
            });
            ((ViewHolderA) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's home page screen with the customer id under extra id and
                    // the customer's home page URL under extra url.
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            /**
             * 按屏幕宽度设置图片区域的宽高
             */
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Reads the full display metrics from the WindowManager, so the picture area is sized
            // from the screen width and not from the parent's measured width.
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Sets the picture strip to the full screen width and its height to 62 percent of the
            // width left after 30dp of margins. The area keeps the same shape whatever the number
            // of pictures.
            ViewGroup.LayoutParams vl = ((ViewHolderA) holder).linear_pics.getLayoutParams();
            vl.width = dm.widthPixels;
            // Uses integer maths, with the multiplication done before the division. For example,
            // with a width of 1080px and a density of 3.0, dp2px(30) is 90, so the height is 990 *
            // 62 / 100 = 61380 / 100 = 613px, the fraction being dropped.
            vl.height = (dm.widthPixels - dp2px(30)) * 62 / 100;
            ((ViewHolderA) holder).linear_pics.setLayoutParams(vl);
            // Pictures are shown only for a non-null, non-empty list. tv_photos is given the total
            // count, which is only visible in the three-or-more branch.
            if (mData.get(position).getPics() != null && mData.get(position).getPics().size() > 0) {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_photos.setText(mData.get(position).getPics().size() + "");
                // A single picture fills the whole strip. The second and third images, the right
                // column and both divider lines are hidden, and all four corners of img_one are
                // rounded by 6dp.
                if (mData.get(position).getPics().size() == 1) {//只有一张图片，大图
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), ((ViewHolderA) holder).img_one);
                    ((ViewHolderA) holder).img_two.setVisibility(View.GONE);
                    ((ViewHolderA) holder).img_three.setVisibility(View.GONE);
                    ((ViewHolderA) holder).rel_right.setVisibility(View.GONE);
                    ((ViewHolderA) holder).line_two.setVisibility(View.GONE);
                    ((ViewHolderA) holder).line_one.setVisibility(View.GONE);
                    ((ViewHolderA) holder).img_one.setTopLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setTopRight(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomRight(dp2px(6));
                    ((ViewHolderA) holder).tv_photos.setVisibility(View.GONE);
                } else if (mData.get(position).getPics().size() == 2) {//两张图片
                    // With two pictures, img_one keeps its rounded left corners and img_two gets
                    // rounded right corners, so the pair reads as one rounded box. The third image
                    // and its divider line stay hidden.
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), ((ViewHolderA) holder).img_one);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(1), ((ViewHolderA) holder).img_two);
                    ((ViewHolderA) holder).img_two.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).img_three.setVisibility(View.GONE);
                    ((ViewHolderA) holder).rel_right.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).line_two.setVisibility(View.GONE);
                    ((ViewHolderA) holder).line_one.setVisibility(View.VISIBLE);

                    ((ViewHolderA) holder).img_one.setTopLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setTopRight(dp2px(0));
                    ((ViewHolderA) holder).img_one.setBottomLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomRight(dp2px(0));

                    ((ViewHolderA) holder).img_two.setTopLeft(dp2px(0));
                    ((ViewHolderA) holder).img_two.setTopRight(dp2px(6));
                    ((ViewHolderA) holder).img_two.setBottomLeft(dp2px(0));
                    ((ViewHolderA) holder).img_two.setBottomRight(dp2px(6));

                    ((ViewHolderA) holder).tv_photos.setVisibility(View.GONE);
                } else {//多张图片
                    // Three or more pictures load only the first three. For five pictures, indexes
                    // 0 to 2 are shown and the visible counter reads 5. The corners are rounded on
                    // the outer edges only: left side of img_one, top right of img_two and bottom
                    // right of img_three.
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), ((ViewHolderA) holder).img_one);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(1), ((ViewHolderA) holder).img_two);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(2), ((ViewHolderA) holder).img_three);
                    ((ViewHolderA) holder).img_two.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).img_three.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).rel_right.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).line_two.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).line_one.setVisibility(View.VISIBLE);

                    ((ViewHolderA) holder).img_one.setTopLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setTopRight(dp2px(0));
                    ((ViewHolderA) holder).img_one.setBottomLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomRight(dp2px(0));

                    ((ViewHolderA) holder).img_two.setTopLeft(dp2px(0));
                    ((ViewHolderA) holder).img_two.setTopRight(dp2px(6));
                    ((ViewHolderA) holder).img_two.setBottomLeft(dp2px(0));
                    ((ViewHolderA) holder).img_two.setBottomRight(dp2px(0));

                    ((ViewHolderA) holder).img_three.setTopLeft(dp2px(0));
                    ((ViewHolderA) holder).img_three.setTopRight(dp2px(0));
                    ((ViewHolderA) holder).img_three.setBottomLeft(dp2px(0));
                    ((ViewHolderA) holder).img_three.setBottomRight(dp2px(6));

                    ((ViewHolderA) holder).tv_photos.setVisibility(View.VISIBLE);
                }
                /**
                 * 对固定的几张图片做点击放大效果
                 */
                ((ViewHolderA) holder).img_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//第一张图的点击放大
                        // Sends the whole message object, cast to Serializable, so the preview
                        // screen gets every picture and not only the three shown. Type 1 and the
                        // tapped index go with it, and the index is 0 for this image.
                        Intent pictureIntent = new Intent();
                        pictureIntent.setClass(context, PreviewPhotosActivity.class);
                        pictureIntent.putExtra("image", (Serializable) mData.get(position));
                        pictureIntent.putExtra("type", 1);
                        pictureIntent.putExtra("position", 0);//点击的第几张图片
                        context.startActivity(pictureIntent);
                    }
                });
                ((ViewHolderA) holder).img_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//第二张图的点击放大
                        // Same preview launch as the first image, with index 1. It is only
                        // reachable when img_two is visible, which needs at least two pictures.
                        Intent pictureIntent = new Intent();
                        pictureIntent.setClass(context, PreviewPhotosActivity.class);
                        pictureIntent.putExtra("image", (Serializable) mData.get(position));
                        pictureIntent.putExtra("type", 1);
                        pictureIntent.putExtra("position", 1);
                        context.startActivity(pictureIntent);
                    }
                });
                ((ViewHolderA) holder).img_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//第三张图的点击放大
                        // Same preview launch with index 2. It is only reachable in the
                        // three-or-more branch, where img_three is visible.
                        Intent pictureIntent = new Intent();
                        pictureIntent.setClass(context, PreviewPhotosActivity.class);
                        pictureIntent.putExtra("image", (Serializable) mData.get(position));
                        pictureIntent.putExtra("type", 1);
                        pictureIntent.putExtra("position", 2);
                        context.startActivity(pictureIntent);
                    }
                });

            } else {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderB) {//文章
            // Article rows repeat the channel, comment and like setup of activity rows. The
            // differences are that every comment entry here opens the detail screen with skip true
            // and that a cover, title and subtitle replace the picture strip.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderB) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            CoolCommonRecycleviewAdapter channelsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                    TextView tv_channel = viewHolder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(position_t).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(position_t).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderB) holder).rcv_channels.setAdapter(channelsAdapter);

            // Same rule as for activity rows: the block is shown only for a positive comment
            // count. The inner adapter reads each comment through mData at the captured position.
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderB) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderB) holder).rcv_comments.setLayoutManager(manager);
                CoolCommonRecycleviewAdapter commentsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                        TextView tv_name = viewHolder.getView(R.id.tv_name);
                        TextView tv_content = viewHolder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(position_t).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(position_t).getContent());
                    }
                };
                ((ViewHolderB) holder).rcv_comments.setAdapter(commentsAdapter);
                ((ViewHolderB) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Article comment taps go to MomentDetailActivity with skip true, the same
                        // screen activity rows use.
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));


                    }
                });
            } else {
                ((ViewHolderB) holder).linear_all_comments.setVisibility(View.GONE);
            }

            ((ViewHolderB) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderB) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike activity rows, the article comment button also passes skip true, so
                    // it behaves the same as tapping the comment block.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            ((ViewHolderB) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {//0：未点赞 1:已点赞
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderB) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });

            // The author header, slogan line, label icon and follow button below follow the same
            // rules as for activity rows. The customer object is required here as well.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderB) holder).img_head);
            ((ViewHolderB) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer stringBuffera = new StringBuffer();
            stringBuffera.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                stringBuffera.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderB) holder).tv_tag.setText(stringBuffera.toString());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderB) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderB) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderB) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderB) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderB) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderB) holder).tv_attention.setText("+关注");
                ((ViewHolderB) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));
            } else {
                ((ViewHolderB) holder).tv_attention.setText("已关注");
                ((ViewHolderB) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderB) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderB) holder).tv_attention.setVisibility(View.VISIBLE);
            }
            ((ViewHolderB) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            ((ViewHolderB) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // Loads the cover URL into img_one at the layout's own size; this branch does not
            // resize it. The title shows getTitle and the summary shows getSubTitle.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderB) holder).img_one);
            ((ViewHolderB) holder).tv_title.setText(mData.get(position).getTitle());
            ((ViewHolderB) holder).tv_summary.setText(mData.get(position).getSubTitle());
            ((ViewHolderB) holder).linear_article_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the article body opens the detail screen with skip false. The
                    // comment entries above use skip true.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
        } else if (holder instanceof ViewHolderC) {//作品
            // Works rows use the same channel, comment and like setup, but every comment and body
            // tap opens WorksDetailActivity instead of MomentDetailActivity.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderC) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            CoolCommonRecycleviewAdapter channelsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                    TextView tv_channel = viewHolder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(position_t).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(position_t).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderC) holder).rcv_channels.setAdapter(channelsAdapter);

            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderC) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderC) holder).rcv_comments.setLayoutManager(manager);
                CoolCommonRecycleviewAdapter commentsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                        TextView tv_name = viewHolder.getView(R.id.tv_name);
                        TextView tv_content = viewHolder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(position_t).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(position_t).getContent());
                    }
                };
                ((ViewHolderC) holder).rcv_comments.setAdapter(commentsAdapter);
                ((ViewHolderC) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Works comment taps pass the item id and skip true to
                        // WorksDetailActivity.
                        context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                ((ViewHolderC) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderC) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderC) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            ((ViewHolderC) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            // Same two-state like display as the other row types: only 0 is treated as not liked.
            if (mData.get(position).getIsLike() == 0) {//0：未点赞
                ((ViewHolderC) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderC) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderC) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderC) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderC) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            ((ViewHolderC) holder).tv_title.setText(mData.get(position).getWorksName());
            // The info line is built as author, then " | ", then category name, then " | ", then
            // each non-empty dimension followed by "x". The item must carry a category object,
            // because getCate() is used without a null check.
            StringBuffer stringBuffer2 = new StringBuffer();
            stringBuffer2.append(mData.get(position).getAuthor() + " | ");
            stringBuffer2.append(mData.get(position).getCate().getCateName() + " | ");
            // The dimensions are added in a fixed order: long, width, height, diameter. Empty or
            // null ones are skipped, so their separators are not added either.
            if (!TextUtils.isEmpty(mData.get(position).getWorksLong())) {
                stringBuffer2.append(mData.get(position).getWorksLong() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksWidth())) {
                stringBuffer2.append(mData.get(position).getWorksWidth() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksHeight())) {
                stringBuffer2.append(mData.get(position).getWorksHeight() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksDia())) {
                stringBuffer2.append(mData.get(position).getWorksDia() + "x");
            }
            // Drops the trailing "x" before adding "cm". For example, author A, category Oil, long
            // 50, width 40, with height and diameter empty, builds "A | Oil | 50x40x" and shows "A
            // | Oil | 50x40cm". With every dimension empty the text ends "Oil | cm".
            if (stringBuffer2.toString().endsWith("x")) {
                ((ViewHolderC) holder).tv_author.setText(stringBuffer2.toString().substring(0, stringBuffer2.toString().length() - 1) + "cm");
            } else {
                ((ViewHolderC) holder).tv_author.setText(stringBuffer2.toString() + "cm");
            }

            // The header is filled the same way as for the other row types, from the item's
            // customer.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderC) holder).img_head);
            ((ViewHolderC) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer stringBuffera1 = new StringBuffer();
            stringBuffera1.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                stringBuffera1.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderC) holder).tv_tag.setText(stringBuffera1.toString());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderC) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderC) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderC) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderC) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderC) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderC) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderC) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderC) holder).tv_attention.setText("+关注");
                ((ViewHolderC) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));
            } else {
                ((ViewHolderC) holder).tv_attention.setText("已关注");
                ((ViewHolderC) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            // Hides the follow button on the user's own works, compared with the stored uid
            // ignoring case, and keeps its space with INVISIBLE.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderC) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderC) holder).tv_attention.setVisibility(View.VISIBLE);
            }
            ((ViewHolderC) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            ((ViewHolderC) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });
            ((ViewHolderC) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title, the author line and the cover all open WorksDetailActivity with
                    // skip false. Only the comment entries pass skip true.
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            ((ViewHolderC) holder).tv_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            /**
             *  处理作品封面
             */
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The cover is sized from the screen width like the activity picture strip, but its
            // width is also reduced by the 30dp margin. With a width of 1080px at density 3.0, the
            // cover is 990px wide and 613px high.
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams vl = ((ViewHolderC) holder).img_one.getLayoutParams();
            vl.width = dm.widthPixels - dp2px(30);
            vl.height = (dm.widthPixels - dp2px(30)) * 62 / 100;
            ((ViewHolderC) holder).img_one.setLayoutParams(vl);
            // The URL is loaded after the new layout params are set, so the image loads into the
            // view at its final size.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderC) holder).img_one);
            ((ViewHolderC) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

        } else if (holder instanceof ViewHolderF) {//视频 5
            // Video rows follow the same pattern, with comment taps going to MomentDetailActivity
            // with skip true. They add a duration label, and the cover and play icon start
            // playback.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderF) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            CoolCommonRecycleviewAdapter channelsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                    TextView tv_channel = viewHolder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(position_t).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(position_t).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderF) holder).rcv_channels.setAdapter(channelsAdapter);

            // Same preview rule: the block is shown only for a positive comment count and is GONE
            // otherwise.
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderF) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderF) holder).rcv_comments.setLayoutManager(manager);
                CoolCommonRecycleviewAdapter commentsAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder viewHolder, int position_t) {
                        TextView tv_name = viewHolder.getView(R.id.tv_name);
                        TextView tv_content = viewHolder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(position_t).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(position_t).getContent());
                    }
                };
                ((ViewHolderF) holder).rcv_comments.setAdapter(commentsAdapter);
                ((ViewHolderF) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Video comment taps open the moment detail screen, not a video screen,
                        // with skip true.
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                    }
                });
            } else {
                ((ViewHolderF) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderF) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderF) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });
            ((ViewHolderF) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            // Same two-state like display as the other row types.
            if (mData.get(position).getIsLike() == 0) {//0：未点赞
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderF) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMessage(position);
                }
            });
            ((ViewHolderF) holder).tv_title.setText(mData.get(position).getTitle());

            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderF) holder).img_head);
            ((ViewHolderF) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            // Same header text as the other rows. The video duration is then shown as the string
            // getVideoTime returns.
            StringBuffer stringBuffera2 = new StringBuffer();
            stringBuffera2.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                stringBuffera2.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderF) holder).tv_tag.setText(stringBuffera2.toString());
            ((ViewHolderF) holder).tv_video_time.setText(mData.get(position).getVideoTime());
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderF) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderF) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderF) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderF) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderF) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                // The same substring test on the label picks the company or person level icon.
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderF) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderF) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderF) holder).tv_attention.setText("+关注");
                ((ViewHolderF) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));

            } else {
                ((ViewHolderF) holder).tv_attention.setText("已关注");
                ((ViewHolderF) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            // Hides the follow button on the user's own videos, as for the other row types.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderF) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderF) holder).tv_attention.setVisibility(View.VISIBLE);
            }
            ((ViewHolderF) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttenCustomer(position);
                }
            });
            ((ViewHolderF) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });
            ((ViewHolderF) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the title opens the moment detail screen with skip false. Only the
                    // cover and play icon start playback.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }


            });
            /**
             *  处理视频封面
             */
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The video cover uses the same sizing as the works cover: screen width minus 30dp,
            // and a height of 62 percent of that width.
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams vl = ((ViewHolderF) holder).img_one.getLayoutParams();
            vl.width = dm.widthPixels - dp2px(30);
            vl.height = (dm.widthPixels - dp2px(30)) * 62 / 100;
            ((ViewHolderF) holder).img_one.setLayoutParams(vl);
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderF) holder).img_one);
            ((ViewHolderF) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback gets the video URL under extra url and next set to false in a
                    // Bundle. The play icon below starts the same screen with the same extras, so
                    // either tap works.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.get(position).getVideoUrl());
                    bundle.putBoolean("next", false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
            ((ViewHolderF) holder).img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same launch as a tap on the cover, so the play icon and the cover behave the
                    // same.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.get(position).getVideoUrl());
                    bundle.putBoolean("next", false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the server message type to a view type: "0" activity to TYPE_1, "2" article to
        // TYPE_2, "1" works to TYPE_3, "5" video to TYPE_6. Any other value returns -1, for which
        // onCreateViewHolder makes an empty row. getMessageType() is dereferenced, so every item
        // needs one.
        if (mData.get(position).getMessageType().equalsIgnoreCase("0")) {//0:活动 1:作品 2:文章 5:视频
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("2")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("1")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("5")) {//视频显示
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal();
        } else {
            return -1;
        }
    }


    /**
     * getItemCount is the only method here that checks mData for null. RecyclerView calls the
     * others only for positions below the count, so a null list is never indexed.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }


    /**
     * Holder for activity rows. It looks up the views of item_home_activities once, so each bind
     * only sets values and listeners. Every id looked up here must exist in that layout, or the
     * casts and later calls fail.
     */
    class ViewHolderA extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;//头像
        private TextView tv_name;//姓名
        private TextView tv_attention;//关注
        private TextView tv_tag;//时间 · 签名
        private CoolCustomRoundAngleImageView img_one;//第一张图片
        private CoolCustomRoundAngleImageView img_two;//第二张图片
        private CoolCustomRoundAngleImageView img_three;//第三张图片
        private RelativeLayout rel_right;//右侧布局
        private LinearLayout linear_comment;//评论布局
        private LinearLayout linear_all_comments;//所有评论布局
        private LinearLayout linear_like;//点赞布局
        private TextView tv_summary;//内容摘要
        private TextView tv_comments;//评论数
        private TextView tv_likes;//点赞数
        private TextView tv_photos;//照片数量
        private ImageView img_like;//点赞图标
        private ImageView img_level;//等级图标
        private TextView tv_all_comments;//查看所有留言
        private TextView tv_user_tag;//人物标签
        private RecyclerView rcv_channels;//所属频道
        private RecyclerView rcv_comments;//评论
        private LinearLayout linear_pics;//图片布局
        private View line;//线
        private View line_two;
        private View line_one;

        public ViewHolderA(View view) {
            super(view);
            img_head = (CoolCircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_attention = (TextView) view.findViewById(R.id.tv_attention);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_one);
            img_two = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_two);
            img_three = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_three);
            rel_right = (RelativeLayout) view.findViewById(R.id.rel_right);
            linear_comment = (LinearLayout) view.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) view.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) view.findViewById(R.id.linear_like);
            tv_summary = (TextView) view.findViewById(R.id.tv_summary);
            tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            tv_likes = (TextView) view.findViewById(R.id.tv_likes);
            tv_photos = (TextView) view.findViewById(R.id.tv_photos);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            img_level = (ImageView) view.findViewById(R.id.img_level);
            // The field is named tv_all_comments but it is found by the layout id tv_look_all.
            tv_all_comments = (TextView) view.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) view.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) view.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) view.findViewById(R.id.rcv_comments);
            linear_pics = (LinearLayout) view.findViewById(R.id.linear_pics);
            line = view.findViewById(R.id.line);
            line_two = view.findViewById(R.id.line_two);
            line_one = view.findViewById(R.id.line_one);
        }
    }

    /**
     * Holder for article rows built from item_home_article. It adds the title and the clickable
     * content block, and it has no picture strip or photo counter.
     */
    class ViewHolderB extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;//头像
        private TextView tv_name;//姓名
        private TextView tv_attention;//关注
        private TextView tv_tag;//时间 · 签名
        private CoolCustomRoundAngleImageView img_one;//封面
        private LinearLayout linear_comment;//评论布局
        private LinearLayout linear_all_comments;//所有评论布局
        private LinearLayout linear_article_content;//文章内容
        private LinearLayout linear_like;//点赞布局
        private TextView tv_title;//标题
        private TextView tv_summary;//内容摘要
        private TextView tv_comments;//评论数
        private TextView tv_likes;//点赞数
        private ImageView img_like;//点赞图标
        private ImageView img_level;//等级图标
        private TextView tv_all_comments;//查看所有留言
        private TextView tv_user_tag;//人物标签
        private RecyclerView rcv_channels;//所属频道
        private RecyclerView rcv_comments;//评论
        private View line;//线

        public ViewHolderB(View view) {
            super(view);
            img_head = (CoolCircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_attention = (TextView) view.findViewById(R.id.tv_attention);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) view.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) view.findViewById(R.id.linear_all_comments);
            linear_article_content = (LinearLayout) view.findViewById(R.id.linear_article_content);
            linear_like = (LinearLayout) view.findViewById(R.id.linear_like);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_summary = (TextView) view.findViewById(R.id.tv_summary);
            tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            tv_likes = (TextView) view.findViewById(R.id.tv_likes);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            img_level = (ImageView) view.findViewById(R.id.img_level);
            tv_all_comments = (TextView) view.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) view.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) view.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) view.findViewById(R.id.rcv_comments);
            line = view.findViewById(R.id.line);
        }
    }


    /**
     * Holder for works rows built from item_home_goods. It adds tv_author, which carries the
     * author, category and size line.
     */
    class ViewHolderC extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;//头像
        private TextView tv_name;//姓名
        private TextView tv_attention;//关注
        private TextView tv_tag;//时间 · 签名
        private CoolCustomRoundAngleImageView img_one;//封面
        private LinearLayout linear_comment;//评论布局
        private LinearLayout linear_all_comments;//所有评论布局
        private LinearLayout linear_like;//点赞布局
        private TextView tv_title;//标题
        private TextView tv_author;//作者
        private TextView tv_comments;//评论数
        private TextView tv_likes;//点赞数
        private ImageView img_like;//点赞图标
        private ImageView img_level;//等级图标
        private TextView tv_all_comments;//查看所有留言
        private TextView tv_user_tag;//人物标签
        private RecyclerView rcv_channels;//所属频道
        private RecyclerView rcv_comments;//评论
        private View line;//线

        public ViewHolderC(View view) {
            super(view);
            img_head = (CoolCircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_attention = (TextView) view.findViewById(R.id.tv_attention);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) view.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) view.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) view.findViewById(R.id.linear_like);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_author = (TextView) view.findViewById(R.id.tv_author);
            tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            tv_likes = (TextView) view.findViewById(R.id.tv_likes);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            img_level = (ImageView) view.findViewById(R.id.img_level);
            tv_all_comments = (TextView) view.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) view.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) view.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) view.findViewById(R.id.rcv_comments);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Holder for video rows built from item_home_video. It adds the duration label, the play icon
     * and rel_video.
     */
    class ViewHolderF extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;//头像
        private TextView tv_name;//姓名
        private TextView tv_attention;//关注
        private TextView tv_tag;//时间 · 签名
        private CoolCustomRoundAngleImageView img_one;//视频封面
        private LinearLayout linear_comment;//评论布局
        private LinearLayout linear_all_comments;//所有评论布局
        private LinearLayout linear_like;//点赞布局
        private TextView tv_title;//标题
        private TextView tv_comments;//评论数
        private TextView tv_likes;//点赞数
        private TextView tv_video_time;
        private ImageView img_like;//点赞图标
        private ImageView img_level;//等级图标
        private ImageView img_play;
        private TextView tv_all_comments;//查看所有留言
        private TextView tv_user_tag;//人物标签
        private RecyclerView rcv_channels;//所属频道
        private RecyclerView rcv_comments;//评论
        private View line;//线
        private RelativeLayout rel_video;

        public ViewHolderF(View view) {
            super(view);
            img_head = (CoolCircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_attention = (TextView) view.findViewById(R.id.tv_attention);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            img_one = (CoolCustomRoundAngleImageView) view.findViewById(R.id.img_one);
            linear_comment = (LinearLayout) view.findViewById(R.id.linear_comment);
            linear_all_comments = (LinearLayout) view.findViewById(R.id.linear_all_comments);
            linear_like = (LinearLayout) view.findViewById(R.id.linear_like);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_comments = (TextView) view.findViewById(R.id.tv_comments);
            tv_likes = (TextView) view.findViewById(R.id.tv_likes);
            tv_video_time = (TextView) view.findViewById(R.id.tv_video_time);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            img_level = (ImageView) view.findViewById(R.id.img_level);
            img_play = (ImageView) view.findViewById(R.id.img_play);
            tv_all_comments = (TextView) view.findViewById(R.id.tv_look_all);
            tv_user_tag = (TextView) view.findViewById(R.id.tv_user_tag);
            rcv_channels = (RecyclerView) view.findViewById(R.id.rcv_channels);
            rcv_comments = (RecyclerView) view.findViewById(R.id.rcv_comments);
            line = view.findViewById(R.id.line);
            rel_video = (RelativeLayout) view.findViewById(R.id.rel_video);
        }
    }


    /**
     * The ordinals, 0 to 3 in declaration order, are the view type numbers. getItemViewType
     * returns them and onCreateViewHolder compares against them, so reordering the constants
     * changes the numbers but keeps both methods in step. None of them equals -1, the value for
     * unknown types.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3,
        RECYCLEVIEW_ITEM_TYPE_6,
    }

    /**
     * Toggles the like on the message at position. With no stored uid it opens LoginActivity and
     * sends nothing. Otherwise it posts customer id, message id and a type to
     * index/LikeMessage.app, then changes local state only after the server reports success.
     */
    public void LikeMessage(final int position) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        LikeMessageRequest likeMessageRequest = new LikeMessageRequest();
        likeMessageRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        likeMessageRequest.setMessageId(mData.get(position).getId() + "");
        // The type sent is the opposite of the current state: "1" when isLike is 0, and "0" for
        // any other value. An item with likeNum 5 and isLike 0 sends "1".
        if (mData.get(position).getIsLike() == 0) {
            likeMessageRequest.setType("1");
        } else {
            likeMessageRequest.setType("0");
        }
        // Keeps the item object itself rather than the index, so the update on success goes to the
        // message that was tapped even if the list has moved by the time the answer arrives.
        final MomentsListVO.MessagesBean bean = mData.get(position);
        // The request body is the request object turned into JSON with GsonUtil and sent as a
        // POST. The result comes back through ACallback's onSuccess or onFail.
        CoolHttp.BASE(new PostRequest("index/LikeMessage.app")
                .setJson(GsonUtil.gson().toJson(likeMessageRequest)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A null result ends the handler after the progress dialog is hidden.
                        // Nothing changes and the row keeps its old display.
                        if (resulty == null) return;
                        // Local state changes only when errcode equals "00000", ignoring case. Any
                        // other code leaves the item and the row unchanged.
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            // Flips the flag and adjusts the count by one in step with it. In the
                            // example, isLike 0 and likeNum 5 become isLike 1 and likeNum 6, and a
                            // second successful tap gives 0 and 5 again.
                            if (bean.getIsLike() == 0) {//0：未点赞 1:已点赞
                                bean.setIsLike(1);
                                bean.setLikeNum(bean.getLikeNum() + 1);
                            } else {
                                bean.setIsLike(0);
                                bean.setLikeNum(bean.getLikeNum() - 1);
                            }
                            // Re-binds only this row so the icon, colour and count show the new
                            // values. The item captured when the request was sent is updated, and
                            // its row is found again when the answer arrives.
                            int index = mData.indexOf(bean);
                            if (index >= 0) notifyItemChanged(index);
                        }
                    }

                    // A failure only hides the dialog and logs the code and message. The item is
                    // not changed, so the button still shows the state from before the tap.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }

    /**
     * Toggles following of the message's author. Like LikeMessage, it needs a stored uid, posts to
     * index/attenCustomer.app and only flips the local flag after a success code.
     */
    public void AttenCustomer(final int position) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        AttenCustomerRequest attenCustomerRequest = new AttenCustomerRequest();
        attenCustomerRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        // The author's id is turned into a String by appending an empty string before it goes into
        // the request.
        attenCustomerRequest.setAttenCustomerId(mData.get(position).getCustomer().getCustomerId() + "");
        // Sends "1" to follow when isAtten is 0, and "0" for any other value, mirroring the
        // display rule in onBindViewHolder.
        if (mData.get(position).getCustomer().getIsAtten() == 0) {
            attenCustomerRequest.setType("1");
        } else {
            attenCustomerRequest.setType("0");
        }
        final MomentsListVO.MessagesBean bean = mData.get(position);
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app")
                .setJson(GsonUtil.gson().toJson(attenCustomerRequest)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) return;
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            // Flips isAtten on this message's customer object only. Other rows by
                            // the same author show the new state only if they share that same
                            // customer object.
                            if (bean.getCustomer().getIsAtten() == 0) {
                                bean.getCustomer().setIsAtten(1);
                            } else {
                                bean.getCustomer().setIsAtten(0);
                            }
                            // indexOf matches by equals on the bean. It gives -1 when the message
                            // is no longer in the list, and then no row is re-bound.
                            int index = mData.indexOf(bean);
                            if (index >= 0) notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // As with likes, a failed follow request only hides the dialog and logs,
                        // so the button keeps its old text.
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }

    /**
     * Converts dp to whole pixels with the current screen density, rounding half up for positive
     * values. For example, at density 3.0, 30dp gives 90.5 before the cast, so the result is 90,
     * and 6dp gives 18.5, so the result is 18.
     */
    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
