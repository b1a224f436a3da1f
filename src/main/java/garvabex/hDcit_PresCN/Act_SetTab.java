/*
 * Settings screen with three tabs: one to choose the dictionary library directory, one for search
 * options, one for display options. At creation it reads the stored preferences into its fields,
 * and each view restores its selection from those fields. The spinner, seek-bar and list listeners
 * then write the user's choices back into the same fields. The back key writes the fields to
 * SharedPreferences and returns RESULT_OK. The menu can instead write the default values, or close
 * without saving; switching to the search tab reloads the dictionary spinners from the current
 * directory.
 */
package garvabex.hDcit_PresCN;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Act_SetTab extends TabActivity implements TabHost.OnTabChangeListener
{


// 定义TabHost控件
	private TabHost obj_Tabhost_Setting;
	
// 定义词库所在目录
	String var_IniDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath()
			+ "/";
// 定义字体大小
	int var_FontSize;

// 定义每页行数，跳读设置
	int pageSizePosition;
	int skimPageSizePosition;

// 定义查询字段，逻辑关系，行分割，关键词高亮显示
	int searchFieldPosition;
	int logicPosition;
	int splitPosition;
	int highlightPosition;

// 定义词典及其序号	
	int dictPosition;
	int skimDictPosition;	
	/**
	 * Dictionary names found in var_IniDir; replaced in onCreate and on every switch to the search
	 * tab, and the dictionary spinner listeners index into it by position.
	 */
	ArrayList<String> listDictionary = new ArrayList<String>();
	int dictCount;
	
// 定义默认的词典
	private String dictNameDefault;
	private String skimDictNameDefault; 

// 定义词典是否存在的的变量	
	boolean isDictionaryExist = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must run before any content is added; iniTab inflates the layout, so the order of these
		// two calls matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

// 调用公用函数初始化TabHost	
		iniTab();

// 恢复上次设置的参数
		readSettingsParameter();

// 加载词典列表
		listDictionary = StaMethod.getDictionaryList(var_IniDir);

// 选择词典路径
		iniDirSeletionView();

// 调整字体（设置）
		final SeekBar seekBar_FontSize = (SeekBar) findViewById(R.id.SeekBar_FontSize);
		// The label is set by hand because the seek-bar listener is attached further down, so
		// onProgressChanged does not yet update it.
		seekBar_FontSize.setProgress(var_FontSize);
		final TextView textView_FontSize = (TextView) findViewById(R.id.TextView_FontSize);
		textView_FontSize.setText("字体大小: "
				+ Integer.toString(var_FontSize)
				+ "%");

// 设置显示内容排版
		iniSplit();
// 设置高亮显示
		iniHight();


// 定位Spinner控件（词典选择）
		final Spinner spinner_dict = (Spinner) findViewById(R.id.Spinner_dict);
// 定位Spinner控件（跳读词典）
		final Spinner spinner_Skimdict = (Spinner) findViewById(R.id.spSkimDic);
// 定位Spinner控件（查询字段）
		final Spinner spinner_Field = (Spinner) findViewById(R.id.Spinner_Field);
// 定位Spinner控件（逻辑关系）
		final Spinner spinner_Logic = (Spinner) findViewById(R.id.Spinner_Logic);
// 定位Spinner控件（关键词显示）
		final Spinner spinner_KeyItemShow = (Spinner) findViewById(R.id.Spinner_KeyItemShow);

// 设置查询字段
		String[] arr_field_show = this.getResources().getStringArray(R.array.field_show);
		ArrayAdapter<String> arrayAdapte_Spinner_Field = new ArrayAdapter<String>(
				getApplicationContext(),
				android.R.layout.simple_spinner_item, arr_field_show);
		arrayAdapte_Spinner_Field.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spinner_Field.setAdapter(arrayAdapte_Spinner_Field);
		// setSelection runs before the listener is attached, so the restored position comes from
		// readSettingsParameter and not from a callback.
		spinner_Field.setSelection(searchFieldPosition);

// 设置查询关系
		String[] arr_Logic_show = this.getResources()
		.getStringArray(R.array.logic_show);
		ArrayAdapter<String> arrayAdapte_Spinner_Logic = new ArrayAdapter<String>(
		getApplicationContext(),
		android.R.layout.simple_spinner_item, arr_Logic_show);
		arrayAdapte_Spinner_Logic
		.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spinner_Logic.setAdapter(arrayAdapte_Spinner_Logic);
		spinner_Logic.setSelection(logicPosition);
				
// 设置关键词显示选项
		String[] arr_KeyItem_show = this.getResources().getStringArray(
				R.array.keyitem_show);
		ArrayAdapter<String> arrayAdapte_Spinner_KeyItem = new ArrayAdapter<String>(
				getApplicationContext(),
				android.R.layout.simple_spinner_item, arr_KeyItem_show);
		arrayAdapte_Spinner_KeyItem
				.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spinner_KeyItemShow.setAdapter(arrayAdapte_Spinner_KeyItem);

// 设置字体大小滚动条（SeedBar）		
		seekBar_FontSize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
				{

					// The font size is stored only when the finger lifts, while onProgressChanged
					// updates just the label during the drag.
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						var_FontSize = seekBar.getProgress();
					}

					
					public void onStartTrackingTouch(SeekBar seekBar)
					{

					}

					
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser)
					{
						textView_FontSize.setText("字体大小: "
								+ Integer.toString(progress)
								+ "%");
					}
				});

