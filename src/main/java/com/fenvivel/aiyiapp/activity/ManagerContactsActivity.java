/*
 * Lists the logged-in user's customers in a list with pinned group headers and a touchable letter
 * index. onCreate binds the views and findViews wires the index and row clicks, then sends a
 * bind-CRM list request for the locally stored "uid". The reply arrives as a GetBindCrmListVO
 * event, and initData turns it into a flat persons list plus an index-to-persons map for the
 * adapter. Touching a letter scrolls to the first person carrying it, and a centred overlay shows
 * the letter for two seconds. A PhoneVO event either asks for the call and phone-state permissions
 * or shows a phone dialog.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.PinnedHeaderListViewAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.view.PinnedHeaderListView;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetBindCrmListVO;
import com.fenvivel.aiyiapp.vo.PhoneVO;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的客户
 */

public class ManagerContactsActivity extends AYBaseActivity {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag_value)
    TextView tvTagValue;
    @BindView(R.id.pinnedheader_listview)
    PinnedHeaderListView pinnedheaderListview;
    @BindView(R.id.letter_index)
    CoolLetterIndexer letterIndex;
    @BindView(R.id.tv_index_center)
    TextView tvIndexCenter;
    @BindView(R.id.activity_contacts)
    LinearLayout activityContacts;
    private PinnedHeaderListViewAdapter<GetBindCrmListVO.DataBean.PersonsBean> adapter;
    /**
     * Shared by showLetter and onPause, so each can cancel the pending runnable that hides the
     * letter overlay.
     */
    private Handler mHandler = new Handler();
    /**
     * A LinkedHashMap, so sections keep the order in which the response lists its groups.
     */
    private LinkedHashMap<String, List<GetBindCrmListVO.DataBean.PersonsBean>> personMpas;
    /**
     * All persons flattened in group order; the letter search and row clicks both index into it.
     */
    private ArrayList<GetBindCrmListVO.DataBean.PersonsBean> persons;
    /**
     * Assigned by initPop and dismissed by that popup's own click listeners.
     */
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_contacts);
        ButterKnife.bind(this);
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
        setmTopTitle("我的客户");
        setEmptyView(pinnedheaderListview);
        letterIndex.setOnTouchLetterChangedListener(new CoolLetterIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int position) {
                // Returns when nothing has loaded yet, or when the data is empty, so touching the
                // index does nothing.
                if(persons==null||persons.size()<=0)
                    return;
                // A linear scan selects the first match. With letters A, A, B, touching "B"
                // selects position 2; a letter with no person leaves the list where it is.
                for (int i = 0; i < persons.size(); i++) {
                    if(TextUtils.equals(persons.get(i).getLetter(),s)){
                        pinnedheaderListview.setSelection(i);
                        return;
                    }
                }
            }

            @Override
            public void onTouchActionUp(String text) {
                // Shows the touched text in the centre overlay when the finger lifts.
                showLetter(text);
            }
        });

        pinnedheaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked position is used directly as an index into persons, and the details
                // screen reads it as the "id" extra.
                bundle.putString("id",persons.get(position).getId());
                startActivity(ManagerContactsDetailsActivity.class,bundle);
            }
        });
        // Runs after both listeners are set, so a reply arriving later finds the list already
        // wired.
        getList();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
    }

    @Subscribe
    public void onEventMainThread(GetBindCrmListVO vo) {
        // Only non-empty data rebuilds the list. A null or empty reply leaves the current list
        // showing.
        if (vo.getData() != null && vo.getData().size() > 0) {
            initData(vo.getData());
        }
    }

    private void getList() {
        UidRequest request = new UidRequest();
        // The customer id is the value stored locally under "uid", converted with toString.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        AYHttpUtil.GetBindCrmList(this,request);
    }

    protected void showLetter(String text) {
        tvIndexCenter.setVisibility(View.VISIBLE);
        tvIndexCenter.setText(text);
        // Clears any earlier hide runnable so a new letter restarts the full 2000 ms timer and is
        // not hidden early.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvIndexCenter.setVisibility(View.GONE);
            }
        }, 2000);
    }

    protected void initData(List<GetBindCrmListVO.DataBean> list) {
        try {
            // Both collections are replaced on every reply rather than appended to.
            persons = new ArrayList<>();
            personMpas = new LinkedHashMap<>();
            // personMpas has just been created empty, so the length is list.size(), one section
            // per group; three groups give three sections.
            String mSections[] = new String[list.size()+personMpas.size()];
            for (int i = 0; i < list.size(); i++) {
                List<GetBindCrmListVO.DataBean.PersonsBean> person = list.get(i).getPersons();
                // Appending each group in turn keeps the persons indexes in the same order as
                // mSections.
                persons.addAll(person);
                // A repeated index value replaces the earlier entry in the map, while persons
                // keeps the people from both groups.
                personMpas.put(list.get(i).getIndex(), person);
                mSections[i] = list.get(i).getIndex();
            }
            // The adapter receives the grouped map, the list view, the letter index and the
            // section names.
            adapter = new PinnedHeaderListViewAdapter<GetBindCrmListVO.DataBean.PersonsBean>(this, personMpas, pinnedheaderListview, letterIndex, mSections, 20, 20);
            // The same adapter also listens to scrolling, alongside supplying the rows.
            pinnedheaderListview.setOnScrollListener(adapter);
            pinnedheaderListview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so a failed build leaves the screen
            // running.
            e.printStackTrace();
        }
    }

    private PermissionsChecker mPermissionsChecker;
    /**
     * Passed with PERMISSIONS when the permission screen is started for a result.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE"
    };

    // 请求缺少的权限
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    @Subscribe
    public void onEventMainThread(final PhoneVO vo) {

        mPermissionsChecker = new PermissionsChecker(this);
        // If the checker reports missing permissions, the request screen opens and no dialog is
        // shown. The phone number is not kept for later.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            // The dialog is anchored to the root layout and uses the phone number from the event.
            CoolPublicMethod.ShowPhoneDialog(this, vo.getPhone(),activityContacts);
        }
    }





    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending hide while paused, so an overlay that is showing stays visible on
        // return.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * Builds a full-screen popup from pop_edit and shows it at once. Tapping the outer layout or
     * the confirm text only dismisses it.
     */
    private void initPop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_edit, null);
        LinearLayout parent = (LinearLayout) popView.findViewById(R.id.parent);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        EditText etTag = (EditText) popView.findViewById(R.id.et_tag);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Makes the popup focusable so its EditText can take input.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityContacts, Gravity.CENTER, 0, 0);
    }
}
