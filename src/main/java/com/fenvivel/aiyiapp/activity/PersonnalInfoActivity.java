/*
 * Shows and edits the signed-in user's profile. It loads the profile from mine/getUserInfo.app,
 * fills the row texts, and copies the same values into one UpdateMeRequest that lives as long as
 * the screen. Each edit path (text editors started for a result, the gender and photo popups, the
 * vocation and district pickers, and the avatar upload) changes a row's text and one field of that
 * shared request, then posts the whole request to mine/updateMe.app. Rows change before the server
 * answers, and a failed update only reports the error without restoring the earlier text. The
 * request must exist before any load response arrives, because setData writes into it.
 */
package com.fenvivel.aiyiapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.EditMyEducationActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMySummaryActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMyTagActivity;
import com.fenvivel.aiyiapp.activity_v2.EditMyWorkActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.common.UPPhotoUpload;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.request.UpdateMeRequest;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.GetVocationsVO;
import com.fenvivel.aiyiapp.vo.PlaceUtilVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.GetRequest;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.pickview.OptionsPickerView;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * setContentLayout, setmTopTitle and the onClickLeft and onRefreshContentView hooks overridden
 * below come from the AYBaseActivity hierarchy.
 */
public class PersonnalInfoActivity extends AYBaseActivity
{