// 选择词典的Spinner监听			
		spinner_dict
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
				{
					// The dictionary spinners have no adapter until onTabChanged fills them for
					// the search tab, so this callback only fires after that. The name is kept
					// alongside the index because the index is not saved.
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						dictPosition = position;
						dictNameDefault = listDictionary.get(dictPosition); 
					}
					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});
		
// 选择跳读词典的Spinner监听			
		spinner_Skimdict
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
				{
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						skimDictPosition = position;
						skimDictNameDefault = listDictionary.get(skimDictPosition); 
					}
					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});
		

// 选择查询字段的监听
		spinner_Field
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
				{
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						searchFieldPosition = position;
					}

					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});
		
// 选择查询逻辑的监听
		spinner_Logic
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
				{
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						logicPosition = position;
					}

					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});

// 选择每页要显示的行数
		iniPageSize();
// 跳读每页要显示的行数
		iniSkimPageSize();





	}

	
	
// 消息处理（按返回键保存参数）	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Acts on the first back press only (repeat count 0); held-key repeats fall through to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{

// 调用公用函数保存当前的设置参数
			checkSettingsParameter();
			// Settings reach the caller through SharedPreferences; the returned intent carries
			// only an empty bundle.
			saveSettingsParameter();

// 把结果传递回去
			Intent obj_Intent_toBack = new Intent();
			Bundle obj_Bundle_toBack = new Bundle();
			obj_Intent_toBack.putExtras(obj_Bundle_toBack);
			setResult(RESULT_OK, obj_Intent_toBack);
		
			finish();
		// The key is not passed to super, so the default back handling does not also run after
		// finish().
		return false;
		} else
			return super.onKeyDown(keyCode, event);
	}







	public void onTabChanged(String tabId)
	{
// 定义Spinner控件
		final Spinner spinner_dict = (Spinner) findViewById(R.id.Spinner_dict);
		final Spinner spinner_SkimDict = (Spinner) findViewById(R.id.spSkimDic);
		
		// Runs when the user switches to the search tab, after the library tab may have changed
		// var_IniDir, so the dictionary list is read again.
		if (tabId == "search")
		{
			listDictionary = StaMethod.getDictionaryList(var_IniDir);
			ArrayAdapter<String> arrayAdapte_Spinner_dict = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, listDictionary);
			arrayAdapte_Spinner_dict.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
			
			ArrayAdapter<String> arrayAdapte_Spinner_SkimDict = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, listDictionary);
			arrayAdapte_Spinner_SkimDict.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
			
// 默认词典
			dictPosition = formateDicPosition(listDictionary, dictNameDefault);
			// Guards get(0) on an empty list. In that case position 0 is selected and the
			// previously stored name is kept.
			if (!listDictionary.isEmpty())
				dictNameDefault = listDictionary.get(dictPosition); 
			spinner_dict.setAdapter(arrayAdapte_Spinner_dict);
			spinner_dict.setSelection(dictPosition);

