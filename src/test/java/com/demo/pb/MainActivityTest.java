package com.demo.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void start() {
		for (int id : new int[] { R.id.ib3, R.id.ib4, R.id.ib5 }) {
			ImageButton button = (ImageButton) activity.findViewById(id);
			assertTrue(button.isShown());
			assertNotNull(button.getDrawable());
		}
		assertTrue(activity.getDatabasePath("code.db").exists());
		assertEquals(Arrays.asList(), rows());
	}

	/** Table phones as "name/phone", in the order of _id. */
	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		Cursor c = activity.db.query("phones", null, null, null, null, null, "_id");
		while (c.moveToNext())
			rows.add(c.getString(c.getColumnIndex("name")) + "/" + c.getString(c.getColumnIndex("phone")));
		c.close();
		return rows;
	}
}
