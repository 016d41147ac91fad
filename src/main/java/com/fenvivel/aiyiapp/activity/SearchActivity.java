/*
 * Shows a search screen with a tag cloud of hot words and a list of past searches loaded from a
 * local database. The chosen word is passed to SearchResultV2Activity as the "key" extra. onCreate
 * binds the views, then findViews opens the database, builds the hot-word list, attaches adapters
 * and listeners, and finally loads the history with select. Only a search from the keyboard writes
 * the typed word to history through insert2DB; tapping a hot word or a history row just opens the
 * result screen. Each launch finishes this activity, and onDestroy closes the database that open
 * created.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.db.DBManager;
import com.fenvivel.aiyiapp.db.Historys;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AYBaseActivity {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.fl_hot)
    CoolTagFlowLayout flHot;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * History category used for every query and insert in this class; nothing here changes it, so
     * all rows are read and written under "all".
     */
    private String type = "all";

    /**
     * Search text prefilled by the caller; getStringExtra gives null when the intent has no "key"
     * extra, and findViews checks for that with TextUtils.isEmpty.
     */
    private String key = "";
    private List<String> mDatas_hot;//搜索热词
    private List<Historys> mDatas_history;//搜索历史
    private CoolCommonAdapter<Historys> adapter_history;//历史记录适配器
    private DBManager dbManager;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_search);
        // Binding has to follow setContentLayoutWithoutOrginalTitle, because the annotated views
        // are looked up in the layout that call installs.
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        if(!TextUtils.isEmpty(key)){
            etKey.setText(key);
            // Places the cursor after the prefilled text; for example, key "abc" puts the
            // selection at 3.
            etKey.setSelection(key.length());
        }
        // open must run before anything that reads or writes history, including the select(type)
        // call at the end of this method.
        open();
        // mDatas_hot has to be filled before the TagAdapter below is built over it.
        setmDatas_type();
        flHot.setAdapter(new TagAdapter<String>(mDatas_hot) {
            @Override
            public View getView(CoolFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, flHot, false);
                tv.setText(s);
                return tv;
            }
        });
        flHot.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                // The chosen tag is not saved to history; only the keyboard search path calls
                // insert2DB.
                etKey.setText(mDatas_hot.get(position));
                CoolPublicMethod.hintKbTwo(SearchActivity.this);//隐藏软键盘
                Intent intent = new Intent();
                // Both branches choose SearchResultV2Activity, so the result screen is the same
                // whatever type holds.
                if (type.equalsIgnoreCase("product")) {
                    intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                } else {
                    intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                }
                intent.putExtra("key", mDatas_hot.get(position));
                startActivity(intent);
                finish();
                return true;
            }
        });

        // mDatas_history is still null at this point; select, called at the end of findViews,
        // supplies the real list through setmDatas.
        adapter_history = new CoolCommonAdapter<Historys>(this, mDatas_history, R.layout.item_history) {
            @Override
            public void onBindView(CoolCommonViewHolder helper, Historys item) {
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                ImageView img_delete = (ImageView) helper.getView(R.id.img_delete);
                tv_name.setText(item.getName());
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is looked up by the holder's position at the moment of the tap,
                        // not by the item it was bound with; after the delete, select reloads the
                        // list and updates the clear button.
                        Historys history = mDatas_history.get(helper.getPosition());
                        deleteOne(history.ID);
                        select(type);
                    }
                });
            }
        };
        lvHistory.setAdapter(adapter_history);
        /**
         * 点击后进入搜索结果
         */
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's name fills the box and is passed on as "key"; no new history row is
                // written for it.
                etKey.setText(mDatas_history.get(position).getName());
                CoolPublicMethod.hintKbTwo(SearchActivity.this);//隐藏软键盘
                Intent intent = new Intent();
                if (type.equalsIgnoreCase("product")) {
                    intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                } else {
                    intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                }
                intent.putExtra("key", mDatas_history.get(position).getName());
                startActivity(intent);
                finish();
            }
        });
        /**
         * 键盘搜索键
         */
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH triggers a search, but the method returns true for every
                // action, so other editor actions are consumed without any effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast and neither saves nor navigates.
                    if (!TextUtils.isEmpty(etKey.getText().toString())) {
                        CoolPublicMethod.hintKbTwo(SearchActivity.this);//隐藏软键盘
                        // The word is saved before the launch, so it appears in the history next
                        // time this screen opens.
                        insert2DB(type, etKey.getText().toString());
                        Intent intent = new Intent();
                        if (type.equalsIgnoreCase("product")) {
                            intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                        } else {
                            intent.setClass(SearchActivity.this, SearchResultV2Activity.class);
                        }
                        intent.putExtra("key", etKey.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        CoolPublicMethod.Toast(SearchActivity.this, "请输入搜索内容");
                    }
                }
                return true;
            }
        });

        // First load of history, after the adapter and listeners are attached.
        select(type);
    }

    /**
     * Builds ten fixed hot words; index 2 and index 7 get the longer texts, and every other index
     * gets "tags+" followed by the index, e.g. i = 4 gives "tags+4".
     */
    private void setmDatas_type() {
        mDatas_hot = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (i == 2) {
                mDatas_hot.add("我是长长长的+" + "" + i);
            } else if (i == 7) {
                mDatas_hot.add("我也是长长长的+" + "" + i);
            } else {
                mDatas_hot.add("tags+" + "" + i);
            }
        }
    }

    /**
     * Cancel only empties the box and reloads the history; clear also deletes every stored row
     * through deleteAllData before reloading.
     */
    @OnClick({R.id.img_close, R.id.tv_cancel, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_cancel:
                etKey.setText("");
                select(type);  //刷新历史词
                break;
            case R.id.tv_clear:
                etKey.setText("");
                dbManager.deleteAllData();
                select(type);
                break;
        }
    }

    /**
     * 打开数据库
     */
    public void open() {
        // The DBManager is created here and held until onDestroy closes it.
        dbManager = new DBManager(this);
        dbManager.open();
    }

    /**
     * 删除某一条数据
     *
     * @param id 历史关键词ID
     */
    public void deleteOne(int id) {
        dbManager.deleteOneData(id);
    }

    /**
     * @param type 关键词类型
     */
    public void select(String type) {
        // A null result hides the clear button; any non-null list, even an empty one, keeps it
        // visible.
        List<Historys> list = dbManager.queryDataByType(type);
        if (list != null) {
            mDatas_history = list;
            tvClear.setVisibility(View.VISIBLE);
        } else {
            mDatas_history = null;
            tvClear.setVisibility(View.GONE);
        }

        // The adapter is given the list each time because select replaces mDatas_history with a
        // new object instead of changing the old one.
        adapter_history.setmDatas(mDatas_history);
        adapter_history.notifyDataSetChanged();
    }

    /**
     * 写入数据库
     */
    public void insert2DB(String type, String name) {
        // Only name and type are set on the new record.
        Historys k = new Historys();
        k.name = name;
        k.type = type;
        dbManager.insert(k);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before open has run.
        if (dbManager != null) {
            dbManager.close();
        }
        super.onDestroy();
    }
}