// 跳读词典	
			skimDictPosition = formateDicPosition(listDictionary, skimDictNameDefault);
			if (!listDictionary.isEmpty())
				skimDictNameDefault = listDictionary.get(skimDictPosition); 
			spinner_SkimDict.setAdapter(arrayAdapte_Spinner_dict);
			spinner_SkimDict.setSelection(skimDictPosition);

		}
	}
	
	
// 初始化Tab控件

	private void iniTab()
	{

		obj_Tabhost_Setting = getTabHost();

		// Inflates the shared settings layout into the tab content, so every later findViewById in
		// this class depends on this call having run first.
		LayoutInflater.from(this).inflate(R.layout.settingtab,
				obj_Tabhost_Setting.getTabContentView(), true);

		obj_Tabhost_Setting.addTab(obj_Tabhost_Setting
				.newTabSpec("library")
				.setIndicator("词库", getResources().getDrawable(R.drawable.libtab))
				.setContent(R.id.LinearLayout_SelectDir));

		obj_Tabhost_Setting.addTab(obj_Tabhost_Setting
				.newTabSpec("search")
				.setIndicator("查询", getResources().getDrawable(R.drawable.searchtab))
				.setContent(R.id.LinearLayout_SearchSet));

		obj_Tabhost_Setting.addTab(obj_Tabhost_Setting
				.newTabSpec("show")
				.setIndicator("显示", getResources().getDrawable(R.drawable.display))
				.setContent(R.id.LinearLayout_ShowSet));


		// Registered after all three tabs exist; onTabChanged only refreshes when the "search" tag
		// is passed in.
		obj_Tabhost_Setting.setOnTabChangedListener(this);

	}

	
