package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetExhibitionInfoRequest;
import com.fenvivel.aiyiapp.vo.AddPlanSuccessVO;
import com.fenvivel.aiyiapp.vo.GetExhibitionInfoVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's plan for an exhibition (extra "exhibition"): its title, time and address. An
 * exhibition not yet in the plan is added to it on the server, and AddPlanSuccessVO tells the
 * exhibition page.
 */
public class ExhibitionScheduleActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_exhibition_schedule);
        setmTopTitle("我的行程");
        GetExhibitionInfoVO.OExhibitionBean exhibition =
                (GetExhibitionInfoVO.OExhibitionBean) getIntent().getSerializableExtra("exhibition");
        ((TextView) findViewById(R.id.tv_title)).setText(exhibition.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(exhibition.getTime());
        ((TextView) findViewById(R.id.tv_address)).setText(exhibition.getAddress() + " " + exhibition.getAddressInfo());
        if (!exhibition.getIsPlan().equals("1")) {
            AddPlan(exhibition.getId());
        }
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    public void AddPlan(String id) {
        String uid = CoolSPUtil.getDataFromLoacl(this, "uid").toString();
        if (TextUtils.isEmpty(uid)) {
            startActivity(LoginActivity.class);
            return;
        }
        // The plan endpoint takes the same fields as the exhibition's own request.
        GetExhibitionInfoRequest request = new GetExhibitionInfoRequest();
        request.setCustomerId(uid);
        request.setId(id);
        CoolHttp.BASE(new PostRequest("exhibit/addPlan.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty resulty) {
                        CoolPublicMethod.hideProgressDialog();
                        if (resulty == null) {
                            return;
                        }
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            CoolPublicMethod.Toast(ExhibitionScheduleActivity.this, "已加入行程");
                            EventBus.getDefault().post(new AddPlanSuccessVO());
                        } else {
                            AYHttpUtil.resultCode(ExhibitionScheduleActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(ExhibitionScheduleActivity.this, "" + errorCode, errorMsg);
                    }
                });
    }
}
