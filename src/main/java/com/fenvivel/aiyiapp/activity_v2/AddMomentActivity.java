/*
 * Lets the user compose a post from up to six photos, a text summary and channel chips, then
 * uploads the photos and publishes the post. The photo grid is backed by selectedPhotos, which
 * holds local file paths followed by an add-tile marker whenever fewer than six photos are chosen.
 * The picker, camera, preview and delete handlers all rebuild that list and refresh the adapter.
 * Channels live in mDatas_tag, which is filled from the channel selection screen and drawn by
 * setTag as up to three removable chips. Publishing uploads the photos one at a time: each success
 * reaches mHandler, which starts the next upload, and only after the last one is the request sent
 * with the collected image URLs.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.common.UPPhotoUpload;
import com.fenvivel.aiyiapp.request.PublishMessageRequest;
import com.fenvivel.aiyiapp.vo.GetAllChannelsVO;
import com.fenvivel.aiyiapp.vo.PublishContentFinishVO;
import com.fenvivel.aiyiapp.vo.SelectChannelBean;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMomentActivity extends AYBaseActivity {

    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.tv_channel_one)
    TextView tvChannelOne;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_channel_two)
    TextView tvChannelTwo;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_channel_three)
    TextView tvChannelThree;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.activity_add_goods)
    RelativeLayout activityAddGoods;
    private GridLayoutManager gridLayoutManager;
    private CoolCommonRecycleviewAdapter<String> adapter;
    /**
     * Full image URLs collected during one publish attempt, in photo order, and handed to the
     * request once every upload has succeeded.
     */
    private List<String> pics;
    /**
     * Local photo paths shown in the grid, followed by the ADD marker unless six photos are
     * present. The adapter reads this same list object.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Marker entry for the add tile. It is matched with equalsIgnoreCase against real paths, so no
     * photo path can equal it.
     */
    private String ADD = "add";
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code for the permissions screen. No branch in onActivityResult handles it, so a
     * grant only takes effect the next time the add tile is tapped.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    private PopupWindow pop;
    /**
     * Request code for SelectChannelActivity, matched in onActivityResult to read back the chosen
     * channels.
     */
    private final int SELECT_CHANNEL=999;
    /**
     * Chosen channels in display order, where index 0 to 2 map to chips one to three. The whole
     * list is replaced when the selection screen returns.
     */
    private List<GetAllChannelsVO.GroupsBean> mDatas_tag = new ArrayList<>();
    private SelectChannelBean selectChannelBean;
    /**
     * Reused across publish attempts; onRightClick overwrites every field it sets before each
     * attempt.
     */
    private PublishMessageRequest request = new PublishMessageRequest();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in it, and findViews needs those bound views.
        setContentLayout(R.layout.activity_add_moment);
        ButterKnife.bind(this);
        findViews();

    }


    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        // A size of one means only the add tile is present: every path that edits the list puts
        // the marker back after the photos, so an empty selection is [ADD].
        if (selectedPhotos==null||selectedPhotos.size() == 1) {
            CoolPublicMethod.Toast(this, "至少上传一张图片");
            return;
        }
        if (TextUtils.isEmpty(etSummary.getText().toString())){
            CoolPublicMethod.Toast(this, "请输入动态内容");
            return;
        }
        CoolPublicMethod.showpProgressDialog2("正在发布...",this);
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setMessageType(0);
        request.setContent(etSummary.getText().toString());
        StringBuffer buffer = new StringBuffer();
        // Joins the channel group ids with commas, for example ids 3 and 7 give "3,7". With no
        // channels the group is an empty string.
        for (int i = 0; i < mDatas_tag.size(); i++) {
            if (i == 0)
                buffer.append(mDatas_tag.get(i).getGroupId());
            else
                buffer.append("," + mDatas_tag.get(i).getGroupId());
        }
        request.setGroup(buffer.toString());

        // The add tile stays last in the list for the grid, and the chain stops before it.
        // A fresh list per publish keeps URLs from an earlier attempt out of this one.
        pics = new ArrayList<>();
        // Names the first upload as /moment_<uid>_0_<millis>.png; the 0 is the photo's index, and
        // later uploads use their own index.
        String name = "/moment_" + CoolSPUtil.getDataFromLoacl(this, "uid") + "_" + 0 + "_" + System.currentTimeMillis() + ".png";
        upLoadFile(0, selectedPhotos.get(0), name);
    }

    /**
     * Starts one upload and reports its outcome through mHandler, carrying the target path and the
     * list index so the handler knows which photo finished and which comes next.
     */
    private void upLoadFile(final int position, final String filePath, final String toPath) {
        UPPhotoUpload upLoadPhoto = new UPPhotoUpload();
        upLoadPhoto.setOnProgressListener(new UPPhotoUpload.onProgressListener() {

            @Override
            public void progress(int percent) {
            }

            @Override
            public void success(boolean loadSuccess) {
                // The result is posted as a message instead of being handled here, so the next
                // upload, the UI updates and the publish call all run on the handler's thread.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = loadSuccess;
                Bundle bundle = new Bundle();
                bundle.putString("toPath", toPath);
                bundle.putInt("position", position);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        upLoadPhoto.resumeUpload(filePath, toPath);
    }

    /**
     * Created during field initialisation with no Looper argument, so it is tied to the thread
     * that builds the activity. It drives the upload chain one photo at a time.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the boxed Boolean from success(); the cast unboxes it.
                    if ((boolean) msg.obj) {
                        Bundle bundle = new Bundle();
                        bundle = msg.getData();
                        String s = bundle.getString("toPath");
                        int position = bundle.getInt("position");
                        // Stores the public URL as the configured image host prefix joined with
                        // the remote path.
                        pics.add(AYConsts.UPImageUrl+s);
                        // Photos remain, so upload the next one. With three photos, index 2 is the
                        // last real path and falls through to publishing.
                        if(position<selectedPhotos.size()-1 && !selectedPhotos.get(position+1).equalsIgnoreCase(ADD)){
                            String userId = CoolSPUtil.getDataFromLoacl(AddMomentActivity.this, "uid");
                            String toName = "/moment_" + userId  +"_"+ (position+1) + "_" + System.currentTimeMillis() + ".png";
                            upLoadFile(position+1, selectedPhotos.get(position+1), toName);
                        }else {
                            request.setPics(pics);
                            PublishMessage(request);
                            System.out.println("request="+new Gson().toJson(request).toString());
                        }

                    } else {
                        CoolPublicMethod.Toast(AddMomentActivity.this, "有图片上传失败，请重试");
                        CoolPublicMethod.hideProgressDialog();
                        // Drops any other what=0 messages still queued, so nothing continues the
                        // chain after a failure; the progress dialog is already hidden for a
                        // retry.
                        mHandler.removeMessages(0);
                    }
                    break;
            }
        }
    };

    private void findViews() {
        setmTopTitle("发布图文");
        setTvRight("发布");
        setmTvRightVisible(1);
        setmTopLeftImage(R.mipmap.icon_close_page);
        // Three columns, matching the cell size below.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcvPhotos.setLayoutManager(gridLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<String>(selectedPhotos, AddMomentActivity.this, R.layout.item_add_pics) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                final RelativeLayout relPic = (RelativeLayout) holder.getView(R.id.rel_pic);
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
                ImageView imgDel = (ImageView) holder.getView(R.id.img_deal);

                WindowManager wm = (WindowManager) AddMomentActivity.this.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams params = relPic.getLayoutParams();
                // Sizes each cell as a square one third of the screen width; for example, a
                // 1080-pixel-wide screen gives 360 by 360 cells.
                params.width = outMetrics.widthPixels / 3;
                params.height = outMetrics.widthPixels / 3;
                relPic.setLayoutParams(params);
                tvTips.setVisibility(View.GONE);
                // The marker cell shows the add icon and hides the delete badge; every other cell
                // loads its photo from the local file.
                if (selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                    imgDel.setVisibility(View.INVISIBLE);
                    CoolGlideUtil.ResInto(AddMomentActivity.this, R.mipmap.icon_add_pic_normal, imgPic);
                }else {
                    imgDel.setVisibility(View.VISIBLE);
                    imgDel.setImageResource(R.mipmap.icon_pic_delete);
                    CoolGlideUtil.FileInto(AddMomentActivity.this, new File(selectedPhotos.get(position)), imgPic);
                }

                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, which stays correct because
                        // notifyDataSetChanged rebinds every cell after each change.
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            selectedPhotos.remove(position);
                            // Puts the add tile back when deleting from a full six-photo grid,
                            // which had no marker; for example, [a..f] minus c becomes five photos
                            // plus ADD.
                            if(!selectedPhotos.get(selectedPhotos.size()-1).equalsIgnoreCase(ADD))
                            selectedPhotos.add(ADD);
                            adapter.setmDatas(selectedPhotos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            Bundle bundle = new Bundle();
                            // Passes the whole list, marker included, with the tapped index, so
                            // the preview screen can page through all photos.
                            bundle.putSerializable("image", selectedPhotos);
                            bundle.putInt("position",position);
                            bundle.putInt("type",0);
                            startActivity(PreviewPhotosActivity.class, bundle);
                        } else {
                            mPermissionsChecker = new PermissionsChecker(AddMomentActivity.this);
                            // The photo popup opens only when camera and storage permissions are
                            // all held; otherwise the permissions screen is shown instead.
                            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                                startPermissionsActivity();
                            } else {
                                showPhotoPop();
                            }
                        }
                    }
                });
            }
        };


        rcvPhotos.setAdapter(adapter);
        setmDatas();
    }

    /**
     * Shows one chip per channel for sizes zero to three, filling slots in list order; the add
     * button is hidden only when three are shown. A larger size matches no branch and leaves the
     * views unchanged.
     */
    private void setTag() {
        if (mDatas_tag.size() == 0) {
            linearAdd.setVisibility(View.VISIBLE);
            linearOne.setVisibility(View.GONE);
            linearTwo.setVisibility(View.GONE);
            linearThree.setVisibility(View.GONE);
        } else if (mDatas_tag.size() == 1) {
            linearAdd.setVisibility(View.VISIBLE);
            linearOne.setVisibility(View.VISIBLE);
            linearTwo.setVisibility(View.GONE);
            linearThree.setVisibility(View.GONE);
            tvChannelOne.setText(mDatas_tag.get(0).getName());
        } else if (mDatas_tag.size() == 2) {
            linearAdd.setVisibility(View.VISIBLE);
            linearOne.setVisibility(View.VISIBLE);
            linearTwo.setVisibility(View.VISIBLE);
            linearThree.setVisibility(View.GONE);
            tvChannelOne.setText(mDatas_tag.get(0).getName());
            tvChannelTwo.setText(mDatas_tag.get(1).getName());
        } else if (mDatas_tag.size() == 3) {
            linearAdd.setVisibility(View.GONE);
            linearOne.setVisibility(View.VISIBLE);
            linearTwo.setVisibility(View.VISIBLE);
            linearThree.setVisibility(View.VISIBLE);
            tvChannelOne.setText(mDatas_tag.get(0).getName());
            tvChannelTwo.setText(mDatas_tag.get(1).getName());
            tvChannelThree.setText(mDatas_tag.get(2).getName());
        }
    }

    /**
     * Seeds the grid with the add tile, so the first screen shows a single add cell; it is called
     * once, after the adapter is attached.
     */
    private void setmDatas() {
        selectedPhotos.add(ADD);
        adapter.setmDatas(selectedPhotos);
        adapter.notifyDataSetChanged();
        setTag();
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_CHANNEL) {
            if (data == null) {
                return;
            }
            String channel = data.getStringExtra("channel");
            if (TextUtils.isEmpty(channel)) {
                return;
            }
            // The result carries the whole selection as JSON, so mDatas_tag is replaced rather
            // than merged.
            selectChannelBean = new Gson().fromJson(channel, SelectChannelBean.class);
            mDatas_tag = selectChannelBean.getChannels();
            setTag();
        } else if (requestCode == 233 || requestCode == 666) {
            // result of the photo picker or the photo preview
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // A missing intent or missing list leaves the grid as it was.
            if (photos == null) {
                return;
            }
            // The list is rebuilt from the returned paths rather than appended to. The add tile is
            // restored unless the six-photo limit is reached.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            if (selectedPhotos.size() != 6)
                selectedPhotos.add(ADD);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 101) {
            // Request 101 carries a single path under the extra key "CAMEAR_PATH"; a cancelled or
            // empty result leaves the grid unchanged.
            if (resultCode != RESULT_OK || data == null || TextUtils.isEmpty(data.getStringExtra("CAMEAR_PATH"))) {
                return;
            }
            // Takes off the trailing marker so the photo lands before it. For example, [a, b, ADD]
            // becomes [a, b, c, ADD], while a fifth photo reaching six gets no marker.
            if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
                selectedPhotos.remove(selectedPhotos.size() - 1);
            }
            String photo = data.getStringExtra("CAMEAR_PATH");
            selectedPhotos.add(photo);
            if (selectedPhotos.size() != 6)
                selectedPhotos.add(ADD);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a full-screen chooser over the root layout. Tapping the backdrop, Cancel or either
     * option dismisses it, and the photo option reopens the picker with the current selection.
     */
    public void showPhotoPop() {
        View popup_select_return = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        LinearLayout ll_parent = (LinearLayout) popup_select_return.findViewById(R.id.parent);
        TextView tv_camera = (TextView) popup_select_return.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) popup_select_return.findViewById(R.id.tv_cancel);
        TextView tv_photo = (TextView) popup_select_return.findViewById(R.id.tv_photo);
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(false)
                        .start(AddMomentActivity.this);
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Copies the list without the marker so the picker gets only real paths as its
                // preselection; the grid's own list is left untouched.
                ArrayList<String> chosen = new ArrayList<>(selectedPhotos);
                chosen.remove(ADD);
                PhotoPicker.builder()
                        .setPhotoCount(6)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setSelected(chosen)
                        .start(AddMomentActivity.this);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // A new popup is built on each call, and pop always refers to the latest one, which the
        // listeners above dismiss.
        pop = new PopupWindow(popup_select_return, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityAddGoods, Gravity.BOTTOM, 0, 0);
    }

    public void PublishMessage(PublishMessageRequest request) {
        // Posts the request as JSON; the progress dialog opened in onRightClick is hidden on every
        // outcome of this call.
        CoolHttp.BASE(new PostRequest("message/publishMessage.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) return;
                        // Code "00000" counts as success: the activity announces the finished post
                        // on the EventBus and closes. Any other code is handed to
                        // AYHttpUtil.resultCode with its message.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            CoolPublicMethod.Toast(AddMomentActivity.this, "发布成功");
                            EventBus.getDefault().post(new PublishContentFinishVO(true));
                            finish();
                        } else {
                            AYHttpUtil.resultCode(AddMomentActivity.this, data.getErrcode(), data.getErrmsg());

                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // The numeric failure code is converted to a string, so both failure paths
                        // share the same result-code handling.
                        AYHttpUtil.resultCode(AddMomentActivity.this, errCode + "", errMsg);

                    }
                });
    }

    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_three,R.id.linear_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_add:
                // Sends the current group ids, comma-joined as in onRightClick, under "select", so
                // the selection screen can show what is already chosen.
                StringBuffer buffer = new StringBuffer();
                if(mDatas_tag.size() > 0){
                    for (int i = 0; i < mDatas_tag.size(); i++) {
                        if (i == 0)
                            buffer.append(mDatas_tag.get(i).getGroupId());
                        else{
                            buffer.append(",");
                            buffer.append(mDatas_tag.get(i).getGroupId());
                        }

                    }
                }
                startActivityForResult(new Intent(AddMomentActivity.this, SelectChannelActivity.class).putExtra("select",buffer.toString()), SELECT_CHANNEL);
                break;
            case R.id.linear_one:
                // Removing a chip shifts later channels down one slot. For example, [A, B, C]
                // becomes [B, C], and setTag then shows B and C in chips one and two and brings
                // back the add button.
                mDatas_tag.remove(0);
                setTag();

                break;
            case R.id.linear_two:
                mDatas_tag.remove(1);
                setTag();

                break;
            case R.id.linear_three:
                mDatas_tag.remove(2);
                setTag();

                break;
        }
    }
}
