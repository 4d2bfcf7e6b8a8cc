/*
 * Drives the address screens against the stub server's settings store. It reads server.store
 * directly to check what the app saved and writes into it to inject a row for the app to load. One
 * long test follows a single address through several steps: add (with the region wheel and a new
 * tag), then a second injected address, a default switch, an edit and a delete. Each step depends
 * on the state the previous one left. A second test reads CityUtil's wheel data, which comes from
 * the app's assets.
 */
package com.ixvera.yanji.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.stubserver.SettingsApi;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.address.utils.CityUtil;
import com.ixvera.yanji.settings.SettingsTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The address book: add with region and a new tag, list, default, edit and delete; the wheel data. */
public class AddressTest extends SettingsTestCase {

    /**
     * Sets the text directly instead of typing it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addListEditDefaultAndDelete() {
        Store.User u = loginNewUser();
        AddressActivity list = open(AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_address);
        click(list.findViewById(R.id.tv_add_address));
        AddAddressActivity add = open(AddAddressActivity.class, waitStarted(AddAddressActivity.class.getName()));
        RecyclerView tags = add.findViewById(R.id.rv_tags);
        // The three preset tags arrive asynchronously. Waiting for them keeps index 3 pointing at
        // the tag added later.
        waitFor(() -> count(tags) == 3);
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_mobile, "13800001111");
        type(add, R.id.edt_address, "学院路1号");
        // Saving before a region is picked is refused with a toast.
        click(add.findViewById(R.id.tv_save));
        waitToast("请选择所在地区");
        click(add.findViewById(R.id.tv_region));
        // Submitting the picker without scrolling keeps its first entries, so the region reads as
        // the first province, city and district.
        clickInDialog(R.id.btnSubmit);
        assertEquals("北京市 北京市 东城区", text(add.findViewById(R.id.tv_region)));

        click(add.findViewById(R.id.tv_add_tag));
        // The add-tag popup is taken from the application shadow as the latest popup window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_pop_add)).setText("宿舍");
        click(popup.getContentView().findViewById(R.id.tv_pop_add));
        // The new tag is appended as the fourth row and is selected at once.
        assertEquals(4, count(tags));
        assertTrue(row(tags, 3).isSelected());
        click(add.findViewById(R.id.tv_save));
        waitToast("保存成功");
        assertTrue(add.isFinishing());
        // The saved address is read straight from the stub store. As the user's only address it is
        // stored as the default, is_default 1.
        SettingsApi.Address a = server.store.settings.addresses.get(0);
        assertEquals("东城区", a.district);
        assertEquals("宿舍", a.label_name);
        assertEquals(1, a.is_default);

        // A second address is put on the server directly and is not marked default. Calling
        // onResume by hand makes the list reload and pick it up.
        SettingsApi.Address b = new SettingsApi.Address();
        b.id = "99";
        b.user_id = u.id;
        b.name = "李四";
        b.mobile = "13900002222";
        b.province = "上海市";
        b.city = "上海市";
        b.district = "徐汇区";
        b.address = "漕溪路2号";
        server.store.settings.addresses.add(b);
        list.onResume();
        waitFor(() -> count(rows) == 2);
        // Row 0 carries the default label, so the default address is listed first.
        assertEquals("默认地址", text(row(rows, 0).findViewById(R.id.tv_set_default)));
        click(row(rows, 1).findViewById(R.id.tv_set_default));
        // Making row 1 default moves it to the top and clears the old default on the server. The
        // name cell reads name, two spaces, then the mobile number.
        waitFor(() -> b.is_default == 1 && "李四  13900002222".equals(text(row(rows, 0).findViewById(R.id.tv_name))));
        assertEquals(0, a.is_default);

        // After the swap the first address is row 1. Its edit screen reloads its fields and its
        // tag, again the fourth tag, selected.
        click(row(rows, 1).findViewById(R.id.tv_edit));
        Intent edit = waitStarted(AddAddressActivity.class.getName());
        AddAddressActivity e = open(AddAddressActivity.class, edit);
        RecyclerView editTags = e.findViewById(R.id.rv_tags);
        waitFor(() -> text(e.findViewById(R.id.edt_name)).equals("张三") && count(editTags) == 4);
        assertTrue(row(editTags, 3).isSelected());
        type(e, R.id.edt_name, "张三丰");
        click(e.findViewById(R.id.tv_save));
        waitFor(() -> e.isFinishing());
        assertEquals("张三丰", a.name);
        assertEquals("宿舍", a.label_name);

        // Deleting the current default in row 0 leaves one address, and the remaining first
        // address is default again.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        waitFor(() -> count(rows) == 1);
        assertEquals(1, a.is_default);
    }

    @Test
    public void wheelDataComesFromTheAssets() {
        Activity a = open(AddressActivity.class);
        // Hour data uses the same three-level ProvinceBean tree as the region picker: a top entry,
        // then hours from 00, then 60 children under each hour.
        List<ProvinceBean> days = CityUtil.getInstance().getHourData(a);
        assertEquals("次日", days.get(1).name);
        assertEquals("00", days.get(1).city.get(0).name);
        assertEquals(60, days.get(0).city.get(0).city.size());
        // getCityData fills the singleton, which is read back through getCityList.
        CityUtil.getInstance().getCityData(a);
        assertEquals("北京市", CityUtil.getInstance().getCityList().get(0).name);
    }
}
