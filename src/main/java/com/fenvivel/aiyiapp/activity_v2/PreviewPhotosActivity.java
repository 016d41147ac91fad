/*
 * Shows a full-screen, swipeable pager of zoomable images and lets the user save an image to the
 * device. The "type" extra picks each page's source: 0 reads local file paths, 3 reads a list of
 * URLs, and any other value reads the pictures of a moment passed as "image". Tapping a page
 * closes the screen. A long press, except on local files, opens a popup whose save action calls
 * savePic. mSavePhotoTask serves as a busy flag: it is set when a download starts and cleared by
 * the task callbacks, by a failed download and in onDestroy.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQAsyncTask;
import com.meiqia.meiqiasdk.util.MQSavePhotoTask;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.MutipleTouchViewPager;
import com.njcool.lzccommon.view.photoview.PhotoView;

import java.io.File;
import java.util.List;

/**
 * 预览轮播图
 */
public class PreviewPhotosActivity extends AYBaseActivity implements MQAsyncTask.Callback<Void> {
    @BindView(R.id.pager)
    MutipleTouchViewPager pager;
    private PagerAdapter adapter;
    private List<String> imgsId;
    private MomentsListVO.MessagesBean messagesBean;
    private int selectPosition = 0;
    private int type = 0;//0-本地文件列表，3-网络图片列表，其他-动态中的图片

    private PopupWindow pop;
    private File mSaveImgDir;
    private MQSavePhotoTask mSavePhotoTask;
    @BindView(R.id.top_title)
    TextView topTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photos);
        ButterKnife.bind(this);

        // -1 is the default when the extra is missing, and that closes the screen at once.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            finish();
            return;
        }
        if (type == 0 ||type == 3) {
            imgsId = (List<String>) getIntent().getSerializableExtra("image");
            selectPosition = getIntent().getIntExtra("position", 0);
            // An absent or empty list closes the screen before the adapter is built.
            if (imgsId == null || imgsId.size() == 0) {
                finish();
                return;
            }
            // A last entry equal to "add", in any case, is removed, so it is neither shown nor
            // counted in the title.
            if (imgsId.get(imgsId.size() - 1).equalsIgnoreCase("add")) {
                imgsId.remove(imgsId.size() - 1);
            }
            // The title counter is 1-based: position 0 in a list of 4 shows "1/4".
            topTitle.setText((selectPosition+1)+"/"+(imgsId.size()));
        } else {
            selectPosition = getIntent().getIntExtra("position", 0);
            // Here the same "image" extra is read as a MessagesBean, whose picture list sets both
            // the page count and the title.
            messagesBean = (MomentsListVO.MessagesBean) getIntent().getSerializableExtra("image");
            topTitle.setText((selectPosition+1)+"/"+(messagesBean.getPics().size()));
        }
        findViews();
    }

    private void findViews() {
        // Adds a 15 dp gap between pages, converted to pixels; at density 3.0 that is 45 px.
        pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                if (type == 0 || type == 3) {
                    return imgsId.size();
                } else {
                    return messagesBean.getPics().size();
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a new PhotoView that is also the key object returned to the pager,
                // so isViewFromObject compares by identity and destroyItem removes it directly.
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Type 0 loads from a local file; types 3 and others load by URL.
                if (type == 0) {
                    CoolGlideUtil.FileInto(PreviewPhotosActivity.this, new File(imgsId.get(position)), photoView);
                } else if (type == 3) {
                    CoolGlideUtil.urlInto2(PreviewPhotosActivity.this, imgsId.get(position), photoView);
                } else {
                    CoolGlideUtil.urlInto2(PreviewPhotosActivity.this, messagesBean.getPics().get(position), photoView);
                }
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Local files get no save menu, but returning true still consumes the long
                        // press.
                        if (type == 0) {
                            return true;
                        } else if (type == 3) {
                            showPhotoPop(imgsId.get(position));
                            return true;
                        }
                        showPhotoPop(messagesBean.getPics().get(position));
                        return true;
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        pager.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to jump to; selectPosition is the page the
        // caller asked to open.
        pager.setCurrentItem(selectPosition);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the title counter in step with the visible page, using the same source
                // rule as getCount.
                if (type == 0 || type == 3) {
                    topTitle.setText((i + 1) + "/" + (imgsId.size()));
                } else {
                    topTitle.setText((i + 1) + "/" + (messagesBean.getPics().size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 弹出保存图片菜单
     */
    public void showPhotoPop(final String url) {
        // Inflated again on every call and stored in pop so each click handler can dismiss it.
        View view = getLayoutInflater().inflate(R.layout.pop_save_photos, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        //点击空白处
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        //保存图片
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Starts a save only when no earlier save is still running.
                if (mSavePhotoTask == null) {
                    savePic(url);
                }
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Full-screen, focusable popup shown at the bottom of the pager.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(pager, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存图片
     *
     * @param urlOrPath 可能是 url 地址，也可能是本地文件路径
     */
    private synchronized void savePic(String urlOrPath) {
        // 初始化本地文件夹
        mSaveImgDir = MQUtils.getImageDir(PreviewPhotosActivity.this);

        // Together with synchronized, this check stops a second save from starting while one is in
        // progress.
        if (mSavePhotoTask != null) {
            return;
        }

        if (urlOrPath.startsWith("file")) {
            File localFile = new File(urlOrPath.replace("file://", ""));
            if (localFile.exists()) {
                MQUtils.showSafe(this, getString(R.string.mq_save_img_success_folder, localFile.getParentFile().getAbsolutePath()));
                return;
            }
        }

        // The saved name is the MD5 of the URL or path plus .png. Saving the same image again
        // finds that file and only shows the folder.
        final File pictureFile = new File(mSaveImgDir, MQUtils.stringToMD5(urlOrPath) + ".png");
        if (pictureFile.exists()) {
            MQUtils.showSafe(this, getString(R.string.mq_save_img_success_folder, mSaveImgDir.getAbsolutePath()));
        } else {
            // The task is created before the download so the success callback can hand it the
            // bitmap; if onDestroy has cleared it by then, the bitmap is dropped.
            mSavePhotoTask = new MQSavePhotoTask(this, PreviewPhotosActivity.this, pictureFile);
            MQImage.downloadImage(this, urlOrPath, new MQImageLoader.MQDownloadImageListener() {

                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    if (mSavePhotoTask != null) {
                        mSavePhotoTask.setBitmapAndPerform(bitmap);
                    }
                }

                @Override
                public void onFailed(String url) {
                    // Clearing the task lets the user try saving again.
                    mSavePhotoTask = null;
                    MQUtils.showSafe(PreviewPhotosActivity.this, R.string.mq_save_img_failure);
                }
            });

        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The save finished, so a new save may start.
        mSavePhotoTask = null;
    }

    @Override
    public void onTaskCancelled() {
        // A cancelled save also frees the slot for another attempt.
        mSavePhotoTask = null;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending save and clears the flag before the activity goes away, so a late
        // download result finds no task.
        if (mSavePhotoTask != null) {
            mSavePhotoTask.cancelTask();
            mSavePhotoTask = null;
        }
        super.onDestroy();
    }
}
