package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The delivery addresses: the list, adding and editing one, the default, deleting. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ScreenTest {

    /** Fills the form as the user does: the texts, and the region from the picker of utils/placeUtil.app. */
    private void fill(AddAddressActivity form, String name, String phone, int province, String detail) {
        type(form, R.id.tv_name, name);
        type(form, R.id.tv_phone, phone);
        Dialog picker = FlowDetailsActivityTest.picker(driver, R.id.tv_city);
        NumberPicker wheel = picker.findViewById(com.njcool.lzccommon.R.id.cool_options1);
        wheel.setValue(province);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, province);
        picker.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        type(form, R.id.et_address, detail);
    }

    private View row(int position) {
        RecyclerView list = driver.current().findViewById(R.id.lv_address);
        driver.until("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private JsonArray addresses(JsonObject user) {
        return user.getAsJsonArray("addresses");
    }

    @Test
    public void addressesAreAddedMadeDefaultEditedAndDeleted() {
        JsonObject user = signedIn("13700000910", "dizhi910");
        AddressListActivity list = driver.start(new Intent(app, AddressListActivity.class));
        driver.until("the empty list", () -> list.findViewById(R.id.swp_empty).getVisibility() == View.VISIBLE);
        assertEquals("没有地址，请添加一个吧", text(R.id.tv_no_data_info));

        tap(driver, R.id.tv_add);
        AddAddressActivity form = driver.untilOnTop(AddAddressActivity.class);
        tap(driver, R.id.tv_confirm);
        untilToast("未输入收货人姓名");
        fill(form, "沈砚", "13700000910", 1, "珠山路8号");
        assertEquals("江西省 景德镇市昌江区", text(R.id.tv_city));
        tap(driver, R.id.tv_confirm);
        untilToast("成功");
        driver.untilOnTop(AddressListActivity.class);
        driver.until("the address", () -> rows(R.id.lv_address, R.id.tv_name).equals(Arrays.asList("沈砚  13700000910")));
        assertEquals("江西省景德镇市昌江区珠山路8号", rows(R.id.lv_address, R.id.tv_address).get(0));
        assertEquals(true, ((CheckBox) row(0).findViewById(R.id.cb_select)).isChecked());

        tap(driver, R.id.tv_add);
        fill(driver.untilOnTop(AddAddressActivity.class), "沈墨", "13700000911", 0, "北京东路2号");
        tap(driver, R.id.tv_confirm);
        driver.untilOnTop(AddressListActivity.class);
        driver.until("two addresses", () -> rows(R.id.lv_address, R.id.tv_name).size() == 2);
        row(1).findViewById(R.id.linear_checkbox).performClick();
        driver.until("the second the default", () -> ((CheckBox) row(1).findViewById(R.id.cb_select)).isChecked()
                && !((CheckBox) row(0).findViewById(R.id.cb_select)).isChecked());
        assertEquals("1", addresses(user).get(1).getAsJsonObject().get("isDefault").getAsString());

        row(0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = driver.untilOnTop(AddAddressActivity.class);
        assertEquals("沈砚", text(R.id.tv_name));
        type(edit, R.id.tv_name, "沈砚秋");
        tap(driver, R.id.tv_confirm);
        driver.untilOnTop(AddressListActivity.class);
        driver.until("the edit", () -> rows(R.id.lv_address, R.id.tv_name).get(0).equals("沈砚秋  13700000910"));

        row(0).findViewById(R.id.tv_delete).performClick();
        View confirm = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("确定删除吗?", text(confirm, com.njcool.lzccommon.R.id.cool_pop_message));
        confirm.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        driver.until("the deletion", () -> rows(R.id.lv_address, R.id.tv_name).equals(Arrays.asList("沈墨  13700000911")));
        assertEquals(1, addresses(user).size());
    }
}
