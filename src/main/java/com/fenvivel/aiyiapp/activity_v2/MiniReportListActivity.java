/*
 * Shows the signed-in user's promoted customers as a letter-grouped list with pinned headers, and
 * lets the user edit a customer's remark. onCreate binds the views and calls findViews, which
 * wires the side letter indexer and sends the getMyPromoters POST. A successful reply goes to
 * initData, which flattens the groups into persons and keys them by index letter in personMpas for
 * the adapter. EventBus events open either a call dialog, after a permission check, or the
 * floating remark editor. editPosition carries the tapped index from opening the editor to its
 * callbacks and on to UpdateRemark, which changes the local bean only after the server reports
 * success.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.adapter.MiniReportListAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMyPromotersRequest;
import com.fenvivel.aiyiapp.request.UpdateRemarkRequest;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.view.PinnedHeaderListView;
import com.fenvivel.aiyiapp.vo.GetMyPromotersVO;
import com.fenvivel.aiyiapp.vo.MiniTipsVO;
import com.fenvivel.aiyiapp.vo.PhoneVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.floatingeditor.DefaultEditorHolder;
import com.njcool.lzccommon.view.floatingeditor.EditorCallback;
import com.njcool.lzccommon.view.floatingeditor.EditorHolder;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MiniReportListActivity extends AYBaseActivity {
    @BindView(R.id.pinnedheader_listview)
    PinnedHeaderListView pinnedheaderListview;
    @BindView(R.id.letter_index)
    CoolLetterIndexer letterIndex;
    private MiniReportListAdapter<GetMyPromotersVO.DataBean.PersonsBean> adapter;
    @BindView(R.id.tv_index_center)
    TextView tvIndexCenter;
    private Handler mHandler = new Handler();
    /**
     * Flat list of every person, in server group order; it is null until the first successful
     * load, and both the letter indexer and editPosition index into it.
     */
    private ArrayList<GetMyPromotersVO.DataBean.PersonsBean> persons;
    /**
     * A LinkedHashMap keeps the groups in the order the server sent them, so the map's iteration
     * matches the order of the letters array built alongside it.
     */
    private LinkedHashMap<String, List<GetMyPromotersVO.DataBean.PersonsBean>> personMpas;
    /**
     * Index into persons of the entry whose remark is being edited; it is set when a MiniTipsVO
     * arrives and read later by the editor callbacks.
     */
    private int editPosition = 0;
    @BindView(R.id.rel_list)
    RelativeLayout relList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mini_report_list);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    private void findViews() {
        setmTopTitle("小程序推广列表");
        setEmptyView(pinnedheaderListview);
        letterIndex.setOnTouchLetterChangedListener(new CoolLetterIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int position) {
                // Before the first load, or after an empty one, persons is null or empty, so
                // touching the indexer does nothing.
                if (persons == null || persons.size() <= 0) return;
                // Selects the first person whose letter equals the touched one; if no person has
                // that letter, the list does not move.
                for (int i = 0; i < persons.size(); i++) {
                    if (TextUtils.equals(persons.get(i).getLetter(), s)) {
                        pinnedheaderListview.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onTouchActionUp(String s) {
                showLetter(s);
            }
        });
        GetMyPromoters();
    }

    /**
     * Calling removeCallbacksAndMessages first cancels the hide posted by an earlier touch, so
     * each newly shown letter stays on screen for the full 2000 ms.
     */
    protected void showLetter(String s) {
        tvIndexCenter.setVisibility(View.VISIBLE);
        tvIndexCenter.setText(s);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvIndexCenter.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Rebuilds all list state from the server groups; for example, groups "A" with 3 persons and
     * "B" with 2 give persons 5 entries, letters {"A","B"}, and a map of A→3 and B→2. personMpas
     * is still empty when letters is sized, so its length equals dataBean.size(). Any exception is
     * only printed, which can leave persons partly filled and the old adapter in place.
     */
    protected void initData(List<GetMyPromotersVO.DataBean> dataBean) {
        try {
            persons = new ArrayList<>();
            personMpas = new LinkedHashMap();
            String letters[] = new String[dataBean.size() + personMpas.size()];
            for (int i = 0; i < dataBean.size(); i++) {
                List<GetMyPromotersVO.DataBean.PersonsBean> persons1 = dataBean.get(i).getPersons();
                persons.addAll(persons1);
                personMpas.put(dataBean.get(i).getIndex(), persons1);
                letters[i] = dataBean.get(i).getIndex();
            }

            adapter = new MiniReportListAdapter(MiniReportListActivity.this, personMpas, pinnedheaderListview, letterIndex, letters, 20, 20);//调用重写后的adapter
            // The same adapter object also serves as the list's scroll listener, so it receives
            // every scroll event.
            pinnedheaderListview.setOnScrollListener(adapter);
            pinnedheaderListview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending hide of the center letter so that it does not run while the activity
        // is paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Both permissions must be granted before the call dialog is shown; lacksPermissions is
     * checked against this whole array.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE
    };
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final int REQUEST_CODE = 0; // 请求码
    @Subscribe
    public void onEventMainThread(PhoneVO vo) {
        mPermissionsChecker = new PermissionsChecker(this);
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            CoolPublicMethod.ShowPhoneDialog(MiniReportListActivity.this,vo.getPhone(),relList);
        }
    }
    @Subscribe
    public void onEventMainThread(MiniTipsVO vo) {
        // The position must be stored before the editor opens, because onAttached and onSubmit
        // read editPosition rather than the event.
        editPosition = vo.getPosition();
        FloatEditorActivity.openEditor(this, editorCallback1, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content));
    }
    EditorCallback editorCallback1 = new EditorCallback() {

        @Override
        public void onCancel() {
            CoolPublicMethod.Toast(MiniReportListActivity.this, "取消");
        }

        @Override
        public void onSubmit(String content) {
            // Empty input shows a toast and sends no request, so an existing remark cannot be
            // cleared through this editor.
            if (TextUtils.isEmpty(content)) {
                CoolPublicMethod.Toast(MiniReportListActivity.this, "无内容");
                return;
            }
            CoolPublicMethod.hintKbTwo(MiniReportListActivity.this);
            UpdateRemark(editPosition,content);
        }

        // Pre-fills the remark field. A null remark leaves the field empty.
        @Override
        public void onAttached(ViewGroup viewGroup) {
            ((TextView) viewGroup.findViewById(DefaultEditorHolder.DEFAULT_TITLE)).setText("备注");
            ((EditText) viewGroup.findViewById(R.id.et_content)).setText(persons.get(editPosition).getRemark() == null ? "" : "" + persons.get(editPosition).getRemark());
        }
    };
    /**
     * Reads the customer id from local storage under "uid". An errcode of "00000", compared
     * ignoring case, with non-empty data fills the list. Success with no data only shows a toast
     * and leaves the list as it was. Other errcodes and transport failures both go to
     * AYHttpUtil.resultCode.
     */
    public void GetMyPromoters() {
        GetMyPromotersRequest req = new GetMyPromotersRequest();
        req.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());

        CoolHttp.BASE(new PostRequest("indexMini/getMyPromoters.app").setJson(GsonUtil.gson().toJson(req))).request(new ACallback<GetMyPromotersVO>() {
            public void onSuccess(GetMyPromotersVO data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null)
                    return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        initData(data.getData());

                    } else {
                        CoolPublicMethod.Toast(MiniReportListActivity.this, "暂无客户，加油哦~");
                    }
                } else {
                    AYHttpUtil.resultCode(MiniReportListActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(MiniReportListActivity.this, "" + errorCode, errorMsg);
            }
        });
    }
    /**
     * position is captured as final, so the success callback updates the same entry even if
     * editPosition changes before the reply arrives. persons.addAll stored the same bean objects
     * that the personMpas lists hold, so setRemark on the bean changes what the adapter shows once
     * it is notified.
     */
    public void UpdateRemark(final int position,final String remark){
        UpdateRemarkRequest req = new UpdateRemarkRequest();
        // The id is sent as a string, built by concatenating it onto "".
        req.setId(""+persons.get(position).getId());
        req.setRemark(remark);
        CoolHttp.BASE(new PostRequest("indexMini/updateRemark.app").setJson(GsonUtil.gson().toJson(req))).request(new ACallback<BaseResulty>() {
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null)
                    return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    persons.get(position).setRemark(remark);
                    adapter.notifyDataSetChanged();
                } else {
                    AYHttpUtil.resultCode(MiniReportListActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(MiniReportListActivity.this, "" + errorCode, errorMsg);
            }
        });

    }
}
