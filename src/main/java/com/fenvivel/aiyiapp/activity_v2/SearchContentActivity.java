/*
 * Search entry screen: it shows hot search terms fetched from the server and past terms read from
 * a local database through DBManager, and sends a chosen or typed term to
 * SearchContentResultActivity as the "key" extra. findViews runs once from onCreate after view
 * binding. It opens the database, wires the tag and editor listeners, loads history with select
 * and starts the hot-term request. The history list and its delete icon are rebuilt by select
 * after every change, while the hot list is filled later by the network callback. Only a term
 * typed and submitted from the keyboard is stored as history.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.db.DBManager;
import com.fenvivel.aiyiapp.db.Historys;
import com.fenvivel.aiyiapp.vo.GetHotSearchVO;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.request.GetRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchContentActivity extends AYBaseActivity {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_hot)
    CoolTagFlowLayout flHot;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.fl_history)
    CoolTagFlowLayout flHistory;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.rcv_results)
    RecyclerView rcvResults;
    /**
     * Category under which history rows are stored and queried; nothing here reassigns it, so
     * every insert and select uses "artist".
     */
    private String type = "artist";
    private DBManager dbManager;
    /**
     * Stays null until the hot-search response arrives; the hot tag click listener reads from this
     * field, so it must hold the same list the adapter draws.
     */
    private List<String> mDatas_hot;
    /**
     * Replaced on every select call; the history tag click listener indexes into it, so its
     * positions match the adapter built from the same list.
     */
    private List<Historys> mDatas_history;
    /**
     * Kept as a field so the network callback can hand new data to this same adapter instance and
     * refresh it.
     */
    private TagAdapter adapter_tag;//热门搜索
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        // Must come first, because select and insert2DB both use dbManager, which open creates.
        open();//打开数据库连接

        // Built while the hot list is still null; GetHotSearch later supplies the real list
        // through setmTagDatas.
        adapter_tag = new TagAdapter<String>(mDatas_hot) {

            @Override
            public View getView(CoolFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_search,
                        flHot, false);
                tv.setText(s);
                return tv;
            }

        };
        flHot.setAdapter(adapter_tag);
        flHot.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                // Hides the soft keyboard before leaving the screen.
                CoolPublicMethod.hintKbTwo(SearchContentActivity.this);
                // 跳转到result页面
                Intent intent = new Intent();
                intent.setClass(SearchContentActivity.this, SearchContentResultActivity.class);
                intent.putExtra("key", mDatas_hot.get(position));
                startActivity(intent);
                // Finishing here keeps this screen off the back stack, so pressing back on the
                // results does not return to it.
                finish();
                return true;
            }
        });
        flHistory.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                CoolPublicMethod.hintKbTwo(SearchContentActivity.this);
                // 跳转到result页面
                Intent intent = new Intent();
                intent.setClass(SearchContentActivity.this, SearchContentResultActivity.class);
                // Tapping a history term does not store it again; only the keyboard search path
                // calls insert2DB.
                intent.putExtra("key", mDatas_history.get(position).getName());
                startActivity(intent);
                finish();
                return true;
            }
        });
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search
                // key starts a search.
                if (i == 3) {
                    // The text is read fresh from the field on each use; an empty field shows a
                    // prompt toast and the screen stays open.
                    if (!TextUtils.isEmpty(etKey.getText().toString())) {
                        CoolPublicMethod.hintKbTwo(SearchContentActivity.this);
                        //保存搜索记录
                        insert2DB(type,etKey.getText().toString());
                        //跳转到搜索结果界面
                        Intent intent = new Intent(SearchContentActivity.this,
                                SearchContentResultActivity.class);
                        intent.putExtra("key",etKey.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        CoolPublicMethod.Toast(SearchContentActivity.this, "请输入搜索内容");
                    }
                }
                // Returns true for every action id, so the editor's default action handling never
                // runs.
                return true;
            }
        });
        // All three callbacks are empty, so typing alone changes nothing on screen.
        etKey.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Stored history is loaded before the hot-term request is sent, so it is shown while the
        // network call is pending.
        select(type);
        //热搜接口
        GetHotSearch();
    }

    /**
     * Both ids are routed here by the view binding class, which tells them apart only by view id.
     */
    @OnClick({R.id.img_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Clears stored data through dbManager.deleteAllData; select then rebuilds the
                // history adapter and sets the icon's visibility again.
                dbManager.deleteAllData();
                select(type);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 创建数据库
     */
    public void open() {
        // Opens the connection that onDestroy later closes.
        dbManager = new DBManager(this);
        dbManager.open();
    }

    /**
     * 删除一条数据
     */
    public void deleteOne(int index) {
        // Passes the index unchanged to dbManager.deleteOneData.
        dbManager.deleteOneData(index);
    }

    /**
     * 查询数据并现实查询的结果
     *
     * @param type
     */
    public void select(String type) {
        List<Historys> list = dbManager.queryDataByType(type);
        // Only null versus non-null decides the delete icon's visibility; a non-null empty list
        // still shows it.
        if (list != null) {
            mDatas_history = list;
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            mDatas_history = null;
            imgDelete.setVisibility(View.GONE);
        }
        // A new adapter is created on each call instead of updating the old one, so the flow
        // layout always shows the list just stored in mDatas_history.
        flHistory.setAdapter(new TagAdapter<Historys>(mDatas_history) {

            @Override
            public View getView(CoolFlowLayout parent, int position, Historys o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_search,
                        flHistory, false);
                tv.setText(o.getName());
                return tv;
            }

        });
    }

    public void insert2DB(String type, String name) {
        // Builds one history row from the term and category and hands it to DBManager.insert.
        Historys note = new Historys();
        note.name = name;
        note.type = type;
        dbManager.insert(note);
    }
    /**
     * 关闭数据库连接
     */
    @Override
    protected void onDestroy() {
        // Guarded because dbManager is only set once open has run.
        if (dbManager != null)
            dbManager.close();
        super.onDestroy();
    }

    /**
     * 首页热搜接口
     */
    public void GetHotSearch() {
        // The request path is relative; CoolHttp.BASE sends it and delivers either a parsed
        // GetHotSearchVO to onSuccess or an error code and message to onFail.
        GetRequest request = new GetRequest("index/hotSearch.app");
        CoolHttp.BASE(request)
                .request(new ACallback<GetHotSearchVO>() {
                    @Override
                    public void onSuccess(GetHotSearchVO getHotSearchVO) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A null body is dropped without any message, leaving the hot list as it
                        // was.
                        if (getHotSearchVO == null)
                            return;
                        // Only the errcode "00000", compared ignoring case, loads the terms; any
                        // other code is passed with its message to AYHttpUtil.resultCode.
                        if (getHotSearchVO.getErrcode().equalsIgnoreCase("00000")) {
                            mDatas_hot = getHotSearchVO.getData();
                            // Both the field and the adapter get the new list so that tag clicks
                            // index the same data that is drawn.
                            adapter_tag.setmTagDatas(mDatas_hot);
                            adapter_tag.notifyDataChanged();
                        } else {
                            AYHttpUtil.resultCode(SearchContentActivity.this, getHotSearchVO.getErrcode(), getHotSearchVO.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // The numeric failure code is turned into a string so it goes through the
                        // same AYHttpUtil.resultCode handler as server errcodes.
                        AYHttpUtil.resultCode(SearchContentActivity.this, errCode + "", errMsg);
                    }
                });
    }
}