// 初始化目录选择窗口，设置查询条件

	private void iniDirSeletionView()
	{
		
		final TextView textView_SelDirInSub = (TextView) findViewById(R.id.TextView_SelDirInSub);
		textView_SelDirInSub.setText(var_IniDir);
		final ListView listView_SelectDir = (ListView) findViewById(R.id.ListView_SelectDir);
		final ArrayList<HashMap<String, Object>> ArrayList_ListDir = new ArrayList<HashMap<String, Object>>();

		try
		{
			final File obj_File = new File(var_IniDir);
			// If list() fails, for example by returning null for an unreadable path, the loop
			// throws into the empty catch, and the list then holds only the "...." entry added
			// next.
			final String[] arr_FileAndDir = obj_File.list();

			// The "...." entry is always first and stands for the parent directory; the click
			// handler identifies it by this label.
			HashMap<String, Object> map_Up = new HashMap<String, Object>();
			map_Up.put("imgItem_keyItem1", R.drawable.folderup);
			map_Up.put("keyItem1", "....");
			ArrayList_ListDir.add(map_Up);

			// Only subdirectories are listed; plain files are skipped.
			for (int i = 0; i < arr_FileAndDir.length; i++)
			{
				if (new File(var_IniDir + arr_FileAndDir[i])
						.isDirectory())
				{
					HashMap<String, Object> map = new HashMap<String, Object>();
					// 判断是不是Hdict目录，如果是，给出相应的图标
					if (new File(var_IniDir + arr_FileAndDir[i]
							+ "/segments").exists())
					{
						map.put("imgItem_keyItem1", R.drawable.foldlib);
						isDictionaryExist = true;
					} else
					{
						map.put("imgItem_keyItem1", R.drawable.folder);
					}
					map.put("keyItem1", arr_FileAndDir[i]);
					ArrayList_ListDir.add(map);
				}
			}
		} catch (Exception e)
		{
		}
		SimpleAdapter obj_SimpleAdapter_01 = new SimpleAdapter(
				getApplicationContext(), ArrayList_ListDir,
				R.layout.listitemlayout_1linewithimg01, new String[] {
						"imgItem_keyItem1", "keyItem1" }, new int[] {
						R.id.ImageView_listItem01, R.id.TextView_listItem01 });
		listView_SelectDir.setAdapter(obj_SimpleAdapter_01);
		
		if (!isDictionaryExist)
		{
			Toast.makeText(getApplicationContext(),
					"请首先设置词库所在目录，否则无法运行！", Toast.LENGTH_LONG).show();
		}


		listView_SelectDir
				.setOnItemClickListener(new ListView.OnItemClickListener()
				{
					// A click takes one of three paths. "...." moves to the parent, a plain folder
					// is entered, and a dictionary folder only shows a toast, leaving var_IniDir
					// on the directory that contains it. Every path that moves rebuilds
					// ArrayList_ListDir and sets a new adapter.
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id)
					{
						try
						{
							if (ArrayList_ListDir.get(position).get(
									"keyItem1") == "....")
							{
								File obj_file = new File(var_IniDir);
								// Example: "/a/b/" gives the parent "/a", which is stored as "/a/"
								// to keep the trailing-slash rule.
								var_IniDir = obj_file.getParent() + "/";
								textView_SelDirInSub.setText(var_IniDir);
								obj_file = new File(var_IniDir);
								final String[] arr_FileAndDir = obj_file
										.list();
								ArrayList_ListDir.clear();
								HashMap<String, Object> map_Up = new HashMap<String, Object>();
								map_Up.put("imgItem_keyItem1",
										R.drawable.folderup);
								map_Up.put("keyItem1", "....");
								ArrayList_ListDir.add(map_Up);

								for (int i = 0; i < arr_FileAndDir.length; i++)
								{
									final File temFile = new File(var_IniDir
											+ arr_FileAndDir[i]);
									if (temFile.isDirectory())
									{
										HashMap<String, Object> map = new HashMap<String, Object>();
										if (new File(var_IniDir
												+ arr_FileAndDir[i]
												+ "/segments").exists())
										{
											map.put("imgItem_keyItem1",
													R.drawable.foldlib);
										} else
										{
											map.put("imgItem_keyItem1",
													R.drawable.folder);
										}
										map.put("keyItem1", arr_FileAndDir[i]);
										ArrayList_ListDir.add(map);
									}
								}
								SimpleAdapter obj_SimpleAdapter_01 = new SimpleAdapter(
										getApplicationContext(),
										ArrayList_ListDir,
										R.layout.listitemlayout_1linewithimg01,
										new String[] { "imgItem_keyItem1",
												"keyItem1" }, new int[] {
												R.id.ImageView_listItem01,
												R.id.TextView_listItem01 });
								listView_SelectDir
										.setAdapter(obj_SimpleAdapter_01);
							} else
							{
								// Only non-dictionary folders are entered, so the browser never
								// descends into a dictionary folder itself.
								if (!new File(var_IniDir
										+ ArrayList_ListDir.get(position).get(
												"keyItem1").toString()
										+ "/segments").exists())
								{
									// Example: "/a/" plus the item "b" becomes "/a/b/".
									var_IniDir = var_IniDir
											+ ArrayList_ListDir.get(position)
													.get("keyItem1")
													.toString() + "/";
									textView_SelDirInSub.setText(var_IniDir);
									File obj_file = new File(var_IniDir);
									final String[] arr_FileAndDir = obj_file
											.list();

									ArrayList_ListDir.clear();
									HashMap<String, Object> map_Up = new HashMap<String, Object>();
									map_Up.put("imgItem_keyItem1",
											R.drawable.folderup);
									map_Up.put("keyItem1", "....");
									ArrayList_ListDir.add(map_Up);

									for (int i = 0; i < arr_FileAndDir.length; i++)
									{
										File temFile = new File(var_IniDir
												+ arr_FileAndDir[i]);
										if (temFile.isDirectory())
										{
											HashMap<String, Object> map = new HashMap<String, Object>();
											if (new File(var_IniDir
													+ arr_FileAndDir[i]
													+ "/segments").exists())
											{
												map.put("imgItem_keyItem1",
														R.drawable.foldlib);
											} else
											{
												map.put("imgItem_keyItem1",
														R.drawable.folder);
											}
											map.put("keyItem1",
													arr_FileAndDir[i]);
											ArrayList_ListDir.add(map);
										}
									}
									SimpleAdapter obj_SimpleAdapter_01 = new SimpleAdapter(
											getApplicationContext(),
											ArrayList_ListDir,
											R.layout.listitemlayout_1linewithimg01,
											new String[] { "imgItem_keyItem1",
													"keyItem1" }, new int[] {
													R.id.ImageView_listItem01,
													R.id.TextView_listItem01 });
									listView_SelectDir
											.setAdapter(obj_SimpleAdapter_01);
								} else
								{
									Toast
											.makeText(
													getApplicationContext(),
													ArrayList_ListDir
															.get(position)
															.get("keyItem1")
															.toString()
															+ "是HDict词典！",
													Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e)
						{
							// Any exception in this handler, such as list() returning null for an
							// unreadable path, resets browsing to the external storage root and
							// rebuilds the list from there.
							var_IniDir = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/";
							textView_SelDirInSub.setText(var_IniDir);
							File obj_file = new File(var_IniDir);
							final String[] arr_FileAndDir = obj_file
									.list();
							ArrayList_ListDir.clear();
							HashMap<String, Object> map_Up = new HashMap<String, Object>();
							map_Up.put("imgItem_keyItem1",
									R.drawable.folderup);
							map_Up.put("keyItem1", "....");
							ArrayList_ListDir.add(map_Up);

							for (int i = 0; i < arr_FileAndDir.length; i++)
							{
								final File temFile = new File(var_IniDir
										+ arr_FileAndDir[i]);
								if (temFile.isDirectory())
								{
									HashMap<String, Object> map = new HashMap<String, Object>();
									if (new File(var_IniDir
											+ arr_FileAndDir[i]
											+ "/segments").exists())
									{
										map.put("imgItem_keyItem1",
												R.drawable.foldlib);
									} else
									{
										map.put("imgItem_keyItem1",
												R.drawable.folder);
									}
									map.put("keyItem1", arr_FileAndDir[i]);
									ArrayList_ListDir.add(map);
								}
							}
							SimpleAdapter obj_SimpleAdapter_01 = new SimpleAdapter(
									getApplicationContext(),
									ArrayList_ListDir,
									R.layout.listitemlayout_1linewithimg01,
									new String[] { "imgItem_keyItem1",
											"keyItem1" }, new int[] {
											R.id.ImageView_listItem01,
											R.id.TextView_listItem01 });
							listView_SelectDir
									.setAdapter(obj_SimpleAdapter_01);
						}
					}
				});
				
// 下拉或上翻目录结构
		final LinearLayout linearLayout_ListDir = (LinearLayout) findViewById(R.id.LinearLayout_ListDir);
		// The directory panel is shown or hidden by toggling its height between 0 and WRAP_CONTENT
		// on this shared params object. It starts with whatever height the layout gives it.
		final ViewGroup.LayoutParams obj_LayoutParams_linearLayout_ListDir = linearLayout_ListDir
				.getLayoutParams();
		final Button button_SelDirInSub = (Button) findViewById(R.id.Button_SelDirInSub);
		button_SelDirInSub.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				// A height of 0 means the panel is collapsed, so the click expands it; any other
				// value collapses it.
				if (obj_LayoutParams_linearLayout_ListDir.height == 0)
				{
					obj_LayoutParams_linearLayout_ListDir.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					linearLayout_ListDir
							.setLayoutParams(obj_LayoutParams_linearLayout_ListDir);
					button_SelDirInSub.setText("完成");
				} else
				{
					obj_LayoutParams_linearLayout_ListDir.height = 0;
					linearLayout_ListDir
							.setLayoutParams(obj_LayoutParams_linearLayout_ListDir);
					button_SelDirInSub.setText("更改");
				}
			}
		});
	}

	
