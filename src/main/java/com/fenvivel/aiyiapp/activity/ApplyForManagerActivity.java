/*
 * Runs the broker application form: it can prefill from a GetUserInfoVO passed as the "user"
 * extra, lets the user attach two ID photos, and sends a SubmitApplyRequest through
 * AYHttpUtil.SubmitApply. Adding a photo goes from the image click to a permission check, then
 * either the permission screen and back through onActivityResult or straight on, then the chooser
 * popup and PhotoPicker, and finally onActivityResult with request code 101 and uploadPhoto. The
 * idRight flag is set on the click and read again when the upload finishes; it decides whether
 * to_path_one or to_path_two receives the new remote path, and submit later puts
 * AYConsts.UPImageUrl in front of each. A SubmitApplyVO delivered to onEventMainThread opens the
 * success popup, whose confirm button closes the activity.
 */
package com.fenvivel.aiyiapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.fenvivel.aiyiapp.request.SubmitApplyRequest;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.SubmitApplyVO;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;

import org.greenrobot.eventbus.Subscribe;

public class ApplyForManagerActivity extends AYBaseActivity {
    @BindView(R.id.et_name)
    CoolLastInputEditText etName;
    @BindView(R.id.et_email)
    CoolLastInputEditText etEmail;
    @BindView(R.id.et_vertify)
    CoolLastInputEditText etVertify;
    @BindView(R.id.et_invite_person)
    CoolLastInputEditText etInvitePerson;
    @BindView(R.id.tv_invited_person_name)
    TextView tvInvitedPersonName;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_reverse)
    ImageView imgReverse;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.activity_apply_for_manager)
    LinearLayout activityApplyForManager;

    /**
     * Holds whichever popup was shown last, the photo chooser or the success popup; every popup
     * listener dismisses through this field, so showing a new popup replaces the reference the
     * older popup's listeners use.
     */
    private PopupWindow pop;
    //照片权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the permission screen; onActivityResult uses it to tell that result apart
     * from the photo result, which comes with 101.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Created anew on each image click; onActivityResult reuses it, and while it is still null no
     * chooser opens from a permission result.
     */
    private PermissionsChecker mPermissionsChecker;
    /**
     * Remote path of the first ID photo without the AYConsts.UPImageUrl prefix; null means no
     * photo, and submit then leaves image1 unset.
     */
    private String to_path_one;
    /**
     * Same as to_path_one, for the second photo and image2.
     */
    private String to_path_two;
    /**
     * Which image the next uploaded photo belongs to: true for img_right, false for img_reverse.
     */
    private boolean idRight=true;
    private GetUserInfoVO mUser;//个人资料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_apply_for_manager);
        // Fills the @BindView fields and wires onViewClicked, so it must follow setContentLayout
        // and come before findViews, which reads the bound views.
        ButterKnife.bind(this);
        // A missing extra gives null, and findViews then skips all prefilling.
        mUser=(GetUserInfoVO) getIntent().getSerializableExtra("user");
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


    private void findViews() {
        setmTopTitle("申请成为艺术经纪人");
        // Only non-empty profile values are copied, so an empty one leaves the field as the layout
        // has it.
        if(mUser!=null){
            if(!TextUtils.isEmpty(mUser.getInfoRealName())){
                etName.setText(mUser.getInfoRealName());
            }
            if(!TextUtils.isEmpty(mUser.getInfoCardId())){
                etVertify.setText(mUser.getInfoCardId());
            }
            if(!TextUtils.isEmpty(mUser.getInfoEmail())){
                etEmail.setText(mUser.getInfoEmail());
            }
            if(!TextUtils.isEmpty(mUser.getInfoCardImg1())){
                // Keeps the stored photo, less the upload address that submit puts in front again,
                // so that submitting without a new upload still sends it.
                to_path_one=mUser.getInfoCardImg1().replace(AYConsts.UPImageUrl, "");
                // The view shows the full stored URL, while only the stripped path is kept for
                // submit.
                CoolGlideUtil.urlInto(this,mUser.getInfoCardImg1(),imgRight);
            }
            if(!TextUtils.isEmpty(mUser.getInfoCardImg2())){
                // For example UPImageUrl + "/certification/a.jpg" is kept as
                // "/certification/a.jpg", and submit rebuilds the full URL from it.
                to_path_two=mUser.getInfoCardImg2().replace(AYConsts.UPImageUrl, "");
                CoolGlideUtil.urlInto(this,mUser.getInfoCardImg2(),imgReverse);
            }
        }
    }

    /**
     * 开始权限检查Activity
     */
    private void startPermissionsActivity() {
        // The permission screen's answer comes back to onActivityResult under REQUEST_CODE.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Both image cases check the permissions first. If any is missing, the permission screen
     * starts and the chooser opens later from onActivityResult, once they are granted.
     */
    @OnClick({R.id.img_right, R.id.img_reverse, R.id.tv_policy, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                // Set before the permission check so the choice survives a detour through the
                // permission screen and is still in place when uploadPhoto and its callbacks read
                // it.
                idRight=true;
                mPermissionsChecker = new PermissionsChecker(this);
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    showPhotoPop();
                }
                break;
            case R.id.img_reverse:
                idRight=false;
                mPermissionsChecker = new PermissionsChecker(this);
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    showPhotoPop();
                }
                break;
            case R.id.tv_policy:
                // Opens the agreement page that cbSelect asks the user to accept.
                startCoolWebViewActivity("经纪人协议","https://m.brokerapp.example/getPromotionerAgreement.htm");
                break;
            case R.id.tv_submit:
                // Checks run in the order name, email, agreement box; the first failure shows a
                // toast and stops. The ID number and the invite field are not checked and may go
                // out empty.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    CoolPublicMethod.Toast(this,"真实姓名不可为空");
                    return;
                }
                if(TextUtils.isEmpty(etEmail.getText().toString())){
                    CoolPublicMethod.Toast(this,"邮箱不可为空");
                    return;
                }
                if(!cbSelect.isChecked()){
                    CoolPublicMethod.Toast(this,"需要同意经纪人协议");
                    return;
                }
                SubmitApplyRequest sub=new SubmitApplyRequest();
                // The customer id is the value stored locally under "uid", the same one
                // uploadPhoto puts into photo paths.
                sub.setCustomerId(CoolSPUtil.getDataFromLoacl(ApplyForManagerActivity.this, "uid").toString());
                sub.setEmail(etEmail.getText().toString());
                sub.setName(etName.getText().toString());
                sub.setIdNum(etVertify.getText().toString());
                // The text of the invite-person field is sent as the phone.
                sub.setPhone(etInvitePerson.getText().toString());
                if(to_path_one!=null){
                    // Example: to_path_one "/certification/x_right.jpg" is sent as
                    // AYConsts.UPImageUrl + "/certification/x_right.jpg".
                    sub.setImage1(AYConsts.UPImageUrl+to_path_one);
                }
                if(to_path_two!=null){
                    sub.setImage2(AYConsts.UPImageUrl+to_path_two);
                }
                AYHttpUtil.SubmitApply(ApplyForManagerActivity.this,sub);
                break;
        }
    }

    /**
     * Any SubmitApplyVO that reaches this subscriber opens the success popup; its content is not
     * read.
     */
    @Subscribe
    public void onEventMainThread(SubmitApplyVO object) {
         initPop();
    }

    //申请成功
    public void initPop() {
        // Builds a full-screen popup centred over the root layout: a tap on the backdrop only
        // closes it, while the confirm button closes it and ends the activity.
        View contentView = getLayoutInflater().inflate(R.layout.pop_apply_success, null);
        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) contentView.findViewById(R.id.tv_tips);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        CoolPublicMethod.setIdentify(this, "审核结果会在3个工作日内发送到您的手机或邮箱，审核期间星河客服人员可能会联系您，请保持电话畅通。", tv_tips, 6, 11, R.style.common_color);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                finish();
            }
        });
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // A background together with setFocusable(true) lets the back key close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityApplyForManager, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Permissions are checked again rather than trusting resultCode; if any are still
                // missing, or no image was clicked yet, nothing opens.
                if (mPermissionsChecker != null && !mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    showPhotoPop();
                }
                break;
            case 101:
                // A result without an intent is ignored; otherwise the local file path under
                // "CAMEAR_PATH" is uploaded.
                if (data != null) {
                    uploadPhoto(data.getStringExtra("CAMEAR_PATH"));
                }
                break;
        }
    }

    /**
     * Uploads a local photo to a new remote path and, on success, records that path for the side
     * idRight names.
     */
    private void uploadPhoto(String s) {
        // The dialog is hidden when progress reaches 100 or when the upload reports failure.
        CoolPublicMethod.showpProgressDialog("", this);
        // only the side being uploaded gets a new path, so the other side's uploaded path is kept
        final String path;
        if(idRight){
            // Example with uid 42: "/certification/certification_<millis>_42_right.jpg"; the
            // timestamp gives each upload its own path, and the second side ends in "_reverse.jpg"
            // instead.
            path = "/certification/" + "certification_" + System.currentTimeMillis() + "_"
                    + CoolSPUtil.getDataFromLoacl(this, "uid") + "_right.jpg";
        }else{
            path = "/certification/" + "certification_" + System.currentTimeMillis() + "_"
                    + CoolSPUtil.getDataFromLoacl(this, "uid") + "_reverse.jpg";
        }
        UPPhotoUpload mUPPhotoUpload = new UPPhotoUpload();
        mUPPhotoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int progress) {
                if (progress == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
            }

            @Override
            public void success(boolean success) {
                if (success) {
                    // The side is chosen by idRight as it stands when this callback runs, while
                    // path is the one built before the upload started.
                    if(idRight){
                        to_path_one = path;
                        CoolGlideUtil.urlInto(ApplyForManagerActivity.this, AYConsts.UPImageUrl + to_path_one, imgRight);
                    }else{
                        to_path_two = path;
                        CoolGlideUtil.urlInto(ApplyForManagerActivity.this, AYConsts.UPImageUrl + to_path_two, imgReverse);
                    }
                } else {
                    // On failure both stored paths stay as they were, so an earlier photo for this
                    // side is still sent on submit.
                    CoolPublicMethod.Toast(ApplyForManagerActivity.this, "上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                }
            }
        });
        if(idRight){
            // Both branches start the same upload of local file s to the path built above; the
            // listener set before this call reports the outcome.
            mUPPhotoUpload.resumeUpload(s, path);
        }else{
            mUPPhotoUpload.resumeUpload(s, path);
        }

    }

    //选择照片框
    public void showPhotoPop() {
        // Shows a bottom-anchored full-screen chooser with camera or gallery, each closing the
        // popup before starting PhotoPicker with a 4:3 crop; the gallery allows one photo without
        // preview, and the backdrop or cancel just close it.
        View contentView = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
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
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .setCropXY(4, 3)
                        .start(ApplyForManagerActivity.this);
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(4, 3)
                        .start(ApplyForManagerActivity.this);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityApplyForManager, Gravity.BOTTOM, 0, 0);
    }
}
