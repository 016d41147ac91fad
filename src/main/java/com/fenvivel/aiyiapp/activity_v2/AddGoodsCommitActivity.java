/*
 * Collects the remaining parts of a goods work post and publishes it with the photos passed in the
 * intent: a summary, one or more groups, optional videos and a cover image. On start, a background
 * task crops the first photo to the cover frame and saves it as the default cover, unless the user
 * has already picked one. Publishing uploads the cover first, then each photo one at a time. Each
 * photo upload reports back through mHandler, which records the photo's URL and starts the next
 * upload. After the last photo, the filled request is posted to the server.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.fenvivel.aiyiapp.vo.PrepareGoodsBean;
import com.fenvivel.aiyiapp.vo.PublishContentFinishVO;
import com.fenvivel.aiyiapp.vo.SelectChannelBean;
import com.fenvivel.aiyiapp.vo.SelectVideoBean;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsCommitActivity extends AYBaseActivity {
    @BindView(R.id.img_cover)
    CoolCustomRoundAngleImageView imgCover;
    @BindView(R.id.tv_add_cover)
    TextView tvAddCover;
    @BindView(R.id.rel_cover)
    RelativeLayout relCover;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_channels)
    TextView tvChannels;
    @BindView(R.id.et_summary)
    EditText etSummary;

    /**
     * Local paths of the photos to post, taken from the "photos" extra. A trailing entry equal to
     * ADD (ignoring case) is removed before use, so the remaining entries are real files in
     * display order.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Directory for saved default covers when external storage is mounted; otherwise IN_PATH is
     * appended to the app's internal files directory instead.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/aiyi/pic/";
    private static final String IN_PATH = "/aiyi/pic/";
    /**
     * Remote URLs of the photos uploaded so far, in upload order; reset on each publish tap and
     * handed to the request after the last upload.
     */
    private List<String> pics;
    /**
     * Groups chosen in SelectChannelActivity. Each picker result replaces the whole list, and at
     * least one group is needed to publish.
     */
    private List<GetAllChannelsVO.GroupsBean> mDatas_tag = new ArrayList<>();
    private SelectChannelBean selectChannelBean;
    private SelectVideoBean selectVideoBean;
    /**
     * Videos chosen in MyVideosActivity; may stay empty, in which case an empty video array is
     * sent.
     */
    private List<MomentsListVO.MessagesBean> mDatas_video = new ArrayList<>();
    /**
     * Request codes that route each picker's result in onActivityResult.
     */
    private final int SELECT_CHANNEL = 999;
    private final int SELECT_COVER = 888;
    private final int SELECT_VIDEO = 777;
    /**
     * Work details from the "goods" extra, copied field by field into the request when publishing.
     */
    private PrepareGoodsBean prepareGoodsBean;
    /**
     * Filled on each publish tap and reused across attempts, so a field such as coverImg keeps the
     * last value set.
     */
    private PublishMessageRequest request = new PublishMessageRequest();//发布内容实体
    /**
     * Local path of the cover to upload: either the cropped default from SaveTask or the path
     * returned by SelectCoverImageActivity. Publishing is blocked while it is empty.
     */
    private String thumb;
    /**
     * Marker entry that may sit at the end of the photo list; compared ignoring case.
     */
    private String ADD = "add";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_goods_commit);
        ButterKnife.bind(this);
        selectedPhotos = getIntent().getStringArrayListExtra("photos");
        prepareGoodsBean = (PrepareGoodsBean) getIntent().getSerializableExtra("goods");

        // Without photos there is nothing to post, so the screen closes before findViews, which
        // reads the first photo.
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            CoolPublicMethod.Toast(this, "必须上传作品图片");
            finish();
            return;
        }

        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Checks run in order and stop at the first failure, so only one toast shows: summary,
        // then at least one group, then a cover path.
        if (TextUtils.isEmpty(etSummary.getText().toString())) {
            CoolPublicMethod.Toast(this, "请输入作品简介");
            return;
        }

        if (mDatas_tag == null || mDatas_tag.size() == 0) {
            CoolPublicMethod.Toast(this, "请选择圈子");
            return;
        }

        if (TextUtils.isEmpty(thumb)) {
            CoolPublicMethod.Toast(this, "请选择封面");
            return;
        }

        // The dialog stays up across the whole upload chain; it is hidden by PublishMessage's
        // callbacks or by a failure branch.
        CoolPublicMethod.showpProgressDialog2("正在发布...", this);
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setMessageType(1);
        request.setIntro(etSummary.getText().toString());

        request.setWorksName(prepareGoodsBean.getWorksName());

        // Joins the group ids with commas, e.g. ids 4 and 9 give "4,9".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mDatas_tag.size(); i++) {
            if (i == 0) {
                buffer.append(mDatas_tag.get(i).getGroupId());
            } else {
                buffer.append("," + mDatas_tag.get(i).getGroupId());
            }
        }
        request.setGroup(buffer.toString());

        List<Integer> intVideos = new ArrayList<>();
        for (int i = 0; i < mDatas_video.size(); i++) {
            intVideos.add(Integer.valueOf(mDatas_video.get(i).getId()));
        }
        request.setVideoArray(intVideos);

        request.setMaterial(prepareGoodsBean.getMaterial());
        request.setWorksLong(prepareGoodsBean.getWorksLong());
        request.setWorksWidth(prepareGoodsBean.getWorksWidth());
        request.setWorksHeight(prepareGoodsBean.getWorksHeight());
        request.setWorksDia(prepareGoodsBean.getWorksDia());
        request.setProducedYear(prepareGoodsBean.getProducedYear());
        request.setAuthor(prepareGoodsBean.getAuthor());
        request.setCategory(prepareGoodsBean.getCategory());

        //内容
        if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
            // findViews already strips a trailing ADD, so this normally finds a real path and
            // removes nothing.
            selectedPhotos.remove(selectedPhotos.size() - 1);
        }
        // Starts a fresh URL list for this attempt; the handler appends to it as each photo
        // finishes.
        pics = new ArrayList<>();

        //缩略图
        String fileName_cover = "/goods_cover" + CoolSPUtil.getDataFromLoacl(this, "uid") + "_" + System.currentTimeMillis() + ".png";
        // The cover goes first and its success starts the photo chain, so request.coverImg is set
        // before the last photo publishes.
        upLoadCoverFile(thumb, fileName_cover);
    }

    /**
     * Receives each photo upload's outcome on the thread that created this handler, which is the
     * main thread here, so pics and the views are touched from one thread. msg.obj carries the
     * success flag; the bundle carries the photo index and its remote path.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if ((boolean) msg.obj) {
                    Bundle bundle = new Bundle();
                    bundle = msg.getData(); // 获得从子线程的传递的bundle
                    String toPath = bundle.getString("toPath");

                    int position = bundle.getInt("position");

                    // The next upload starts only after this one ends, so appending in callback
                    // order keeps pics aligned with selectedPhotos.
                    pics.add(AYConsts.UPImageUrl + toPath);

                    // Example with three photos: the results for positions 0 and 1 start uploads 1
                    // and 2, and the result for position 2 publishes.
                    if (position < selectedPhotos.size() - 1) {
                        String fileName = "/goods_" + CoolSPUtil.getDataFromLoacl(AddGoodsCommitActivity.this, "uid") + "_" + (position + 1) + "_" + System.currentTimeMillis() + ".png";
                        upLoadFile(position + 1, selectedPhotos.get(position + 1), fileName);
                    } else {
                        request.setPics(pics);
                        PublishMessage(request);
                        System.out.println("request=" + new Gson().toJson(request).toString());
                        // PublishMessage returns early without hiding the dialog when coverImg is
                        // empty, so in that case the dialog is hidden here.
                        if (TextUtils.isEmpty(request.getCoverImg())) {
                            CoolPublicMethod.hideProgressDialog();
                        }
                    }

                } else {
                    CoolPublicMethod.Toast(AddGoodsCommitActivity.this, "有图片上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                    // Drops any photo result still queued, so no later message continues the chain
                    // after a failure.
                    mHandler.removeMessages(0);
                }
            }
        }
    };

    /**
     * Uploads the cover to remote path toPath. On success it stores the full URL (UPImageUrl plus
     * toPath) in the request and starts the photo chain at index 0; on failure it shows a toast
     * and ends the attempt.
     */
    private void upLoadCoverFile(String picPath, String toPath) {
        UPPhotoUpload upPhotoUpload = new UPPhotoUpload();
        upPhotoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int progress) {

            }

            @Override
            public void success(boolean isSuccess) {
                if (isSuccess) {
                    request.setCoverImg(AYConsts.UPImageUrl + toPath);
                    String fileName = "/goods_" + CoolSPUtil.getDataFromLoacl(AddGoodsCommitActivity.this, "uid") + "_" + 0 + "_" + System.currentTimeMillis() + ".png";
                    upLoadFile(0, selectedPhotos.get(0), fileName);
                } else {
                    CoolPublicMethod.Toast(AddGoodsCommitActivity.this, "封面图上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                }
            }
        });
        upPhotoUpload.resumeUpload(picPath, toPath);
    }

    /**
     * Uploads one photo and forwards the result, with its index and remote path, to mHandler
     * instead of acting on it inside the callback.
     */
    private void upLoadFile(int position, String picPath, final String toPath) {
        UPPhotoUpload upPhotoUpload = new UPPhotoUpload();
        upPhotoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int progress) {

            }

            @Override
            public void success(boolean isSuccess) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = isSuccess;
                Bundle bundle = new Bundle();
                bundle.putString("toPath", toPath);
                bundle.putInt("position", position);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        upPhotoUpload.resumeUpload(picPath, toPath);
    }

    /**
     * Sets up the title bar, then sizes the cover area to the full screen width and a height of
     * 62% of the width less a 30 dp margin. For example, with a 1080-pixel width and a 90-pixel
     * margin the height is (1080 - 90) * 62 / 100 = 613.
     */
    private void findViews() {
        setmTopTitle("发布作品");
        setmTvRightVisible(1);
        setTvRight("发布");

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.LayoutParams params = relCover.getLayoutParams();
        params.width = outMetrics.widthPixels;
        params.height = (outMetrics.widthPixels - dp2px(30)) * 62 / 100;
        relCover.setLayoutParams(params);

        // SaveTask reads selectedPhotos.get(0), so the marker must be gone before it starts.
        if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
            selectedPhotos.remove(selectedPhotos.size() - 1);
        }
        new SaveTask().execute();
    }

    /**
     * Builds the crop frame passed to the cover picker as "left, top, right, bottom": the full
     * screen width and a vertically centred band whose height is 62% of the width. For a 1080 x
     * 1920 screen, offset = 1080 * 62 / 200 = 334, giving "0, 626, 1080, 1294".
     */
    private String getCropAreaStr() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int left = 0;
        int right = displayMetrics.widthPixels;
        int centerY = displayMetrics.heightPixels / 2;
        int offset = displayMetrics.widthPixels * 62 / 200;
        int top = centerY - offset;
        int bottom = centerY + offset;
        String result = left + ", " + top + ", " + right + ", " + bottom;
        return result;
    }

    @OnClick({R.id.rel_cover, R.id.tv_video, R.id.tv_channels})
    public void onViewClicked(View view) {
        // The video and channel pickers get the current selection as comma-joined ids under
        // "select", e.g. "3,7", or an empty string when nothing is chosen.
        switch (view.getId()) {
            case R.id.rel_cover:
                // The cover picker receives the photo list and the crop frame from getCropAreaStr.
                startActivityForResult(SelectCoverImageActivity.createIntent(this, selectedPhotos, getCropAreaStr(), false), SELECT_COVER);
                break;
            case R.id.tv_video: //已选择的视频
                StringBuffer buffer1 = new StringBuffer();
                if (mDatas_video.size() > 0) {
                    for (int i = 0; i < mDatas_video.size(); i++) {
                        if (i == 0) {
                            buffer1.append(mDatas_video.get(i).getId());
                        } else {
                            buffer1.append(",");
                            buffer1.append(mDatas_video.get(i).getId());
                        }
                    }
                }
                startActivityForResult(new Intent(this, MyVideosActivity.class).putExtra("select", buffer1.toString()), SELECT_VIDEO);
                break;
            case R.id.tv_channels: //已选择的标签
                StringBuffer buffer = new StringBuffer();
                if (mDatas_tag.size() > 0) {
                    for (int i = 0; i < mDatas_tag.size(); i++) {
                        if (i == 0) {
                            buffer.append(mDatas_tag.get(i).getGroupId());
                        } else {
                            buffer.append(",");
                            buffer.append(mDatas_tag.get(i).getGroupId());
                        }
                    }
                }
                startActivityForResult(new Intent(this, SelectChannelActivity.class).putExtra("select", buffer.toString()), SELECT_CHANNEL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Channel and video results are accepted whenever data is present, whatever the result
        // code; the cover result needs RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CHANNEL) { //标签
            if (data == null) {
                return;
            } else {
                Gson gson = new Gson();
                // The picker returns JSON under "channel". The parsed list replaces the previous
                // selection, and the channel names, joined with commas, are shown.
                selectChannelBean = gson.fromJson(data.getStringExtra("channel"), SelectChannelBean.class);
                mDatas_tag = selectChannelBean.getChannels();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mDatas_tag.size(); i++) {
                    if (i == 0) {
                        buffer.append(mDatas_tag.get(i).getName());
                    } else {
                        buffer.append("," + mDatas_tag.get(i).getName());
                    }
                }
                tvChannels.setText(buffer.toString());
            }
        } else if (requestCode == SELECT_COVER) { //封面图片
            if (resultCode == RESULT_OK) {
                // A picked cover replaces thumb, and SaveTask will not overwrite it later because
                // it only fills an empty thumb.
                thumb = data.getStringExtra("path");
                CoolGlideUtil.FileInto(this, thumb, imgCover);
            }
        } else if (requestCode == SELECT_VIDEO) { //已绑定的视频
            if (data == null) {
                return;
            } else {
                Gson gson = new Gson();
                // The video picker returns JSON under "video". The parsed list replaces the
                // previous one, and the titles are shown joined with commas.
                selectVideoBean = gson.fromJson(data.getStringExtra("video"), SelectVideoBean.class);
                mDatas_video = selectVideoBean.getVideos();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mDatas_video.size(); i++) {
                    if (i == 0) {
                        buffer.append(mDatas_video.get(i).getTitle());
                    } else {
                        buffer.append("," + mDatas_video.get(i).getTitle());
                    }
                }
                tvVideo.setText(buffer.toString());
            }
        }
    }

    /**
     * 裁切bitmap
     *
     * @param filePath 待裁切的图片路径
     * @param newWidth 裁切后的宽度
     * @param newHigth 裁切后的高度
     */
    public Bitmap zoomBitmap(String filePath, int newWidth, int newHigth) {
        // Decodes the whole file at full size. A missing file or undecodable data leaves bitmap
        // null, and the method then returns null.
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int high = bitmap.getHeight();
        Log.i("TAG", "zoomBitmap---width:" + width + "---height:" + high);

        Matrix matrix = new Matrix();
        float scaleWidth;
        float scaleHigth;
        float adjustX;
        float adjustY;

        // Sources wider than the frame scale by newHigth/high; taller ones and those of the
        // frame's proportions scale by newWidth/width. The same factor is applied to both axes, so
        // the aspect ratio is kept.
        if ((long) width * newHigth > (long) high * newWidth) {
            scaleWidth = ((float) newHigth) / high;
            scaleHigth = ((float) newHigth) / high;
            // The margin is computed in int arithmetic before being stored, so any fraction is
            // dropped.
            adjustX = ((width - newWidth * high / newHigth) / 2);
            adjustY = 0;
        } else if ((long) width * newHigth < (long) high * newWidth) {
            // Example: a 4000 x 3000 photo into a 1080 x 613 frame gives 4000 * 613 < 3000 * 1080.
            // The scale is therefore 1080 / 4000 = 0.27, and adjustY = (3000 - 613 * 4000 / 1080)
            // / 2 = (3000 - 2270) / 2 = 365.
            scaleWidth = ((float) newWidth) / width;
            scaleHigth = ((float) newWidth) / width;
            adjustX = 0;
            adjustY = ((high - newHigth * width / newWidth) / 2);
        } else {
            scaleWidth = ((float) newWidth) / width;
            scaleHigth = ((float) newWidth) / width;
            adjustX = 0;
            adjustY = 0;
        }

        // createBitmap cuts the source rectangle first and then applies this matrix to it.
        matrix.postScale(scaleWidth, scaleHigth);
        // The source rectangle starts at (adjustX, adjustY) and is a centred band with the same
        // margin on both sides.
        int newHeight = (int) (high - 2 * adjustY);
        // In the example, the band is 4000 x 2270 starting at y = 365, which scales to about 1080
        // x 613.
        int sourceX = (int) adjustX;
        int sourceY = (int) adjustY;
        int sourceWidth = (int) (width - 2 * adjustX);

        Bitmap bitmapAfter = null;
        try {
            // Filtering is on for smoother scaling; any exception leaves the result null.
            bitmapAfter = Bitmap.createBitmap(bitmap, sourceX, sourceY, sourceWidth, newHeight, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapAfter;
    }

    //压缩图片
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Compares the height with reqWidth and the width with reqHeight, and keeps 1 when both
        // fit. Example: 3000 high and 4000 wide with reqWidth 1080 and reqHeight 613 gives
        // round(2.78) = 3 and round(6.53) = 7, so it returns 3.
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqWidth || width > reqHeight) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqWidth);
            final int widthRatio = Math.round((float) width / (float) reqHeight);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a random name and returns the absolute
     * path, or null when creating or writing the file throws an IOException.
     */
    public String saveBitmap(Bitmap bitmap) {
        String rootPath;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = SD_PATH;
        } else {
            rootPath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        File file = null;
        try {
            file = new File(rootPath + generateFileName() + ".jpg");
            if (!file.exists()) {
                // Creates the directory tree on first use.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String generateFileName() {
        // A random UUID gives each saved cover its own file.
        return UUID.randomUUID().toString();
    }

    /**
     * Builds the default cover off the main thread: it crops the first photo to the cover view's
     * size and saves the result.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            WindowManager wm = (WindowManager) AddGoodsCommitActivity.this.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            // Same formula as findViews, so the saved image matches the cover view's proportions.
            int higth = (outMetrics.widthPixels - dp2px(30)) * 62 / 100;
            Bitmap bitmap = zoomBitmap(selectedPhotos.get(0), width, higth);

            // The path is null if loading or saving fails.
            return bitmap == null ? null : saveBitmap(bitmap);
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // Only fills an empty thumb, so a cover the user picked while the task ran is kept.
            if (thumb == null && path != null) {
                thumb = path;
                CoolGlideUtil.FileInto(AddGoodsCommitActivity.this, path, imgCover);
            }
        }
    }

    /**
     * Posts the request as JSON to message/publishMessage.app. Errcode "00000" counts as success:
     * it shows a toast, posts PublishContentFinishVO(true) on the default EventBus for any
     * subscribers and closes the screen. Other codes and transport failures go to
     * AYHttpUtil.resultCode.
     */
    public void PublishMessage(final PublishMessageRequest request) {
        // Without a cover URL nothing is sent; the caller hides the progress dialog in this case.
        if (TextUtils.isEmpty(request.getCoverImg())) {
            CoolPublicMethod.Toast(AddGoodsCommitActivity.this, "封面图上传失败，请重试");
            return;
        }
        CoolHttp.BASE(new PostRequest("message/publishMessage.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty result) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // The dialog is already hidden, so a null result simply ends the attempt.
                if (result == null) {
                    return;
                }
                if (result.getErrcode().equalsIgnoreCase("00000")) {
                    CoolPublicMethod.Toast(AddGoodsCommitActivity.this, "发布成功");
                    EventBus.getDefault().post(new PublishContentFinishVO(true));
                    finish();
                } else {
                    AYHttpUtil.resultCode(AddGoodsCommitActivity.this, result.getErrcode(), result.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                // The numeric error code is turned into a string so both failure paths share one
                // handler.
                AYHttpUtil.resultCode(AddGoodsCommitActivity.this, errCode + "", errMsg);
            }
        });

    }

}
