/*
 * Lets the user frame one photo inside a fixed crop box, which can be circular, and save the
 * cropped region as a JPEG. The absolute path of that file goes back to the caller under the
 * "path" extra. A caller builds the launch intent with one of the createIntent overloads; onCreate
 * parses the extras, then findViews fills a horizontal thumbnail strip and shows the first image
 * through initCropImage. initCropImage decodes a subsampled preview and records its sample factor
 * in inSampleSize. The confirm click hands that factor, the crop box and the image's current
 * on-screen rectangle to CropTask, which maps them back to source pixels, decodes and writes the
 * region off the UI thread, and finishes the activity with RESULT_OK.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 匡中图片裁剪
 */
public class SelectCoverImageActivity extends AYBaseActivity {

    /**
     * Extra keys shared by both createIntent overloads and onCreate; the photo list and the single
     * path are alternatives, and onCreate falls back to the list's first entry when the path is
     * empty.
     */
    private static final String REQUEST_SELECT_PHOTOS = "REQUEST_SELECT_PHOTOS";
    private static final String REQUEST_IMAGE_PATH = "REQUEST_IMAGE_PATH";
    private static final String REQUEST_CROP_IN_CIRCLE = "REQUEST_CROP_IN_CIRCLE";
    private static final String REQUEST_CROP_RECT = "REQUEST_CROP_RECT";

    /**
     * Output folder used when external storage is mounted, resolved once when the class loads;
     * otherwise IN_PATH is appended to the app's private files directory, in both saveBitmap and
     * CropTask.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/aiyi/pic/";
    private static final String IN_PATH = "/aiyi/pic/";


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

    /**
     * Crop box in view coordinates, parsed once from the launch extra and applied again to every
     * image that initCropImage loads.
     */
    private Rect cropRect;
    private boolean isCircle;
    /**
     * Path of the image currently in the cropper; a thumbnail tap or a picker result replaces it,
     * so the confirm click crops whatever is showing.
     */
    private String inPath;

    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<String> adapter;
    private ArrayList<String> selectedPhotos;
    /**
     * Power-of-two factor used for the current preview decode; CropTask multiplies its mapped
     * coordinates by it to undo the subsampling.
     */
    private int inSampleSize;

    /**
     * Single-image launch. cropRect must be four comma-separated unsigned integers in left, top,
     * right, bottom order, e.g. "0, 0, 600, 600", or onCreate throws.
     */
    public static Intent createIntent(Activity context, String inPath, String cropRect, boolean isCircle) {
        Intent intent = new Intent(context, SelectCoverImageActivity.class);
        intent.putExtra(REQUEST_IMAGE_PATH, inPath);
        intent.putExtra(REQUEST_CROP_RECT, cropRect);
        intent.putExtra(REQUEST_CROP_IN_CIRCLE, isCircle);
        return intent;
    }

    /**
     * Multi-image launch: the first photo becomes the initial crop source and all of them fill the
     * thumbnail strip.
     */
    public static Intent createIntent(Activity context, ArrayList<String> photos, String cropRect, boolean isCircle) {
        Intent intent = new Intent(context, SelectCoverImageActivity.class);
        intent.putStringArrayListExtra(REQUEST_SELECT_PHOTOS, photos);
        intent.putExtra(REQUEST_CROP_RECT, cropRect);
        intent.putExtra(REQUEST_CROP_IN_CIRCLE, isCircle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cover_image);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            inPath = getIntent().getStringExtra(REQUEST_IMAGE_PATH);
            selectedPhotos = getIntent().getStringArrayListExtra(REQUEST_SELECT_PHOTOS);
            // A non-empty path takes precedence; the first selected photo is used only when the
            // path is missing or empty.
            if (TextUtils.isEmpty(inPath)) {
                inPath = selectedPhotos.get(0);
            }
            isCircle = getIntent().getBooleanExtra(REQUEST_CROP_IN_CIRCLE, false);
            String sRect = getIntent().getStringExtra(REQUEST_CROP_RECT);
            // The pattern admits only four unsigned integers separated by commas with optional
            // spaces, so a negative value or a different count reaches the exception below.
            // Example: " 10, 20 ,300,320" splits into " 10", " 20 ", "300" and "320", which trim
            // and parse to Rect(10, 20, 300, 320).
            if (sRect.matches("\\s*\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+\\s*")) {
                String[] params = sRect.split(",");
                int[] iRect = new int[4];
                for (int i = 0; i < iRect.length; i++) {
                    iRect[i] = Integer.parseInt(params[i].trim());
                }
                cropRect = new Rect(iRect[0], iRect[1], iRect[2], iRect[3]);
            } else {
                throw new RuntimeException("imageCropActivity only accepts cropRect with format [left, top, right, bottom]");
            }
        }