// 跳读界面设置
	private void iniSkimPageSize() {
// 定位Spinner控件（每页的行数）
		final Spinner spSkimPageSize = (Spinner) findViewById(R.id.spSkimPageSize);
		
		// The spinner shows the StaVal.SkimPageSizeShow entries, but only the selected index is
		// kept and saved, not the value.
		ArrayAdapter<String> arrayAdapte = new ArrayAdapter<String>(
				this.getApplicationContext(),
				android.R.layout.simple_spinner_item,StaVal.SkimPageSizeShow);
		arrayAdapte.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spSkimPageSize.setAdapter(arrayAdapte);
		// The index restored here must still be valid for StaVal.SkimPageSizeShow.
		spSkimPageSize.setSelection(skimPageSizePosition);


		spSkimPageSize
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						skimPageSizePosition = position;
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}
	
// 初始化每页要显示的行数
	private void iniPageSize()
	{
// 定位Spinner控件（每页的行数）
		final Spinner spinner_PageSize = (Spinner) findViewById(R.id.Spinner_PageSize);
		// 设置每页要显示的行数
		
		ArrayAdapter<String> arrayAdapte = new ArrayAdapter<String>(
				this.getApplicationContext(),
				android.R.layout.simple_spinner_item,StaVal.PageSizeShow);
		arrayAdapte.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spinner_PageSize.setAdapter(arrayAdapte);
		// Same scheme as the skim page size: the index into StaVal.PageSizeShow is what is stored.
		spinner_PageSize.setSelection(pageSizePosition);

		spinner_PageSize
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
				{
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id)
					{
						pageSizePosition = position;
					}

					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});
	}
	
