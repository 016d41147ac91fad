/*
 * Runs the identity-verification form: the user enters a real name, an ID-card number, a phone
 * number and an SMS code, uploads front and back ID photos, then submits them all in one request.
 * onCreate binds the views, picks the title and starts findViews, which sets up the resend
 * countdown and fetches the user's info; setData then prefills the form and locks fields according
 * to isProof. A photo tap records the side in idRight, checks permissions and shows a picker
 * popup, and a returned image goes through uploadPhoto into to_path_one or to_path_two. The
 * @Subscribe handlers react to CommonVO, AlterUserNameVO and FailVO events, with counting telling
 * the failure handler whether the countdown currently owns the code button.
 */
package com.fenvivel.aiyiapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.common.UPPhotoUpload;
import com.fenvivel.aiyiapp.request.AlterUserNameRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.AlterUserNameVO;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolIdcardValidator;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

import org.greenrobot.eventbus.Subscribe;

public class VertifyActivity extends AYBaseActivity {
    private static final String TAG = VertifyActivity.class.getName();
    /**
     * Also read later by uploadPhoto and its upload callback, so whatever value it holds when a
     * photo comes back decides which slot and which ImageView that photo fills.
     */
    private boolean idRight = true;//true 为正面身份证，false 为反面身份证
    private String tag = "";//为空时标题为实名认证，否则为认证申请

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_vertify)
    EditText etVertify;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_reverse)
    ImageView imgReverse;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.activity_vertify)
    LinearLayout activityVertify;

    /**
     * Created fresh on each photo tap, so it stays null until the first tap; onActivityResult
     * checks for null for that reason.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * The same array is passed to lacksPermissions and to the permission screen, so both check
     * exactly these three permissions.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Keeps the permission screen's result apart from the photo result code 101 in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0; // 请求码


    @Override
    protected void onCreate(Bundle savInsontanceState) {
        super.onCreate(savInsontanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view and fails on a missing id.
        setContentLayout(R.layout.activity_vertify);
        ButterKnife.bind(this);
        // The extra may be absent and return null; findViews uses TextUtils.isEmpty, which treats
        // null like "", so the title falls back to the first choice.
        tag = getIntent().getStringExtra("tag");
        // Runs last because it touches the bound views and calls GetUserInfo, whose result feeds
        // setData.
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    // 认证资料填充

    public void setData(GetUserInfoVO getUserInfoVO){
        // A null value leaves the form as it is; empty name, ID and image fields also keep their
        // current content.
        if (getUserInfoVO != null) {
            if (!TextUtils.isEmpty(getUserInfoVO.getInfoRealName())) {
                etName.setText(getUserInfoVO.getInfoRealName());
            }
            if (!TextUtils.isEmpty(getUserInfoVO.getInfoCardId())) {
                etVertify.setText(getUserInfoVO.getInfoCardId());
            }
            if (!TextUtils.isEmpty(getUserInfoVO.getInfoCardImg1())) {
                // Stores only the relative path by stripping the UPImageUrl prefix, the same form
                // uploadPhoto produces; submit adds the prefix back. For a URL of UPImageUrl +
                // "/certification/a.jpg" the field holds "/certification/a.jpg".
                to_path_one=getUserInfoVO.getInfoCardImg1().replace(AYConsts.UPImageUrl, "");
                CoolGlideUtil.urlInto(this, getUserInfoVO.getInfoCardImg1(), imgRight);
            }
            if (!TextUtils.isEmpty(getUserInfoVO.getInfoCardImg2())) {
                to_path_two=getUserInfoVO.getInfoCardImg2().replace(AYConsts.UPImageUrl, "");
                CoolGlideUtil.urlInto(this, getUserInfoVO.getInfoCardImg2(), imgReverse);
            }
            // Unlike the other fields, the phone is set without an emptiness check.
            etPhone.setText(getUserInfoVO.getInfoMobile());
            //已提交时不可编辑
            if (!TextUtils.isEmpty(getUserInfoVO.getIsProof()) && "1".equalsIgnoreCase(getUserInfoVO.getIsProof())) {
                // For isProof "1" the code row and submit button are hidden and the name, ID and
                // photos are locked, while the phone field stays editable.
                linearCode.setVisibility(View.GONE);
                etName.setEnabled(false);
                etVertify.setEnabled(false);
                imgRight.setClickable(false);
                imgReverse.setClickable(false);
                tvSubmit.setVisibility(View.GONE);
            }else {
                // Any other isProof value, including null, "0" and "2", re-enables everything
                // here; the next block then locks the form again for "2".
                linearCode.setVisibility(View.VISIBLE);
                etName.setEnabled(true);
                etVertify.setEnabled(true);
                imgRight.setClickable(true);
                imgReverse.setClickable(true);
                tvSubmit.setVisibility(View.VISIBLE);
            }
        }
        //状态为2时全部不可编辑
        if (getUserInfoVO != null
                && !"0".equalsIgnoreCase(getUserInfoVO.getIsProof())
                && !"1".equalsIgnoreCase(getUserInfoVO.getIsProof())
                && "2".equalsIgnoreCase(getUserInfoVO.getIsProof())
                ) {
            // Only isProof "2" reaches this block. It runs after the first block, so it overrides
            // that block's enabling and also disables the phone field, which the "1" case leaves
            // editable.
            linearCode.setVisibility(View.GONE);
            etVertify.setEnabled(false);
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            tvSubmit.setVisibility(View.GONE);
            imgReverse.setClickable(false);
            imgRight.setClickable(false);
        }
    }

    private void findViews() {
        if (TextUtils.isEmpty(tag)) {
            setmTopTitle("实名认证");
        } else {
            setmTopTitle("认证申请");
        }
        // The timer is created before any click can start it; both the CommonVO handler and
        // onDestroy assume it exists.
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms left shows "59S后重新获取".
                tvCode.setText(millisUntilFinished / 1000 + "S后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing counting here lets a later FailVO re-enable the button; during the
                // countdown the failure handler leaves it alone.
                counting = false;
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });
        GetUserInfo();
    }

    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        // A CommonVO is taken as a successful code send. The button stays disabled for a 60000 ms
        // countdown, and counting is set so a FailVO during that time does not re-enable it early.
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        counting = true;
        mDownTimer.startDown(60000);
        CoolPublicMethod.Toast(VertifyActivity.this, "验证码发送成功");
    }

    @Subscribe
    public void onEventMainThread(AlterUserNameVO vo) {
        CoolPublicMethod.Toast(VertifyActivity.this, "提交成功，请等待平台审核");
        // The countdown is stopped before finish so its listener does not keep updating tvCode
        // after the screen closes.
        mDownTimer.stopDown();
        finish();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        // A FailVO re-enables the code button that was disabled before sendCode, unless the
        // countdown is running.
        if (!counting) {
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }
    }

    /**
     * 进入权限配置页面
     */
    private void startPermissionsActivity() {
        // The result comes back to onActivityResult under REQUEST_CODE, where the popup is shown
        // only if the permissions are now granted.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit, R.id.img_right, R.id.img_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reverse:
                // Set before the permission check, so a photo taken after a detour through the
                // permission screen still fills the back-side slot.
                idRight = false;
                // 缺少权限时, 进入权限配置页面
                mPermissionsChecker = new PermissionsChecker(this);
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    idRight = false;
                    showPhotoPop();
                }

                break;
            case R.id.img_right:
                idRight = true;
                mPermissionsChecker = new PermissionsChecker(this);
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    idRight = true;
                    showPhotoPop();
                }
                break;
            case R.id.tv_code:
                // The button is disabled before the request so it cannot be sent twice; it is
                // re-enabled by the countdown's onFinish or by a FailVO that arrives while no
                // countdown runs.
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    SendCodeRequest sendCodeRequest = new SendCodeRequest();
                    sendCodeRequest.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(this, sendCodeRequest);
                } else {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                }
                break;
            case R.id.tv_submit:
                // The checks run in this order and stop at the first failure, so only one toast is
                // shown per tap.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入真实姓名");
                    return;
                }
                if (!CoolIdcardValidator.isValidatedAllIdcard(etVertify.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入正确的身份证号码");
                    return;
                }
                if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入验证码");
                    return;
                }
                // The photo paths come from setData or uploadPhoto, and a failed upload resets
                // them to "", which stops submission here.
                if (TextUtils.isEmpty(to_path_one)) {
                    CoolPublicMethod.Toast(this, "请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(to_path_two)) {
                    CoolPublicMethod.Toast(this, "请上传身份证反面照片");
                    return;
                }

                AlterUserNameRequest alterUserNameRequest = new AlterUserNameRequest();
                // The customer id is the "uid" value stored locally on the device.
                alterUserNameRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                alterUserNameRequest.setCode(etCode.getText().toString());
                alterUserNameRequest.setInfoCardId(etVertify.getText().toString());
                alterUserNameRequest.setPhone(etPhone.getText().toString());
                // Both image paths are sent as full URLs by putting UPImageUrl back in front of
                // the stored relative paths.
                alterUserNameRequest.setInfoCardImg1(AYConsts.UPImageUrl + to_path_one);
                alterUserNameRequest.setInfoCardImg2(AYConsts.UPImageUrl + to_path_two);
                alterUserNameRequest.setInfoRealName(etName.getText().toString());
                AYHttpUtil.AlterUserName(this, alterUserNameRequest);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The popup opens only when the permissions are granted after the permission screen.
            case REQUEST_CODE:
                // 权限请求
                if (mPermissionsChecker != null && !mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    showPhotoPop();
                }
                break;
            // resultCode is not checked; any non-null Intent has its "CAMEAR_PATH" extra uploaded,
            // and a null Intent is ignored.
            case 101:
                // 拍照或选图返回
                if (data != null) {
                    uploadPhoto(data.getStringExtra("CAMEAR_PATH"));
                }
                break;
        }
        // The superclass is called after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Relative remote paths of the front and back photos; null or "" means that side has no photo
     * yet.
     */
    private String to_path_one;
    private String to_path_two;

    private void uploadPhoto(String path) {
        if (idRight) {
            // The remote name is assigned before uploading, for example
            // "/certification/certification_<millis>_<uid>_right.jpg". The timestamp makes each
            // upload unique, so a retake never reuses the old name.
            to_path_one = "/certification/certification_" + System.currentTimeMillis() + "_" + CoolSPUtil.getDataFromLoacl(this, "uid") + "_right.jpg";
        } else {
            to_path_two = "/certification/certification_" + System.currentTimeMillis() + "_" + CoolSPUtil.getDataFromLoacl(this, "uid") + "_reverse.jpg";
        }
        final UPPhotoUpload photoUpload = new UPPhotoUpload();
        photoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int percent) {
                // The progress dialog is hidden once progress reaches 100; on failure it is also
                // hidden in success(false).
                if (percent == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
            }

            @Override
            public void success(boolean isSuccess) {
                if (isSuccess) {

                    if (idRight) {
                        // After a successful upload the ImageView loads the image from its full
                        // remote URL, not from the local file.
                        CoolGlideUtil.urlInto(VertifyActivity.this, AYConsts.UPImageUrl + to_path_one, imgRight);
                    } else {
                        CoolGlideUtil.urlInto(VertifyActivity.this, AYConsts.UPImageUrl + to_path_two, imgReverse);
                    }
                } else {
                    CoolPublicMethod.Toast(VertifyActivity.this, "上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                    // After a failed upload only the slot for the current side is cleared, so
                    // submit asks for that photo again.
                    if (idRight) {
                        to_path_one = "";
                    } else {
                        to_path_two = "";
                    }
                }
            }
        });

        if (idRight) {
            // The local file path is uploaded to the same remote path that was just assigned.
            photoUpload.resumeUpload(path, to_path_one);
        } else {
            photoUpload.resumeUpload(path, to_path_two);
        }
    }

    private CoolDownTimer mDownTimer;
    /**
     * True from a CommonVO until the countdown finishes.
     */
    private boolean counting = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not tick after the activity is destroyed.
        mDownTimer.stopDown();
    }

    /**
     * Held in a field so that the click listeners created before the popup exists can dismiss it.
     */
    private PopupWindow pop;

    public void showPhotoPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        // A tap on the dimmed parent area outside the menu closes the popup.
        view.findViewById(R.id.parent)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
        view.findViewById(R.id.tv_camera).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        // Opens the camera with a 4:3 crop.
                        PhotoPicker.builder().setOpenCamera(true).setCrop(true).setCropXY(4, 3).start(VertifyActivity.this);
                    }
                });

        view.findViewById(R.id.tv_photo).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        // Picks one picture from the gallery, without preview, cropped to 4:3.
                        PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setCrop(true).setCropXY(4, 3).start(VertifyActivity.this);
                    }
                });


        view.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });

        // -1 is MATCH_PARENT, so the popup covers the whole window.
        pop = new PopupWindow(view, -1, -1);
        pop.setFocusable(true);
        // Setting a background drawable along with focus lets a back press dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the activity's root layout at the bottom.
        pop.showAtLocation(activityVertify, Gravity.BOTTOM, 0, 0);
    }
    public void GetUserInfo() {
        UidRequest request = new UidRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // Posts the uid as a JSON body to "mine/getUserInfo.app".
        CoolHttp.BASE(new PostRequest("mine/getUserInfo.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                             @Override
                             public void onSuccess(BaseResulty<GetUserInfoVO> data) {
                                 CoolLogTrace.i("request onSuccess!");
                                 //                请求完成隐藏加载框
                                 CoolPublicMethod.hideProgressDialog();
                                 // A null result only hides the dialog; the form keeps its empty
                                 // state.
                                 if (data == null) {
                                     return;
                                 }
                                 // Only errcode "00000" counts as success: the data fills the form
                                 // and is cached as JSON under the "user" key. Any other code goes
                                 // to AYHttpUtil.resultCode.
                                 if (data.getErrcode().equalsIgnoreCase("00000")) {
                                     setData(data.getData());
                                     CoolSPUtil.insertDataToLoacl(VertifyActivity.this, "user", new Gson().toJson(data.getData()));
                                 } else {
                                     AYHttpUtil.resultCode(VertifyActivity.this, data.getErrcode(),
                                             data.getErrmsg());
                                 }
                             }

                             @Override
                             public void onFail(int errCode, String errMsg) {
                                 //                请求完成隐藏加载框
                                 CoolPublicMethod.hideProgressDialog();
                                 CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                                 // The integer error code is turned into a string so that failures
                                 // and server error codes use the same handler.
                                 AYHttpUtil.resultCode(VertifyActivity.this, errCode + "", errMsg);
                             }
                         }
                );


    }


}
