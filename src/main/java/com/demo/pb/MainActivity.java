/*
 * Keeps a blacklist of names and phone numbers in the SQLite table "phones", opened once in
 * onCreate through MyDBHelper and shared by every handler through the db field. An add dialog,
 * built once, inserts an entry after checking that the number is non-empty, only digits and not
 * already stored, and a clear button deletes every row after a confirmation. The list button
 * rebuilds a display string for each row each time it is pressed. Picking an entry offers edit or
 * delete, which lead to modifPhone or deletePhone; both match the row by the number parsed back
 * out of that string, and all results are reported by toasts.
 */
package com.demo.pb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
	/**
	 * Holds only the cursor of the latest list query, which is closed as soon as its rows are
	 * copied out.
	 */
	Cursor cursor;
	SQLiteDatabase db;
	MyDBHelper helper;
	public static final String DB_NAME = "code.db";
	public static final int VERSION = 1;
	private EditText phoneEdit;
	private EditText nameEdit;
	private ImageButton clearButton;
	private ImageButton listButton;
	private ImageButton addButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// getWritableDatabase opens or creates code.db, and the handle is kept in db for the whole
		// activity; this class never closes it.
		helper = new MyDBHelper(this, DB_NAME, null, VERSION);
		db = helper.getWritableDatabase();
		// The add dialog and its inflated view are created once and reused, so the text fields
		// keep their contents between openings unless a button handler clears them.
		AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
		final View view = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.add, null);
		dialog.setTitle("添加黑名单：");
		dialog.setView(view);
		dialog.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// The count is read only after validation has passed, when the number holds digits
				// only, so LIKE sees no wildcard and works as an equality test.
				Cursor cu = db.query("phones", null, "phone like ?",new String[] {phoneEdit.getText().toString() },null, null, null);
				// flag stays 1 for an empty string because the loop never runs, which is why
				// emptiness gets its own check below.
				int flag = 1;
				String s = phoneEdit.getText().toString();
				// only the digits 0-9 are accepted
				for(int i=0;i<s.length();i++)
				{
					if(!(s.charAt(i)<='9'&&s.charAt(i)>='0'))
					{
						flag = 0;
						break;

					}
				}
				if(phoneEdit.getText().toString().equals("")){
					Toast.makeText(MainActivity.this, "电话不能为空！",Toast.LENGTH_SHORT).show();
				}else if(flag==0){
					Toast.makeText(MainActivity.this, "电话号含有非法字符，请重新输入（0-9）！",Toast.LENGTH_LONG).show();
					phoneEdit.setText("");
				}else{
					if(cu.getCount()!=0){
						Toast.makeText(MainActivity.this, "电话已存在！",Toast.LENGTH_SHORT).show();
					}else{
						ContentValues values = new ContentValues();
						values.put("name", nameEdit.getText().toString());
						values.put("phone", phoneEdit.getText().toString());

						// The second argument is the null-column hack; insert returns -1 on
						// failure and otherwise the new row id.
						if (db.insert("phones", "_id", values) != -1) {
							Toast.makeText(MainActivity.this, "数据添加成功！",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MainActivity.this, "数据添加失败！",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
				// Every branch reaches this point, so the cursor is always closed and both fields
				// are blanked for the next opening.
				cu.close();
				phoneEdit.setText("");
				nameEdit.setText("");
			}
		});
		dialog.setButton2("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				phoneEdit.setText("");
				nameEdit.setText("");
			}
		});
		// The dialog handlers above read phoneEdit and nameEdit, and they are assigned here before
		// any click can reach them, because the buttons only respond after onCreate returns.
		phoneEdit = view.findViewById(R.id.et1);
		nameEdit = view.findViewById(R.id.et2);
        clearButton = findViewById(R.id.ib3);
        listButton = findViewById(R.id.ib4);
        addButton = findViewById(R.id.ib5);
        
        addButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dialog.show();
			}
        	
        });
        clearButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(MainActivity.this)
				.setTitle("提示")
				.setMessage("确定要清空黑名单吗？")
				.setPositiveButton("确定", new
						DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which){
						// A null where clause removes every row, and this runs only after the user
						// confirms.
						db.delete("phones", null, null);
						Toast.makeText(MainActivity.this, "已清空！",Toast.LENGTH_SHORT).show();
					}
				}).setNegativeButton("取消", new
						DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which){
					}
				}).show();
			}
        	
        });
        listButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				cursor = db.query("phones", null, null, null, null, null,
						null);
				ArrayList<String> phones = new ArrayList<String>();
				ArrayList<String> names = new ArrayList<String>();
				// On an empty table moveToFirst is false, so both lists stay empty and the list
				// dialog shows no entries.
				if (cursor.moveToFirst()) {
					// Column indexes are looked up once, before the loop, rather than once per
					// row.
					int phoneColumn = cursor.getColumnIndex("phone");
					int nameColumn = cursor.getColumnIndex("name");
					do {
						String phone = cursor.getString(phoneColumn);
						String name = cursor.getString(nameColumn);
						phones.add(phone);
						names.add(name);
					} while (cursor.moveToNext());
				}
				cursor.close();
				// phones and names are filled in the same loop, so index i refers to the same row in
				// both. An empty table gives an empty list.
				final String[] list = new String[phones.size()];
				for(int i = 0;i<phones.size();i++){
					list[i]="姓名："+names.get(i)+"\n电话："+phones.get(i);
				}
				// which is the index of the tapped entry in list. The phone is everything after
				// the last full-width colon, and a phone holds only digits, so the colon after 电话
				// is always the last one. For example, "姓名：ab\n电话：123" has that colon at index 8
				// and gives "123".
				DialogInterface.OnClickListener entryListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final String[] actions = new String[] { "修改","删除"};
                        // split the list entry back into name and phone
                        final String phone = list[which].substring(list[which].lastIndexOf("：")+1);
                        // "姓名：" is three characters, so the name starts at index 3 and ends at the
                        // last "\n电话：", since the name itself may hold "电". For example,
                        // "姓名：ab\n电话：123" takes substring(3, 5), which is "ab".
                        final String name = list[which].substring(3,list[which].lastIndexOf("\n电话："));
                        DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	// 0 and 1 follow the order of actions: "修改" and then "删除".
                            	if(which==0){
                            		// The old number is passed along because modifPhone uses it to
                            		// find the row to update.
                            		modifPhone(name,phone);
                            	}
                            	else if(which==1){
            						new AlertDialog.Builder(MainActivity.this)
            						.setTitle("提示")
            						.setMessage("确定删除电话号码"+phone+"?")
            						.setPositiveButton("确定", new
            								DialogInterface.OnClickListener()
            						{
            							public void onClick(DialogInterface dialog, int whichButton){
            								deletePhone(phone);
            							}
            						}).setNegativeButton("取消", new
            								DialogInterface.OnClickListener()
            						{
            							public void onClick(DialogInterface dialog, int whichButton){
            							}
            						}).show();
                            	}

                            }
                        };
                        new AlertDialog.Builder(MainActivity.this).setTitle("请选择：")
                        .setItems(actions,actionListener)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						})
                        .show();

                    }
        };
	             new AlertDialog.Builder(MainActivity.this).setTitle("黑名单：")
	             .setItems(list,entryListener)
	             .setPositiveButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
	             .show();
			}
        	
        });
	}
