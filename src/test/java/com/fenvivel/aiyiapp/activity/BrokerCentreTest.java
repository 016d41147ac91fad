package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.FlowDetailsActivityTest.pickDate;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.MiniReportActivity;
import com.fenvivel.aiyiapp.activity_v2.MiniReportListActivity;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The broker centre's pages, each opened as its caller opens it, for a broker of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class BrokerCentreTest extends ScreenTest {

    private static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }

    /** A new broker, signed in, with the records given as {key: [...]} in the user's object. */
    private JsonObject broker(String phone, String records) {
        JsonObject user = signedIn(phone, "jingji15");
        json(records).getAsJsonObject().entrySet().forEach(record -> user.add(record.getKey(), record.getValue()));
        return user;
    }

    /** The texts of the view with the id in each row the list of sections shows, top to bottom. */
    private List<String> sectionRows(int id) {
        ListView list = driver.current().findViewById(R.id.pinnedheader_listview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return texts;
    }

    private void untilRows(int list, int count) {
        driver.until(count + " rows", () -> ((RecyclerView) driver.current().findViewById(list)).getChildCount() == count);
    }

    private void visit(int entry, Class<? extends Activity> page) {
        tap(driver, entry);
        driver.untilOnTop(page).finish();
        driver.untilOnTop(ManagerCenterActivity.class);
    }

    @Test
    public void centreShowsTheFiguresOnResumeAndOpensItsPages() {
        JsonObject user = broker("13715000051", "{brokerCustomers:[{id:'155101',realName:'甲',customerName:'13900155101',letter:'J'}],"
                + "brokerOrders:[{orderCode:'P51',customerId:'155101',goodsInfoId:'301',num:1,settleTime:'2024-03-05 16:40:00'}]}");
        GetUserInfoVO profile = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(app, "user"), GetUserInfoVO.class);
        driver.start(new Intent(app, ManagerCenterActivity.class).putExtra("user", profile));
        assertEquals("用户0051", text(R.id.tv_name));
        driver.until("the figures", () -> text(R.id.tv_profit).equals("197.5"));
        assertEquals("1", text(R.id.tv_persons));
        assertEquals("1", text(R.id.tv_count));

        user.getAsJsonArray("brokerOrders").add(json("{orderCode:'P52',customerId:'155101',goodsInfoId:'304',num:1,settleTime:'2024-03-06 10:00:00'}"));
        visit(R.id.linear_profit, ManagerProfitDetailsActivity.class);
        driver.until("the figures again", () -> text(R.id.tv_profit).equals("257.5"));
        assertEquals("2", text(R.id.tv_count));
        visit(R.id.linear_count, ManagerPromoteListActivity.class);
        visit(R.id.linear_persons, ManagerContactsActivity.class);
        visit(R.id.linear_manager_knowledge, ManagerKnowledgeActivity.class);
        visit(R.id.linear_my_person, ManagerIntroducePersonsActivity.class);
        visit(R.id.tv_confirm, ManagerProductsActivity.class);
        tap(driver, R.id.tv_mini);
        driver.untilOnTop(MiniReportActivity.class);
        tap(driver, R.id.tv_list);
        driver.untilOnTop(MiniReportListActivity.class);
        untilToast("暂无客户，加油哦~");
    }

    @Test
    public void customersAreListedUnderLettersWithTheirOrdersAndPhones() {
        StringBuilder customers = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            char letter = (char) ('A' + i / 3);
            customers.append(String.format("%s{id:'1511%02d',realName:'%s客户%d',customerName:'1390015%04d',letter:'%s'}",
                    i == 0 ? "" : ",", i, letter, i % 3, i, letter));
        }
        broker("13715000011", "{brokerCustomers:[" + customers + "], brokerOrders:[{orderCode:'P1',customerId:'151100',"
                + "goodsInfoId:'301',num:1,settleTime:'2024-03-05 16:40:00'}]}");
        driver.start(new Intent(app, ManagerContactsActivity.class));
        ListView list = driver.current().findViewById(R.id.pinnedheader_listview);
        driver.until("the customers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        assertEquals(Arrays.asList("A", "", ""), sectionRows(R.id.pinnedheaderlistview_header).subList(0, 3));
        assertEquals(Arrays.asList("A客户0", "A客户1", "A客户2", "B客户0"), sectionRows(R.id.tv_name).subList(0, 4));

        list.performItemClick(list.getChildAt(0), 0, 0);
        driver.untilOnTop(ManagerContactsDetailsActivity.class);
        untilRows(R.id.rcv_products, 1);
        assertEquals(Arrays.asList("溪山清远"), rows(R.id.rcv_products, R.id.tv_title));
        assertEquals(Arrays.asList("结算佣金：￥197.5"), rows(R.id.rcv_products, R.id.tv_price));
        tap(driver, com.njcool.lzccommon.R.id.cool_top_left);
        driver.untilOnTop(ManagerContactsActivity.class);

        // a letter of the index: the list starts at its first customer
        CoolLetterIndexer index = driver.current().findViewById(R.id.letter_index);
        float space = 20 * app.getResources().getDisplayMetrics().density;
        float y = space + (index.getHeight() - 2 * space) / 4 * 1.5f;
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        driver.until("the jump to B", () -> list.getFirstVisiblePosition() == 3);
        assertEquals("B", text(R.id.tv_index_center));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        list.getChildAt(0).findViewById(R.id.tv_phone).performClick();
        driver.step();
        assertEquals("13900150003", text(shadowOf(app).getLatestPopupWindow().getContentView(), com.njcool.lzccommon.R.id.cool_pop_message));

        list.performItemClick(list.getChildAt(0), 3, 3);
        driver.untilOnTop(ManagerContactsDetailsActivity.class);
        driver.until("the empty view", () -> driver.current().findViewById(R.id.swp_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, driver.current().findViewById(R.id.swp).getVisibility());
        assertEquals("没有相关订单，继续努力", text(R.id.tv_no_data_info));
    }

    @Test
    public void anIntroducedBrokerOpensWithTheirOrders() {
        broker("13715000021", "{}");
        JsonObject introduced = server.addUser("13715000022", "jingji15", "13715000021");
        introduced.add("brokerApplications", json("[{name:'吴桐',idNum:'',email:'',phone:'13715000021',image1:'',image2:'',status:1,applyTime:1712000000000}]"));
        introduced.add("brokerOrders", json("[{orderCode:'P2',customerId:'152101',goodsInfoId:'302',num:2,settleTime:'2024-04-12 10:00:00'}]"));
        driver.start(new Intent(app, ManagerIntroducePersonsActivity.class));
        untilRows(R.id.rcv_persons, 1);
        assertEquals(Arrays.asList("吴桐"), rows(R.id.rcv_persons, R.id.tv_title));
        assertEquals(Arrays.asList("推广订单:1"), rows(R.id.rcv_persons, R.id.tv_count));

        ((RecyclerView) driver.current().findViewById(R.id.rcv_persons)).getChildAt(0).performClick();
        driver.untilOnTop(ManagerPersonDetailsActivity.class);
        assertEquals("吴桐", text(R.id.tv_name));
        assertEquals("13715000022", text(R.id.tv_phone));
        assertEquals("累计佣金：￥192", text(R.id.tv_sales));
        untilRows(R.id.rcv_products, 1);
        assertEquals(Arrays.asList("春山图"), rows(R.id.rcv_products, R.id.tv_title));
    }

    @Test
    public void knowledgeComesInPagesOfFifteenAndOpensTheArticle() {
        driver.start(new Intent(app, ManagerKnowledgeActivity.class));
        RecyclerView articles = driver.current().findViewById(R.id.rcv_knowleage);
        driver.until("the first page", () -> articles.getAdapter().getItemCount() == 15);
        articles.getChildAt(0).performClick();
        Intent opened = driver.untilOnTop(CommonWebViewActivity.class).getIntent();
        assertEquals("http://localhost:18765/page/train-1.html", opened.getStringExtra("url"));
        assertEquals("1", opened.getStringExtra("id"));
        assertEquals("1", opened.getStringExtra("type"));
        driver.current().finish();
        driver.untilOnTop(ManagerKnowledgeActivity.class);

        articles.scrollBy(0, 100000);
        driver.until("the last page", () -> articles.getAdapter().getItemCount() == 17);
        articles.scrollBy(0, 100000);
        for (int i = 0; i < 5; i++) {
            driver.step();
        }
        assertEquals("nothing after the last page", 17, articles.getAdapter().getItemCount());
    }

    private void untilProducts(String... titles) {
        driver.until(Arrays.toString(titles), () -> rows(R.id.lv_products, R.id.tv_title).equals(Arrays.asList(titles)));
    }

    /** Taps the sort tab and waits for the answer to reach the list (a sort sent twice answers alike). */
    private void sortBy(int tab, int[] answers) {
        int before = answers[0];
        tap(driver, tab);
        driver.until("the answer", () -> answers[0] > before);
    }

    @Test
    public void productsAreSearchedAndSortedAsTheServerAnswers() {
        signedIn("13715000061", "jingji15");
        driver.start(new Intent(app, ManagerProductsActivity.class));
        untilProducts("溪山清远", "荷塘翠鸟", "春山图", "兰亭序临本");
        int[] answers = {0};
        ((RecyclerView) driver.current().findViewById(R.id.lv_products)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        answers[0]++;
                    }
                });
        sortBy(R.id.linear_default, answers);
        untilProducts("兰亭序临本", "春山图", "荷塘翠鸟", "溪山清远");
        sortBy(R.id.linear_default, answers);
        untilProducts("溪山清远", "荷塘翠鸟", "春山图", "兰亭序临本");
        sortBy(R.id.linear_new, answers);
        untilProducts("荷塘翠鸟", "春山图", "溪山清远", "兰亭序临本");
        sortBy(R.id.linear_sales, answers);
        untilProducts("春山图", "兰亭序临本", "溪山清远", "荷塘翠鸟");
        sortBy(R.id.linear_price, answers);
        untilProducts("荷塘翠鸟", "兰亭序临本", "春山图", "溪山清远");
        sortBy(R.id.linear_price, answers);
        untilProducts("溪山清远", "春山图", "兰亭序临本", "荷塘翠鸟");
        sortBy(R.id.linear_price, answers);
        untilProducts("荷塘翠鸟", "兰亭序临本", "春山图", "溪山清远");

        EditText search = driver.current().findViewById(R.id.edit_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        untilToast("请输入搜索内容");
        search.setText("春");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        untilProducts("春山图");
        assertEquals(Arrays.asList("推广佣金：￥96"), rows(R.id.lv_products, R.id.tv_profit));
        tap(driver, R.id.tv_clear);
        untilProducts("荷塘翠鸟", "兰亭序临本", "春山图", "溪山清远");

        // a promoted goods opens, and is bought, as the shop's goods of its id at its price
        assertEquals("销售价格：1280", rows(R.id.lv_products, R.id.tv_sales).get(3));
        ((RecyclerView) driver.current().findViewById(R.id.lv_products)).getChildAt(3).performClick();
        assertEquals("301", driver.untilOnTop(ProductDetailsActivity.class).getIntent().getStringExtra("id"));
        tap(driver, R.id.tv_buy_now);
        View line = ((ListView) driver.untilOnTop(ConfirmOrderActivity.class).findViewById(R.id.lv_products)).getAdapter().getView(0, null, null);
        assertEquals("溪山清远 ￥1280.0", text(line, R.id.tv_name) + " " + text(line, R.id.tv_price));
    }

    @Test
    public void productsAreFilteredByALargePriceThenByPriceAndBrand() {
        signedIn("13715000062", "jingji15");
        driver.start(new Intent(app, ManagerProductsActivity.class));
        untilProducts("溪山清远", "荷塘翠鸟", "春山图", "兰亭序临本");
        tap(driver, R.id.tv_filter);
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_min)).setText("1");
        ((EditText) filter.findViewById(R.id.et_max)).setText("99999999999");
        filter.findViewById(R.id.tv_confirm).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        untilProducts("溪山清远", "荷塘翠鸟", "春山图", "兰亭序临本");

        // the price range and a brand of the goods found narrow the list
        tap(driver, R.id.tv_filter);
        filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup brands = filter.findViewById(R.id.fl_filter);
        assertEquals("林墨", ((TextView) brands.getChildAt(0)).getText().toString());
        ((EditText) filter.findViewById(R.id.et_min)).setText("600");
        ((EditText) filter.findViewById(R.id.et_max)).setText("1000");
        filter.findViewById(R.id.tv_confirm).performClick();
        untilProducts("春山图", "兰亭序临本");
        tap(driver, R.id.tv_filter);
        filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ViewGroup) filter.findViewById(R.id.fl_filter)).getChildAt(0).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        untilProducts("春山图");
    }

    private static final String THREE_ORDERS = "{brokerCustomers:[{id:'153101',realName:'许愿',customerName:'13900153101',letter:'X'}],"
            + "brokerOrders:[{orderCode:'P31',customerId:'153101',goodsInfoId:'301',num:1,settleTime:'2024-03-05 16:40:00'},"
            + "{orderCode:'P32',customerId:'153101',goodsInfoId:'302',num:2,settleTime:'2024-04-12 10:00:00'},"
            + "{orderCode:'P33',customerId:'153101',goodsInfoId:'301',num:1,settleTime:'2024-05-20 09:00:00'}]}";

    /** Opens the date filter from the top-right icon, picks April 2024, and confirms. */
    private void filterApril() {
        tap(driver, com.njcool.lzccommon.R.id.cool_top_right);
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.linear_filter).getVisibility());
        pickDate(driver, R.id.tv_start_time, 2024, 4, 1);
        pickDate(driver, R.id.tv_end_time, 2024, 4, 30);
        tap(driver, R.id.tv_confirm);
        assertEquals(View.GONE, driver.current().findViewById(R.id.linear_filter).getVisibility());
    }

    @Test
    public void incomeFilterShowsOnlyTheRecordsInRange() {
        broker("13715000031", THREE_ORDERS);
        driver.start(new Intent(app, ManagerProfitDetailsActivity.class));
        untilRows(R.id.lv_flow_details, 3);
        assertEquals(Arrays.asList("溪山清远", "春山图", "溪山清远"), rows(R.id.lv_flow_details, R.id.tv_title));
        filterApril();
        untilRows(R.id.lv_flow_details, 1);
        assertEquals(Arrays.asList("订单号:P32"), rows(R.id.lv_flow_details, R.id.tv_number));
        assertEquals(Arrays.asList("192"), rows(R.id.lv_flow_details, R.id.tv_money));
    }

    @Test
    public void promotedGoodsFilterAndOpenTheirOrders() {
        broker("13715000032", THREE_ORDERS);
        driver.start(new Intent(app, ManagerPromoteListActivity.class));
        untilRows(R.id.lv_flow_details, 2);
        assertEquals(Arrays.asList("溪山清远", "春山图"), rows(R.id.lv_flow_details, R.id.tv_title));
        assertEquals(Arrays.asList("佣金：￥395", "佣金：￥192"), rows(R.id.lv_flow_details, R.id.tv_money));

        ((RecyclerView) driver.current().findViewById(R.id.lv_flow_details)).getChildAt(0).performClick();
        driver.untilOnTop(ManagerPromoteDetailsActivity.class);
        assertEquals("溪山清远", text(R.id.tv_title));
        untilRows(R.id.rcv_persons, 2);
        assertEquals(Arrays.asList("许愿", "许愿"), rows(R.id.rcv_persons, R.id.tv_title));
        tap(driver, com.njcool.lzccommon.R.id.cool_top_left);
        driver.untilOnTop(ManagerPromoteListActivity.class);

        filterApril();
        untilRows(R.id.lv_flow_details, 1);
        assertEquals(Arrays.asList("单价:￥860    数量:2"), rows(R.id.lv_flow_details, R.id.tv_price));
    }

    @Test
    public void miniProgramStoresShowTheirStateAndKeepTheirRemarks() {
        JsonObject user = broker("13715000041", "{miniStores:[{id:'154101',letter:'L',storeName:'兰亭书画',storeImg:'',customerUserName:'13900154101',"
                + "expiryTime:'2024-10-01',storeStatus:'2',remark:''},{id:'154102',letter:'Z',storeName:'竹石斋',storeImg:'',"
                + "customerUserName:'13900154102',expiryTime:'2024-12-31',storeStatus:'0',remark:'试用中'},{id:'154103',letter:'Z',"
                + "storeName:'紫砂坊',storeImg:'',customerUserName:'13900154103',expiryTime:'2025-01-31',storeStatus:'1',remark:''}]}");
        driver.start(new Intent(app, MiniReportListActivity.class));
        driver.until("the stores", () -> sectionRows(R.id.brand_name).size() == 3);
        assertEquals(Arrays.asList("L", "Z", ""), sectionRows(R.id.pinnedheaderlistview_header));
        assertEquals(Arrays.asList("兰亭书画", "竹石斋", "紫砂坊"), sectionRows(R.id.brand_name));
        assertEquals(Arrays.asList("13900154101", "13900154102", "13900154103"), sectionRows(R.id.brand_phone));
        assertEquals("到期时间2024-12-31", sectionRows(R.id.brand_time).get(1));
        assertEquals(Arrays.asList("首次购买", "注册试用", "完成授权"), sectionRows(R.id.brand_status));

        ListView list = driver.current().findViewById(R.id.pinnedheader_listview);
        list.getChildAt(1).findViewById(R.id.img_edit).performClick();
        FloatEditorActivity editor = driver.untilOnTop(FloatEditorActivity.class);
        EditText remark = editor.findViewById(R.id.et_content);
        assertEquals("试用中", remark.getText().toString());
        remark.setText("");
        editor.findViewById(R.id.tv_submit).performClick();
        untilToast("无内容");
        driver.untilOnTop(MiniReportListActivity.class);

        list.getChildAt(1).findViewById(R.id.img_edit).performClick();
        ((EditText) driver.untilOnTop(FloatEditorActivity.class).findViewById(R.id.et_content)).setText("下周回访");
        driver.current().findViewById(R.id.tv_submit).performClick();
        driver.untilOnTop(MiniReportListActivity.class);
        driver.until("the remark shown", () -> "下周回访".equals(sectionRows(R.id.tv_tips).get(1)));
        assertEquals("\"下周回访\"", user.getAsJsonArray("miniStores").get(1).getAsJsonObject().get("remark").toString());
    }
}