    /**
     * Root of the layout; both the gender popup and the photo popup anchor to it through
     * showAtLocation.
     */
    @BindView(R.id.activity_person_info)
    LinearLayout activityPersonInfo;
    @BindView(R.id.swp)
    PullScrollView swp;
    @BindView(R.id.img_head)
    CoolCircleImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_intr)
    TextView tvIntr;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.linear_set_head)
    LinearLayout linearSetHead;
    @BindView(R.id.linear_nick_name)
    LinearLayout linearNickName;
    @BindView(R.id.linear_gender)
    LinearLayout linearGender;
    @BindView(R.id.linear_intr)
    LinearLayout linearIntr;
    @BindView(R.id.linear_tag)
    LinearLayout linearTag;
    @BindView(R.id.linear_summary)
    LinearLayout linearSummary;
    @BindView(R.id.linear_career)
    LinearLayout linearCareer;
    @BindView(R.id.linear_work)
    LinearLayout linearWork;
    @BindView(R.id.linear_edu)
    LinearLayout linearEdu;
    @BindView(R.id.linear_district)
    LinearLayout linearDistrict;
    /**
     * Current tag list. It is set from the loaded profile or from the tag editor's result, joined
     * with commas for tvTag, spread into FunsBean, and passed back to EditMyTagActivity as its
     * starting list. It is null until the profile or the editor supplies one.
     */
    private ArrayList<String> mDatas_tag;

    /**
     * Request codes for the editor activities. onActivityResult switches on them, so they must
     * stay distinct from each other, from REQUEST_CODE (0) and from the 101 handled for the picked
     * photo.
     */
    private final int NICK_NAME_REQUEST = 1;
    private final int SLOGEN_REQUEST = 2;
    private final int SUMMARY_REQUEST = 3;
    private final int EDU_REQUEST = 4;
    private final int FUN_REQUEST = 5;
    private final int WORK_REQUEST = 6;

    /**
     * Shared snapshot of the profile that every edit mutates and then resends in full. findViews
     * creates it, setData fills it, and each edit path then changes it one field at a time.
     */
    private UpdateMeRequest request;
    /**
     * One field serves both the gender popup and the photo popup. Each builder replaces it, and
     * the dismiss listeners act on whichever popup was built last.
     */
    private PopupWindow pop;

    // ***************************************相机 权限***************************************
    private static final int REQUEST_CODE = 0;
    /**
     * Permissions checked before the photo popup opens. If any is missing, they are requested
     * through PermissionsActivity.
     */
    static final String[] PERMISSIONS = new String[]
    {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Recreated on each click of the avatar row, so it holds nothing between clicks.
     */
    private PermissionsChecker mPermissionsChecker;
    // ***************************************相机 权限***************************************

    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // ButterKnife.bind must run after the layout is set so the @BindView fields resolve, and
        // findViews uses those views, so this order must stay.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_personnal_info);
        ButterKnife.bind(this);

        findViews();

    }

    @Override
    protected void onClickLeft(View v)
    {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView()
    {
        super.onRefreshContentView();

    }

    /**
     * 初始化数据
     */
    private void findViews()
    {
        // Sets up pull-to-refresh, creates the shared request with the stored uid, and starts the
        // first profile load.
        setmTopTitle("个人资料");
        swp.setHeaderViewColor(R.color.black_808080, R.color.black_808080,R.color.line_gray);
        // 加载动画,与其他样式
        swp.setRefreshProgressStyle(23);
        // A pull waits 1000 ms, then calls GetUserInfo and marks the refresh finished right away.
        // The spinner therefore stops once the call is sent, not when its answer arrives.
        swp.setRefreshListener(new PullScrollView.RefreshListener()
        {
            @Override
            public void onRefresh()
            {
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        GetUserInfo();
                        // 刷新完成
                        swp.setRefreshCompleted();
                    }
                }, 1000);            //refresh data here
            }
        });
        swp.refreshWithPull();

        // Created before the direct GetUserInfo call below, and the refresh runnable only fires
        // 1000 ms later, so setData finds request already set.
        request = new UpdateMeRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(PersonnalInfoActivity.this, "uid").toString());

        // 获取用户信息
        GetUserInfo();
    }

    /**
     * EventBus subscriber for PlaceUtilVO; the province list it carries is turned into the
     * three-level district picker.
     */
    @Subscribe
    public void onEventMainThread(PlaceUtilVO event)
    {
        showOptionsDistrict(event.getOProvinceList());
    }

    /**
     * Mirrors the loaded profile into both the row texts and request, so a later single-field edit
     * resends every other field unchanged.
     */
    private void setData(GetUserInfoVO user)
    {

        // An empty or null image URL shows the bundled head icon instead of loading through Glide.
        // request keeps the raw value either way.
        if (!TextUtils.isEmpty(user.getCustomerImg()))
        {
            CoolGlideUtil.urlInto(PersonnalInfoActivity.this, user.getCustomerImg(), imgHead);
        }
        else
        {
            imgHead.setImageResource(R.mipmap.icon_head);
        }
        request.setCustomerImg(user.getCustomerImg());

        tvNickName.setText(user.getCustomerNickName() == null ? "" : user.getCustomerNickName());

        // Stores the profile's mobile number locally under the key "phone" on every load.
        CoolSPUtil.insertDataToLoacl(this, "phone", user.getInfoMobile());

        // Gender codes: "1" shows 男, "2" shows 女, and any other non-empty code shows 保密. An empty
        // or null code leaves tvGender as it was, while request still copies the raw value.
        if (!TextUtils.isEmpty(user.getGender()))
        {
            if ("1".equalsIgnoreCase(user.getGender()))
            {
                tvGender.setText("男");
            }
            else if ("2".equalsIgnoreCase(user.getGender()))
            {
                tvGender.setText("女");
            }
            else
            {
                tvGender.setText("保密");
            }

        }
        request.setGender(user.getGender());

        // coverImg is not shown on this screen but is kept in request, so each update resends it.
        request.setCoverImg(user.getCoverImg());

        tvIntr.setText(user.getSlogan());
        request.setSlogan(user.getSlogan());

        // Joins the tags with commas, so [reading, music, travel] shows "reading,music,travel".
        // mDatas_tag takes the list only when it is non-empty.
        if (user.getFuns() != null && user.getFuns().size() > 0)
        {

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < user.getFuns().size(); i++)
            {
                if (i == 0)
                {
                    sb.append(user.getFuns().get(i));
                }
                else
                {
                    sb.append(",");
                    sb.append(user.getFuns().get(i));
                }
            }

            tvTag.setText(sb.toString());
            mDatas_tag = user.getFuns();
        }

        // Maps list positions 0 to 4 onto fun1 to fun5 and drops any later tags; with seven tags,
        // only the first five are sent. If neither this load nor an earlier one supplied tags,
        // request.funs is left as it was.
        UpdateMeRequest.FunsBean funsBean = new UpdateMeRequest.FunsBean();
        if (mDatas_tag != null && mDatas_tag.size() > 0)
        {
            for (int i = 0; i < mDatas_tag.size(); i++)
            {
                if (i == 0)
                {
                    funsBean.setFun1(mDatas_tag.get(i));
                }
                else if (i == 1)
                {
                    funsBean.setFun2(mDatas_tag.get(i));
                }
                else if (i == 2)
                {
                    funsBean.setFun3(mDatas_tag.get(i));
                }
                else if (i == 3)
                {
                    funsBean.setFun4(mDatas_tag.get(i));
                }
                else if (i == 4)
                {
                    funsBean.setFun5(mDatas_tag.get(i));
                }
            }
            request.setFuns(funsBean);
        }

        // tvSummary shows only the title. Both the title and the full description go into request
        // so the summary editor can prefill them.
        if (user.getDescInfo() != null)
        {
            tvSummary.setText(user.getDescInfo().getDescTitle());

            UpdateMeRequest.DescInfoBean descInfoBean = new UpdateMeRequest.DescInfoBean();
            descInfoBean.setDescTitle(user.getDescInfo().getDescTitle());
            descInfoBean.setDesc(user.getDescInfo().getDesc());
            request.setDescInfo(descInfoBean);
        }


        tvCareer.setText(user.getVocation());
        // Concatenation turns vocationId into a String, the same form the career picker stores
        // through setVocation.
        request.setVocation(user.getVocationId() + "");

        if (user.getWorkInfo() != null)
        {
            // Java string concatenation prints a null part as "null"; company "Shop" with post
            // null shows "Shop-null". The education and district rows below are joined the same
            // way.
            tvWork.setText(user.getWorkInfo().getCompany() + "-" + user.getWorkInfo().getPost());

            UpdateMeRequest.WorkInfoBean workInfoBean = new UpdateMeRequest.WorkInfoBean();
            workInfoBean.setCompany(user.getWorkInfo().getCompany());
            workInfoBean.setPost(user.getWorkInfo().getPost());
            request.setWorkInfo(workInfoBean);
        }

        if (user.getEduInfo() != null)
        {
            tvEdu.setText(user.getEduInfo().getUniversity() + "-" + user.getEduInfo().getCollege());

            UpdateMeRequest.EduInfoBean eduInfoBean = new UpdateMeRequest.EduInfoBean();
            eduInfoBean.setUniversity(user.getEduInfo().getUniversity());
            eduInfoBean.setCollege(user.getEduInfo().getCollege());
            eduInfoBean.setDiploma(user.getEduInfo().getDiploma());
            request.setEduInfo(eduInfoBean);
        }

        // Only here, when an address is present, does a load also post the rebuilt request through
        // UpdateMe. Without an address, the load only updates the screen and request.
        if (user.getAddress() != null)
        {
            tvDistrict.setText(user.getAddress().getProvinceName() + "-" + user.getAddress().getCityName() + "-" + user.getAddress().getCountyName());

            // The row shows the names, but request stores the province, city and county ids, which
            // is what the district picker also stores.
            UpdateMeRequest.AddressBean addressBean = new UpdateMeRequest.AddressBean();
            addressBean.setProvince(user.getAddress().getProvince());
            addressBean.setCity(user.getAddress().getCity());
            addressBean.setCounty(user.getAddress().getCounty());
            request.setAddress(addressBean);

            // 更新个人信息
            UpdateMe(request);
        }

    }


    // ***************************************相机 权限***************************************

    /**
     * 申请权限页
     */
    private void startPermissionsActivity()
    {
        // Opens the permission screen for PERMISSIONS. A RESULT_OK from it returns under
        // REQUEST_CODE and opens the photo popup.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch runs only on RESULT_OK, so a cancelled editor, picker or permission screen
        // changes neither the rows nor request.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // 相机权限
                case REQUEST_CODE:
                    showPhotoPop();
                    break;
                // Each text editor returns its value in the "content" extra. The row and request
                // are set before UpdateMe, so a failed update does not restore the old text.
                case NICK_NAME_REQUEST:
                    tvNickName.setText(data.getStringExtra("content"));
                    request.setCustomerNickName(data.getStringExtra("content"));

                    // 更新个人信息
                    UpdateMe(request);
                    break;
                case SLOGEN_REQUEST:
                    tvIntr.setText(data.getStringExtra("content"));
                    request.setSlogan(data.getStringExtra("content"));

                    // 更新个人信息
                    UpdateMe(request);
                    break;
                case SUMMARY_REQUEST:
                    // The summary editor returns "title" and "summary". Only the title goes on the
                    // row; both go into a new DescInfoBean.
                    tvSummary.setText(data.getStringExtra("title"));

                    final UpdateMeRequest.DescInfoBean descInfoBean = new UpdateMeRequest.DescInfoBean();
                    descInfoBean.setDescTitle(data.getStringExtra("title"));
                    descInfoBean.setDesc(data.getStringExtra("summary"));
                    request.setDescInfo(descInfoBean);

                    // 更新个人信息
                    UpdateMe(request);
                    break;
                case EDU_REQUEST:
                    // The education editor returns "school", "pro" and "degree", mapped to
                    // university, college and diploma. The row shows school-pro.
                    tvEdu.setText(data.getStringExtra("school") + "-" + data.getStringExtra("pro"));

                    final UpdateMeRequest.EduInfoBean eduInfoBean = new UpdateMeRequest.EduInfoBean();
                    eduInfoBean.setUniversity(data.getStringExtra("school"));
                    eduInfoBean.setCollege(data.getStringExtra("pro"));
                    eduInfoBean.setDiploma(data.getStringExtra("degree"));
                    request.setEduInfo(eduInfoBean);

                    // 更新个人信息
                    UpdateMe(request);
                    break;
                case FUN_REQUEST:

                    // mDatas_tag is replaced before the check. A null or empty result therefore
                    // leaves tvTag and request.funs unchanged, while the next tag editor starts
                    // from that null or empty list.
                    mDatas_tag = data.getStringArrayListExtra("content");

                    if (mDatas_tag == null || mDatas_tag.size() <= 0)
                    {
                        return;
                    }

                    // Uses the same joining and fun1-to-fun5 mapping as setData. For example, [a,
                    // b, c] shows "a,b,c" and fills only fun1 to fun3.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mDatas_tag.size(); i++)
                    {
                        if (i == 0)
                        {
                            sb.append(mDatas_tag.get(i));
                        }
                        else
                        {
                            sb.append(",");
                            sb.append(mDatas_tag.get(i));
                        }
                    }

                    tvTag.setText(sb.toString());

                    UpdateMeRequest.FunsBean funsBean = new UpdateMeRequest.FunsBean();
                    for (int i = 0; i < mDatas_tag.size(); i++)
                    {
                        if (i == 0)
                        {
                            funsBean.setFun1(mDatas_tag.get(i));
                        }
                        else if (i == 1)
                        {
                            funsBean.setFun2(mDatas_tag.get(i));
                        }
                        else if (i == 2)
                        {
                            funsBean.setFun3(mDatas_tag.get(i));
                        }
                        else if (i == 3)
                        {
                            funsBean.setFun4(mDatas_tag.get(i));
                        }
                        else if (i == 4)
                        {
                            funsBean.setFun5(mDatas_tag.get(i));
                        }
                    }
                    request.setFuns(funsBean);

                    // 更新个人信息
                    UpdateMe(request);

                    break;
                case WORK_REQUEST:
                    // The work editor reuses the "title" and "summary" extras for company and
                    // post, the same keys onViewClicked sends it.
                    tvWork.setText(data.getStringExtra("title") + "-" + data.getStringExtra("summary"));

                    final UpdateMeRequest.WorkInfoBean workInfoBean = new UpdateMeRequest.WorkInfoBean();
                    workInfoBean.setCompany(data.getStringExtra("title"));
                    workInfoBean.setPost(data.getStringExtra("summary"));
                    request.setWorkInfo(workInfoBean);

                    // 更新个人信息
                    UpdateMe(request);
                    break;
                // 拍照或选图返回
                case 101:
                    // The local image path comes in the "CAMEAR_PATH" extra. request only changes
                    // after the upload reports success.
                    uploadPhoto(data.getStringExtra("CAMEAR_PATH"));
                    break;
            }
        }
    }

    /**
     * Remote path of the latest upload. The upload callback reads it when the upload ends, and
     * each uploadPhoto call overwrites it.
     */
    private String to_path;

    /**
     * 上传头像
     */
    private void uploadPhoto(String data)
    {

        // Builds the remote path from the current time and the stored uid; at millisecond time
        // 123456789 with uid 42, it is /head/head_123456789_42.jpg.
        to_path = "/head/head_" + System.currentTimeMillis() + "_" + CoolSPUtil.getDataFromLoacl(PersonnalInfoActivity.this, "uid") + ".jpg";

        UPPhotoUpload upPhotoUpload = new UPPhotoUpload();
        upPhotoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener()
        {
            @Override
            public void progress(int progress)
            {
                // The progress dialog is hidden once progress reaches exactly 100, or in the
                // failure branch below.
                if (progress == 100)
                {
                    CoolPublicMethod.hideProgressDialog();
                }
            }

            @Override
            public void success(boolean state)
            {
                if (state)
                {
                    // The stored avatar URL is AYConsts.UPImageUrl followed by to_path. It is
                    // displayed and also sent in full through UpdateMe.
                    CoolGlideUtil.urlInto(PersonnalInfoActivity.this, AYConsts.UPImageUrl + to_path, imgHead);

                    request.setCustomerImg(AYConsts.UPImageUrl + to_path);
                    // 更新个人信息
                    UpdateMe(request);
                }
                else
                {
                    CoolPublicMethod.Toast(PersonnalInfoActivity.this, "上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                }
            }
        });

        // resumeUpload takes the local file path and the remote to_path. The listener is attached
        // first so that progress and the result reach this screen.
        upPhotoUpload.resumeUpload(data, to_path);

    }

    /**
     * 选者性别 pop
     */
    public void initGenderPop()
    {
        // Builds a new full-screen popup on each call. Checking a radio button sets the row and
        // request gender, sends the update and closes the popup; tapping the background only
        // closes it.
        View contentView = getLayoutInflater().inflate(R.layout.pop_select_gender, null);

        LinearLayout linearPop = (LinearLayout) contentView.findViewById(R.id.parent);
        final RadioButton rdbtMan = (RadioButton) contentView.findViewById(R.id.rdbt_man);
        final RadioButton rdbtWoman = (RadioButton) contentView.findViewById(R.id.rdbt_woman);

        linearPop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pop.dismiss();
            }
        });

        rdbtMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // Only the change to checked acts, so the other button being unchecked does not
                // send a second update.
                if (b)
                {
                    tvGender.setText("男");
                    request.setGender("1");

                    // 更新个人信息
                    UpdateMe(request);

                    pop.dismiss();
                }
            }
        });

        rdbtWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (b)
                {
                    tvGender.setText("女");
                    request.setGender("2");

                    // 更新个人信息
                    UpdateMe(request);

                    pop.dismiss();
                }
            }
        });

        // pop is assigned after the listeners are created, but they read it only when clicked, so
        // it is set by then.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //点击外面关闭pop
        pop.showAtLocation(activityPersonInfo, Gravity.CENTER, 0, 0);

    }

    @OnClick(
            {
                    R.id.linear_set_head,
                    R.id.linear_nick_name,
                    R.id.linear_gender,
                    R.id.linear_intr,
                    R.id.linear_tag,
                    R.id.linear_summary,
                    R.id.linear_career,
                    R.id.linear_work,
                    R.id.linear_edu,
                    R.id.linear_district
            })
    public void onViewClicked(View view)
    {
        // Routes each profile row. Text rows start an editor for a result, gender opens the popup,
        // career fetches vocations first, and district asks AYHttpUtil.PlaceUtil for region data.
        switch (view.getId())
        {
            case R.id.linear_set_head:

                // 动态申请相机 权限
                mPermissionsChecker = new PermissionsChecker(PersonnalInfoActivity.this);
                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS))
                {
                    // If any camera or storage permission is missing, the permission screen runs
                    // first, and the photo popup opens later from onActivityResult instead of
                    // here.
                    startPermissionsActivity();
                }
                else
                {
                    showPhotoPop();
                }

                break;
            case R.id.linear_nick_name:

                startActivityForResult(new Intent(PersonnalInfoActivity.this, InputTextActivity.class)
                        .putExtra("title", "编辑昵称"), NICK_NAME_REQUEST);
                break;
            case R.id.linear_gender:

                initGenderPop();

                break;
            case R.id.linear_intr:

                startActivityForResult(new Intent(PersonnalInfoActivity.this, InputTextActivity.class)
                        .putExtra("title", "编辑专属签名"), SLOGEN_REQUEST);
                break;
            case R.id.linear_tag:


                // Passes the current tag list, which is null before any tags have been loaded or
                // returned.
                startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMyTagActivity.class)
                        .putStringArrayListExtra("tag", mDatas_tag), FUN_REQUEST);

                break;
            case R.id.linear_summary:

                // Prefills the editor from request rather than from the row, so it gets the full
                // description and not only the title shown.
                if (request.getDescInfo() != null)
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMySummaryActivity.class)
                            .putExtra("title", request.getDescInfo().getDescTitle())
                            .putExtra("summary", request.getDescInfo().getDesc()), SUMMARY_REQUEST);
                }
                else
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMySummaryActivity.class), SUMMARY_REQUEST);
                }

                break;
            case R.id.linear_career:

                // The career picker is built only after the vocation list arrives; nothing opens
                // if the call fails.
                GetVocations();

                break;
            case R.id.linear_work:

                // The work editor receives company and post under the same "title" and "summary"
                // keys it returns.
                if (request.getWorkInfo() != null)
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMyWorkActivity.class)
                            .putExtra("title", request.getWorkInfo().getCompany())
                            .putExtra("summary", request.getWorkInfo().getPost()), WORK_REQUEST);
                }
                else
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMyWorkActivity.class), WORK_REQUEST);
                }

                break;
            case R.id.linear_edu:

                if (request.getEduInfo() != null)
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMyEducationActivity.class)
                            .putExtra("school", request.getEduInfo().getUniversity())
                            .putExtra("pro", request.getEduInfo().getCollege())
                            .putExtra("degree", request.getEduInfo().getDiploma()), EDU_REQUEST);
                }
                else
                {
                    startActivityForResult(new Intent(PersonnalInfoActivity.this, EditMyEducationActivity.class), EDU_REQUEST);
                }

                break;
            case R.id.linear_district:

                // The district picker is not opened here; it opens from the PlaceUtilVO
                // subscriber.
                AYHttpUtil.PlaceUtil(this);

                break;
        }
    }

    //拍照
    public void showPhotoPop()
    {
        // Bottom popup offering camera or gallery. Both paths close the popup before starting
        // PhotoPicker and crop to a 1:1 square; the gallery is limited to one photo without
        // preview.
        View contentView = getLayoutInflater().inflate(R.layout.pop_select_photos, null);

        LinearLayout linearPop = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView tvCamera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_photo);

        linearPop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pop.dismiss();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pop.dismiss();
                PhotoPicker.builder()
                        // 呼叫相机
                        .setOpenCamera(true)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(PersonnalInfoActivity.this);

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pop.dismiss();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pop.dismiss();
                // 从相册选取
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(PersonnalInfoActivity.this);

            }

        });

        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //点击外面关闭pop
        pop.showAtLocation(activityPersonInfo, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shared by the district and vocation pickers; each picker method replaces it with a new
     * instance.
     */
    private OptionsPickerView pvOptions;

    // 选择区域
    private void showOptionsDistrict(List<PlaceUtilVO.OProvinceListBean> mDatas)
    {
        // Builds parallel lists for the picker to index: options1Items[i] is province i,
        // options2Items[i][j] is city j of that province, and options3Items[i][j][k] is county k
        // of that city.
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        //选项1
        for (int i = 0; i < mDatas.size(); i++)
        {
            options1Items.add(mDatas.get(i).getProvinceName());

            ArrayList<String> options2Items_City = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_County = new ArrayList<>();
            //选项2
            for (int j = 0; j < mDatas.get(i).getCity().size(); j++)
            {
                options2Items_City.add(mDatas.get(i).getCity().get(j).getCityName());

                //选项3
                ArrayList<String> options3Items_County_item = new ArrayList<>();
                for (int k = 0; k < mDatas.get(i).getCity().get(j).getOCountyList().size(); k++)
                {
                    options3Items_County_item.add(mDatas.get(i).getCity().get(j).getOCountyList().get(k).getCountyName());
                }
                options3Items_County.add(options3Items_County_item);
            }
            options2Items.add(options2Items_City);
            options3Items.add(options3Items_County);
        }

        //条件选择器
        pvOptions = new OptionsPickerView(PersonnalInfoActivity.this);
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);


        pvOptions.setTextSize(18);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3)
            {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);

                tvDistrict.setText(tx);

                final UpdateMeRequest.AddressBean addressBean = new UpdateMeRequest.AddressBean();
                // Concatenation turns the ids into Strings, matching the address ids setData
                // copies from the profile.
                addressBean.setProvince(mDatas.get(options1).getProvinceId() + "");
                addressBean.setCity(mDatas.get(options1).getCity().get(option2).getCityId() + "");
                addressBean.setCounty(mDatas.get(options1).getCity().get(option2).getOCountyList().get(options3).getCountyId() + "");
                request.setAddress(addressBean);

                // 更新个人信息
                UpdateMe(request);

            }
        });
        pvOptions.show();
    }

    //选择行业
    private void showOptions(final List<GetVocationsVO.DataBean> mDatasCarrer)
    {
        // Two levels: options1Items[i] is group i's menus text, and options2Items[i][j] is the
        // name of that group's vocation j. The listener ignores its third index.
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

        for (int i = 0; i < mDatasCarrer.size(); i++)
        {
            options1Items.add(mDatasCarrer.get(i).getMenus());

            ArrayList<String> options2Items_Industry = new ArrayList<>();

            ArrayList<ArrayList<String>> options3Items_xx = new ArrayList<>();

            for (int j = 0; j < mDatasCarrer.get(i).getVocations().size(); j++)
            {
                options2Items_Industry.add(mDatasCarrer.get(i).getVocations().get(j).getVocationName());
            }

            options2Items.add(options2Items_Industry);
        }

        //条件选择器
        pvOptions = new OptionsPickerView(PersonnalInfoActivity.this);
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("选择行业");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目

        pvOptions.setSelectOptions(0, 0, 0);


        pvOptions.setTextSize(18);
        //返回的分别是选中位置
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3)
            {

                String tx = options1Items.get(option1)
                        + "-" + options2Items.get(option1).get(option2);

                // The row shows group-vocation text, while request stores the vocation's id;
                // indices (0, 3) pick vocation 3 of group 0.
                tvCareer.setText(tx);

                // 赋值vocationId
                request.setVocation(mDatasCarrer.get(option1).getVocations().get(option2).getId());
                // 更新个人信息
                UpdateMe(request);
            }
        });
        pvOptions.show();
    }

    /**
     * 获取行业
     */
    public void GetVocations()
    {

        // A GET with no body. A null response returns after the dialog is hidden, an errcode of
        // "00000" (compared case-insensitively) opens the picker, and any other errcode or a
        // transport failure goes to AYHttpUtil.resultCode.
        CoolHttp.BASE(new GetRequest("mine/getVocations.app"))
                .request(new ACallback<GetVocationsVO>()
                {
                    @Override
                    public void onSuccess(GetVocationsVO response)
                    {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();

                        if (response == null)
                        {
                            return;
                        }

                        if (response.getErrcode().equalsIgnoreCase("00000"))
                        {
                            // 处理数据


                            showOptions(response.getData());


                        }
                        else
                        {
                            AYHttpUtil.resultCode(PersonnalInfoActivity.this, response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg)
                    {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + "," + "errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(PersonnalInfoActivity.this, errorCode + "", errorMsg);
                    }
                });

    }

    /**
     * 获取用户信息
     */
    public void GetUserInfo()
    {

        UidRequest requestVO = new UidRequest();
        // The profile is looked up by the uid in local storage, the same value findViews puts into
        // request's customerId.
        requestVO.setCustomerId(CoolSPUtil.getDataFromLoacl(PersonnalInfoActivity.this, "uid").toString());

        CoolHttp.BASE(new PostRequest("mine/getUserInfo.app")
                .setJson(GsonUtil.gson().toJson(requestVO)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>()
                {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> response)
                    {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();

                        if (response == null)
                        {
                            return;
                        }

                        // Only errcode "00000" fills the screen through setData. Other codes go to
                        // AYHttpUtil.resultCode and leave the rows as they were.
                        if (response.getErrcode().equalsIgnoreCase("00000"))
                        {
                            // 处理数据

                            setData(response.getData());

                        }
                        else
                        {
                            AYHttpUtil.resultCode(PersonnalInfoActivity.this, response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg)
                    {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + "," + "errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(PersonnalInfoActivity.this, errorCode + "", errorMsg);
                    }
                });

    }

    /**
     * 更新个人信息
     */
    public void UpdateMe(UpdateMeRequest requestVO)
    {

        // Serialises the whole request to JSON each time, so every edit also resends all other
        // fields held in request.
        CoolHttp.BASE(new PostRequest("mine/updateMe.app")
                .setJson(GsonUtil.gson().toJson(requestVO)))
                .request(new ACallback<BaseResulty>()
                {
                    @Override
                    public void onSuccess(BaseResulty response)
                    {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();

                        if (response == null)
                        {
                            return;
                        }

                        // Success is silent because the rows were already changed. Only a
                        // non-"00000" errcode or a transport failure is reported.
                        if (!response.getErrcode().equalsIgnoreCase("00000"))
                        {
                            AYHttpUtil.resultCode(PersonnalInfoActivity.this, response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg)
                    {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + "," + "errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(PersonnalInfoActivity.this, errorCode + "", errorMsg);
                    }
                });

    }


}