/**
 * Shows an edit dialog prefilled with the entry. The phone argument stays the key of the row being
 * changed, even when the user types a new number. The digit check runs first and passes an empty
 * string, so the empty case is caught next. A new number that another row already holds is
 * refused, while keeping the same number is allowed.
 */
public void modifPhone(String name,final String phone){
		final View myView = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.modif, null);
		EditText newName = myView.findViewById(R.id.modif_edit1);
		EditText newPhone = myView.findViewById(R.id.modif_edit);
		newName.setText(name);
		newPhone.setText(phone);
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				int flag = 1;
				String s = newPhone.getText().toString();
				// only the digits 0-9 are accepted
				for(int i=0;i<s.length();i++)
				{
					if(!(s.charAt(i)<='9'&&s.charAt(i)>='0'))
					{
						flag = 0;
						break;

					}
				}
				if(flag==0){
					Toast.makeText(MainActivity.this, "电话号含有非法字符，请重新输入（0-9）！",Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(newPhone.getText().toString().equals(""))
						Toast.makeText(MainActivity.this, "电话不能为空！",Toast.LENGTH_SHORT).show();
					else{
						ContentValues values = new ContentValues();
						values.put("name", newName.getText().toString());
						values.put("phone", newPhone.getText().toString());
						Cursor cu = db.query("phones", null, "phone like ?",
								new String[] { newPhone.getText().toString() }, null, null, null);
						// the entry being edited may keep its own number
						if(!newPhone.getText().toString().equals(phone) && cu.getCount()!=0)
							Toast.makeText(MainActivity.this, "修改失败，电话已存在！", Toast.LENGTH_SHORT).show();
						else{
							// update returns how many rows matched the old number, so 0 means that
							// row is no longer in the table, for example after the list was
							// cleared.
							if (db.update("phones", values, "phone like ?",new String[] {phone }) != 0) {
								Toast.makeText(MainActivity.this, "修改成功！",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(MainActivity.this, "修改失败！",
										Toast.LENGTH_SHORT).show();
							}
						}
						cu.close();
						
					}
				}
				
			}
		 };
		// Unlike the add dialog, a fresh dialog and view are built on every call, so nothing typed
		// here carries over.
		AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
		dialog.setView(myView);
		dialog.setButton("确定",listener);
		dialog.setButton2("取消",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		dialog.show();
	}
public void deletePhone(final String phone){
	// delete returns the number of rows removed. It is 0 when the number is already gone, for
	// example when the same entry was deleted earlier from a list that is still on screen.
	int deleted = db.delete("phones","phone like ?",new String[] {phone});
	if(deleted!=0)
	{
		Toast.makeText(MainActivity.this, "删除成功！",Toast.LENGTH_SHORT).show();
	}
	else
	{
		Toast.makeText(MainActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
		
	}
}
}
