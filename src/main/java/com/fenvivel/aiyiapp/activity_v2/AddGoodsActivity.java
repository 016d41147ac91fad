/*
 * Collects the details of one artwork and up to six photos, then passes them on to
 * AddGoodsCommitActivity. selectedPhotos is the single list behind the photo grid. It holds file
 * paths, plus a trailing ADD placeholder tile while fewer than six photos are chosen. Delete taps,
 * picker results and camera results all edit it in place before notifying the adapter. Tapping the
 * placeholder checks permissions and then opens a popup that launches the PhotoPicker, whose
 * results return through onActivityResult. The category wheel gets its options from the server,
 * and the right-hand button validates the form and forwards the list with a PrepareGoodsBean.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.vo.GetCategoryVO;
import com.fenvivel.aiyiapp.vo.PrepareGoodsBean;
import com.fenvivel.aiyiapp.vo.PublishContentFinishVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.request.GetRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.view.pickview.TimePickerView;
import com.njcool.lzccommon.vo.TypeBean;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加作品
 */
public class AddGoodsActivity extends AYBaseActivity {
    @BindView(R.id.rcv_photos)
    RecyclerView rcvPhotos;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_diameter)
    EditText etDiameter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_materials)
    EditText etMaterials;
    @BindView(R.id.activity_add_goods)
    NestedScrollView activityAddGoods;
    /**
     * Created afresh on every right-button tap, before validation; only a tap that passes every
     * check fills it and sends it on.
     */
    private PrepareGoodsBean prepareGoodsBean;

    private CoolCommonRecycleviewAdapter<String> adapter;//适配器
    private GridLayoutManager gridLayoutManager;//grid布局
    /**
     * Checked before the photo popup opens; lacking any one of these routes to the permissions
     * screen instead.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE = 0; // 请求码
    private PopupWindow pop;//选择图片弹窗
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Id of the chosen category, set by the wheel in GetCategory and sent as the category, while
     * tvType shows the matching name.
     */
    private String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_goods);
        // Binding must run before findViews, which configures rcvPhotos.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        this.finish();
        super.onClickLeft(v);
    }

    /**
     * Validates photos, name, author, dimensions and category in that order, stopping at the first
     * failure with a toast; material and year may stay empty.
     */
    @Override
    protected void onRightClick(View v) {
        prepareGoodsBean = new PrepareGoodsBean();
        // A size of one means the list holds only the ADD placeholder; any real photo makes it at
        // least two, or exactly six with no placeholder.
        if (selectedPhotos == null || selectedPhotos.size() == 1) {
            CoolPublicMethod.Toast(AddGoodsActivity.this, "请上传至少一张图");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CoolPublicMethod.Toast(AddGoodsActivity.this, "请输入作品名");
            return;
        }
        if (TextUtils.isEmpty(etAuthor.getText().toString())) {
            CoolPublicMethod.Toast(AddGoodsActivity.this, "请输入创作者");
            return;
        }
        // Counts non-empty dimension fields: length 30 and diameter 12 give 2 and pass, height
        // alone gives 1 and is rejected. The text isn't parsed, so any content counts.
        int number = 0;
        if (!TextUtils.isEmpty(etLength.getText().toString())){
            number ++;
        }
        if (!TextUtils.isEmpty(etWidth.getText().toString())){
            number ++;
        }
        if (!TextUtils.isEmpty(etHeight.getText().toString())){
            number ++;
        }
        if (!TextUtils.isEmpty(etDiameter.getText().toString())){
            number ++;
        }
        if (number < 2) {
            CoolPublicMethod.Toast(AddGoodsActivity.this, "请至少输入长宽高直径中的两项");
            return;
        }
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            CoolPublicMethod.Toast(AddGoodsActivity.this, "请选择类别");
            return;
        }
        //填写作品信息并进入下一步
        prepareGoodsBean.setCustomerId(CoolSPUtil.getDataFromLoacl(AddGoodsActivity.this, "uid").toString());
        prepareGoodsBean.setMessageType(1);
        prepareGoodsBean.setWorksName(etName.getText().toString());
        prepareGoodsBean.setMaterial(etMaterials.getText().toString());
        prepareGoodsBean.setWorksLong(etLength.getText().toString());
        prepareGoodsBean.setWorksWidth(etWidth.getText().toString());
        prepareGoodsBean.setWorksHeight(etHeight.getText().toString());
        prepareGoodsBean.setWorksDia(etDiameter.getText().toString());
        prepareGoodsBean.setProducedYear(tvTime.getText().toString());
        prepareGoodsBean.setAuthor(etAuthor.getText().toString());
        prepareGoodsBean.setCategory(type);
        // When fewer than six photos were chosen, the list still ends with the ADD placeholder,
        // and the next screen receives it as is.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", selectedPhotos);
        bundle.putSerializable("goods", prepareGoodsBean);
        startActivity(AddGoodsCommitActivity.class, bundle);
    }

    private void findViews() {
        setmTopTitle("添加作品");
        setTvRight("下一步");
        setmTvRightVisible(1);
        setmTopLeftImage(R.mipmap.icon_close_page);

        // Three columns, matching the cell size of one third of the screen width set in
        // onBindView.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcvPhotos.setLayoutManager(gridLayoutManager);

        // The adapter is built over selectedPhotos itself, so edits to that list appear after
        // notifyDataSetChanged.
        adapter = new CoolCommonRecycleviewAdapter<String>(selectedPhotos, this, R.layout.item_add_pics) {
            @Override
            protected void onBindView(final CoolRecycleViewHolder holder, final int position) {
                RelativeLayout relPic = holder.getView(R.id.rel_pic);
                ImageView imgPic = holder.getView(R.id.img_pic);
                TextView tvTips = holder.getView(R.id.tv_tips);
                ImageView imgDeal = holder.getView(R.id.img_deal);
                //宽高设为屏幕宽度的三分之一
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // For example, a 1080-pixel-wide screen gives 360 by 360 cells, so three fill a
                // row.
                ViewGroup.LayoutParams lp = relPic.getLayoutParams();
                lp.width = dm.widthPixels / 3;
                lp.height = dm.widthPixels / 3;
                relPic.setLayoutParams(lp);

                if (position  == 0) {
                    tvTips.setText("主图");
                }else {
                    tvTips.setText("细节图");
                }
                if (position == 0) {
                    imgDeal.setImageResource(R.mipmap.icon_pic_delete);
                } else {
                    imgDeal.setImageResource(R.mipmap.icon_pic_delete);
                }
                // The placeholder tile hides its label and delete icon and shows the main-picture
                // add icon in slot 0 and the other add icon elsewhere; real entries load from
                // their file path.
                if (selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                    tvTips.setVisibility(View.INVISIBLE);
                    imgDeal.setVisibility(View.INVISIBLE);
                    if (position == 0) {
                        CoolGlideUtil.ResInto(AddGoodsActivity.this, R.mipmap.icon_add_pic_main, imgPic);
                    } else {
                        CoolGlideUtil.ResInto(AddGoodsActivity.this, R.mipmap.icon_add_pic_other, imgPic);
                    }
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                    imgDeal.setVisibility(View.VISIBLE);
                    CoolGlideUtil.FileInto(AddGoodsActivity.this, new File(selectedPhotos.get(position)), imgPic);
                }
                // position is captured at bind time; notifyDataSetChanged rebinds every tile, so
                // the listeners get fresh positions after each edit.
                imgDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            // Removing a photo can free a slot: from six photos with no
                            // placeholder, deleting one leaves five ending in a path, so ADD is
                            // appended; from [a, b, ADD], deleting a leaves [b, ADD] unchanged at
                            // the end.
                            selectedPhotos.remove(position);
                            if (!selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
                                selectedPhotos.add(ADD);
                            }
                            adapter.setmDatas(selectedPhotos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectedPhotos.get(position).equalsIgnoreCase(ADD)) {
                            //图片预览
                            Bundle bundle = new Bundle();
                            // The full list goes to the preview together with the tapped index, so
                            // it can open on that photo.
                            bundle.putSerializable("image", selectedPhotos);
                            bundle.putInt("position", position);
                            bundle.putInt("type",0);
                            startActivity(PreviewPhotosActivity.class, bundle);
                        } else {
                            //选择提示弹框
                            mPermissionsChecker = new PermissionsChecker(AddGoodsActivity.this);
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

    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String ADD = "add";

    /**
     * Seeds the grid with the single placeholder tile; called once, after the adapter is attached.
     */
    private void setmDatas() {
        selectedPhotos.add(ADD);
        adapter.setmDatas(selectedPhotos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes this screen whenever a PublishContentFinishVO event is delivered to it.
     */
    @Subscribe
    public void onEventMainThread(PublishContentFinishVO vo) {
        finish();
    }

    /**
     * 转到请求权限界面
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case ends by refreshing the adapter, which already holds selectedPhotos, so no
        // setmDatas call is needed.
        switch (requestCode) {
            // Picker results replace the whole list; a cancelled pick leaves it as it was. ADD is
            // appended unless exactly six paths came back.
            case 233:
            case 666:
                if (resultCode != RESULT_OK) {
                    break;
                }
                ArrayList<String> strings = null;
                if (data != null) {
                    strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                if (strings != null) {
                    selectedPhotos.addAll(strings);
                }
                if (selectedPhotos.size() != 6) {
                    selectedPhotos.add(ADD);
                }
                adapter.notifyDataSetChanged();
                break;
            case 101:
                //处理下拍照返回
                if (resultCode != RESULT_OK || data == null) {
                    break;
                }
                // The camera adds one photo to the current list: the trailing placeholder is
                // dropped, the path is appended, and ADD is restored unless that makes six. For
                // example, [a, b, ADD] becomes [a, b, c, ADD].
                if (selectedPhotos.get(selectedPhotos.size() - 1).equalsIgnoreCase(ADD)) {
                    selectedPhotos.remove(selectedPhotos.size() - 1);
                }
                String path = data.getStringExtra("CAMEAR_PATH");
                selectedPhotos.add(path);
                if (selectedPhotos.size() != 6) {
                    selectedPhotos.add(ADD);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows a full-screen chooser; every option, and a tap on the backdrop, dismisses pop first.
     */
    public void showPhotoPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Camera-only picking, without cropping.
                PhotoPicker.builder().setOpenCamera(true).setCrop(false).start(AddGoodsActivity.this);
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // The picker starts with the current paths, minus the placeholder, already
                // selected and is capped at six; its result replaces the whole list in
                // onActivityResult.
                ArrayList<String> chosen = new ArrayList<>(selectedPhotos);
                chosen.remove(ADD);
                PhotoPicker.builder().setPhotoCount(6).setShowCamera(true).setPreviewEnabled(true).setSelected(chosen).start(AddGoodsActivity.this);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // With focus set, the background drawable lets outside touches and the back key close the
        // popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the root scroll view at the bottom; with full-screen size, it covers the
        // whole page.
        pop.showAtLocation(activityAddGoods, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_type, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                GetCategory();
                break;
            case R.id.tv_time:
                //只能选年月
                PickUtil.alertTimerPicker(AddGoodsActivity.this, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
        }
    }

    /**
     * Fetches the categories with a GET to editor/category.app and, on success, shows them in a
     * bottom wheel.
     */
    public void GetCategory() {
        GetRequest request = new GetRequest("editor/category.app");
        CoolHttp.BASE(request).request(new ACallback<GetCategoryVO>() {
            @Override
            public void onSuccess(GetCategoryVO vo) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (vo == null) {
                    return;
                }
                // Errcode 00000 counts as success; any other code, like a transport failure below,
                // goes to AYHttpUtil.resultCode with its message.
                if (vo.getErrcode().equalsIgnoreCase("00000")) {
                    final ArrayList<TypeBean> mList = new ArrayList<>();
                    for (int i = 0; i < vo.getData().size(); i++) {
                        // Each TypeBean keeps its list index, display name and category id;
                        // picking an entry puts the name in tvType and the id in type.
                        mList.add(new TypeBean(i, vo.getData().get(i).getCateName(),vo.getData().get(i).getCatId()));
                    }
                    PickUtil.alertBottomWheelOption(AddGoodsActivity.this, mList, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            tvType.setText(mList.get(postion).getName());
                            type = mList.get(postion).getType();
                        }
                    });
                } else {
                    AYHttpUtil.resultCode(AddGoodsActivity.this, vo.getErrcode(), vo.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // The numeric error code becomes a string so that it shares resultCode with server
                // errors.
                AYHttpUtil.resultCode(AddGoodsActivity.this, errorCode + "", errorMsg);
            }
        });
    }
}