        // Must run after the extras are read, because the adapter and the first preview use
        // selectedPhotos, inPath and cropRect.
        findViews();

    }

    private void findViews() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvPhotos.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<String>(this, selectedPhotos, R.layout.item_rect_photos) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
                CoolGlideUtil.urlInto(SelectCoverImageActivity.this, selectedPhotos.get(position), imgPhoto);
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // inPath is updated before the reload so that a later confirm crops the
                        // tapped thumbnail rather than the previous image.
                        inPath = selectedPhotos.get(position);
                        initCropImage(selectedPhotos.get(position));
                    }
                });
            }
        };
        rcvPhotos.setAdapter(adapter);

        initCropImage(inPath);
    }


    private void initCropImage(String path) {
        imgCrop.setCropCircle(isCircle);
        BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();

        // The first pass fills only outWidth and outHeight, without allocating pixels.
        bitmapOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOpts);

        DisplayMetrics dm = new DisplayMetrics();// 获取屏幕分辨率
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        int inSampleSizeWidth = 1;
        int inSampleSizeHeight = 1;
        int imgWidth = bitmapOpts.outWidth;
        int imgHeight = bitmapOpts.outHeight;
        // Each axis factor doubles while twice its screen span times the factor is still smaller
        // than the image, and the larger of the two factors wins. Example: a 1080x1920 screen and
        // a 4000x3000 photo give a width factor of 2 (2160 < 4000, but 4320 is not), a height
        // factor of 1 (3840 is not < 3000), so inSampleSize is 2 and the preview decodes at
        // 2000x1500.
        while (screenWidth * inSampleSizeWidth * 2 < imgWidth) {
            inSampleSizeWidth *= 2;
        }
        while (screenHeight * inSampleSizeHeight * 2 < imgHeight) {
            inSampleSizeHeight *= 2;
        }
        inSampleSize = Math.max(inSampleSizeWidth, inSampleSizeHeight);

        // The second pass reuses the same options object and decodes the pixels at the chosen
        // factor.
        bitmapOpts.inJustDecodeBounds = false;
        bitmapOpts.inSampleSize = inSampleSize;

        Bitmap bmp = BitmapFactory.decodeFile(path, bitmapOpts);
        imgCrop.setImageBitmap(bmp);

        // The crop box is set again for each newly loaded image before cropping starts.
        imgCrop.setEdge(cropRect);
        imgCrop.startCrop();
    }

    /**
     * 保存图片
     *
     * @param bitmap
     */
    public String saveBitmap(Bitmap bitmap) {
        // Writes to the external folder when storage is mounted, otherwise under the private files
        // directory; returns the absolute path, or null on an I/O failure.
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = SD_PATH;
        } else {
            path = this.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        File file;
        try {
            file = new File(path + generateFileName() + ".jpg");
            // Missing parent folders are created before the first write into the directory.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    //生成图片名称
    private static String generateFileName() {
        // A random UUID makes each output name practically unique, so repeated crops do not
        // overwrite one another.
        return UUID.randomUUID().toString();
    }

    /**
     * Performs the full-resolution crop on a background thread and reports through onPostExecute.
     * Its result string is either a saved file path or one of the two short failure codes below,
     * which onPostExecute tells apart from real paths.
     */
    private class CropTask extends AsyncTask<Void, Void, String> {
        /**
         * Sentinel results; a real path is absolute, so it cannot equal these one-character
         * strings.
         */
        private static final String FAIL_CROP = "1";
        private static final String FAIL_OUT_PATH = "2";

        /**
         * Copies of the activity state taken at confirm time, so a thumbnail tapped later does not
         * change a crop that is already running.
         */
        private String inPath;
        private String outPath;
        private boolean cropCircle;
        private Rect cropRect;
        private RectF imgRect;
        private int rawImgWidth;
        private int rawImgHeight;
        private int rawInSampleSize;
        private Activity context;

        public CropTask(Activity context,
                        String inPath,
                        boolean cropCircle,
                        Rect cropRect,
                        RectF imgRect,
                        int rawImgWidth,
                        int rawImgHeight,
                        int rawInSampleSize
        ) {
            this.inPath = inPath;
            this.cropCircle = cropCircle;
            this.cropRect = cropRect;
            this.imgRect = imgRect;
            this.rawImgWidth = rawImgWidth;
            this.rawImgHeight = rawImgHeight;
            this.rawInSampleSize = rawInSampleSize;
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Maps the crop box from view coordinates to source pixels. The offset from the
            // image's on-screen origin is scaled by the raw-to-displayed size ratio and by the
            // preview sample factor. Example: box left 100, image left 50, on-screen width 1000,
            // raw width 2000 and factor 2 give (50 * 2000 * 2) / 1000 = 200.
            int left = (int) ((cropRect.left - imgRect.left) * rawImgWidth * rawInSampleSize / imgRect.width());
            int top = (int) ((cropRect.top - imgRect.top) * rawImgHeight * rawInSampleSize / imgRect.height());
            int right = (int) ((cropRect.right - imgRect.left) * rawImgWidth * rawInSampleSize / imgRect.width());
            int bottom = (int) ((cropRect.bottom - imgRect.top) * rawImgHeight * rawInSampleSize / imgRect.height());
            Rect realRect = new Rect(left, top, right, bottom);

            // Compares the area of the source region with the area of the on-screen box to choose
            // a second sample factor, which keeps the output close to the box size.
            int realSize = realRect.width() * realRect.height();
            int originSize = cropRect.width() * cropRect.height();
            int inSampleSize = 1;
            // Doubles while the region's area exceeds four times the box area times the factor
            // squared, i.e. while half the region is still larger than the box on each side, so the
            // result is always a power of two. Example: a 300x300 box (90000) and a 1200x1200
            // region (1440000) give 2, so the region decodes as 600x600.
            while ((long) originSize * inSampleSize * inSampleSize * 4 < realSize) {
                inSampleSize *= 2;
            }

            Bitmap targetBmp;
            try {
                // On API levels above GINGERBREAD only the region is decoded, through
                // BitmapRegionDecoder; older levels decode the whole file at the factor and cut
                // the rectangle out of it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(inPath, true);
                    BitmapFactory.Options bitmapOpts;
                    bitmapOpts = new BitmapFactory.Options();
                    bitmapOpts.inSampleSize = inSampleSize;
                    try {
                        targetBmp = decoder.decodeRegion(realRect, bitmapOpts);
                    } finally {
                        // The decoder is released in finally, whether decodeRegion returns or
                        // throws.
                        decoder.recycle();
                    }
                } else {
                    BitmapFactory.Options bitmapOpts;
                    bitmapOpts = new BitmapFactory.Options();
                    bitmapOpts.inSampleSize = inSampleSize;
                    Bitmap sourceBmp = BitmapFactory.decodeFile(inPath, bitmapOpts);
                    targetBmp = Bitmap.createBitmap(sourceBmp, realRect.left, realRect.top, realRect.width(), realRect.height());
                    // createBitmap can return the source itself, so the source is recycled only
                    // when a separate bitmap was made.
                    if (sourceBmp != targetBmp) {
                        sourceBmp.recycle();
                    }
                }
            } catch (Exception e) {
                // Any exception while decoding or cutting the region ends the task with FAIL_CROP.
                e.printStackTrace();
                return FAIL_CROP;
            }
            // The cropped bitmap is replaced by ImageUtil's round version, and the original is
            // recycled.
            if (cropCircle) {
                Bitmap roundBmp = ImageUtil.toRoundBitmap(targetBmp);
                targetBmp.recycle();
                targetBmp = roundBmp;
            }

            // Uses the same storage choice and naming as saveBitmap, here on the background
            // thread; a write failure returns FAIL_OUT_PATH.
            String path;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                path = SD_PATH;
            } else {
                path = SelectCoverImageActivity.this.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
            }
            File file;
            try {
                file = new File(path + SelectCoverImageActivity.generateFileName() + ".jpg");
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                targetBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return FAIL_OUT_PATH;
            }
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // Runs on the UI thread. A failure shows a toast and leaves the activity open for
            // another try; success returns the path under the "path" extra and closes the
            // activity.
            if (path.equalsIgnoreCase(FAIL_CROP)) {
                CoolPublicMethod.Toast(context, "图片裁剪失败");
            } else if (path.equalsIgnoreCase(FAIL_OUT_PATH)) {
                CoolPublicMethod.Toast(context, "输出路径无效");
            } else {
                Intent data = new Intent();
                data.putExtra("path", path);
                SelectCoverImageActivity.this.setResult(RESULT_OK, data);
                SelectCoverImageActivity.this.finish();
            }
        }
    }

    @OnClick({R.id.img_close, R.id.tv_confirm, R.id.img_add_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_other:
                // Opens the picker for a single photo, with camera and preview enabled; the choice
                // arrives in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setSelected(new ArrayList<String>())
                        .start(this);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm proceeds only when external storage is mounted; otherwise a toast is
                // shown and nothing is cropped.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The image's on-screen rectangle is read at click time, so it reflects the
                    // image's current position and size in the cropper.
                    RectF imgRect = imgCrop.getCurrentRect();
                    CropTask task = new CropTask(
                            this,
                            inPath,
                            isCircle,
                            cropRect,
                            imgRect,
                            (int) imgCrop.getRawWidth(),
                            (int) imgCrop.getRawHeight(),
                            inSampleSize);
                    task.execute();
                } else {
                    CoolPublicMethod.Toast(this, "无sd卡");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // photo picker / camera request codes
            case 233:
            case 666:
                // A cancelled picker or an empty selection leaves the current image unchanged;
                // otherwise the first picked photo is loaded into the cropper, though it is not
                // added to the thumbnail strip.
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (photos == null || photos.isEmpty()) {
                    break;
                }
                inPath = photos.get(0);
                initCropImage(inPath);
                break;
        }
    }
}
