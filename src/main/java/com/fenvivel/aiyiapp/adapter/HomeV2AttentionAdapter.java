/*
 * Feeds a RecyclerView with a list of moment messages, picking one of four row layouts per item
 * from its message type string. Each row gets an author header, channel chips, a comment preview,
 * like and follow controls, and its own content: a picture grid, an article cover, a works
 * description or a video cover. getItemViewType maps the type to an Item_Type ordinal,
 * onCreateViewHolder inflates the matching layout into a holder class, and onBindViewHolder fills
 * whichever holder it receives. Like and follow taps call LikeMessage or AttenCustomer, which post
 * a request and, on success, flip the flag on that same item and redraw its row. Other taps start
 * detail, channel, profile, photo preview or video activities, passing the item's id or URL as
 * extras.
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
 * Rows are bound straight from mData by adapter position. The list must be set before the
 * RecyclerView asks for items, and any change to it needs a matching notify call on this adapter.
 */
public class HomeV2AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 定义枚举，不同的类型
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_TYPE_1, RECYCLEVIEW_ITEM_TYPE_2, RECYCLEVIEW_ITEM_TYPE_3, RECYCLEVIEW_ITEM_TYPE_6;
    }

    /**
     * Used to inflate layouts, read resources and screen metrics, load images, read the stored uid
     * and start every activity opened from a row.
     */
    private Context context;
    /**
     * Held by reference, not copied. LikeMessage and AttenCustomer change its items in place and
     * find them again with indexOf, so a caller that keeps the same list sees those changes.
     */
    private List<MomentsListVO.MessagesBean> mData;

    public HomeV2AttentionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Never returns null. When no list is set, it returns a new empty list that is not stored, so
     * anything added to that result never reaches the adapter.
     */
    public List<MomentsListVO.MessagesBean> getmData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged. The caller must notify the
     * adapter afterwards for rows to redraw with the new list.
     */
    public void setmData(List<MomentsListVO.MessagesBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is one of the Item_Type ordinals produced by getItemViewType, or -1 for an
        // unknown message type.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            // Each known type inflates its own layout and wraps it in the holder whose constructor
            // looks up that layout's ids. The holder class is what onBindViewHolder later
            // dispatches on.
            View inflater = LayoutInflater.from(context).inflate(R.layout.item_home_activities, null);
            return new ViewHolderA(inflater);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            View inflater = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
            return new ViewHolderB(inflater);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {
            View inflater = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
            return new ViewHolderC(inflater);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal()) {
            View inflater = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
            return new ViewHolderF(inflater);
        }
        // An unknown type (-1) gets a bare View in an anonymous holder. It matches none of the
        // instanceof checks in onBindViewHolder, so such rows are never filled.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class instead of reading the message type again, so
        // each branch touches only the views its layout has. Every branch sets both the shown and
        // the hidden states, because a recycled holder keeps whatever the previous item left in
        // it.
        if (holder instanceof ViewHolderA) {
            // A new horizontal layout manager and chip adapter are created on every bind. They
            // replace the ones set up for the holder's previous item.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderA) holder).rcv_channels.setLayoutManager(manager);
            // The chip adapter is given the item's groups list, but its onBindView reads each
            // group again from mData by the outer position and the chip's subposition. Both must
            // therefore refer to the same list.
            CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int subposition) {
                    TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(subposition).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the channel page with the group id, converted to a string by
                            // the + "" concatenation.
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(subposition).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderA) holder).rcv_channels.setAdapter(coolCommonRecycleviewAdapter);
            // The comment preview block appears only for a positive comment count. A count of 0
            // hides the whole block, including its list.
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderA) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderA) holder).rcv_comments.setLayoutManager(manager2);
                // Each preview row shows the commenter's user name with a colon appended, so
                // user42 becomes "user42:", followed by the comment text, both read through mData
                // by outer position and row index.
                CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter2 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int i) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(i).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(i).getContent());
                    }
                };
                ((ViewHolderA) holder).rcv_comments.setAdapter(coolCommonRecycleviewAdapter2);
                ((ViewHolderA) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The skip extra is true from this "all comments" block and false from the
                        // comment button and summary below. The two entry points reach
                        // MomentDetailActivity with different values of the same flag.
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
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            ((ViewHolderA) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            // An isLike of 0 means not liked. Any other value, not just 1, draws the checked icon
            // and orange count. LikeMessage uses the same 0 versus non-0 test to choose its
            // request type, so the display and the toggle agree.
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderA) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderA) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderA) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time. LikeMessage reads the item at
                    // that index when the tap happens.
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

            // Avatar, name, time line, label and follow state all come from the item's customer
            // object. Every branch reads it, so each message needs a customer.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderA) holder).img_head);
            ((ViewHolderA) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            // Builds a line like "<formatted time> · <slogan>". When the slogan is null or empty,
            // only the time is shown, because TextUtils.isEmpty treats both cases as empty.
            StringBuffer info = new StringBuffer();
            info.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                info.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderA) holder).tv_tag.setText(info.toString());

            // The label text and the level icon are shown or hidden together, and an empty label
            // hides both.
            if (TextUtils.isEmpty(mData.get(position).getCustomer().getLabel())) {
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.GONE);
                ((ViewHolderA) holder).img_level.setVisibility(View.GONE);
            } else {
                ((ViewHolderA) holder).tv_user_tag.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).img_level.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_user_tag.setText(mData.get(position).getCustomer().getLabel());
                // A label containing 机构 (organization) picks the company icon. Any other non-empty
                // label picks the person icon.
                if (mData.get(position).getCustomer().getLabel().contains("机构")) {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_company);
                } else {
                    ((ViewHolderA) holder).img_level.setImageResource(R.mipmap.icon_level_person);
                }
            }

            // An isAtten of 0 shows the orange "+关注" (follow) prompt. Any other value shows the
            // grey "已关注" (following). AttenCustomer sends the opposite action based on the same
            // test.
            if (mData.get(position).getCustomer().getIsAtten() == 0) {
                ((ViewHolderA) holder).tv_attention.setText("+关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.orange2));
            } else {
                ((ViewHolderA) holder).tv_attention.setText("已关注");
                ((ViewHolderA) holder).tv_attention.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            }
            // Compares the author's id with the locally stored uid, ignoring case. On a match the
            // button becomes INVISIBLE rather than GONE, so the header keeps its spacing while the
            // user sees no way to follow themselves.
            if (mData.get(position).getCustomer().getCustomerId().equalsIgnoreCase(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolderA) holder).tv_attention.setVisibility(View.VISIBLE);
            }

            ((ViewHolderA) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow taps go through AttenCustomer, which opens the login screen instead
                    // when no uid is stored.
                    AttenCustomer(position);
                }
            });

            ((ViewHolderA) holder).img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen receives both the customer id and that customer's
                    // homepage URL.
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // The picture area is sized from the screen width on every bind: its width is the full
            // screen width and its height is 62% of the screen width minus 30dp. On a 1080px
            // screen at density 3, dp2px(30) is 90, so height = (990 × 62) / 100 = 613 after
            // integer division.
            DisplayMetrics dm;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The existing layout params are changed in place and set back, which makes the view
            // request a new layout with the new size.
            ViewGroup.LayoutParams lp = ((ViewHolderA) holder).linear_pics.getLayoutParams();
            lp.width = dm.widthPixels;
            lp.height = ((dm.widthPixels - dp2px(30)) * 62) / 100;
            ((ViewHolderA) holder).linear_pics.setLayoutParams(lp);
            // A null or empty picture list hides the whole picture area. Otherwise tv_photos gets
            // the total picture count, even though at most three pictures are drawn.
            if (mData.get(position).getPics() != null && mData.get(position).getPics().size() > 0) {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.VISIBLE);
                ((ViewHolderA) holder).tv_photos.setText(mData.get(position).getPics().size() + "");
                // One picture fills the area alone with all four corners rounded by 6dp. The
                // second and third slots, the right column, both divider lines and the count badge
                // are hidden. Corner radii are set on every bind because a recycled image keeps
                // the radii from its last use.
                if (mData.get(position).getPics().size() == 1) {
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
                } else if (mData.get(position).getPics().size() == 2) {
                    // Two pictures split the area. The left image rounds only its left corners and
                    // the right image only its right corners, so together they read as one rounded
                    // block. The lower-right slot, its divider and the badge stay hidden.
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
                } else {
                    // Three or more pictures use only the first three. The left image rounds its
                    // left corners, the upper-right image its top-right corner and the lower-right
                    // image its bottom-right corner. The badge stays visible with the full count,
                    // so five pictures show 5.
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
                        // A tap on the first slot opens the preview with the whole message as a
                        // Serializable extra, type 1, and starting position 0. The cast requires
                        // MessagesBean to be Serializable at runtime.
                        Intent intent2 = new Intent();
                        intent2.setClass(context, PreviewPhotosActivity.class);
                        intent2.putExtra("image", (Serializable) mData.get(position));
                        intent2.putExtra("type", 1);
                        intent2.putExtra("position", 0);
                        context.startActivity(intent2);
                    }
                });

                ((ViewHolderA) holder).img_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same extras as the first slot, but the preview starts at picture index
                        // 1.
                        Intent intent2 = new Intent();
                        intent2.setClass(context, PreviewPhotosActivity.class);
                        intent2.putExtra("image", (Serializable) mData.get(position));
                        intent2.putExtra("type", 1);
                        intent2.putExtra("position", 1);
                        context.startActivity(intent2);
                    }
                });

                ((ViewHolderA) holder).img_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same extras again, starting at picture index 2. The listener is attached
                        // whatever the count, but the slot is only visible when there are three or
                        // more pictures.
                        Intent intent2 = new Intent();
                        intent2.setClass(context, PreviewPhotosActivity.class);
                        intent2.putExtra("image", (Serializable) mData.get(position));
                        intent2.putExtra("type", 1);
                        intent2.putExtra("position", 2);
                        context.startActivity(intent2);
                    }
                });
            } else {
                ((ViewHolderA) holder).linear_pics.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderB) {
            // The article row shares the chips, comment preview, like control, author header and
            // follow button with the activity row. Its content area is a single cover image with a
            // title and subtitle.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderB) holder).rcv_channels.setLayoutManager(manager);
            CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int subposition) {
                    TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(subposition).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(subposition).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderB) holder).rcv_channels.setAdapter(coolCommonRecycleviewAdapter);
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderB) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderB) holder).rcv_comments.setLayoutManager(manager2);
                CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter2 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int i) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(i).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(i).getContent());
                    }
                };
                ((ViewHolderB) holder).rcv_comments.setAdapter(coolCommonRecycleviewAdapter2);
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
                    // Unlike the activity row, the comment button here sends skip true, the same
                    // as the "all comments" block.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });

            ((ViewHolderB) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderB) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderB) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderB) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });


            // The article row has no picture grid, so only the avatar is loaded here before the
            // header text.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderB) holder).img_head);
            ((ViewHolderB) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer info = new StringBuffer();
            info.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                info.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderB) holder).tv_tag.setText(info.toString());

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
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            // The cover comes from coverImg, and the title and subtitle fill tv_title and
            // tv_summary. Tapping the article block opens MomentDetailActivity with skip false.
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderB) holder).img_one);
            ((ViewHolderB) holder).tv_title.setText(mData.get(position).getTitle());
            ((ViewHolderB) holder).tv_summary.setText(mData.get(position).getSubTitle());

            ((ViewHolderB) holder).linear_article_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
        } else if (holder instanceof ViewHolderC) {
            // The works row repeats the shared parts, but every detail tap goes to
            // WorksDetailActivity instead of MomentDetailActivity.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderC) holder).rcv_channels.setLayoutManager(manager);
            CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int subposition) {
                    TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(subposition).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(subposition).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderC) holder).rcv_channels.setAdapter(coolCommonRecycleviewAdapter);
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderC) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderC) holder).rcv_comments.setLayoutManager(manager2);
                CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter2 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int i) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(i).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(i).getContent());
                    }
                };
                ((ViewHolderC) holder).rcv_comments.setAdapter(coolCommonRecycleviewAdapter2);
                ((ViewHolderC) holder).linear_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // skip is true from both comment areas here, and false from the title,
                        // description line and cover further down.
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
            } else {
                ((ViewHolderC) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderC) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderC) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });

            ((ViewHolderC) holder).tv_title.setText(mData.get(position).getWorksName());

            // Builds "author | category | " and then each non-empty dimension among length, width,
            // height and diameter, each followed by x. With length 60 and width 40 this gives "… |
            // 60x40x". The item's category object must be present for getCateName.
            StringBuffer buffer = new StringBuffer();
            buffer.append(mData.get(position).getAuthor() + " | ");
            buffer.append(mData.get(position).getCate().getCateName() + " | ");
            if (!TextUtils.isEmpty(mData.get(position).getWorksLong())) {
                buffer.append(mData.get(position).getWorksLong() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksWidth())) {
                buffer.append(mData.get(position).getWorksWidth() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksHeight())) {
                buffer.append(mData.get(position).getWorksHeight() + "x");
            }
            if (!TextUtils.isEmpty(mData.get(position).getWorksDia())) {
                buffer.append(mData.get(position).getWorksDia() + "x");
            }
            // Only the final x is dropped before "cm" is appended, so "60x40x" becomes "60x40cm".
            // With no dimensions nothing ends in x, and the line ends in "| cm".
            if (buffer.toString().endsWith("x")) {
                ((ViewHolderC) holder).tv_author.setText(buffer.toString().substring(0, buffer.toString().length() - 1) + "cm");
            } else {
                ((ViewHolderC) holder).tv_author.setText(buffer.toString() + "cm");
            }

            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderC) holder).img_head);
            ((ViewHolderC) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer info = new StringBuffer();
            info.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                info.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderC) holder).tv_tag.setText(info.toString());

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
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });

            ((ViewHolderC) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
            ((ViewHolderC) holder).tv_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });

            DisplayMetrics dm;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Unlike the activity row's full-width area, this cover is the screen width minus
            // 30dp, with the same 62% height ratio. On a 1080px screen at density 3 that is 990 ×
            // 613 px.
            ViewGroup.LayoutParams lp = ((ViewHolderC) holder).img_one.getLayoutParams();
            lp.width = dm.widthPixels - dp2px(30);
            lp.height = ((dm.widthPixels - dp2px(30)) * 62) / 100;
            ((ViewHolderC) holder).img_one.setLayoutParams(lp);
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderC) holder).img_one);
            ((ViewHolderC) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WorksDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });
        } else if (holder instanceof ViewHolderF) {
            // The video row adds a duration text and a play icon over the cover. Its detail taps
            // go to MomentDetailActivity.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((ViewHolderF) holder).rcv_channels.setLayoutManager(manager);
            CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.GroupsBean>(context, mData.get(position).getGroups(), R.layout.item_channel) {
                @Override
                protected void onBindView(CoolRecycleViewHolder holder, int subposition) {
                    TextView tv_channel = (TextView) holder.getView(R.id.tv_channel);
                    tv_channel.setText(mData.get(position).getGroups().get(subposition).getName());
                    tv_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ChannelDetailsActivity.class).putExtra("id", mData.get(position).getGroups().get(subposition).getGroupId() + ""));
                        }
                    });
                }
            };
            ((ViewHolderF) holder).rcv_channels.setAdapter(coolCommonRecycleviewAdapter);
            if (mData.get(position).getCommentNum() > 0) {
                ((ViewHolderF) holder).linear_all_comments.setVisibility(View.VISIBLE);
                LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((ViewHolderF) holder).rcv_comments.setLayoutManager(manager2);
                CoolCommonRecycleviewAdapter coolCommonRecycleviewAdapter2 = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CommentsBean>(context, mData.get(position).getComments(), R.layout.item_comments) {
                    @Override
                    protected void onBindView(CoolRecycleViewHolder holder, int i) {
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        tv_name.setText(mData.get(position).getComments().get(i).getCustomer().getUserName() + ":");
                        tv_content.setText(mData.get(position).getComments().get(i).getContent());
                    }
                };
                ((ViewHolderF) holder).rcv_comments.setAdapter(coolCommonRecycleviewAdapter2);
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
                    // As in the article row, the comment button sends skip true, and only the
                    // title tap below sends false.
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", true));
                }
            });

            ((ViewHolderF) holder).tv_likes.setText(mData.get(position).getLikeNum() + "");
            if (mData.get(position).getIsLike() == 0) {
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_normal);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.black_b3b3b3));
            } else {
                ((ViewHolderF) holder).img_like.setImageResource(R.mipmap.icon_likes_checked);
                ((ViewHolderF) holder).tv_likes.setTextColor(context.getResources().getColor(R.color.orange2));
            }
            ((ViewHolderF) holder).linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeMessage(position);
                }
            });


            ((ViewHolderF) holder).tv_title.setText(mData.get(position).getTitle());

            // The header is filled the same way as in the other rows, and the video duration
            // string is written as-is into tv_video_time.
            CoolGlideUtil.urlInto(context, mData.get(position).getCustomer().getUserImg(), ((ViewHolderF) holder).img_head);
            ((ViewHolderF) holder).tv_name.setText(mData.get(position).getCustomer().getUserName());
            StringBuffer info = new StringBuffer();
            info.append(CoolTimeUtil.getTimeFormatText(mData.get(position).getPublishTime()));
            if (!TextUtils.isEmpty(mData.get(position).getCustomer().getSlogan())) {
                info.append(" · " + mData.get(position).getCustomer().getSlogan());
            }
            ((ViewHolderF) holder).tv_tag.setText(info.toString());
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
                    context.startActivity(new Intent(context, HomepagerActivity.class).putExtra("id", mData.get(position).getCustomer().getCustomerId()).putExtra("url", mData.get(position).getCustomer().getHomePageUrl()));
                }
            });
            ((ViewHolderF) holder).tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MomentDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("skip", false));
                }
            });


            // The cover uses the same size rule as the works row: screen width minus 30dp, with
            // height at 62% of that.
            DisplayMetrics dm;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams lp = ((ViewHolderF) holder).img_one.getLayoutParams();
            lp.width = dm.widthPixels - dp2px(30);
            lp.height = ((dm.widthPixels - dp2px(30)) * 62) / 100;
            ((ViewHolderF) holder).img_one.setLayoutParams(lp);
            CoolGlideUtil.urlInto(context, mData.get(position).getCoverImg(), ((ViewHolderF) holder).img_one);
            ((ViewHolderF) holder).img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player gets the video URL and next=false in a Bundle. The play icon
                    // below builds the same two extras, so both taps open the same screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.get(position).getVideoUrl());
                    bundle.putBoolean("next", false);
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtras(bundle));
                }
            });
            ((ViewHolderF) holder).img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Maps message type strings to view types: "0" to the activity layout, "2" to article, "1"
        // to the goods layout bound as works, and "5" to video. The comparison ignores case, and
        // any other string returns -1.
        if (mData.get(position).getMessageType().equalsIgnoreCase("0")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("2")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("1")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
        } else if (mData.get(position).getMessageType().equalsIgnoreCase("5")) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_6.ordinal();
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero items while no list is set, so getItemViewType and onBindViewHolder are
        // never called against a null list.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the views of item_home_activities, looked up once when the holder is created and
     * reused on every bind.
     */
    class ViewHolderA extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag, tv_summary, tv_comments, tv_likes, tv_photos, tv_all_comments, tv_user_tag;
        private View line, line_two, line_one;
        private CoolCustomRoundAngleImageView img_one, img_two, img_three;
        private RelativeLayout rel_right;
        private LinearLayout linear_comment, linear_all_comments, linear_like, linear_pics;
        private ImageView img_like, img_level;
        private RecyclerView rcv_channels, rcv_comments;

        public ViewHolderA(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_tag = view.findViewById(R.id.tv_tag);

            // Three rounded picture slots plus the right column that holds the second and third.
            // Binding shows or hides them by picture count.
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
            // tv_all_comments is looked up under the id tv_look_all.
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
     * Views of item_home_article. The content is a single cover plus a title and subtitle inside
     * linear_article_content, whose tap opens the detail page.
     */
    class ViewHolderB extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag, tv_title, tv_summary, tv_comments, tv_likes, tv_all_comments, tv_user_tag;
        private View line;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like, linear_article_content;
        private ImageView img_like, img_level;
        private RecyclerView rcv_channels, rcv_comments;

        public ViewHolderB(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_tag = view.findViewById(R.id.tv_tag);

            img_one = view.findViewById(R.id.img_one);
            linear_comment = view.findViewById(R.id.linear_comment);
            linear_all_comments = view.findViewById(R.id.linear_all_comments);
            linear_like = view.findViewById(R.id.linear_like);
            linear_article_content = view.findViewById(R.id.linear_article_content);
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
     * Views of item_home_goods. tv_author holds the author, category and size line, and img_one is
     * the resized cover.
     */
    class ViewHolderC extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag, tv_title, tv_author, tv_comments, tv_likes, tv_all_comments, tv_user_tag;
        private View line;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level;
        private RecyclerView rcv_channels, rcv_comments;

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
     * Views of item_home_video, adding the duration text and the play icon that sits over the
     * cover.
     */
    class ViewHolderF extends RecyclerView.ViewHolder {
        public CoolCircleImageView img_head;
        private TextView tv_name, tv_attention, tv_tag, tv_title, tv_comments, tv_likes, tv_all_comments, tv_user_tag,tv_video_time;
        private View line;
        private CoolCustomRoundAngleImageView img_one;
        private LinearLayout linear_comment, linear_all_comments, linear_like;
        private ImageView img_like, img_level,img_play;
        private RecyclerView rcv_channels, rcv_comments;
        private RelativeLayout rel_video;

        public ViewHolderF(View view) {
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
            rel_video = view.findViewById(R.id.rel_video);

            line = view.findViewById(R.id.line);
        }
    }

    /*点赞*/
    public void LikeMessage(final int position) {
        // An empty stored uid means no login. The tap then opens LoginActivity and sends nothing.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        LikeMessageRequest request = new LikeMessageRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        request.setMessageId(mData.get(position).getId() + "");
        // The request asks for the opposite of the current state: type "1" when the item is not
        // liked (isLike 0) and "0" otherwise.
        if (mData.get(position).getIsLike() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        // The item is captured when the request is sent, and the callback updates that item and
        // rebinds its current row when the reply arrives.
        final MomentsListVO.MessagesBean item = mData.get(position);
        // Posts the request as JSON to index/LikeMessage.app. The callback runs later, by which
        // time the row may have moved or the list may have been replaced.
        CoolHttp.BASE(new PostRequest("index/LikeMessage.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty retBean) {
                        CoolLogTrace.i("request onSuccess!");
                        // The shared progress dialog is hidden on both the success and the failure
                        // path.
                        CoolPublicMethod.hideProgressDialog();
                        if (retBean == null) return;
                        // Local state changes only when errcode equals "00000", ignoring case. Any
                        // other code, or a null body, leaves the flag and the count as they were.
                        if (retBean.getErrcode().equalsIgnoreCase("00000")) {
                            // Flips the flag and moves the count by one in the matching direction.
                            // An item with 7 likes that was not liked becomes liked with 8.
                            if (item.getIsLike() == 0) {
                                item.setIsLike(1);
                                item.setLikeNum(item.getLikeNum() + 1);
                            } else {
                                item.setIsLike(0);
                                item.setLikeNum(item.getLikeNum() - 1);
                            }
                            // indexOf finds the captured item's current row. When the item is no
                            // longer in the list, the -1 result skips the redraw.
                            int index = mData.indexOf(item);
                            if (index >= 0) notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A failure only logs the code and message and hides the dialog, so the
                        // row keeps its old state.
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }

    /*关注*/
    public void AttenCustomer(final int position) {
        // Same login gate as LikeMessage: without a stored uid the login screen opens and no
        // request is sent.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(context, "uid").toString())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        AttenCustomerRequest request = new AttenCustomerRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(context, "uid").toString());
        // The target is the message author's customer id, combined with the logged-in uid as the
        // requester.
        request.setAttenCustomerId(mData.get(position).getCustomer().getCustomerId() + "");
        // type "1" when not yet following (isAtten 0) and "0" when already following.
        if (mData.get(position).getCustomer().getIsAtten() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }

        final MomentsListVO.MessagesBean item = mData.get(position);
        // Posts to index/attenCustomer.app with the same callback shape as the like request.
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty retBean) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (retBean == null) return;
                        if (retBean.getErrcode().equalsIgnoreCase("00000")) {
                            // On success, flips isAtten on the captured item's customer and then
                            // redraws that item's current row, so the button text, colour and
                            // later toggle direction all change together.
                            if (item.getCustomer().getIsAtten() == 0) {
                                item.getCustomer().setIsAtten(1);
                            } else {
                                item.getCustomer().setIsAtten(0);
                            }
                            int index = mData.indexOf(item);
                            if (index >= 0) notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before truncation to round to the
     * nearest pixel. For example, 6dp at density 2.75 gives 16.5 + 0.5 = 17px.
     */
    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
