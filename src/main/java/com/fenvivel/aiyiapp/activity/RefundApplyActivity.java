/*
 * Refund request screen for one goods item received as "goods". It shows the item's name, subtitle
 * and image, a refund amount, a reason chosen from a fixed list, and a grid of up to six photos.
 * selectedPhotos is shared with the adapter and holds file paths plus a trailing "add" placeholder
 * while there are fewer than six. Submitting strips the placeholder and uploads the photos one at
 * a time. Each upload callback posts to mHandler, which starts the next upload, finishes after the
 * last one, or restores the placeholder on failure. Tapping the placeholder checks permissions,
 * opens a popup for camera or gallery, and the results come back in onActivityResult.
 */
package com.fenvivel.aiyiapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.common.UPPhotoUpload;
import com.fenvivel.aiyiapp.vo.GetOrderInfoVO;
import com.njcool.lzccommon.activity.CoolBaseActivity;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.vo.TypeBean;

import java.io.File;
import java.util.ArrayList;

public class RefundApplyActivity extends CoolBaseActivity {
    private static final int REQUEST_CODE = 0;
    /**
     * All three permissions are checked before the photo popup is shown.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.activity_refund_apply)
    LinearLayout activityRefundApply;
    private GetOrderInfoVO.OOrderGoodsListBean goodsListBean;
    private CoolCommonRecycleviewAdapter<String> adapter;
    /**
     * The adapter's data list, which is edited in place. It holds at most six real paths, and the
     * ADD placeholder is kept last whenever there are fewer than six.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Compared case-insensitively wherever it is tested.
     */
    private String ADD = "add";
    private PopupWindow pop;
    private PermissionsChecker mPermissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_refund_apply);
        ButterKnife.bind(this);
        goodsListBean = (GetOrderInfoVO.OOrderGoodsListBean) getIntent().getSerializableExtra("goods");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        //上传图片

        if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
            // The list is never empty here, because setmDatas adds the placeholder at creation;
            // removing the placeholder leaves only real paths to upload.
            selectedPhotos.remove(selectedPhotos.size() - 1);
            adapter.notifyDataSetChanged();
        }
        // With no photo there is nothing to upload: it ends as after the last upload.
        if (selectedPhotos.isEmpty()) {
            CoolPublicMethod.Toast(this, "提交成功");
            finish();
            return;
        }
        String uid = "uid";
        String ossFilePath;
        // Remote name pattern: "/goods_" + stored uid + "_" + index + "_" + millis + ".png". For
        // example, uid 42 at millis 1000 gives "/goods_42_0_1000.png".
        ossFilePath = "/goods_" + CoolSPUtil.getDataFromLoacl(this, uid) + "_" + 0 + "_" + System.currentTimeMillis() + ".png";

        // Starts the chain at index 0; mHandler continues it.
        upLoadFile(0, selectedPhotos.get(0), ossFilePath);
    }

    /**
     * A Handler built without a Looper attaches to the creating thread, here the main thread, so
     * upload results are handled on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj holds the boxed Boolean set in upLoadFile's callback.
                    if ((boolean) msg.obj) {
                        Bundle bundle = new Bundle();
                        bundle = msg.getData();
                        String toPath = bundle.getString("toPath");
                        int position = bundle.getInt("position");
                        // With three photos, results for positions 0 and 1 start uploads 1 and 2,
                        // and the result for position 2 (size - 1) finishes. The toPath read from
                        // the bundle is replaced with a fresh name for the next index.
                        if (position < selectedPhotos.size() - 1) {
                            String uid = "uid";
                            toPath = "/goods_" + CoolSPUtil.getDataFromLoacl(RefundApplyActivity.this, uid)
                                    + "_" + (position + 1) + "_" + System.currentTimeMillis() + ".png";
                            upLoadFile(position + 1, selectedPhotos.get(position + 1), toPath);
                        } else {
                            CoolPublicMethod.Toast(RefundApplyActivity.this, "提交成功");
                            finish();
                            CoolPublicMethod.hideProgressDialog();
                        }
                    } else {
                        CoolPublicMethod.Toast(RefundApplyActivity.this, "有图片上传失败，请重试");
                        CoolPublicMethod.hideProgressDialog();
                        // The placeholder comes back unless six photos are held, so pressing
                        // submit again strips it and re-uploads every photo from index 0.
                        if (selectedPhotos.size() != 6) {
                            selectedPhotos.add(ADD);
                        }
                        adapter.notifyDataSetChanged();
                        // Drops any queued result messages so no further uploads start after a
                        // failure.
                        mHandler.removeMessages(0);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * position and toPath are captured by the callback and echoed back in the message so the
     * handler knows where the chain stands. Progress reports are ignored.
     */
    private void upLoadFile(int position, String filePath, String toPath) {
        UPPhotoUpload upPhotoUpload = new UPPhotoUpload();
        upPhotoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {

            @Override
            public void success(boolean isSuccess) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = isSuccess;
                Bundle bundle = new Bundle();
                bundle.putString("toPath", toPath);
                bundle.putInt("position", position);
                msg.setData(bundle);
                // The callback may run off the UI thread; sendMessage hands the result to
                // mHandler's thread.
                mHandler.sendMessage(msg);
            }

            @Override
            public void progress(int arg0) {

            }
        });
        upPhotoUpload.resumeUpload(filePath, toPath);
    }

    private void findViews() {
        setmTopTitle("退款申请");
        setTvRight("提交");
        setmTvRightVisible(1);
        // Four photos per row.
        gridLayoutManager = new GridLayoutManager(this, 4);
        rcvPhotos.setLayoutManager(gridLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<String>(this, selectedPhotos,
                R.layout.item_image) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView imgPhoto = (ImageView) holder.getView(R.id.img_photo);
                ImageView imgDeal = (ImageView) holder.getView(R.id.img_deal);
                // The placeholder shows the add icon and hides the delete button; real photos load
                // from their file path.
                if (selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                    CoolGlideUtil.ResInto(RefundApplyActivity.this, R.mipmap.icon_add_pic, imgPhoto);
                    imgDeal.setVisibility(View.INVISIBLE);
                } else {
                    CoolGlideUtil.FileInto(RefundApplyActivity.this, new File(selectedPhotos.get(position)), imgPhoto);
                    imgDeal.setVisibility(View.VISIBLE);
                }

                imgDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            // After the removal the placeholder is restored at the end. For
                            // example, deleting one of six photos leaves five photos plus the
                            // placeholder.
                            selectedPhotos.remove(position);
                            if (!selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
                                selectedPhotos.add(ADD);
                            }
                            adapter.setmDatas(selectedPhotos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                //点击图片预览
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Real photos open the preview with the whole list and the tapped index;
                        // tapping the placeholder goes through the permission check instead.
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("image", selectedPhotos);
                            bundle.putInt("position", position);
                            bundle.putInt("type", 0);
                            startActivity(PreviewPhotosActivity.class, bundle);
                        } else {
                            mPermissionsChecker = new PermissionsChecker(RefundApplyActivity.this);
                            // 缺少权限时, 进入权限配置页面
                            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                                startPermissionsActivity();
                            } else {
                                //已经授权
                                showPhotoPop();
                            }
                        }
                    }
                });
            }
        };
        rcvPhotos.setAdapter(adapter);

        tvName.setText(goodsListBean.getoGoods().getGoodsName());
        tvType.setText(goodsListBean.getoGoods().getGoodsSubTitle());
        CoolGlideUtil.urlInto(this, goodsListBean.getoGoods().getGoodsImg(), imgPic);
        // Refund amount is price times count. For example, "25.5" and "3" give "76.50".
        tvMoney.setText(CoolPublicMethod.getMoney(CoolPublicMethod.mul(Double.valueOf(goodsListBean.getGoodsInfoPrice()), Double.valueOf(goodsListBean.getGoodsInfoNum()))));

        setmDatas();
    }

    private void startPermissionsActivity() {
        // Opens the permission screen for a result under REQUEST_CODE.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    private void setmDatas() {
        // The initial placeholder, which keeps the list non-empty for the checks in onRightClick
        // and the delete handler.
        selectedPhotos.add(ADD);
        adapter.setmDatas(selectedPhotos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fixed refund reasons; each index becomes the TypeBean id in the picker.
     */
    private String[] typeNames = {"未收到货", "不想买了", "大小不合适"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes carry a full selection under "SELECTED_PHOTOS". A cancelled pick keeps the
        // current selection; null data on success clears it to just the placeholder.
        if ((requestCode == 233 || requestCode == 666) && resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // The placeholder is added only below six; a pick of six photos leaves no add cell.
            if (selectedPhotos.size() != 6) {
                selectedPhotos.add(ADD);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == 101 && data != null && data.getStringExtra("CAMEAR_PATH") != null) {
            // One camera photo is appended after the placeholder is removed. Without a photo path
            // nothing changes.
            if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
                selectedPhotos.remove(selectedPhotos.size() - 1);
            }
            String picPath = data.getStringExtra("CAMEAR_PATH");
            selectedPhotos.add(picPath);
            // The same six-photo cap as for picker results.
            if (selectedPhotos.size() != 6) {
                selectedPhotos.add(ADD);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_result, R.id.img_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the product image do nothing.
            case R.id.img_pic:

                break;
            case R.id.tv_result:
                final ArrayList<TypeBean> mList = new ArrayList<>();
                for (int i = 0; i < typeNames.length; i++) {
                    mList.add(new TypeBean(i, typeNames[i], ""));
                }
                PickUtil.alertBottomWheelOption(this, mList, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The chosen reason is only displayed; the submit path does not read
                        // tvResult.
                        tvResult.setText(mList.get(postion).getName());
                    }
                });

                break;
        }
    }


    //显示照相界面
    public void showPhotoPop() {
        // Inflated without a parent, since it becomes the content of a full-screen PopupWindow.
        View view = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        LinearLayout llParent = (LinearLayout) view.findViewById(R.id.parent);

        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvPhotos = (TextView) view.findViewById(R.id.tv_photo);

        // Tapping the outer layout outside the buttons dismisses the popup.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                //跳转到拍照界面
                PhotoPicker.builder().setOpenCamera(true).setCrop(false).start(RefundApplyActivity.this);
            }
        });

        tvPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // The limit of six matches the cap applied in onActivityResult, and the current
                // selection is passed in as preselected.
                PhotoPicker.builder().setPhotoCount(6).setShowCamera(true).setPreviewEnabled(true)
                        .setSelected(selectedPhotos).start(RefundApplyActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Full-screen, focusable popup with a background drawable, so touches and the back key
        // reach it rather than the activity.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityRefundApply, Gravity.BOTTOM, 0, 0);
    }
}
