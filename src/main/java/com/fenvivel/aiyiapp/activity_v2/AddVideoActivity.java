/*
 * A publish screen for one video. It takes its source from the "path", "thumb" and "video_time"
 * extras, collects a title, a summary, channels, linked works and a cover, and builds a single
 * PublishMessageRequest from them. The right toolbar button checks the inputs, fills the request
 * and starts a chain on mHandler: the cover is uploaded, then the video, then the request is
 * posted as JSON to "message/publishMessage.app". Each step starts only after the step before it
 * reports success, and any failed upload ends the chain. The channel, cover and work pickers
 * return through onActivityResult and replace the matching field.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.fenvivel.aiyiapp.vo.PublishContentFinishVO;
import com.fenvivel.aiyiapp.vo.SelectChannelBean;
import com.fenvivel.aiyiapp.vo.SelectWorkBean;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddVideoActivity extends AYBaseActivity {
    @BindView(R.id.img_cover)
    CoolCustomRoundAngleImageView imgCover;
    @BindView(R.id.tv_add_cover)
    TextView tvAddCover;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rel_cover)
    RelativeLayout relCover;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_channels)
    TextView tvChannels;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.tv_works)
    TextView tvWorks;

    /**
     * Value of the "path" extra. It is the source file for the video upload, and it is also handed
     * to the cover picker and the player.
     */
    private String url;
    /**
     * Cover image path. It starts as the "thumb" extra and is replaced by the cover picker's
     * result; publishing refuses to start while it is empty.
     */
    private String thumb;
    private String video_time;
    /**
     * Request codes that route each picker's result to its branch in onActivityResult.
     */
    private final int SELECT_CHANNEL = 999, SELECT_COVER = 888, SELECT_WORK = 777;
    private SelectChannelBean selectChannelBean;
    private SelectWorkBean selectWorkBean;
    /**
     * Current selections. A picker result replaces each list as a whole; the lists are joined for
     * display, for the request and for the picker's "select" extra.
     */
    private List<MomentsListVO.MessagesBean> mDatas_work = new ArrayList<>();
    private List<GetAllChannelsVO.GroupsBean> mDatas_tag = new ArrayList<>();
    /**
     * Filled in over several steps: the text fields in onRightClick, then the cover URL and video
     * URL in handleMessage as each upload finishes.
     */
    private PublishMessageRequest request = new PublishMessageRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_video);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("path");//视频URL地址
        thumb = getIntent().getStringExtra("thumb");//视频缩略图
        video_time = getIntent().getStringExtra("video_time");//视频时长
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);

        // Inputs are checked in order (title, summary, then cover further down), and the first one
        // missing shows a toast and stops.
        if (TextUtils.isEmpty(etTitle.getText().toString()))
        {
            CoolPublicMethod.Toast(this,"请输入视频标题");
            return;
        }

        if (TextUtils.isEmpty(etSummary.getText().toString()))
        {
            CoolPublicMethod.Toast(this,"请输入视频简介");
            return;
        }

        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setMessageType(5);
        request.setContent(etSummary.getText().toString());
        request.setTitle(etTitle.getText().toString());
        request.setVideoTime(video_time);

        // Group ids are joined with commas, for example ids 3 and 7 give "3,7". No selection gives
        // an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mDatas_tag.size(); i++) {
            if (i == 0) {
                sb.append(mDatas_tag.get(i).getGroupId());
            } else {
                sb.append("," + mDatas_tag.get(i).getGroupId());
            }
        }
        request.setGroup(sb.toString());

        List<Integer>  list = new ArrayList<>();
        for (int i = 0; i < mDatas_work.size(); i++) {
            list.add(Integer.valueOf(mDatas_work.get(i).getId()));
        }
        request.setWorksArray(list);

        // The progress dialog shown here stays up until publishing finishes or one of the uploads
        // fails.
        if (!TextUtils.isEmpty(thumb))
        {
            CoolPublicMethod.showpProgressDialog2("正在发布...", this);

            // The remote name is unique per user and time, for example uid 42 at millisecond 1000
            // gives "/video_cover_42_1000.png".
            String toPath = "/video_cover_" + CoolSPUtil.getDataFromLoacl(AddVideoActivity.this, "uid") + "_" + System.currentTimeMillis() + ".png";
            //类型 0：上传视频封面图 //类型 1：上传视频
            upLoadFile(0, thumb, toPath);

        }else
        {
            CoolPublicMethod.Toast(this,"请选择封面图");
        }

    }

    /**
     * 分块上传文件
     *
     * @param path       本地文件路径
     * @param toPath     上传路径
     * @param position   0：封面图，1：视频
     */
    private void upLoadFile(final int position, String path, final String toPath) {
        UPPhotoUpload upload = new UPPhotoUpload();
        upload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int progress) {
            }

            @Override
            public void success(boolean aa) {
                // The result goes back as a Message, with the flag in obj and toPath/position in
                // the data Bundle, so the next step runs in handleMessage.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = aa;
                Bundle bundle = new Bundle();
                bundle.putString("toPath", toPath);
                bundle.putInt("position", position);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        // The listener has to be set before this call so the success callback is not missed.
        upload.resumeUpload(path, toPath);
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity, which is
     * the main thread. That lets handleMessage touch views and start the next step.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if ((boolean) msg.obj) {
                        Bundle bundle = new Bundle();
                        bundle = msg.getData();
                        String path = bundle.getString("toPath");
                        int position = bundle.getInt("position");
                        // Position 0 means the cover is done, so its URL (the AYConsts.UPImageUrl
                        // prefix plus the remote path) is stored and the video upload starts as
                        // position 1. Position 1 stores the video URL and sends the request.
                        if (position==0){
                            //封面图上传了
                            request.setCoverImg(AYConsts.UPImageUrl+path);

                            // Here position + 1 is always 1, giving names like
                            // "/video_42_1_1000.mp4".
                            String toPath = "/video_" + CoolSPUtil.getDataFromLoacl(AddVideoActivity.this, "uid") + "_" + (position + 1) + "_" + System.currentTimeMillis() + ".mp4";
                            upLoadFile(1, url, toPath);
                        }
                        if (position==1){
                            //视频URL 上传了
                            request.setVideoUrl(AYConsts.UPImageUrl+path);

                            PublishMessage(request);
                        }

                        System.out.println(AYConsts.UPImageUrl + path);
                    } else {
                        // A failure at either stage closes the dialog and drops any queued what=0
                        // messages. Fields already set on the request stay set.
                        CoolPublicMethod.Toast(AddVideoActivity.this, "上传失败，请重试");
                        CoolPublicMethod.hideProgressDialog();
                        mHandler.removeMessages(0);

                    }
                    break;

                default:
                    break;
            }
        }
    };

    private void findViews() {
        setmTopTitle("发布视频");
        setTvRight("发布");
        setmTvRightVisible(1);

        //设置封面图大小比例
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        layoutParams.width = outMetrics.widthPixels;
        // The cover box fills the screen width, with its height at 62% of (width minus 30dp). For
        // example, at 1080px wide with dp2px(30)=90: (1080-90)*62/100 = 613.
        layoutParams.height = (outMetrics.widthPixels-dp2px(30))*62/100;
        relCover.setLayoutParams(layoutParams);

        // The initial thumb is loaded with urlInto, while a picked cover is loaded with FileInto.
        CoolGlideUtil.urlInto(this,thumb,imgCover);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CHANNEL) {
            // A cancelled channel pick returns null data and keeps the previous selection.
            // Otherwise the JSON result replaces mDatas_tag and the names are shown comma-joined.
            if (data == null) {
                return;
            }
            String str = data.getStringExtra("channel");
            Gson gson = new Gson();
            selectChannelBean = gson.fromJson(str, SelectChannelBean.class);
            mDatas_tag = selectChannelBean.getChannels();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mDatas_tag.size(); i++) {
                if (i == 0) {
                    sb.append(mDatas_tag.get(i).getName());
                } else {
                    sb.append("," + mDatas_tag.get(i).getName());
                }
            }
            tvChannels.setText(sb.toString());
        }
        if (requestCode == SELECT_COVER) {
            // The cover is taken only on RESULT_OK. Replacing thumb means the next publish uploads
            // the picked file.
            if (resultCode == RESULT_OK) {
                thumb = data.getStringExtra("path");
                CoolGlideUtil.FileInto(this,thumb,imgCover);
            }
        }
        if (requestCode == SELECT_WORK) {
            // Works follow the same rule as channels: null data keeps the old list, otherwise the
            // list is replaced and the work names are shown.
            if (data == null) {
                return;
            }
            String str = data.getStringExtra("work");
            Gson gson = new Gson();
            selectWorkBean = gson.fromJson(str, SelectWorkBean.class);
            mDatas_work = selectWorkBean.getWorks();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mDatas_work.size(); i++) {
                if (i == 0) {
                    sb.append(mDatas_work.get(i).getWorksName());
                } else {
                    sb.append("," + mDatas_work.get(i).getWorksName());
                }
            }
            tvWorks.setText(sb.toString());
        }
    }

    @Override
    protected void onDestroy() {

        //删除/temp/pic文件夹
        String SD_PATH = Environment.getExternalStorageDirectory() + "/aiyi_temp/pic/";
        String IN_PATH = "/aiyi_temp/pic/";
        deleteDir(SD_PATH);
        deleteDir(IN_PATH);

        super.onDestroy();
    }

    public static void deleteDir(String filePath)
    {
        deleteDirWihtFile(new File(filePath));
    }

    public static void deleteDirWihtFile(File dir)
    {
        // Anything that is missing or not a directory is ignored. Files are deleted first,
        // subfolders are recursed depth-first, and then the folder itself is removed once it is
        // empty. Delete results are not checked.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles())
        {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * Returns a crop band "left, top, right, bottom" centred vertically, with a height of 62% of
     * the width to match the cover box. For example, 1080x1920 gives half-height 960 and dis
     * 66960/200 = 334, so the result is "0, 626, 1080, 1294".
     */
    private String getCropAreaStr() {
            DisplayMetrics display = this.getResources().getDisplayMetrics();
            int width = display.widthPixels;
            int screenHeightHalf = display.heightPixels / 2;

            int dis = width * 62 / 200;
            int topLine = screenHeightHalf - dis;
            int bottomLine = screenHeightHalf + dis;
            return "0, " + topLine + ", " + width + ", " + bottomLine;

    }

    @OnClick({R.id.tv_add_cover, R.id.img_play, R.id.tv_channels, R.id.tv_works})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cover:
                // The cover picker gets the video source and the crop band, and it answers under
                // SELECT_COVER.
                startActivityForResult(SelectVideoCoverActivity.createIntent(this, url, getCropAreaStr()), SELECT_COVER);
                break;
            case R.id.img_play:
                // The player gets the video in "url", with "next" set to false.
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putBoolean("next",false);
                startActivity(VideoPlayActivity.class,bundle);
                break;
            case R.id.tv_channels:
                // The current group ids go to the picker as "select" (for example "3,7") so the
                // existing choices can show as selected.
                StringBuffer sb1 = new StringBuffer();
                if (mDatas_tag.size() > 0) {
                    for (int i = 0; i < mDatas_tag.size(); i++) {
                        if (i == 0) {
                            sb1.append(mDatas_tag.get(i).getGroupId());
                        } else {
                            sb1.append(",");
                            sb1.append(mDatas_tag.get(i).getGroupId());
                        }
                    }
                }
                startActivityForResult(new Intent(this, SelectChannelActivity.class)
                        .putExtra("select", sb1.toString()), SELECT_CHANNEL);
                break;
            case R.id.tv_works:
                // The current work ids are passed the same way so the works list can show the
                // existing selection.
                StringBuffer sb = new StringBuffer();
                if (mDatas_work.size() > 0) {
                    for (int i = 0; i < mDatas_work.size(); i++) {
                        if (i == 0) {
                            sb.append(mDatas_work.get(i).getId());
                        } else {
                            sb.append(",");
                            sb.append(mDatas_work.get(i).getId());
                        }
                    }
                }
                startActivityForResult(new Intent(this, MySendedWorksActivity.class)
                        .putExtra("select", sb.toString()), SELECT_WORK);
                break;
        }
    }



    /**
     * 发布视频
     */
    public void PublishMessage(PublishMessageRequest mRequest) {

        // Sending stops when no cover URL was recorded.
        if(TextUtils.isEmpty(mRequest.getCoverImg())){

            CoolPublicMethod.Toast(this,"封面图上传失败，请重试");
            return;
        }

        // The request is serialized whole to JSON, so every field set during the chain is sent.
        CoolHttp.BASE(new PostRequest("message/publishMessage.app").setJson(GsonUtil.gson().toJson(mRequest))).request(new ACallback<BaseResulty>() {

            @Override
            public void onSuccess(BaseResulty mBaseResulty) {
                CoolLogTrace.i("request onSuccess!");

                // The dialog is closed on every response, before the result is inspected.
                CoolPublicMethod.hideProgressDialog();

                // A null body returns quietly and leaves the screen open.
                if (mBaseResulty == null) return;

                // Only errcode "00000" counts as success. It posts PublishContentFinishVO(true) on
                // the default EventBus for subscribers, shows a toast and closes the screen. Any
                // other code is passed to AYHttpUtil.resultCode.
                if (mBaseResulty.getErrcode().equalsIgnoreCase("00000")) {

                    EventBus.getDefault().post(new PublishContentFinishVO(true));
                    CoolPublicMethod.Toast(AddVideoActivity.this, "发布成功");
                    finish();

                } else {
                    AYHttpUtil.resultCode(AddVideoActivity.this, mBaseResulty.getErrcode(), mBaseResulty.getErrmsg());


                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);

                // A transport failure turns its numeric code into a string and passes it to the
                // same error handler as server errors.
                AYHttpUtil.resultCode(AddVideoActivity.this, errorCode + "", errorMsg);
            }
        });

    }
}
