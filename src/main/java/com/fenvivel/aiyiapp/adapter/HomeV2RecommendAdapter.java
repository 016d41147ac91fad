/*
 * Turns a list of feed messages into a scrolling home-page feed of six row layouts: image posts,
 * articles, artworks, a banner of art shows, a horizontal strip of exhibitions and videos.
 * getItemViewType reads each message's type string, onCreateViewHolder inflates the matching
 * layout into one of the inner holders, and onBindViewHolder fills that holder and wires its click
 * listeners. The listeners open detail, profile, preview and player screens, or call LikeMessage
 * and AttenCustomer. Those two methods post a toggle to the server and, on success, flip the local
 * flag on the message and ask the adapter to redraw that row. All of them share the single list
 * held in mData.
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
import com.fenvivel.aiyiapp.activity.CommonWebViewActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.activity_v2.AllExhibitionsActivity;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.LikeMessageRequest;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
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
import com.njcool.lzccommon.view.MyRoundLayout;
import com.njcool.lzccommon.view.banner.BannerView;
import com.njcool.lzccommon.view.banner.GlideImageLoader;
import com.njcool.lzccommon.view.banner.Transformer;
import com.njcool.lzccommon.view.banner.listener.OnBannerListener;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeV2RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, read resources and display metrics, look up the stored "uid" and start
     * every screen this adapter opens. startActivity is called on it without
     * FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context.
     */
    private Context context = null;
    /**
     * Backing list for every position-based call. It stays null until setmData is called, and each
     * bind and click reads from it by position.
     */
    private List<MomentsListVO.MessagesBean> mData;

    /**
     * Returns an empty ArrayList when no list has been set, so callers can iterate without a null
     * check. Items added to that fresh list are not stored in mData and never reach the adapter.
     */
    public List<MomentsListVO.MessagesBean> getmData() {
        if (mData == null) {
            return new ArrayList<>();
        }else {
            return mData;
        }
    }

    /**
     * Stores the caller's list as it is and does not notify the RecyclerView. The caller must call
     * notifyDataSetChanged or a similar method afterward, or the rows on screen keep showing the
     * old contents.
     */
    public void setmData(List<MomentsListVO.MessagesBean> mData) {
        this.mData = mData;
    }

    /**
     * The list starts out null, so getItemCount reports 0 and nothing binds until setmData is
     * called.
     */
    public HomeV2RecommendAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares viewType with an Item_Type ordinal, so these checks must line up
        // with the ordinals that getItemViewType returns.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_activities, null);
            return new ViewHolderA(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
            return new ViewHolderB(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
            return new ViewHolderC(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_4.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_activities, null);
            return new ViewHolderD(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_5.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_exhibitions, null);
            return new ViewHolderE(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
            return new ViewHolderF(v);
        } else {
            // Reached for view type -1, which getItemViewType returns for an unknown messageType.
            // The row is an empty View, and onBindViewHolder skips it because it matches none of
            // the instanceof checks.
            return new RecyclerView.ViewHolder(new View(context)) {};
        }

    }


    /**
     * Decides what to bind by the holder's class, not by viewType. Each branch builds fresh
     * LayoutManagers and nested adapters on every bind, so a recycled holder never keeps another
     * row's channels or comments. The listeners capture the position passed in and read mData at
     * that index when they fire.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Image-post row: channel tags, comment preview, comment and like counters, author header,
        // post text, and a picture block of up to three images.
        if (holder instanceof ViewHolderA) {
            //渠道列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderA) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            // Horizontal list of the message's groups, shown as tappable channel tags. Each nested
            // row reads its name from mData through the outer position and the inner index po.
            CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean> adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int po) {
                    final TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(po).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The group id is turned into a String with +"" before it goes into
                            // the "id" extra, so the channel screen gets a string extra, not a
                            // number.
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id",mData.get(position).getGroups().get(po).getGroupId()+""));
                        }
                    });
                }
            };

            ((ViewHolderA) holder).rcv_channels.setAdapter(adapter);

            //所有评论
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderA) holder).linear_all_comments.setVisibility(View.VISIBLE);
                // The preview block is shown or hidden by getCommentNum, not by the size of the
                // comments list. A positive count with an empty list shows the block with no rows
                // in it.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderA) holder).rcv_comments.setLayoutManager(linearLayoutManager1);
                // Each preview row shows the commenter's user name followed by a colon, then the
                // comment text.
                CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean> adapter1 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int po) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(po).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(po).getContent());

                    }
                };

                ((ViewHolderA) holder).rcv_comments.setAdapter(adapter1);

                ((ViewHolderA) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the preview block opens the moment detail with "skip" set to
                        // true. The text and the comment button in this layout pass false.
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));

                    }
                });

            } else {
                ((ViewHolderA) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderA) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderA) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this layout the comment button passes "skip" false. The article and video
                    // layouts pass true for the same button.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));

                }
            });




            ((ViewHolderA) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            // isLike 0 means not liked, which shows the normal icon and grey count. Any other
            // value shows the checked icon and orange count. LikeMessage flips this flag, and the
            // rebind it triggers redraws these views.
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }else {
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderA) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to LikeMessage, which checks for login, sends the toggle and
                    // refreshes the row only after the server answers with success.
                    LikeMessage(position);
                }
            });

            ((ViewHolderA) holder).tv_summary.setText(mData.get(position).getContent());
            ((ViewHolderA) holder).tv_summary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));

                }
            });




            //个人资料
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderA) holder).img_head);
            ((ViewHolderA) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            ((ViewHolderA) holder).tv_tag.setText(mData.get(position).getCustomer().getSlogan());
            // An empty or null label hides both the badge icon and the label text. A non-empty
            // label shows both.
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderA) holder).img_level.setVisibility(View.GONE);
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.GONE);
            } else {
                ((ViewHolderA) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                // A label containing the substring checked here gets the company badge. Any other
                // non-empty label gets the person badge.
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }


            // isAtten 0 shows the follow prompt in orange. Any other value shows the followed text
            // in grey. AttenCustomer flips this flag.
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderA) holder).tv_attention.setText("+关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));
            } else {
                ((ViewHolderA) holder).tv_attention.setText("已关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }


            // Hides the follow button on the signed-in user's own posts by comparing the author id
            // with the stored "uid", ignoring case. INVISIBLE is used rather than GONE, so the
            // button's space stays reserved and the header layout does not shift.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.VISIBLE);
            }



            ((ViewHolderA) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to AttenCustomer, which sends the follow or unfollow toggle for
                    // this message's author.
                    AttenCustomer(position);
                }
            });

            ((ViewHolderA) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar opens the author's home page and passes both the customer id and
                    // the profile URL from the message.
                    context.startActivity(new Intent(context, HomepagerActivity.class)
                            .putExtra("id", mData.get(position).getCustomer().getCustomerId())
                            .putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // Reads the current display size so the picture block can be sized at runtime and not
            // left to the XML.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams img_layoutParams = ((ViewHolderA) holder).linear_pics.getLayoutParams();
            // The width is the full screen width. The height instead starts from the width minus
            // 30dp, which is the same height the artwork and video layouts use. Example: 1080 px
            // wide at density 3 gives (1080 - 90) * 62 / 100 = 613 px, since the integer division
            // drops .8.
            img_layoutParams.width = metrics.widthPixels;//屏幕宽度
            //高度：宽度 = 62 : 100  (高 = 宽 * 62 / 100  ,    宽 = 高 * 100 / 62)
            img_layoutParams.height = (metrics.widthPixels - dp2px(30)) * 62 / 100;

            ((ViewHolderA) holder).linear_pics.setLayoutParams(img_layoutParams);



            // Hides the whole picture block when the list is null or empty. Otherwise the number
            // of pictures picks one of three arrangements.
            if (mData.get(position).getPics() != null && mData.get(position).getPics().size() > 0) {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_photos.setText(mData.get(position).getPics().size() + "");
                //根据图片数量现实不同的布局
                if (mData.get(position).getPics().size() == 1) {
                    // One picture: the right-hand column and both dividers are hidden, img_one
                    // keeps all four corners rounded by 6dp, and the count badge is hidden.
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), ((ViewHolderA) holder).img_one);
                    ((ViewHolderA) holder).rel_right.setVisibility(View.GONE);
                    ((ViewHolderA) holder).img_two.setVisibility(View.GONE);
                    ((ViewHolderA) holder).img_three.setVisibility(View.GONE);

                    ((ViewHolderA) holder).line_two.setVisibility(View.GONE);
                    ((ViewHolderA) holder).line_one.setVisibility(View.GONE);

                    ((ViewHolderA) holder).img_one.setTopLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setTopRight(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomLeft(dp2px(6));
                    ((ViewHolderA) holder).img_one.setBottomRight(dp2px(6));
                    ((ViewHolderA) holder).tv_photos.setVisibility(View.GONE);
                } else if (mData.get(position).getPics().size() == 2) {
                    // Two pictures, side by side: img_one rounds only its left corners and img_two
                    // only its right corners, so together they form one rounded rectangle. The
                    // single vertical divider is shown.
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(0), ((ViewHolderA) holder).img_one);
                    CoolGlideUtil.urlInto(context, mData.get(position).getPics().get(1), ((ViewHolderA) holder).img_two);
                    ((ViewHolderA) holder).img_two.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).rel_right.setVisibility(View.VISIBLE);
                    ((ViewHolderA) holder).img_three.setVisibility(View.GONE);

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
                } else {
                    // Three or more pictures: only the first three are loaded, with img_one on the
                    // left and img_two above img_three on the right, going by which corners each
                    // one rounds. tv_photos shows the full count, so five pictures show three
                    // images and "5".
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

                ((ViewHolderA) holder).img_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every thumbnail passes the whole message as a Serializable "image" extra
                        // with type 1. Only the "position" extra changes (0, 1 or 2), and it tells
                        // the preview screen which picture to open first.
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image",(Serializable) mData.get(position));
                        intent.putExtra("type",1);
                        intent.putExtra("position",0);
                        context.startActivity(intent);
                    }
                });
                ((ViewHolderA) holder).img_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image",(Serializable) mData.get(position));
                        intent.putExtra("type",1);
                        intent.putExtra("position",1);
                        context.startActivity(intent);
                    }
                });
                ((ViewHolderA) holder).img_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, PreviewPhotosActivity.class);
                        intent.putExtra("image",(Serializable) mData.get(position));
                        intent.putExtra("type",1);
                        intent.putExtra("position",2);
                        context.startActivity(intent);
                    }
                });
            } else {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolderB) {

            //渠道列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderB) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            // Article row. The channel, comment, like, header and follow handling repeats the
            // image-post row. It adds a cover image, title and subtitle in place of the picture
            // block.
            CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean> adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int po) {
                    final TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(po).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id",mData.get(position).getGroups().get(po).getGroupId()+""));
                        }
                    });
                }
            };

            ((ViewHolderB) holder).rcv_channels.setAdapter(adapter);

            //所有评论
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderB) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderB) holder).rcv_comments.setLayoutManager(linearLayoutManager1);
                CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean> adapter1 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int po) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(po).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(po).getContent());

                    }
                };

                ((ViewHolderB) holder).rcv_comments.setAdapter(adapter1);

                ((ViewHolderB) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));

                    }
                });

            } else {
                ((ViewHolderB) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderB) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderB) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the comment button opens the detail with "skip" set to true, just as
                    // the preview block does.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });


            ((ViewHolderB) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }else {
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderB) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });


            //个人资料
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderB) holder).img_head);
            ((ViewHolderB) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            ((ViewHolderB) holder).tv_tag.setText(mData.get(position).getCustomer().getSlogan());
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
                public void onClick(View v) {
                    AttenCustomer(position);
                }
            });

            ((ViewHolderB) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomepagerActivity.class)
                            .putExtra("id", mData.get(position).getCustomer().getCustomerId())
                            .putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // The cover is loaded at the size set by the layout, since this branch, unlike the
            // artwork and video rows, does not resize it.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderB) holder).img_one);
            ((ViewHolderB) holder).tv_title.setText(mData.get(position).getTitle() );
            ((ViewHolderB) holder).tv_summary.setText(mData.get(position).getSubTitle() );

            ((ViewHolderB) holder).linear_article_content.setOnClickListener(new View.OnClickListener() {
                // Taps on the title, subtitle and cover area open the moment detail with "skip"
                // false.
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });


        }else if (holder instanceof ViewHolderC) {
            //渠道列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderC) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            // Artwork row. Its detail screen is WorksDetailActivity, not MomentDetailActivity, for
            // the comment, title, author and cover taps alike.
            CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean> adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int po) {
                    final TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(po).getName());

                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id",mData.get(position).getGroups().get(po).getGroupId()+""));
                        }
                    });
                }
            };

            ((ViewHolderC) holder).rcv_channels.setAdapter(adapter);

            //所有评论
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderC) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderC) holder).rcv_comments.setLayoutManager(linearLayoutManager1);
                CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean> adapter1 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int po) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(po).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(po).getContent());

                    }
                };

                ((ViewHolderC) holder).rcv_comments.setAdapter(adapter1);

                ((ViewHolderC) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview block and the comment button both open the works detail with
                        // "skip" set to true.
                        context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));

                    }
                });

            } else {
                ((ViewHolderC) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderC) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderC) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });


            ((ViewHolderC) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderC) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderC) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }else {
                ((ViewHolderC) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderC) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderC) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });


            //个人资料
            ((ViewHolderC) holder).tv_title.setText(mData.get(position).getWorksName() );

            // Builds the author line: author, then category name, each followed by " | ", then
            // each non-empty dimension followed by "x". The order is length, width, height,
            // diameter.
            StringBuffer buffer=new StringBuffer();
            buffer.append(mData.get(position).getAuthor() + " | ");
            buffer.append(mData.get(position).getCate().getCateName() + " | ");
            // A dimension is skipped when empty, so missing sizes leave no doubled separators.
            if (!TextUtils.isEmpty(mData.get(position).getWorksLong())){
                buffer.append(mData.get(position).getWorksLong()+"x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksWidth())){
                buffer.append(mData.get(position).getWorksWidth()+"x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksHeight())){
                buffer.append(mData.get(position).getWorksHeight()+"x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksDia())){
                buffer.append(mData.get(position).getWorksDia()+"x");
            }
            // Removes the trailing "x" and adds "cm". Example: author "A", category "Oil", length
            // "50", width "40", and no height or diameter give "A | Oil | 50x40cm". With no
            // dimensions at all nothing is removed, and the text ends in "| cm".
            if (buffer.toString().endsWith("x")){
                ((ViewHolderC) holder).tv_author.setText(buffer.toString().substring(0, buffer.toString().length() - 1) +"cm");
            }else {
                ((ViewHolderC) holder).tv_author.setText(buffer.toString() +"cm");
            }





            // The author header repeats the logic of the image-post row: avatar, name, slogan,
            // label badge, follow text, and hiding the follow button for the signed-in user.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderC) holder).img_head);
            ((ViewHolderC) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            ((ViewHolderC) holder).tv_tag.setText(mData.get(position).getCustomer().getSlogan());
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


            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderC) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderC) holder).tv_attention.setVisibility(View.VISIBLE);
            }


            ((ViewHolderC) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttenCustomer(position);
                }
            });

            ((ViewHolderC) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomepagerActivity.class)
                            .putExtra("id", mData.get(position).getCustomer().getCustomerId())
                            .putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            ((ViewHolderC) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the title and the author line open the works detail with "skip" false,
                    // as the cover image does.
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            ((ViewHolderC) holder).tv_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });


            // Sizes the artwork cover at runtime from the display width, before the image is
            // loaded into it.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams img_layoutParams = ((ViewHolderC) holder).img_one.getLayoutParams();
            // Width is the screen width minus 30dp, and height is 62 percent of that width.
            // Example: 1080 px wide at density 3 gives 990 by 613 px.
            img_layoutParams.width = metrics.widthPixels - dp2px(30);
            //高度：宽度 = 62 : 100  (高 = 宽 * 62 / 100  ,    宽 = 高 * 100 / 62)
            img_layoutParams.height = (metrics.widthPixels - dp2px(30)) * 62 / 100;
            ((ViewHolderC) holder).img_one.setLayoutParams(img_layoutParams);
            // The cover URL is loaded only after the new layout params are set, so the image is
            // fitted to the resized view.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderC) holder).img_one);

            ((ViewHolderC) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class)
                            .putExtra("id", mData.get(position).getId())
                            .putExtra("skip", false));
                }
            });


        }else if (holder instanceof ViewHolderD) {
            // Banner row. It is shown only when the message has a non-empty list of art shows, and
            // each banner page is one show's cover image.
            if(mData.get(position).getArtShows() != null && mData.get(position).getArtShows().size() > 0){
                ((ViewHolderD) holder).banner_ads.setVisibility(View.VISIBLE);
                // The banner takes a list of Object, so the cover URL strings are copied into a
                // new list in the same order as getArtShows. The click handler relies on that
                // order.
                List<Object> lists = new ArrayList<>();
                for (int i = 0; i < mData.get(position).getArtShows().size(); i++) {
                    lists.add(mData.get(position).getArtShows().get(i).getCoverImg());
                }
                ((ViewHolderD) holder).banner_ads.setImages(lists).setBannerAnimation(Transformer.DepthPage).setBannerStyle(1).setImageLoader(new GlideImageLoader()).setDelayTime(5000).start();
            } else {
                ((ViewHolderD) holder).banner_ads.setVisibility(View.GONE);
            }

            ((ViewHolderD) holder).banner_ads.setOnBannerListener(new OnBannerListener() {
                // The banner reports a page index, which maps straight onto getArtShows because
                // the images were added in the same order. The listener is set even when the
                // banner is hidden.
                @Override
                public void OnBannerClick(int pos) {
                    //Banner点击事件
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    // The web screen gets the show's URL and its id as a String, plus the type
                    // "12" that this banner always sends.
                    intent.putExtra("url",mData.get(position).getArtShows().get(pos).getShowUrl());
                    intent.putExtra("id", mData.get(position).getArtShows().get(pos).getId() + "");
                    intent.putExtra("type","12");
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof ViewHolderE) {
            //展览列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderE) holder).rcv_exhibitions.setLayoutManager(linearLayoutManager);
            // Exhibitions row: a horizontal list built from getExhibitions, with a title, time,
            // address and cover image for each entry.
            CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.ExhibitionsBean> adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.ExhibitionsBean>(context, mData.get(position).getExhibitions(), R.layout.item_recommend_exhibitions_item) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int pos) {
                    final MyRoundLayout my_round = (MyRoundLayout) holder.getView(R.id.my_round);
                    ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                    TextView tv_address = (TextView) holder.getView(R.id.tv_address);

                    // Only the two left corners of each entry's container are rounded, by 3dp.
                    my_round.setDrawTopLeft(dp2px(3));
                    my_round.setDrawBottomLeft(dp2px(3));

                    tv_name.setText(mData.get(position).getExhibitions().get(pos).getTitle());
                    tv_time.setText(mData.get(position).getExhibitions().get(pos).getTime());
                    tv_address.setText(mData.get(position).getExhibitions().get(pos).getAddress());
                    CoolGlideUtil.urlInto(context,mData.get(position).getExhibitions().get(pos).getCoverImg(),img_pic);

                }
            };

            ((ViewHolderE) holder).rcv_exhibitions.setAdapter(adapter);
            // Item clicks go through the nested adapter's own listener, not the row view. The
            // tapped index selects the exhibition whose id goes to ExhibitionActivity. Long
            // presses do nothing.
            adapter.setOnItemClickListener(new CoolOnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    context.startActivity(new Intent(context, ExhibitionActivity.class).putExtra("id",mData.get(position).getExhibitions().get(pos).getId()));
                }

                @Override
                public void onItemLongClick(View v, int pos) {

                }
            });

            ((ViewHolderE) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "More" opens the full exhibition list with no extras, so it does not depend
                    // on this row's data.
                    context.startActivity(new Intent(context, AllExhibitionsActivity.class));
                }
            });



        }else if (holder instanceof ViewHolderF) {
            //渠道列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderF) holder).rcv_channels.setLayoutManager(linearLayoutManager);
            // Video row. The channel, comment, like, header and follow handling repeats the
            // article row. It adds a title, a duration text and a cover that starts playback.
            CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean> adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int po) {
                    final TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(po).getName());

                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id",mData.get(position).getGroups().get(po).getGroupId()+""));
                        }
                    });
                }
            };

            ((ViewHolderF) holder).rcv_channels.setAdapter(adapter);



            //所有评论
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderF) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderF) holder).rcv_comments.setLayoutManager(linearLayoutManager1);
                CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean> adapter1 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int po) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(po).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(po).getContent());

                    }
                };

                ((ViewHolderF) holder).rcv_comments.setAdapter(adapter1);

                ((ViewHolderF) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));

                    }
                });

            } else {
                ((ViewHolderF) holder).linear_all_comments.setVisibility(View.GONE);
            }


            ((ViewHolderF) holder).tv_comments.setText(mData.get(position).getCommentNum() + "");
            ((ViewHolderF) holder).linear_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the article row, the comment button opens the moment detail with
                    // "skip" set to true.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });


            ((ViewHolderF) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }else {
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderF) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });

            ((ViewHolderF) holder).tv_title.setText(mData.get(position).getTitle() );

            //个人资料
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderF) holder).img_head);
            ((ViewHolderF) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            ((ViewHolderF) holder).tv_tag.setText(mData.get(position).getCustomer().getSlogan());
            ((ViewHolderF) holder).tv_video_time.setText(mData.get(position).getVideoTime());

            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderF) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderF) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderF) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderF) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderF) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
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


            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderF) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderF) holder).tv_attention.setVisibility(View.VISIBLE);
            }


            ((ViewHolderF) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttenCustomer(position);
                }
            });

            ((ViewHolderF) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomepagerActivity.class)
                            .putExtra("id", mData.get(position).getCustomer().getCustomerId())
                            .putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });
            ((ViewHolderF) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            // The video cover uses the same sizing as the artwork cover: screen width minus 30dp
            // wide and 62 percent of that high.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams img_layoutParams = ((ViewHolderF) holder).img_one.getLayoutParams();
            img_layoutParams.width = metrics.widthPixels - dp2px(30);
            //高度：宽度 = 62 : 100  (高 = 宽 * 62 / 100  ,    宽 = 高 * 100 / 62)
            img_layoutParams.height = (metrics.widthPixels - dp2px(30)) * 62 / 100;
            ((ViewHolderF) holder).img_one.setLayoutParams(img_layoutParams);

            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderF) holder).img_one);
            ((ViewHolderF) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the cover starts the player with the message's video URL under "url"
                    // and the "next" flag set to false.
                    Bundle bundle = new Bundle();
                    bundle.putString("url",mData.get(position).getVideoUrl());
                    bundle.putBoolean("next",false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));


                }
            });

            ((ViewHolderF) holder).img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The play icon starts the player with the same bundle as the cover, so both
                    // tap targets behave the same.
                    Bundle bundle = new Bundle();
                    bundle.putString("url",mData.get(position).getVideoUrl());
                    bundle.putBoolean("next",false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
        }


    }
    /**
     * Maps the server's messageType string to a view type, compared case-insensitively. The
     * mapping is not in order: "0" is the activities layout, "2" the article layout, "1" the goods
     * layout, "3" the recommend-activities banner, "4" the exhibitions strip and "5" the video
     * layout. So "1" and "2" land on ordinals 2 and 1, not 1 and 2. Any other string returns -1,
     * for which onCreateViewHolder makes an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getMessageType().equalsIgnoreCase("0")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        }else if (mData.get(position).getMessageType().equalsIgnoreCase("2")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
        }else if (mData.get(position).getMessageType().equalsIgnoreCase("1")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
        }else if (mData.get(position).getMessageType().equalsIgnoreCase("3")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_4.ordinal();
        }else if (mData.get(position).getMessageType().equalsIgnoreCase("4")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_5.ordinal();
        }else if (mData.get(position).getMessageType().equalsIgnoreCase("5")){
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal();
        }else {
            // Any other messageType lands here. -1 cannot clash with an enum ordinal, since
            // ordinals start at 0.
            return -1;
        }
    }

    /**
     * Converts density-independent pixels to device pixels using the display density. It is used
     * for every corner radius and for the 30dp margin.
     */
    public int dp2px(float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, not down. Example: 6dp at
        // density 2.75 is 16.5, plus 0.5 is 17.0, which becomes 17. 30dp at density 3 is 90.5,
        // which becomes 90.
        return (int) (dipValue * scale + 0.5f);
    }


    @Override
    public int getItemCount() {
        // Reports 0 until setmData has given the adapter a list, so no bind or view-type call
        // reads mData while it is null.
        if (mData!=null) {
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * Holds the views of the image-post layout. Fields are looked up once here, so
     * onBindViewHolder only sets their contents and listeners.
     */
    class ViewHolderA extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name;
        private TextView tv_attention;
        private TextView tv_tag;

        private CoolCustomRoundAngleImageView img_one;
        private CoolCustomRoundAngleImageView img_two;
        private CoolCustomRoundAngleImageView img_three;

        private RelativeLayout rel_right;

        private LinearLayout linear_comment;
        private LinearLayout linear_all_comments;
        private LinearLayout linear_like;

        private TextView tv_summary;

        private TextView tv_comments;
        private TextView tv_likes;
        private TextView tv_photos;

        private ImageView img_like;
        private ImageView img_level;
        private TextView tv_all_comments;
        private TextView tv_user_tag;
        private RecyclerView rcv_channels;
        private RecyclerView rcv_comments;
        private LinearLayout linear_pics;

        private View line;
        private View line_two;
        private View line_one;



        /**
         * Each findViewById returns null when the layout has no view with that id. Every id bound
         * in onBindViewHolder must therefore exist in item_home_activities.
         */
        public ViewHolderA(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);

            tv_attention = view.findViewById(R.id.tv_attention);

            tv_tag = view.findViewById(R.id.tv_tag);
            img_one = view.findViewById(R.id.img_one);
            img_two = view.findViewById(R.id.img_two);
            img_three = view.findViewById(R.id.img_three);

            rel_right = view.findViewById(R.id.rel_right);


            linear_comment = view.findViewById(R.id.linear_comment);
            linear_all_comments = view.findViewById(R.id.linear_all_comments);
            linear_like = view.findViewById(R.id.linear_like);

            tv_summary = view.findViewById(R.id.tv_summary);
            tv_comments = view.findViewById(R.id.tv_comments);
            tv_likes = view.findViewById(R.id.tv_likes);
            tv_photos = view.findViewById(R.id.tv_photos);

            img_like = view.findViewById(R.id.img_like);
            img_level = view.findViewById(R.id.img_level);
            // The field is named tv_all_comments, but it is looked up by the id tv_look_all.
            tv_all_comments = view.findViewById(R.id.tv_look_all);
            tv_user_tag = view.findViewById(R.id.tv_user_tag);
            rcv_channels = view.findViewById(R.id.rcv_channels);
            rcv_comments = view.findViewById(R.id.rcv_comments);

            linear_pics = view.findViewById(R.id.linear_pics);

            line = view.findViewById(R.id.line);

            line_two = view.findViewById(R.id.line_two);
            line_one = view.findViewById(R.id.line_one);
        }
    }


    /**
     * Holds the views of the article layout: the image-post set without the picture grid, plus the
     * title and the clickable content area.
     */
    class ViewHolderB extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name;
        private TextView tv_attention;
        private TextView tv_tag;

        private CoolCustomRoundAngleImageView img_one;


        private LinearLayout linear_comment;
        private LinearLayout linear_all_comments;
        private LinearLayout linear_like;
        private LinearLayout linear_article_content;

        private TextView tv_title;
        private TextView tv_summary;

        private TextView tv_comments;
        private TextView tv_likes;

        private ImageView img_like;
        private ImageView img_level;
        private TextView tv_all_comments;
        private TextView tv_user_tag;
        private RecyclerView rcv_channels;
        private RecyclerView rcv_comments;

        private View line;



        public ViewHolderB(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_tag = view.findViewById(R.id.tv_tag);
            img_one = view.findViewById(R.id.img_one);

            linear_comment = view.findViewById(R.id.linear_comment);
            linear_all_comments = view.findViewById(R.id.linear_all_comments);
            linear_article_content = view.findViewById(R.id.linear_article_content);
            linear_like = view.findViewById(R.id.linear_like);

            tv_title = view.findViewById(R.id.tv_title);
            tv_summary = view.findViewById(R.id.tv_summary);
            tv_comments = view.findViewById(R.id.tv_comments);
            tv_likes = view.findViewById(R.id.tv_likes);

            img_like = view.findViewById(R.id.img_like);
            img_level = view.findViewById(R.id.img_level);
            tv_all_comments = view.findViewById(R.id.tv_look_all);
            tv_user_tag = view.findViewById(R.id.tv_user_tag);
            rcv_channels = view.findViewById(R.id.rcv_channels);
            rcv_comments = view.findViewById(R.id.rcv_comments);

            line = view.findViewById(R.id.line);
        }
    }


    /**
     * Holds the views of the artwork layout. tv_author shows the line of author, category and
     * dimensions built during binding.
     */
    class ViewHolderC extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name;
        private TextView tv_attention;
        private TextView tv_tag;

        private CoolCustomRoundAngleImageView img_one;


        private LinearLayout linear_comment;
        private LinearLayout linear_all_comments;
        private LinearLayout linear_like;


        private TextView tv_title;
        private TextView tv_author;

        private TextView tv_comments;
        private TextView tv_likes;

        private ImageView img_like;
        private ImageView img_level;
        private TextView tv_all_comments;
        private TextView tv_user_tag;
        private RecyclerView rcv_channels;
        private RecyclerView rcv_comments;

        private View line;



        public ViewHolderC(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_tag = view.findViewById(R.id.tv_tag);
            img_one = view.findViewById(R.id.img_one);

            linear_comment = view.findViewById(R.id.linear_comment);
            linear_all_comments = view.findViewById(R.id.linear_all_comments);
            linear_like = view.findViewById(R.id.linear_like);


            tv_title = view.findViewById(R.id.tv_title);
            tv_author = view.findViewById(R.id.tv_author);

            tv_comments = view.findViewById(R.id.tv_comments);
            tv_likes = view.findViewById(R.id.tv_likes);

            img_like = view.findViewById(R.id.img_like);
            img_level = view.findViewById(R.id.img_level);
            tv_all_comments = view.findViewById(R.id.tv_look_all);
            tv_user_tag = view.findViewById(R.id.tv_user_tag);
            rcv_channels = view.findViewById(R.id.rcv_channels);
            rcv_comments = view.findViewById(R.id.rcv_comments);

            line = view.findViewById(R.id.line);
        }
    }


    /**
     * Holds only the banner view. The banner row has no author, comment or like controls.
     */
    class ViewHolderD extends RecyclerView.ViewHolder {

        private BannerView banner_ads;

        public ViewHolderD(View view) {
            super(view);

            // The same banner instance is configured again on each bind, with setImages and start
            // called on it.
            banner_ads = view.findViewById(R.id.banner_ads);



        }
    }


    /**
     * Holds the "more" link and the horizontal list that gets a new exhibition adapter on each
     * bind.
     */
    class ViewHolderE extends RecyclerView.ViewHolder {

        private TextView tv_more;
        private RecyclerView rcv_exhibitions;
        public ViewHolderE(View view) {
            super(view);
            tv_more = view.findViewById(R.id.tv_more);
            rcv_exhibitions = view.findViewById(R.id.rcv_exhibitions);
        }
    }

    /**
     * Holds the views of the video layout, including the play icon and the duration text.
     */
    class ViewHolderF extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name;
        private TextView tv_attention;
        private TextView tv_tag;

        private CoolCustomRoundAngleImageView img_one;

        private RelativeLayout rel_video;

        private LinearLayout linear_comment;
        private LinearLayout linear_all_comments;
        private LinearLayout linear_like;



        private TextView tv_title;

        private TextView tv_comments;
        private TextView tv_likes;
        private TextView tv_video_time;

        private ImageView img_like;
        private ImageView img_level;
        private TextView tv_all_comments;
        private TextView tv_user_tag;
        private RecyclerView rcv_channels;
        private RecyclerView rcv_comments;

        private ImageView img_play;
        private View line;



        public ViewHolderF(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_tag = view.findViewById(R.id.tv_tag);
            img_one = view.findViewById(R.id.img_one);

            rel_video = view.findViewById(R.id.rel_video);


            linear_comment = view.findViewById(R.id.linear_comment);
            linear_all_comments = view.findViewById(R.id.linear_all_comments);
            linear_like = view.findViewById(R.id.linear_like);


            tv_title = view.findViewById(R.id.tv_title);

            tv_comments = view.findViewById(R.id.tv_comments);
            tv_likes = view.findViewById(R.id.tv_likes);
            tv_video_time = view.findViewById(R.id.tv_video_time);

            img_like = view.findViewById(R.id.img_like);
            img_level = view.findViewById(R.id.img_level);
            img_play = view.findViewById(R.id.img_play);
            tv_all_comments = view.findViewById(R.id.tv_look_all);
            tv_user_tag = view.findViewById(R.id.tv_user_tag);
            rcv_channels = view.findViewById(R.id.rcv_channels);
            rcv_comments = view.findViewById(R.id.rcv_comments);

            line = view.findViewById(R.id.line);
        }
    }


    /**
     * View types come from these constants' ordinals, 0 to 5, and both getItemViewType and
     * onCreateViewHolder compare ordinals. Reordering or inserting constants shifts the numbers on
     * both sides at once.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3,
        RECYCLEVIEW_ITEM_TYPE_4,
        RECYCLEVIEW_ITEM_TYPE_5,
        RECYCLEVIEW_ITEM_TYPE_6,

    }


    //点赞功能
    public void LikeMessage(final int position){

        // A user with no stored "uid" is sent to the login screen and nothing is posted.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // The message object is captured before the request so the callback updates that same
        // object, even if the list changes while the request is pending.
        final MomentsListVO.MessagesBean bean = mData.get(position);
        LikeMessageRequest request = new LikeMessageRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        request.setMessageId("" + mData.get(position).getId());
        // The request asks for the opposite of the current state: type "1" when not liked yet, "0"
        // when already liked.
        if (mData.get(position).getIsLike() == 0) {
            request.setType("1");
        }else {
            request.setType("0");
        }

        // Posts the request as JSON to the like endpoint. The local state changes only in the
        // success callback, so a failed call leaves the row as it was.
        CoolHttp.BASE(new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A null response body ends the callback with no state change.
                if (data == null) {
                    return;
                }
                // Only the success error code checked here leads to a local update. Any other code
                // leaves the flag and count as they were.
                if (data.getErrcode().equalsIgnoreCase("00000")) {


                    // Flips the like flag and moves the count by one. Example: isLike 0 with 7
                    // likes becomes isLike 1 with 8, and liking again the other way gives back 0
                    // and 7.
                    if (bean.getIsLike() == 0) {
                        bean.setIsLike(1);
                        bean.setLikeNum(bean.getLikeNum()+1);
                    }else {
                        bean.setIsLike(0);
                        bean.setLikeNum(bean.getLikeNum()-1);
                    }

                    // The row is found again by looking the captured object up with indexOf, not
                    // by the stored position. If the message is no longer in the list, no row is
                    // refreshed.
                    int index = getmData().indexOf(bean);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }
                }


            }

            // On a network or server failure the dialog is hidden and the error is logged. Nothing
            // is shown to the user and the row is not changed.
            @Override
            public void onFail(int errCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
            }
        });
    }


    //关注人
    public void AttenCustomer(final int position){

        // As in LikeMessage, a missing stored "uid" sends the user to login before any request is
        // built.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // The message is captured so the callback can flip the follow flag on its customer object,
        // not on whatever sits at this position when the answer arrives.
        final MomentsListVO.MessagesBean bean = mData.get(position);
        AttenCustomerRequest request = new AttenCustomerRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        request.setAttenCustomerId(""+mData.get(position).getCustomer().getCustomerId());
        // Type "1" asks to follow an author not yet followed, and "0" asks to unfollow one already
        // followed.
        if (mData.get(position).getCustomer().getIsAtten() == 0) {
            request.setType("1");
        }else {
            request.setType("0");
        }

        // Posts the follow request as JSON. As with likes, the local flag changes only after a
        // successful answer.
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {



                    // Flips isAtten on the customer object of this message only. There is no count
                    // to adjust for follows.
                    if (bean.getCustomer().getIsAtten()  == 0) {
                        bean.getCustomer().setIsAtten(1);
                    }else {
                        bean.getCustomer().setIsAtten(0);
                    }

                    // Only the row whose message was found by indexOf is redrawn, which updates
                    // its follow text and color.
                    int index = getmData().indexOf(bean);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }

                }


            }

            // A failure hides the dialog and logs the code and message, and leaves the follow
            // state as it was.
            @Override
            public void onFail(int errCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
            }
        });
    }

}