// 显示内容排版
	private void iniSplit(){
		final Spinner spSplit = (Spinner) findViewById(R.id.spSplit);
		
		ArrayAdapter<String> arrayAdapte = new ArrayAdapter<String>(this.getApplicationContext(),android.R.layout.simple_spinner_item,StaVal.Split);
		arrayAdapte.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spSplit.setAdapter(arrayAdapte);
		// The split choice is kept only as an index into StaVal.Split.
		spSplit.setSelection(splitPosition);
		
		spSplit.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				splitPosition = position;
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
// 设置高亮显示
	private void iniHight(){
		final Spinner spHighlight = (Spinner) findViewById(R.id.spHighlight);
		ArrayAdapter<String> arrayAdapte = new ArrayAdapter<String>(this.getApplicationContext(),
				android.R.layout.simple_spinner_item,StaVal.Highlight);
		arrayAdapte.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spHighlight.setAdapter(arrayAdapte);
		// The highlight choice is kept only as an index into StaVal.Highlight.
		spHighlight.setSelection(highlightPosition);

		spHighlight.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				highlightPosition = position;
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}




// 格式化词典编号，如果默认词典不在列表中，则默认第一个
	
	private int formateDicPosition(ArrayList<String> dictListPara, String dictNamePara)
	{
		// indexOf compares by equals, so a null or missing name gives -1, which is mapped to 0.
		// Example: ["x", "y"] with "y" gives 1; with "z" gives 0.
		int position = dictListPara.indexOf(dictNamePara);
		
		if (position < 0)
			position = 0;
		
		return position;
	}
	
	
// 读取参数

	private void readSettingsParameter()
	{
		// The fallback values here must match those written by RestoreAndSaveSettingsParameter, so
		// that a first run and a restore give the same settings.
		SharedPreferences obj_SP_Reader = this.getSharedPreferences(StaVal.SP_TABLE,
				Context.MODE_PRIVATE);

		var_FontSize = obj_SP_Reader.getInt(StaVal.SP_FONT_SIZE, 100);
		// This overwrites the field's external-storage initializer on every start.
		var_IniDir = obj_SP_Reader.getString(StaVal.SP_START_DIR, StaVal.HdictDir);
		pageSizePosition = obj_SP_Reader.getInt(StaVal.SP_PAGE_SIZE_POSITION, 1);
		skimPageSizePosition = obj_SP_Reader.getInt(StaVal.SP_SKIM_PAGE_SIZE_POSITION, 1);
		searchFieldPosition = obj_SP_Reader.getInt(StaVal.SP_SEARCH_FIELD_POSITION, 0);
		logicPosition = obj_SP_Reader.getInt(StaVal.SP_LOGIC_POSITION, 0);
		splitPosition = obj_SP_Reader.getInt(StaVal.SP_SPLIT_POSITION, 0);
		highlightPosition = obj_SP_Reader.getInt(StaVal.SP_HIGHTLIGHT_POSITION, 0);

		// StaVal.NullDicName is the fallback when no dictionary has been chosen yet;
		// formateDicPosition maps it to index 0 unless it appears in the list.
		dictNameDefault = obj_SP_Reader.getString(StaVal.SP_DICT_Name_Default, StaVal.NullDicName);
		skimDictNameDefault = obj_SP_Reader.getString(StaVal.SP_SKIM_DICT_Name_Default, StaVal.NullDicName);
	}
	
	
// 恢复并保存默认参数
	
	private void RestoreAndSaveSettingsParameter()
	{
		// Writes the same defaults that readSettingsParameter falls back to, so the next opening
		// of this screen starts from them.
		SharedPreferences obj_SP_Writer = this.getSharedPreferences(StaVal.SP_TABLE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor obj_Editor = obj_SP_Writer.edit();
		
		obj_Editor.putInt(StaVal.SP_FONT_SIZE, 100);
		obj_Editor.putString(StaVal.SP_START_DIR, StaVal.HdictDir);
		obj_Editor.putInt(StaVal.SP_PAGE_SIZE_POSITION, 1);
		obj_Editor.putInt(StaVal.SP_SKIM_PAGE_SIZE_POSITION, 1);
		obj_Editor.putInt(StaVal.SP_SEARCH_FIELD_POSITION, 0);
		obj_Editor.putInt(StaVal.SP_LOGIC_POSITION, 0);
		obj_Editor.putInt(StaVal.SP_SPLIT_POSITION, 0);
		obj_Editor.putInt(StaVal.SP_HIGHTLIGHT_POSITION, 0);
		
		obj_Editor.putString(StaVal.SP_DICT_Name_Default, StaVal.NullDicName);
		obj_Editor.putString(StaVal.SP_SKIM_DICT_Name_Default, StaVal.NullDicName);
		// commit() writes synchronously, so the values are stored before finish() runs in the menu
		// handler.
		obj_Editor.commit();
	}
	
	
// 保存参数

	private void saveSettingsParameter()
	{
		// Writes every tracked field except the spinner indexes for the dictionaries, which are
		// stored by name instead.
		SharedPreferences obj_SP_Writer = this.getSharedPreferences(StaVal.SP_TABLE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor obj_Editor = obj_SP_Writer.edit();
		
		obj_Editor.putInt(StaVal.SP_FONT_SIZE, var_FontSize);
		obj_Editor.putString(StaVal.SP_START_DIR, var_IniDir);
		obj_Editor.putInt(StaVal.SP_PAGE_SIZE_POSITION, pageSizePosition);
		obj_Editor.putInt(StaVal.SP_SKIM_PAGE_SIZE_POSITION, skimPageSizePosition);
		obj_Editor.putInt(StaVal.SP_SEARCH_FIELD_POSITION, searchFieldPosition);
		obj_Editor.putInt(StaVal.SP_LOGIC_POSITION, logicPosition);
		obj_Editor.putInt(StaVal.SP_SPLIT_POSITION, splitPosition);
		obj_Editor.putInt(StaVal.SP_HIGHTLIGHT_POSITION, highlightPosition);

		obj_Editor.putString(StaVal.SP_DICT_Name_Default, dictNameDefault);
		obj_Editor.putString(StaVal.SP_SKIM_DICT_Name_Default, skimDictNameDefault);
		
		obj_Editor.commit();
	}

	
// 校验要保存的参数是否合法，否则修正
	
	private void checkSettingsParameter()
	{
		// Runs just before saving, and compares the selected dictionary index with dictCount.
		if (dictPosition >= dictCount)
		{
			dictPosition = 0;
		}
	}	

	
// 菜单函数
	
	
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenu(menu);
		return true;
	}

	
	/**
	 * Restore writes the defaults and closes. Cancel closes without writing, so the choices made
	 * on this screen are lost. Neither path calls setResult, so the caller gets the default
	 * RESULT_CANCELED.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case StaVal.Setting_Menu_Restore:
			RestoreAndSaveSettingsParameter();
			finish();
			break;
		case StaVal.Setting_Menu_Canceal:
			finish();
			break;
		default:
			break;
		}
		return true;
	}
	
	/**
	 * The item ids come from StaVal and must match the cases in onOptionsItemSelected; both items
	 * use group 0 and order 0.
	 */
	private void setMenu(Menu menu) {
		menu.add(0, StaVal.Setting_Menu_Restore, 0, "恢复默认");
		menu.add(0, StaVal.Setting_Menu_Canceal, 0, "取消");
	}

	
	
}
