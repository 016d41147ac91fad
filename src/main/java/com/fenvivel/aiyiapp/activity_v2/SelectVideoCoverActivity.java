/*
 * Lets the user pick a still image for a video. SaveTask pulls ten frames from the video URI
 * passed in the intent, writes each frame as a JPEG, lists them in a horizontal strip and loads
 * the first one. Tapping a strip item, or a photo returned from the picker, loads that file into
 * the crop view through initCropImage, which decodes it at roughly screen size. Confirm runs
 * CropTask, which maps the on-screen crop frame back to the full-size file, decodes only that
 * region, saves it and returns its path as the "path" result extra. The fields inPath, cropRect
 * and inSampleSize carry state from the displayed image to the crop.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.view.crop.CropImageView;
import com.fenvivel.aiyiapp.view.crop.ImageUtil;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class SelectVideoCoverActivity extends AYBaseActivity {
    private static final String REQUEST_CROP_RECT = "REQUEST_CROP_RECT";
    private static final String REQUEST_PATH = "REQUEST_PATH";
    /**
     * Crop frame in screen pixels, parsed once in onCreate. The crop view's edge and CropTask's
     * coordinate mapping both use it.
     */
    private Rect cropRect;
    @BindView(R.id.img_crop)
    CropImageView imgCrop;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.img_add_other)
    ImageView imgAddOther;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rel_pb)
    RelativeLayout relPb;
    /**
     * Output folder for extracted frames and crops when external storage is mounted; otherwise
     * IN_PATH is appended to the app files directory.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/aiyi_temp/pic/";
    private static final String IN_PATH = "/aiyi_temp/pic/";
    /**
     * File currently shown in the crop view. Confirm crops this path, so each place that loads an
     * image sets it first.
     */
    private String inPath;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<String> adapter;
    /**
     * Frame file paths. The list is created in SaveTask.doInBackground and stays null until that
     * task starts.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Subsample factor of the bitmap now displayed. It is passed to CropTask so the task can scale
     * coordinates back to the file's full resolution.
     */
    private int inSampleSize;
    /**
     * Video URI string from the intent, read by SaveTask.
     */
    private String file_path;

    /**
     * Builds the launch intent. crop_rect must hold four non-negative integers in the order "left,
     * top, right, bottom", for example "0, 200, 1080, 808", or onCreate throws.
     */
    public static Intent createIntent(Activity ctx, String public_url, String crop_rect) {
        Intent it = new Intent(ctx, SelectVideoCoverActivity.class);
        it.putExtra(REQUEST_PATH, public_url);
        it.putExtra(REQUEST_CROP_RECT, crop_rect);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_cover);
        ButterKnife.bind(this);
        file_path = getIntent().getStringExtra(REQUEST_PATH);
        if (getIntent() != null) {
            String cropRectStr = getIntent().getStringExtra(REQUEST_CROP_RECT);
            System.out.println("cropRectStr= " + cropRectStr);
            // The pattern allows whitespace around each number but no sign or decimal point, so a
            // negative or missing coordinate is rejected here rather than in parseInt.
            if (!cropRectStr.matches("\\s*\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+\\s*")) {
                throw new RuntimeException("imageCropActivity only accepts cropRect with format [left, top, right, bottom]");
            }

            String[] split = cropRectStr.split(",");
            int[] cropRectArray = new int[4];

            for (int i = 0; i < cropRectArray.length; i++) {
                cropRectArray[i] = Integer.parseInt(split[i].trim());
            }
            cropRect = new Rect(cropRectArray[0], cropRectArray[1], cropRectArray[2], cropRectArray[3]);
            // The edge is set here and set again in initCropImage after each bitmap is loaded.
            imgCrop.setEdge(cropRect);
            imgCrop.setCropCircle(false);
        }
        // The adapter is built before SaveTask runs, while selectedPhotos is still null;
        // SaveTask.onPostExecute gives it the list later.
        findViews();
        // Frame extraction runs in the background, and the progress overlay stays visible until it
        // finishes.
        new SaveTask(file_path).execute();

    }

    private void findViews() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //设置布局管理器
        rcvPhotos.setLayoutManager(linearLayoutManager);
        //设置adapter
        adapter = new CoolCommonRecycleviewAdapter<String>(this, selectedPhotos, R.layout.item_rect_photos) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView img_phone = holder.getView(R.id.img_photo);
                CoolGlideUtil.urlInto(SelectVideoCoverActivity.this, selectedPhotos.get(position), img_phone);
                img_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recording the path here makes confirm crop this frame rather than the
                        // one shown before.
                        inPath = selectedPhotos.get(position);
                        initCropImage(selectedPhotos.get(position));
                    }
                });
            }
        };
        rcvPhotos.setAdapter(adapter);
    }

    /**
     * Decodes only the bounds first, then decodes again with a power-of-two sample so the bitmap
     * is near screen size, and hands it to the crop view.
     */
    private void initCropImage(String uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, opts);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidthPixels = metrics.widthPixels;
        int screenHeightPixels = metrics.heightPixels;

        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;

        int widthSample = 1;
        int heightSample = 1;

        // Each factor doubles while twice the screen size times the factor is still below the
        // image size. Example: on a 1080x1920 screen with a 4000x3000 image, 2160 < 4000 gives a
        // width factor of 2, then 4320 stops the loop; 3840 is not below 3000, so the height
        // factor stays 1.
        while (screenWidthPixels * widthSample * 2 < imgWidth) {
            widthSample *= 2;
        }
        while (screenHeightPixels * heightSample * 2 < imgHeight) {
            heightSample *= 2;
        }

        // The larger factor wins, so the example above decodes at 2, about 2000x1500. The value is
        // kept because CropTask needs it.
        inSampleSize = Math.max(widthSample, heightSample);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = inSampleSize;

        Bitmap inImage = BitmapFactory.decodeFile(uri, opts);
        imgCrop.setImageBitmap(inImage);
        imgCrop.setEdge(cropRect);
        imgCrop.startCrop();
    }

    @OnClick({R.id.img_close, R.id.tv_confirm, R.id.img_add_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_confirm:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    RectF ir = imgCrop.getCurrentRect();
                    // Passes the crop view's current image rectangle, its raw size and
                    // inSampleSize so the task can map screen coordinates onto the file. Circle
                    // cropping is off.
                    new CropTask(this, inPath, false, cropRect, ir, (int) imgCrop.getRawWidth(), (int) imgCrop.getRawHeight(), inSampleSize).execute();
                } else {
                    CoolPublicMethod.Toast(SelectVideoCoverActivity.this, "无sd卡");
                }


                break;
            case R.id.img_add_other:
                // Opens the picker for a single photo, with camera and preview enabled; the choice
                // comes back in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setSelected(new ArrayList<String>())
                        .start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request codes 233 and 666 carry a path list under SELECTED_PHOTOS, and only
        // the first path is loaded.
        if (requestCode == 233 || requestCode == 666) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // picker cancelled or returned nothing
            if (photos == null || photos.isEmpty()) {
                return;
            }
            inPath = photos.get(0);
            initCropImage(inPath);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG with a random UUID name, in SD_PATH when external
     * storage is mounted or under the app files directory otherwise. It returns the absolute path,
     * or null if any IO step throws.
     */
    public String saveBitmap(Bitmap bitmap) {
        String dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = SD_PATH;
        } else {
            dir = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        File image = null;
        try {
            image = new File(dir + generateFileName() + ".jpg");
            if (!image.exists()) {
                // Missing parent folders are created before the file itself.
                image.getParentFile().mkdirs();
                image.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(image);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return image.getAbsolutePath();
    }

    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Runs the crop in the background. It maps the screen frame to file pixels, decodes that
     * region, optionally rounds it, saves it, and gives onPostExecute either a path or a failure
     * code.
     */
    private class CropTask extends AsyncTask<Void, Void, String> {
        /**
         * Failure codes are single digits, so onPostExecute can tell them apart from an absolute
         * path.
         */
        private static final String FAIL_CROP = "1";
        private static final String FAIL_OUT_PATH = "2";
        private String inPath;
        private String outPath;
        private Rect cropRect;
        private boolean cropCircle = false;
        private int rawImgWidth;
        private int rawImgHeight;
        private int rawInSampleSize;
        private RectF imgRect;
        private Activity context;

        public CropTask(Activity ctx, String inPath, boolean cropCircle, Rect cropRect, RectF imgRect, int rawWidth, int rawHeight, int rawInSampleSize) {
            this.inPath = inPath;
            this.cropCircle = cropCircle;
            this.cropRect = cropRect;
            this.imgRect = imgRect;
            rawImgWidth = rawWidth;
            rawImgHeight = rawHeight;
            this.rawInSampleSize = rawInSampleSize;
            context = ctx;
        }

        /**
         * Each edge is its offset from the displayed image's origin times
         * rawImgWidth*rawInSampleSize/imgRect.width(), and the vertical edges use height in the
         * same way. Example: crop left 100, image left 50, raw width 2000, sample 2 and displayed
         * width 1000 give 50*2000*2/1000 = 200.
         */
        @Override
        protected String doInBackground(Void... params) {
            //mapping cropRect on screen to actual cropRect on image
            Rect realCropRect = new Rect(
                    (int) ((cropRect.left - imgRect.left) * rawImgWidth * rawInSampleSize / imgRect.width()),
                    (int) ((cropRect.top - imgRect.top) * rawImgHeight * rawInSampleSize / imgRect.height()),
                    (int) ((cropRect.right - imgRect.left) * rawImgWidth * rawInSampleSize / imgRect.width()),
                    (int) ((cropRect.bottom - imgRect.top) * rawImgHeight * rawInSampleSize / imgRect.height())
            );

            // These areas choose reSampleSize. The long cast in the loop keeps the product from
            // overflowing int.
            int realRectArea = realCropRect.width() * realCropRect.height();
            int cropRectArea = cropRect.width() * cropRect.height();

            int reSampleSize = 1;
            // Picks a power-of-two sample that halves each side only while half the region is still
            // larger than the on-screen crop on each side. Example: 250000 on screen against
            // 1000000 real: 1000000 is not less than 1000000, so the sample stays 1.
            while ((long) cropRectArea * reSampleSize * reSampleSize * 4 < realRectArea) {
                reSampleSize *= 2;
            }

            Bitmap outImage = null;
            try {
                // Above SDK 9 only the region is decoded from the file. Otherwise the whole file
                // is decoded with the sample and the region is cut out with createBitmap.
                if (Build.VERSION.SDK_INT > 9) {
                    BitmapRegionDecoder decoder;
                    decoder = android.graphics.BitmapRegionDecoder.newInstance(inPath, true);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = reSampleSize;
                        outImage = decoder.decodeRegion(realCropRect, options);
                    } finally {
                        // Recycling in finally frees the decoder even when decodeRegion throws.
                        decoder.recycle();
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = reSampleSize;
                    Bitmap temp = BitmapFactory.decodeFile(inPath, options);
                    outImage = Bitmap.createBitmap(temp, realCropRect.left, realCropRect.top, realCropRect.width(), realCropRect.height());
                    // createBitmap can return its source unchanged, so the source is recycled only
                    // when it is a different object.
                    if (temp != outImage) {
                        temp.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return FAIL_CROP;
            }
            // The only construction in this class passes false, so this branch is not taken from
            // the activity.
            if (cropCircle) {
                Bitmap temp = ImageUtil.toRoundBitmap(outImage);
                outImage.recycle();
                outImage = temp;
            }
            // Uses the same folder choice and JPEG writing as saveBitmap, but a failure returns
            // FAIL_OUT_PATH instead of null.
            String dir;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dir = SD_PATH;
            } else {
                dir = SelectVideoCoverActivity.this.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
            }
            File image = null;

            try {
                image = new File(dir + generateFileName() + ".jpg");
                if (!image.exists()) {
                    image.getParentFile().mkdirs();
                    image.createNewFile();
                }

                FileOutputStream out = new FileOutputStream(image);
                try {
                    outImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return FAIL_OUT_PATH;
            }
            return image.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On a path the activity ends with RESULT_OK and puts the path under the "path" extra;
            // each failure code only shows a toast and leaves the screen open.
            if (s.equalsIgnoreCase(FAIL_CROP)) {
                CoolPublicMethod.Toast(context, "图片裁剪失败");
            } else if (s.equalsIgnoreCase(FAIL_OUT_PATH)) {
                CoolPublicMethod.Toast(context, "输出路径无效");
            } else {
                Intent intent = new Intent();
                intent.putExtra("path", s);
                SelectVideoCoverActivity.this.setResult(RESULT_OK, intent);
                SelectVideoCoverActivity.this.finish();
            }
        }

    }

    /**
     * Fills selectedPhotos with saved frame paths in the background, then shows the list and loads
     * the first frame into the crop view.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {
        private String filePath;

        public SaveTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected String doInBackground(Void... params) {
            selectedPhotos = new ArrayList<>();
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // An exception from setDataSource, duration parsing or frame grabbing ends the
                // loop early; paths saved before it are kept.
                media.setDataSource(SelectVideoCoverActivity.this, Uri.parse(filePath));
                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int time = Integer.valueOf(duration) / 1000;
                // take ten frames evenly spread over the video
                int iframeRate = Integer.valueOf(duration) / 10;
                int i = 1;
                while (i <= 10) {
                    System.out.println("i==" + i);
                    Bitmap bitmap = media.getFrameAtTime((long) i * iframeRate * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    String path = saveBitmap(bitmap);
                    selectedPhotos.add(path);
                    i++;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Release runs in finally so the retriever is freed on success or failure; an
                    // error while freeing it is only logged.
                    media.release(); // release会释放资源
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hides the overlay that was shown during extraction.
            relPb.setVisibility(View.GONE);
            //创建数据源
                adapter.setmDatas(selectedPhotos);
                adapter.notifyDataSetChanged();
            // With no frames saved, the crop view stays empty until the user picks a photo.
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                inPath = selectedPhotos.get(0);
                initCropImage(inPath);
            }
        }
    }
}
