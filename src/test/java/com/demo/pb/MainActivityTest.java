/*
 * Drives MainActivity under Robolectric through its three image buttons and the dialogs they open,
 * then checks toasts, dialog fields and the phones table read directly from activity.db. The
 * private helpers chain the steps: add opens the add dialog and fills it, choose walks the list
 * and action dialogs, and click presses a dialog button and runs the main looper so posted work is
 * done before any assert. Because latest() only returns the newest dialog, helpers read it again
 * after every click that opens one.
 */
package com.demo.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own activity.
	 * Calling setup() takes it to visible, which the isShown checks need.
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void start() {
		for (int id : new int[] { R.id.ib3, R.id.ib4, R.id.ib5 }) {
			ImageButton button = activity.findViewById(id);
			assertTrue(button.isShown());
			assertNotNull(button.getDrawable());
		}
		// Startup must already have opened code.db, and start() asserts its table is still empty.
		assertTrue(activity.getDatabasePath("code.db").exists());
		assertEquals(Arrays.asList(), rows());
	}

	@Test
	public void addStoresTheEntryAndBothButtonsClearTheFields() {
		add("1001", "张三");
		assertEquals("数据添加成功！", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = latest();
		// After a positive click the same dialog object shows empty phone and name fields.
		assertEquals("", field(dialog, R.id.et1).getText() + "" + field(dialog, R.id.et2).getText());
		add("1002", "李四");
		assertEquals(Arrays.asList("张三/1001", "李四/1002"), rows());
		add("1003", "王五", AlertDialog.BUTTON_NEGATIVE);
		// The negative button also clears both fields, and the row count stays at 2, so nothing
		// was stored.
		assertEquals("", field(dialog, R.id.et1).getText() + "" + field(dialog, R.id.et2).getText());
		assertEquals(2, rows().size());
	}

	@Test
	public void addRefusesEmptyNonDigitAndStoredNumbers() {
		add("1001", "张三");
		// Each refused input leaves the table as it was; the last assert shows only 张三/1001
		// survives.
		add("", "李四");
		assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
		add("10a2", "李四");
		assertEquals("电话号含有非法字符，请重新输入（0-9）！", ShadowToast.getTextOfLatestToast());
		// 1001 is refused only because it is already stored, even though the name differs.
		add("1001", "李四");
		assertEquals("电话已存在！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("张三/1001"), rows());
	}

	@Test
	public void listShowsOneItemPerEntry() {
		add("1001", "张三");
		add("1002", "李四");
		activity.findViewById(R.id.ib4).performClick();
		assertEquals(Arrays.asList("姓名：张三\n电话：1001", "姓名：李四\n电话：1002"),
				Arrays.asList(shadowOf(latest()).getItems()));
	}

	@Test
	public void modifyChangesTheChosenEntry() {
		add("1001", "张三");
		// a name that holds "电" must still be cut whole out of its list item
		add("1002", "电信");
		// Item 1 is the second entry, shown as "姓名：电信\n电话：1002", and action 0 opens the modify
		// dialog filled from it.
		AlertDialog dialog = choose(1, 0);
		assertEquals("电信", field(dialog, R.id.modif_edit1).getText().toString());
		assertEquals("1002", field(dialog, R.id.modif_edit).getText().toString());
		modify(dialog, "王五", "1003");
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("张三/1001", "王五/1003"), rows());
	}

	@Test
	public void modifyRefusesAnotherEntrysNumberButKeepsItsOwn() {
		add("1001", "张三");
		add("1002", "李四");
		// 1001 belongs to 张三, so 李四 may not take it.
		modify(choose(1, 0), "李四", "1001");
		assertEquals("修改失败，电话已存在！", ShadowToast.getTextOfLatestToast());
		// Keeping its own number 1002 passes the duplicate check.
		modify(choose(1, 0), "王五", "1002");
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("张三/1001", "王五/1002"), rows());
	}

	@Test
	public void deleteRemovesTheChosenEntry() {
		add("1001", "张三");
		add("1002", "李四");
		// Item 0 with action 1 opens a delete confirmation for 1001. The returned dialog is the
		// one read back through latest().
		choose(0, 1);
		AlertDialog confirm = latest();
		assertEquals("确定删除电话号码1001?", shadowOf(confirm).getMessage());
		click(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("李四/1002"), rows());
	}

	@Test
	public void clearDeletesEveryEntry() {
		add("1001", "张三");
		add("1002", "李四");
		// ib3 clears the list after its own confirmation dialog.
		activity.findViewById(R.id.ib3).performClick();
		AlertDialog confirm = latest();
		assertEquals("确定要清空黑名单吗？", shadowOf(confirm).getMessage());
		click(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals("已清空！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(), rows());
	}

	private void add(String phone, String name) {
		add(phone, name, AlertDialog.BUTTON_POSITIVE);
	}

	private void add(String phone, String name, int button) {
		// ib5 opens the add dialog, where et1 takes the phone and et2 the name.
		activity.findViewById(R.id.ib5).performClick();
		AlertDialog dialog = latest();
		field(dialog, R.id.et1).setText(phone);
		field(dialog, R.id.et2).setText(name);
		click(dialog, button);
	}

	/** Opens the list, picks entry item, then 修改 (0) or 删除 (1), and returns the dialog that opens. */
	private AlertDialog choose(int item, int action) {
		activity.findViewById(R.id.ib4).performClick();
		// Every item click opens a new dialog, so latest() is read again before the next click.
		shadowOf(latest()).clickOnItem(item);
		shadowOf(latest()).clickOnItem(action);
		return latest();
	}

	private void modify(AlertDialog dialog, String name, String phone) {
		field(dialog, R.id.modif_edit1).setText(name);
		field(dialog, R.id.modif_edit).setText(phone);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private static AlertDialog latest() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static EditText field(AlertDialog dialog, int id) {
		return dialog.findViewById(id);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Toasts and database writes only show up after posted main-thread work has run.
		ShadowLooper.idleMainLooper();
	}

	/** Table phones as "name/phone", in the order of _id. */
	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		// This reads the activity's package-visible db field, with ordering by _id.
		Cursor c = activity.db.query("phones", null, null, null, null, null, "_id");
		while (c.moveToNext())
			rows.add(c.getString(c.getColumnIndex("name")) + "/" + c.getString(c.getColumnIndex("phone")));
		c.close();
		return rows;
	}
}
