/*
 * Runs a dictionary lookup screen over Lucene indexes, each stored as a subdirectory of startDir
 * that holds a segments file. A two-page ViewPager holds a skim page, which pages through one
 * index in fixed-size groups, and a query page, which builds a result list from a Lucene query, a
 * full browse or a title substring scan. A chosen entry is turned into HTML and shown in a
 * WebView. The result list is moved between a sliding drawer and a split side area. Settings come
 * from SharedPreferences and must be read before the dictionary list is built, because the list is
 * read from startDir. Text shared to the app with ACTION_SEND can pre-fill the query box.
 */
package garvabex.hDcit_PresCN;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import garvabex.widget.SlidingDrawerGarvabex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;

public class ActQueryForShare extends Activity {
	private WebView wvResultDetail;
	private ListView lvResultItems;
	private ViewPager vpMain;
	private Button buQuery;
	private ImageView ivChangeSdResultItemLayout;
	private EditText etQueryInput;
	private EditText etQueryInputSecond;
	private final Handler mHandler = new Handler();
	/**
	 * Rows of the query result list, each a map whose MAP_FIELD_A is the entry title and whose
	 * MAP_FIELD_B is a display tag. mItemAdapter shows these rows, and turnPage appends to this
	 * same list.
	 */
	private ArrayList<HashMap<String, String>> ArrayList_ResultItems;
	private ArrayList<HashMap<String, String>> ArrayList_SkimItems;
	/**
	 * Field names loaded from R.array.field_inner. Index 0 is read as the title for list rows,
	 * index 2 is read into the row tag, and searchFieldPosition picks the default field the query
	 * parser searches.
	 */
	private String[] arField;
	/**
	 * Suffixes appended to every parsed query string. The entry used is chosen by
	 * var_SimilarPosition, the spinner position in the search menu.
	 */
	private String[] arSimilar;
	/**
	 * Tells which source the list click handler and turnPage read from. QUERY_MODE reads hitsQuery
	 * by hit index, EXHIBITION_MODE reads indexReaderQuery by document number, and
	 * INCLUDE_QUERY_MODE reads the document number parsed from the row tag.
	 */
	private int mMode;
	private TextView textView_Toast01;
	private TextView textView_Toast02;
	private Toast obj_Toast;
	private LinearLayout llLoading;
	private LayoutInflater mInflater;
	private PopupWindow pwSearchMenu;
	private ListView lvDictionarySelection;
	/**
	 * Each reader slot is replaced only through reopenIndexReader, which closes the reader that
	 * slot held before. The skim reader serves the skim page, the query reader serves browse-all
	 * and substring scans, and the search reader backs hitsQuery.
	 */
	IndexReader indexReaderSkim;
	IndexReader indexReaderQuery;
	IndexReader indexReaderSearch;
	/**
	 * Hits from the last parsed query, read with zero-based indices. Rank n shown in the list is
	 * hitsQuery.doc(n - 1).
	 */
	Hits hitsQuery;
	String var_SkimDictDir;
	int dictPosition;
	int skimDictPosition;
	private View viQueryPage;
	// 保存分组浏览主页
	private View viSkimPage;
	/**
	 * Skim paging state: the group id is 1-based, and the count is the ceiling of the entry total
	 * over var_SkimPageSize.
	 */
	private int var_SkimPageId;
	private int var_SkimPageCount;
	private int var_SkimResultTotleNum;
	private int var_SkimPageSize;
	private String skimDictNameDefault;
	private AlertDialog adSearchSet;
	private View viSearchMenu;
	// 滑动交互ViewPager需要用到的参数
	private AwesomePagerAdapter vpAdapter;
	private List<View> vpListViews;
	private ArrayList<String> listDictionary;
	private ArrayList<HashMap<String, String>> listMapDictionary;
	int skimPageSizePosition;
	/**
	 * Document number in the skim index of the last skim word picked; skimNextItem increments it
	 * before reading.
	 */
	private int skimingId = 0;
	/**
	 * Index of the last visible list row, written by onScroll and compared with the adapter count
	 * to detect that the footer row is showing.
	 */
	private int mLastItem = 0;
	/**
	 * The slop spinner position, passed unchanged as the phrase slop.
	 */
	int var_slop = 0;
	int var_SimilarPosition;
	String var_DictDir;
	String var_ToToast;
	String var_ToWeb;
	String startDir;
	int fontSize;
	/**
	 * Paging counters for the query list. All four are set to -1 when a query, browse or scan
	 * fails.
	 */
	int var_PageId;
	int var_PageCount;
	int var_ResultTotleNum;
	int var_ResultId_ForSearch;
	/**
	 * Set to 1 when the activity was started by a text/plain share; the back key then finishes
	 * without the confirm dialog.
	 */
	int recievedShareOrNot = 0;
	private String dictNameDefault;
	int pageSize;
	int pageSizePosition;
	int searchFieldPosition;
	int logicPosition;
	int splitPosition;
	int highlightPosition;
	/**
	 * Width of the result list area, 0.382 of the screen width; for example, a 480 px screen gives
	 * 183.
	 */
	int goldenPoint;
	int screenWidth;
	int screenHeight;
	float startYOnQueryEditTextView;
	/**
	 * Entry HTML saved before the dot, phonetic, highlight and split passes, so sharing works from
	 * the unmodified text.
	 */
	String currentDispContent;
	String currentDispWord = "";
	String currentQueryWord;
	Fontchange obj_Fontchange = new Fontchange();
	TextView tvSearchMenu;
	private TextView tvHandleInSdResultItem;
	SlidingDrawerGarvabex sdResultItem;
	AdView viAdvertisment;
	private View viWordExhibition;
	private String wordExhibition;
	// 保存联想字母按钮
	private ArrayList<Button> buIncludeQueryArrayList;
	private LinearLayout llWordExhiInMain;
	private View viResultItem;
	/**
	 * Selected character range in the word exhibition strip, inclusive at both ends, plus the
	 * index of the last tapped character.
	 */
	private int wordExhibitionStart;
	private int wordExhibitionEnd;
	private int wordExhibitionLastTouchIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Preferences come first because makeDictionaryList scans startDir, which is a stored
		// setting.
		readSettingsParameter();
		makeDictionaryList();
		// 没有词典时转到设置页面
		if (listDictionary.isEmpty()) {
			startActivity(new Intent(this, Act_SetTab.class));
			finish();
			return;
		}
		formateSettingParameter();

		// 设置窗口尺寸
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Example: a width of 480 gives (int)(480 * 0.382) = 183.
		goldenPoint = (int) (screenWidth * 0.382);

		// A window feature has to be requested before setContentView, or the framework rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		mInflater = getLayoutInflater();
		// The order matters here. The pages and viResultItem are inflated before the ViewPager and
		// the drawer take them. mTipContent exists before initialLoadingView adds it. The query
		// page's EditTexts exist before recieveSharedContent writes into them.
		initialWordExhibitionView();
		iniSkimPage();
		iniQueryPage();
		iniResultItemView();
		initialResultItemPage();
		mTipContent = new TextView(this);
		initialLoadingView();
		initialViewPager();
		ArrayList_ResultItems = new ArrayList<HashMap<String, String>>();
		iniPwSearchSet();
		initialToast();
		recieveSharedContent();
		iniSkimPageIniViews();
		// initialResultItemPage first put viResultItem into the drawer; this moves it into the
		// split area, so the screen opens in split mode.
		changeResulteItemLayoutToSplitedMode();
		adInitial();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		setMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Id 1 is the help item added by setMenu. The remaining ids are StaVal constants.
		switch (item.getItemId()) {
		case 1:
			showHelpInformation();
			break;
		case StaVal.MENU_EXIT:
			showExitDialog();
			break;
		case StaVal.MENU_SETTING:
			showSettingActivity();
			break;
		case StaVal.MENU_ALLITEMS:
			initialAndGetAllItems();
			break;
		case StaVal.MENU_NEXTSKIMITEM:
			skimNextItem();
			break;
		case StaVal.MENU_Share:
			shareAsText(currentDispContent);
			break;
		case StaVal.MENU_TEST1:
			try {
				test1();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case StaVal.MENU_TEST2:
			test2();
			break;
		// Both layout items call the same toggle, which chooses its direction from the drawer's
		// current width rather than from the item that was picked.
		case StaVal.MENU_SeparatedScreen:
			// 转化为左右布局
			changeResultItemLayout();
			break;
		case StaVal.MENU_FloatScreen:
			// 转化为浮动布局
			changeResultItemLayout();
			break;
		default:
			break;
		}
		return true;
	}

	/* 重载程序返回键控制 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press acts, so a held key does not open stacked dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (recievedShareOrNot == 0) {
				backKeyDialog();
			} else
				finish();
		}
		return false;
	}

	/* 获取设置输出结果 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the settings activity launched by showSettingActivity. The dictionary
		// list is not rebuilt here, so the stored positions index the list scanned in onCreate.
		if (requestCode == 1 & resultCode == RESULT_OK) {
			readSettingsParameter();
			formateSettingParameter();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getApplicationContext(), android.R.layout.simple_spinner_item);
			adapter
					.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
			var_SkimDictDir = startDir
					+ listMapDictionary.get(skimDictPosition).get(
							StaVal.MAP_FIELD_A) + "/";
			var_DictDir = startDir
					+ listMapDictionary.get(dictPosition).get(
							StaVal.MAP_FIELD_A) + "/";
			// Marks and scrolls to the query dictionary row in the search menu list.
			mItemAdapterDictionary.setSelectItem(dictPosition);
			mItemAdapterDictionary.notifyDataSetInvalidated();
			lvDictionarySelection.setSelection(dictPosition);
		}
	}

	/* 读取设置参数 */
	private void readSettingsParameter() {
		SharedPreferences sp_Reader = getSharedPreferences(StaVal.SP_TABLE, MODE_PRIVATE);
		dictNameDefault = sp_Reader.getString(StaVal.SP_DICT_Name_Default,
				StaVal.NullDicName);
		skimDictNameDefault = sp_Reader.getString(
				StaVal.SP_SKIM_DICT_Name_Default, StaVal.NullDicName);
		splitPosition = sp_Reader.getInt(StaVal.SP_SPLIT_POSITION, 0);
		highlightPosition = sp_Reader.getInt(StaVal.SP_HIGHTLIGHT_POSITION, 1);
		fontSize = sp_Reader.getInt(StaVal.SP_FONT_SIZE, 100);
		startDir = sp_Reader.getString(StaVal.SP_START_DIR, StaVal.HdictDir);
		searchFieldPosition = sp_Reader.getInt(StaVal.SP_SEARCH_FIELD_POSITION,
				1);
		logicPosition = sp_Reader.getInt(StaVal.SP_LOGIC_POSITION, 0);
		pageSizePosition = sp_Reader.getInt(StaVal.SP_PAGE_SIZE_POSITION, 1);
		// The stored positions index the StaVal size tables, so a stored position must lie within
		// those arrays.
		pageSize = StaVal.PageSize[pageSizePosition];
		skimPageSizePosition = sp_Reader.getInt(
				StaVal.SP_SKIM_PAGE_SIZE_POSITION, 1);
		var_SkimPageSize = StaVal.SkimPageSize[skimPageSizePosition];
	}

	/* 检查输入词典是否在设置列表内 */
	private int formateDicPosition(ArrayList<String> dictListPara,
			String dictNamePara) {
		// indexOf returns -1 for a name not in the list, which falls back to the first dictionary.
		// With duplicate names, the first match wins.
		int position = dictListPara.indexOf(dictNamePara);
		if (position < 0) // 如果位置为负数，表明位置不对，则返回序列0
			position = 0;
		return position;
	}

	/* 根据词典位置调整词典名称 */
	private void formateSettingParameter() {
		// The paths are built from the positions as they stand on entry. The name lookups below
		// then write the positions back, and the names are normalised so that a missing default
		// becomes the name of the dictionary actually used.
		var_SkimDictDir = startDir
				+ listMapDictionary.get(skimDictPosition).get(
						StaVal.MAP_FIELD_A) + "/";
		var_DictDir = startDir
				+ listMapDictionary.get(dictPosition).get(StaVal.MAP_FIELD_A)
				+ "/";
		dictPosition = formateDicPosition(listDictionary, dictNameDefault);
		dictNameDefault = listDictionary.get(dictPosition);
		skimDictPosition = formateDicPosition(listDictionary,
				skimDictNameDefault);
		skimDictNameDefault = listDictionary.get(skimDictPosition);
	}

	/* 主Viewpager 初始化 */
	private void initialViewPager() {
		vpAdapter = new AwesomePagerAdapter();
		vpMain = (ViewPager) findViewById(R.id.vpMain);
		vpMain.setAdapter(vpAdapter);
		vpListViews = new ArrayList<View>();
		// A view's place in vpListViews is the page index the adapter serves for it: skim page
		// first, query page second.
		vpListViews.add(viSkimPage);
		vpListViews.add(viQueryPage);
		vpMain.setCurrentItem(StaVal.PAGE_SEARCH);
		vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				/* 进入浏览页取消查词页面 */
				if (arg0 == StaVal.PAGE_CONTENT) {
					sdResultItem.setVisibility(View.GONE);
					if(llWordExhiInMain.getVisibility()== View.VISIBLE){
						StaViewFade.hideToLeft(llWordExhiInMain);
					}
				}
				/* 进入查词页显示查词页面 */
				else if (arg0 == StaVal.PAGE_SEARCH) {
					sdResultItem.setVisibility(View.VISIBLE);
				}
				/* 进入分组浏览页显示查词页面 */
				else if (arg0 == StaVal.PAGE_TITLE_SKIM) {
					sdResultItem.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	/* 分组浏览主页初始化 */
	private void iniSkimPage() {
		viSkimPage = mInflater.inflate(R.layout.skimlayoutpage, null);
		lvSkimItems = (ListView) viSkimPage.findViewById(R.id.lvAllItems);
	}

	/* 查词浏览释义视图初始化 */

	private void initialWordExhibitionView() {
		llWordExhiInMain = (LinearLayout) findViewById(R.id.llWordExhiInMain);
		viWordExhibition = mInflater.inflate(R.layout.word_exhibition_view,
				null);
		llWordExhiInMain.addView(viWordExhibition);
		llWordExhiInMain.setVisibility(View.INVISIBLE);

		Button buMakeCurrWordExhi = (Button) viWordExhibition
				.findViewById(R.id.buMakeCurrWordExhi);
		StaViewTouch.setViewTouchState(buMakeCurrWordExhi,
				R.drawable.current_exhibition, "#ff000000", 180,
				getApplicationContext());
		buMakeCurrWordExhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rebuilds the character strip from the title of the entry on display.
				setWordExhibition(currentDispWord);

			}
		});

		Button buSubWordQuery = (Button) viWordExhibition
				.findViewById(R.id.buSubWordQuery);
		StaViewTouch.setViewTouchState(buSubWordQuery,
				R.drawable.query_exhibition, "#ff000000", 180,
				getApplicationContext());
		buSubWordQuery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runs the substring scan with whatever range the character taps last wrote into
				// the input box.
				includeQuery();
				StaViewFade.hideToLeft(llWordExhiInMain);
			}
		});

		Button buWordExhitionCancel = (Button) viWordExhibition
				.findViewById(R.id.buWordExhitionCancel);
		StaViewTouch.setViewTouchState(buWordExhitionCancel,
				R.drawable.cancel_exhibition, "#ff000000", 180,
				getApplicationContext());
		buWordExhitionCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Puts the whole exhibited word back into the input, undoing a partial range
				// chosen by taps.
				etQueryInput.setText(wordExhibition);
				StaViewFade.hideToLeft(llWordExhiInMain);
			}
		});

	}

	private void removeWordExhibition() {
		// llWord is found through the activity because viWordExhibition is already attached inside
		// the content layout.
		LinearLayout llWord = (LinearLayout) findViewById(R.id.llWord);
		llWord.removeAllViews();
	}

	private void setWordExhibition(String wordExhibitionString) {
		// An empty argument falls back to the displayed entry title.
		if (wordExhibitionString.equalsIgnoreCase("")) {
			wordExhibitionString = currentDispWord;
		}
		// 清空上一次释义
		removeWordExhibition();
		LinearLayout llWord = (LinearLayout) viWordExhibition
				.findViewById(R.id.llWord);
		// Builds one button per UTF-16 char, so a character outside the BMP becomes two buttons.
		// Each button's tag holds its index for the click handler.
		buIncludeQueryArrayList = new ArrayList<Button>();
		wordExhibition = wordExhibitionString;
		wordExhibitionStart = 0;
		wordExhibitionEnd = wordExhibition.length();
		wordExhibitionLastTouchIndex = 0;
		for (int i = 0; i < wordExhibition.length(); i++) {

			final Button buAlphabet = new Button(getApplicationContext());
			buIncludeQueryArrayList.add(buAlphabet);
			buAlphabet.setText(wordExhibition.substring(i, i + 1));
			buAlphabet.setTextColor(Color.WHITE);
			buAlphabet.setTextSize(30);
			// The first button starts in the pressed look, matching the initial last-touch index
			// of 0.
			if (i == 0) {
				StaViewTouch.setViewTouchStateByTwoDrawable(buAlphabet,
						R.drawable.alphabet_bg_down, R.drawable.alphabet_bg);
			} else {
				StaViewTouch.setViewTouchStateByTwoDrawable(buAlphabet,
						R.drawable.alphabet_bg, R.drawable.alphabet_bg_down);
			}
			buAlphabet.setTag(i);

			buAlphabet.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					showToastInTwoLines(buAlphabet.getText().toString(),
							wordExhibition);
					// The range runs from the previous tap to this one, in either order. Example
					// with "apple": last touch 0, then a tap on 3 gives 0..3 "appl". A tap on 1
					// after that gives 1..3 "ppl", and the last touch becomes 1.
					int currentAlphabetIndex = Integer.parseInt(buAlphabet
							.getTag().toString());
					// 刷新选中的起止位置
					if (currentAlphabetIndex < wordExhibitionLastTouchIndex) {
						wordExhibitionStart = currentAlphabetIndex;
						wordExhibitionEnd = wordExhibitionLastTouchIndex;

					}
					if (currentAlphabetIndex >= wordExhibitionLastTouchIndex) {

						wordExhibitionStart = wordExhibitionLastTouchIndex;
						wordExhibitionEnd = currentAlphabetIndex;
					}
					wordExhibitionLastTouchIndex = currentAlphabetIndex;

					// The end index is inclusive, hence the +1 for substring.
					String subString = wordExhibition.substring(
							wordExhibitionStart, wordExhibitionEnd + 1);

					// Repaints every button so that only those inside the new range show the
					// pressed drawable.
					for (int j = 0; j < buIncludeQueryArrayList.size(); j++) {
						if (j >= wordExhibitionStart
								&& j <= wordExhibitionEnd) {
							StaViewTouch.setViewTouchStateByTwoDrawable(
									buIncludeQueryArrayList.get(j),
									R.drawable.alphabet_bg_down,
									R.drawable.alphabet_bg);
						} else {
							StaViewTouch.setViewTouchStateByTwoDrawable(
									buIncludeQueryArrayList.get(j),
									R.drawable.alphabet_bg,
									R.drawable.alphabet_bg_down);
						}

					}

					etQueryInput.setText(subString);

				}
			});

			llWord.addView(buAlphabet);

		}
		// The strip starts INVISIBLE. The include-query button tests for VISIBLE to decide between
		// hiding it and building it.
		StaViewFade.showFromLeft(llWordExhiInMain);

	}

	/* 查词主界面初始化 */
	private void iniQueryPage() {
		viQueryPage = mInflater.inflate(R.layout.itemlayoutpage, null);
		// The search-menu listener uses adSearchSet, which is created later in onCreate. It is
		// only read when a tap happens.
		iniQueryPageIniTvSearchSetMenu();
		iniQueryPageIniWvResultDetail();
		iniQueryPageIniEtQueryInput();
		iniQueryPageIniEtQueryInputSecond();
		iniQueryPageIniBuQuery();
		iniQueryPageIniTvFieldSeletion();
		iniQueryPageIniLogicSeletion();
		iniQueryPageIniBuIncludeQuery();
	}

	/* 查词主界面搜索选项按钮初始化 */
	private void iniQueryPageIniTvSearchSetMenu() {

		tvSearchMenu = (TextView) viQueryPage.findViewById(R.id.tvSearchMenu);
		tvSearchMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/* 创建查询菜单 */
				adSearchSet.show();
				// Size is applied to the dialog window after show(), at half the screen each way;
				// 480x800 gives 240x400.
				WindowManager.LayoutParams params = adSearchSet.getWindow().getAttributes();

				params.width = (int) (screenWidth * 0.5);
				params.height = (int) (screenHeight * 0.5);
				adSearchSet.getWindow().setAttributes(params);

			}
		});

	}

	/* 查词主界面显示结果初始化 */

	private void iniQueryPageIniWvResultDetail() {
		wvResultDetail = (WebView) viQueryPage.findViewById(R.id.wvContent);
		// A transparent background lets the layout behind the WebView show, and zoom is enabled
		// for long entries.
		wvResultDetail.setBackgroundColor(0);
		wvResultDetail.getSettings().setSupportZoom(true);
		var_ToWeb = getString(R.string.app_cover);
		var_ToWeb = obj_Fontchange.toFontChange(var_ToWeb, 120, 120);
		wvResultDetail.loadDataWithBaseURL(null, var_ToWeb, "text/html",
				"utf-8", null);

	}

	/* 查词主界面输入框初始化 */
	private void iniQueryPageIniEtQueryInput() {
		etQueryInput = (EditText) viQueryPage.findViewById(R.id.etQueryInput);
		etQueryInput.clearFocus();
		// Both input boxes get the tinted underline and the swipe-down-to-clear gesture from
		// setEditTextTouchState.
		setEditTextTouchState(etQueryInput, R.drawable.inpute_underline,
				"#ff000000", 180, getApplicationContext());

	}

	/* 查词主界面输入框二初始化 */
	private void iniQueryPageIniEtQueryInputSecond() {
		etQueryInputSecond = (EditText) viQueryPage
				.findViewById(R.id.etQueryInputSecond);
		etQueryInputSecond.clearFocus();
		setEditTextTouchState(etQueryInputSecond, R.drawable.inpute_underline,
				"#ff000000", 180, getApplicationContext());
	}

	/* 查词主界面搜索按钮初始化 */

	private void iniQueryPageIniBuQuery() {
		buQuery = (Button) viQueryPage.findViewById(R.id.buQuery);
		buQuery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				performQueryButton();
			}
		});

		StaViewTouch.setViewTouchState(buQuery, R.drawable.query, "#ff000000",
				180, getApplicationContext());
	}

	/* 查词主界面搜索联想按钮初始化 */

	private void iniQueryPageIniBuIncludeQuery() {
		Button buIncludeQuery = (Button) viQueryPage
				.findViewById(R.id.buIncludeQuery);
		StaViewTouch.setViewTouchState(buIncludeQuery,
				R.drawable.includequery1, "#ff000000", 180,
				getApplicationContext());
		buIncludeQuery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (llWordExhiInMain.getVisibility() == View.VISIBLE) {
					StaViewFade.hideToLeft(llWordExhiInMain);
				} else {
					setWordExhibition(etQueryInput.getText().toString());
				}

			}
		});

	}

	/* 改变查询结果列表的排列方式 */
	private void changeResultItemLayout() {
		// A nonzero drawer width means floating mode, so the toggle goes to split mode; otherwise
		// it goes back to the drawer.
		if (isFloatDrawerScreen())// 滑动查看模式转换为左右模式
		{
			changeResulteItemLayoutToSplitedMode();
		} else {
			RemoveViResultItemFromSplitedArea();
			addViResultItemToSlidingDrawer();
			adjustResultItemLayoutToSlidingDrawer();
			ivChangeSdResultItemLayout.setImageResource(R.drawable.divider);
		}
	}

	/* 改变查询结果列表的排列方式到左右模式 */
	private void changeResulteItemLayoutToSplitedMode() {
		// A View can have only one parent, so viResultItem is removed from the drawer before it is
		// added to the split area.
		RemoveViResultItemFromSlidingDrawer();
		addViResultItemToSplitedArea();
		adjustResultItemLayoutToSplitedArea();
		ivChangeSdResultItemLayout.setImageResource(R.drawable.divider_down);
	}

	/* 查询结果列表的排列方式按钮初始化 */

	private void iniResultItemPageIniTvChangeLayout() {
		ivChangeSdResultItemLayout = (ImageView) viResultItem
				.findViewById(R.id.tvResultItemSwicher);

		ivChangeSdResultItemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				changeResultItemLayout();
			}
		});

		StaViewTouch.setViewTouchInTransparentState(ivChangeSdResultItemLayout,
				R.drawable.bg_search_menu, getApplicationContext());
	}

	/* 利用宽度判断是否正处在浮动浏览模式 */
	private boolean isFloatDrawerScreen() {
		// Split mode sets the drawer width to 0, so a zero measured width is read as split mode.
		// The width is also 0 before the first layout pass.
		if (sdResultItem.getWidth() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/* 依照浮动模式调整释义框宽度 */
	private void adjustResultItemLayoutToSlidingDrawer() {
		// 调整释义宽度
		ViewGroup.LayoutParams lpWvResultDetail = wvResultDetail
				.getLayoutParams();
		// Floating mode: the WebView takes the whole width, the split column collapses to 0, and
		// the drawer gets goldenPoint.
		lpWvResultDetail.width = screenWidth;

		// 调整列表宽度
		LinearLayout llResultItemForSplitedArea = (LinearLayout) viQueryPage
				.findViewById(R.id.llResultItemForSplitedArea);
		ViewGroup.LayoutParams lpLlResultItemForSplitedArea = llResultItemForSplitedArea
				.getLayoutParams();
		lpLlResultItemForSplitedArea.width = 0;

		// 调整总宽度
		ViewGroup.LayoutParams lpSdResultItem = sdResultItem.getLayoutParams();
		lpSdResultItem.width = goldenPoint;

	}

	/* 依照左右模式调整结果列表框宽度 */
	private void adjustResultItemLayoutToSplitedArea() {
		// 调整释义宽度
		ViewGroup.LayoutParams lpWvResultDetail = wvResultDetail
				.getLayoutParams();
		// Split mode: the list column takes goldenPoint and the WebView the rest; for example, 480
		// - 183 = 297.
		lpWvResultDetail.width = screenWidth - goldenPoint;

		// 调整列表宽度
		LinearLayout llResultItemForSplitedArea = (LinearLayout) viQueryPage
				.findViewById(R.id.llResultItemForSplitedArea);
		ViewGroup.LayoutParams lpLlResultItemForSplitedArea = llResultItemForSplitedArea
				.getLayoutParams();
		lpLlResultItemForSplitedArea.width = goldenPoint;

		// 调整总宽度
		ViewGroup.LayoutParams lpSdResultItem = sdResultItem.getLayoutParams();
		lpSdResultItem.width = 0;

	}

	/* 查询内容结果列表框初始化 */
	private void iniResultItemView() {
		viResultItem = mInflater.inflate(R.layout.result_item, null);
		lvResultItems = (ListView) viResultItem
				.findViewById(R.id.ListView_ResultItems);
		// A row beyond the data list is the loading footer and is ignored. Each mode maps the
		// tapped row to an entry in a different way.
		lvResultItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 列表底部的提示行
				if (position >= ArrayList_ResultItems.size()) {
					return;
				}
				// 获取当前结果ID
				if (mMode == StaVal.QUERY_MODE) {
					// In query mode the row id is taken as the zero-based hit index into
					// hitsQuery.
					var_ResultId_ForSearch = (int) id;
					var_ToWeb = makeExhibitionContents(var_ResultId_ForSearch);

				}
				// 全选
				else if (mMode == StaVal.EXHIBITION_MODE) {
					var_ResultId_ForSearch = (int) id;
					var_ToWeb = makeQueryContents(var_ResultId_ForSearch);
				}
				// 包含查询
				else if (mMode == StaVal.INCLUDE_QUERY_MODE) {
					String tempString = ArrayList_ResultItems.get(position)
							.get(StaVal.MAP_FIELD_B);
					String string = tempString.substring(tempString
							.indexOf("-") + 1);
					// Substring rows carry "rank-docNumber" in MAP_FIELD_B, and the part after the
					// first '-' is the document number; for example, "3-157" gives 157.
					var_ResultId_ForSearch = Integer.parseInt(string);
					var_ToWeb = makeQueryContents(var_ResultId_ForSearch);
				}
				// 显示内容
				showContentsInWeb(var_ToWeb);
				// 翻页到查词界面
				vpMain.setCurrentItem(StaVal.PAGE_SEARCH);
				// Marks the tapped row so the adapter can draw it as selected.
				mItemAdapter.setSelectItem(position);
				mItemAdapter.notifyDataSetInvalidated();
			}
		});

	}

	/* 查询内容结果列表框初始化 */

	private void initialResultItemPage() {
		sdResultItem = (SlidingDrawerGarvabex) findViewById(R.id.sdResultItem);
		tvHandleInSdResultItem = (TextView) findViewById(R.id.tvForHandler);
		/* 调整抽屉大小 */
		ViewGroup.LayoutParams lpForSlidingDrawer = sdResultItem
				.getLayoutParams();
		// Drawer width is goldenPoint and height is 1.8 times that; 183 gives 329.
		lpForSlidingDrawer.width = goldenPoint;
		lpForSlidingDrawer.height = (int) (goldenPoint * 1.8);
		sdResultItem.setLayoutParams(lpForSlidingDrawer);
		tvHandleInSdResultItem.setText("");
		StaViewTouch.setViewGeneralColor(tvHandleInSdResultItem,
				R.drawable.slidingdrawer_up_result_item, getApplicationContext());
		// viResultItem starts inside the drawer, and onCreate later moves it to the split area.
		addViResultItemToSlidingDrawer();
		var_ToWeb = getString(R.string.app_cover);
		var_ToWeb = obj_Fontchange.toFontChange(var_ToWeb, 120, 120);

		/* 拉动关闭操作 */
		sdResultItem.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {

				StaViewTouch.setViewGeneralColor(tvHandleInSdResultItem,
						R.drawable.slidingdrawer_up_result_item,
						getApplicationContext());

			}

		});

		/* 拉动打开动作 */
		sdResultItem.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			@Override
			public void onDrawerOpened() {

				StaViewTouch.setViewGeneralColor(tvHandleInSdResultItem,
						R.drawable.slidingdrawer_down_result_item,
						getApplicationContext());
			}
		});

		/* 拉动动作 */
		sdResultItem.setOnDrawerScrollListener(new SlidingDrawer.OnDrawerScrollListener() {
			@Override
			public void onScrollStarted() {
				// While the drawer is dragged the handle shows the pressed tint. The up or down
				// drawable follows the state the drag started from.
				if (sdResultItem.isOpened()) {
					setViewTouchDownColor(tvHandleInSdResultItem,
							R.drawable.slidingdrawer_down_result_item);
				} else {
					setViewTouchDownColor(tvHandleInSdResultItem,
							R.drawable.slidingdrawer_up_result_item);
				}
			}

			@Override
			public void onScrollEnded() {
				if (sdResultItem.isOpened()) {
					StaViewTouch.setViewGeneralColor(tvHandleInSdResultItem,
							R.drawable.slidingdrawer_down_result_item,
							getApplicationContext());
				} else {
					StaViewTouch.setViewGeneralColor(tvHandleInSdResultItem,
							R.drawable.slidingdrawer_up_result_item,
							getApplicationContext());
				}
			}

		});

		iniResultItemPageIniTvChangeLayout();

	}

	/* 在浮动模式下添加景象列表 */
	private void addViResultItemToSlidingDrawer() {
		LinearLayout llResultItemForSlidingDrawer = (LinearLayout) findViewById(R.id.llResultItemForSlidingDrawer);
		llResultItemForSlidingDrawer.addView(viResultItem);
	}

	/* 在浮动模式下去掉景象列表 */
	private void RemoveViResultItemFromSlidingDrawer() {
		LinearLayout llResultItemForSlidingDrawer = (LinearLayout) findViewById(R.id.llResultItemForSlidingDrawer);
		llResultItemForSlidingDrawer.removeView(viResultItem);
	}

	/* 在分离模式下添加景象列表 */
	private void addViResultItemToSplitedArea() {
		LinearLayout llResultItemForSplitedArea = (LinearLayout) viQueryPage
				.findViewById(R.id.llResultItemForSplitedArea);
		llResultItemForSplitedArea.addView(viResultItem);
	}

	/* 在分离模式下去掉景象列表 */
	private void RemoveViResultItemFromSplitedArea() {
		LinearLayout llResultItemForSplitedArea = (LinearLayout) viQueryPage
				.findViewById(R.id.llResultItemForSplitedArea);
		llResultItemForSplitedArea.removeView(viResultItem);
	}

	/* 初始化Toast */
	private void initialToast() {
		// One Toast with a custom two-line view is reused for every tip. The one-line form hides
		// the second TextView.
		obj_Toast = new Toast(getApplicationContext());
		View obj_ViewForToast = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.toast_1line, null);
		textView_Toast01 = (TextView) obj_ViewForToast
				.findViewById(R.id.TextView_Toast01);
		textView_Toast02 = (TextView) obj_ViewForToast
				.findViewById(R.id.TextView_Toast02);
		obj_Toast.setView(obj_ViewForToast);
		obj_Toast.setDuration(Toast.LENGTH_SHORT);
	}

	/* 恢复到原始内容 */
	private void showOriginalContent() {
		showContentsInWeb(currentDispContent);
	}

	/* 展示关于页面 */
	private void showAboutDialog() {
		View viForAboutDialog = LayoutInflater.from(this).inflate(
				R.layout.about_dialog, null);
		Dialog dialogAbout = new Dialog(this, R.style.selectorDialog);
		dialogAbout.setContentView(viForAboutDialog);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lpAbout = dialogAbout.getWindow().getAttributes();
		lpAbout.width = (int) (display.getWidth() * 0.9); // 设置宽度
		lpAbout.height = (int) (display.getHeight() * 0.9); // 设置高度
		lpAbout.alpha = 0.8f;
		dialogAbout.getWindow().setAttributes(lpAbout);
		dialogAbout.show();
	}

	/* 展示于一行的Toast */
	private void showToastInOneLine(String topLine) {
		textView_Toast02.setVisibility(View.GONE);
		textView_Toast01.setText(topLine);
		obj_Toast.show();
	}

	/* 展示于两行的Toast */
	private void showToastInTwoLines(String topLine, String bomttonLine) {
		textView_Toast02.setVisibility(View.VISIBLE);
		textView_Toast01.setText(topLine);
		textView_Toast02.setText(bomttonLine);
		obj_Toast.show();
	}

	/* 展示设置页面 */
	private void showSettingActivity() {
		// Current settings travel to the settings activity in the extras. Request code 1 is what
		// onActivityResult matches on return.
		Intent obj_Intent_Require = new Intent();
		obj_Intent_Require.setClass(getApplicationContext(), Act_SetTab.class);
		Bundle obj_bBundle_Require = new Bundle();
		obj_bBundle_Require.putInt(StaVal.SP_FONT_SIZE, fontSize);
		obj_bBundle_Require.putString(StaVal.SP_START_DIR, startDir);
		obj_bBundle_Require.putInt(StaVal.SP_PAGE_SIZE_POSITION, pageSizePosition);
		obj_bBundle_Require.putInt(StaVal.SP_DICT_POSITION, dictPosition);
		obj_bBundle_Require.putInt(StaVal.SP_SKIM_DICT_POSITION,
				skimDictPosition);
		obj_bBundle_Require.putInt(StaVal.SP_SEARCH_FIELD_POSITION,
				searchFieldPosition);
		obj_bBundle_Require.putInt(StaVal.SP_LOGIC_POSITION, logicPosition);
		obj_Intent_Require.putExtras(obj_bBundle_Require);
		startActivityForResult(obj_Intent_Require, 1);
	}

	/* 退出程序的弹窗 */
	private void showExitDialog() {
		new AlertDialog.Builder(this).setTitle("HDict")
				.setIcon(R.drawable.icon).setMessage("确定退出？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Ends the whole process at once, so no further lifecycle
								// callbacks run for this activity.
								int nPid = android.os.Process.myPid();
								android.os.Process.killProcess(nPid);
							}
						}).setNegativeButton("取消", null).show();
	}

	/* 设置View宽度 */
	private void setViewWidth(View view, int width) {
		ViewGroup.LayoutParams lpView = view.getLayoutParams();
		lpView.width = width;
		view.setLayoutParams(lpView);
	}

	/* 查找词条名包含输入内容的全部条目 */
	private void includeQuery() {
		// Scans every document's title field for the input as a case-sensitive substring, so an
		// empty input matches every document. All matches are added at once rather than page by
		// page.
		mMode = StaVal.INCLUDE_QUERY_MODE;// 说明是包含查询结果
		String includeQueryString = etQueryInput.getText().toString();
		ArrayList_ResultItems.clear();
		var_ResultId_ForSearch = 0;
		var_ResultTotleNum = 0;
		try {
			indexReaderQuery = reopenIndexReader(indexReaderQuery, var_DictDir);
			// The scan runs in document order over maxDoc, so the list follows index order, not
			// relevance.
			for (int i = 0; i < indexReaderQuery.maxDoc(); i++) {
				if (indexReaderQuery.document(i).get(arField[0])
						.contains(includeQueryString)) {
					var_ResultTotleNum++;
					// The first match is the entry shown in the WebView.
					if (var_ResultTotleNum == 1) {
						var_ResultId_ForSearch = i;
					}
					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put(StaVal.MAP_FIELD_A,
							indexReaderQuery.document(i).get(arField[0]));
					// 结果序号与文档序号以“-”相连
					map1.put(StaVal.MAP_FIELD_B,
							Integer.toString(var_ResultTotleNum) + "-"
									+ Integer.toString(i));
					ArrayList_ResultItems.add(map1);
				}
			}
			// Ceiling division, used here only for the toast; 23 matches with a page size of 10
			// gives (23 + 9) / 10 = 3.
			var_PageCount = (var_ResultTotleNum + pageSize - 1) / pageSize;
			var_PageId = 1;
			showLoadViewInListView();
			mItemAdapter = new ItemAdapter(getApplicationContext(),
					ArrayList_ResultItems);
			lvResultItems.setAdapter(mItemAdapter);

			// With no match the WebView shows the error page instead of reading document 0.
			var_ToWeb = var_ResultTotleNum == 0 ? StaVal.ERRORINFO
					: makeQueryContents(var_ResultId_ForSearch);
			wvResultDetail.loadDataWithBaseURL(null, var_ToWeb, "text/html",
					"utf-8", null);
			wvResultDetail.scrollTo(0, 0);

			var_ToToast = "共查到";
			var_ToToast = var_ToToast + Integer.toString(var_ResultTotleNum);
			var_ToToast = var_ToToast + "条记录,";
			var_ToToast = var_ToToast + "被分为";
			var_ToToast = var_ToToast + Integer.toString(var_PageCount);
			var_ToToast = var_ToToast + "页.";
			showToastInTwoLines(
					"查到" + Integer.toString(var_ResultTotleNum) + "条记录",
					"共" + Integer.toString(var_PageCount) + "页");

		} catch (Exception e) {

			// Any failure, such as an index that will not open, empties the list and sets the
			// counters to -1.
			ArrayList_ResultItems.clear();
			mItemAdapter = new ItemAdapter(getApplicationContext(),
					ArrayList_ResultItems);
			removeLoadViewInListView();
			lvResultItems.setAdapter(mItemAdapter);
			var_PageCount = -1;
			var_PageId = -1;
			var_ResultId_ForSearch = -1;
			var_ResultTotleNum = -1;
			Toast.makeText(getApplicationContext(), StaVal.ERRORINFO,
					Toast.LENGTH_LONG).show();
		}
	}

	/* 翻页并追加该页条目 */
	private void turnPage(int pageChange) {
		// Appends the next page instead of replacing the list. With a page size of 10, page 2
		// starts at rank 11, read as index 10.
		var_PageId += pageChange;
		int var_ResultIdInPage = 1;
		int var_ResultId_ForPage;
		// Ranks are 1-based, and index rank - 1 is read from hits or from the reader.
		var_ResultId_ForPage = pageSize * (var_PageId - 1) + var_ResultIdInPage;
		try {

			// 说明是查询检索结果
			if (mMode == StaVal.QUERY_MODE) {
				// The loop stops at a full page or at the last hit, so a call after everything is
				// loaded adds nothing.
				while (var_ResultIdInPage <= pageSize
						& var_ResultId_ForPage <= hitsQuery.length()) {

					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put(
							StaVal.MAP_FIELD_A,
							hitsQuery.doc(var_ResultId_ForPage - 1).get(
									arField[0]));
					map1.put(StaVal.MAP_FIELD_B, hitsQuery.doc(
							var_ResultId_ForPage - 1).get(arField[2])
							+ Integer.toString(var_ResultId_ForPage));
					ArrayList_ResultItems.add(map1);
					var_ResultIdInPage++;
					var_ResultId_ForPage++;
				}
			} else if (mMode == StaVal.EXHIBITION_MODE) { // 说明是查询全部词条
				// Browse mode reads documents by number. The row tag is the arField[2] value
				// followed by the rank.
				while (var_ResultIdInPage <= pageSize
						& var_ResultId_ForPage <= indexReaderQuery.maxDoc()) {
					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put(
							StaVal.MAP_FIELD_A,
							indexReaderQuery.document(var_ResultId_ForPage - 1)
									.get(arField[0]));

					map1.put(StaVal.MAP_FIELD_B, indexReaderQuery.document(
							var_ResultId_ForPage - 1).get(arField[2])
							+ Integer.toString(var_ResultId_ForPage));
					ArrayList_ResultItems.add(map1);
					var_ResultIdInPage++;
					var_ResultId_ForPage++;
				}
			}

		} catch (Exception e) {
		}
	}

	/* 执行查询并获取全部条目 */
	private void initialAndGetQueryItems(String queryString) {

		mMode = StaVal.QUERY_MODE;// 说明是查询检索结果
		ArrayList_ResultItems.clear();
		var_ResultId_ForSearch = 0;
		var_ResultTotleNum = 0;

		try {
			// The parser searches the field chosen by searchFieldPosition. Phrase slop and the
			// AND/OR default come from the search menu and the logic toggle.
			Analyzer obj_analyzer = new StandardAnalyzer();
			indexReaderSearch = reopenIndexReader(indexReaderSearch, var_DictDir);
			IndexSearcher obj_IndexSearcher = new IndexSearcher(indexReaderSearch);
			QueryParser obj_QueryParser = new QueryParser(
					arField[searchFieldPosition], obj_analyzer);
			// A slop of 0 needs exact adjacency in quoted phrases; larger values allow that many
			// position moves.
			obj_QueryParser.setPhraseSlop(var_slop);
			if (logicPosition == 0) {
				obj_QueryParser.setDefaultOperator(QueryParser.AND_OPERATOR);
			} else {
				obj_QueryParser.setDefaultOperator(QueryParser.OR_OPERATOR);
			}

			// The synonym suffix is joined straight onto the user text before parsing, so parse
			// errors from either part land in the catch below.
			Query obj_query = obj_QueryParser.parse(queryString
					+ arSimilar[var_SimilarPosition]);
			hitsQuery = obj_IndexSearcher.search(obj_query);
			var_ResultTotleNum = hitsQuery.length();
			var_PageCount = (hitsQuery.length() + pageSize - 1) / pageSize;
			var_PageId = 1;
			int var_ResultIdInPage = 1;
			int var_ResultId_ForPage;
			// Only the first page is filled here. Later pages come from turnPage when the list is
			// scrolled to the footer.
			var_ResultId_ForPage = pageSize * (var_PageId - 1)
					+ var_ResultIdInPage;
			while (var_ResultIdInPage <= pageSize
					& var_ResultId_ForPage <= var_ResultTotleNum) {

				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put(StaVal.MAP_FIELD_A, hitsQuery.doc(
						var_ResultId_ForPage - 1).get(arField[0]));
				map1.put(StaVal.MAP_FIELD_B, hitsQuery.doc(
						var_ResultId_ForPage - 1).get(arField[2])
						+ Integer.toString(var_ResultId_ForPage));
				ArrayList_ResultItems.add(map1);
				var_ResultIdInPage++;
				var_ResultId_ForPage++;
			}
			showLoadViewInListView();
			setListViewOfQueryResultItem();

			// Shows the top hit. With zero hits the index is out of range, and
			// makeExhibitionContents returns the error page.
			var_ToWeb = makeExhibitionContents(0);
			wvResultDetail.loadDataWithBaseURL(null, var_ToWeb, "text/html",
					"utf-8", null);
			wvResultDetail.scrollTo(0, 0);

			var_ToToast = "共查到";
			var_ToToast = var_ToToast + Integer.toString(hitsQuery.length());
			var_ToToast = var_ToToast + "条记录,";
			var_ToToast = var_ToToast + "被分为";
			var_ToToast = var_ToToast + Integer.toString(var_PageCount);
			var_ToToast = var_ToToast + "页.";
			showToastInTwoLines(
					"查到" + Integer.toString(hitsQuery.length()) + "条记录",
					"共" + Integer.toString(var_PageCount) + "页");
			// 设置查询框为完成状态
			setResultItemHandleState(hitsQuery.length());

		} catch (Exception e) {

			// A parse or index failure leaves an empty list with counters at -1 and shows the
			// error toast.
			ArrayList_ResultItems.clear();
			mItemAdapter = new ItemAdapter(getApplicationContext(),
					ArrayList_ResultItems);
			removeLoadViewInListView();
			lvResultItems.setAdapter(mItemAdapter);
			var_PageCount = -1;
			var_PageId = -1;
			var_ResultId_ForSearch = -1;
			var_ResultTotleNum = -1;
			Toast.makeText(getApplicationContext(), StaVal.ERRORINFO,
					Toast.LENGTH_LONG).show();
		}
	}

	private void setResultItemHandleState(int length) {
		// The drawer opens only for more than one hit. The handle tint then follows whatever state
		// the drawer is in.
		if (length > 1) {
			sdResultItem.open();
		}
		if (sdResultItem.isOpened()) {
			setViewTouchDownColor(tvHandleInSdResultItem,
					R.drawable.slidingdrawer_down_result_item);
		} else {
			setViewTouchDownColor(tvHandleInSdResultItem,
					R.drawable.slidingdrawer_up_result_item);
		}

	}

	/* 初始化查询父容器内容 */
	private void iniPwSearchSetIniContent() {

		// Requires viSearchMenu to be inflated. The dictionary list part also needs dictPosition
		// and listMapDictionary set.
		iniMainIniSdSearchSetIniContentIniMemuMiddle();
		iniMainIniSdSearchSetIniContentIniTabSelector();
		iniMainIniSdSearchSetIniContentIniDictSeletion();
		iniMainIniSdSearchSetIniContentIniSlopSeletion();
		iniMainIniSdSearchSetIniContentIniSimilarSelection();

	}

	/* 初始化查询父容器中间内容及尺寸 */
	private void iniMainIniSdSearchSetIniContentIniMemuMiddle() {
		FrameLayout flMenuMiddle = (FrameLayout) viSearchMenu
				.findViewById(R.id.flSearchMenuMiddle);
		ViewGroup.LayoutParams lpForMenuMiddle = flMenuMiddle
				.getLayoutParams();
		// The tab area is fixed at 30% of the screen height.
		lpForMenuMiddle.height = (int) (screenHeight * 0.3);
		flMenuMiddle.setLayoutParams(lpForMenuMiddle);
	}

	/* 初始化查询父容器中间Tab选择 */
	private void iniMainIniSdSearchSetIniContentIniTabSelector() {
		final TextView tvDicSelector = (TextView) viSearchMenu
				.findViewById(R.id.tvDictSelector);
		final TextView tvAdvanceSearchSelector = (TextView) viSearchMenu
				.findViewById(R.id.tvAdvanceSearchSelector);
		final TextView tvOtherSelector = (TextView) viSearchMenu
				.findViewById(R.id.tvOther);

		final FrameLayout flDictTab = (FrameLayout) viSearchMenu
				.findViewById(R.id.flDictTab);
		final LinearLayout llAdvanceSearchTab = (LinearLayout) viSearchMenu
				.findViewById(R.id.llAdvanceSearchSetTab);
		final LinearLayout llOtherTab = (LinearLayout) viSearchMenu
				.findViewById(R.id.llOtherTab);
		// Each selector shows its own panel and hides the other two, so exactly one tab panel is
		// visible after any tap.
		tvAdvanceSearchSelector.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tvDicSelector.setBackgroundResource(R.drawable.diction_seletor);
				tvOtherSelector.setBackgroundResource(R.drawable.other_seletor);
				v.setBackgroundResource(R.drawable.advance_seletor_underline);
				flDictTab.setVisibility(View.GONE);
				llOtherTab.setVisibility(View.GONE);
				llAdvanceSearchTab.setVisibility(View.VISIBLE);

			}
		});
		tvDicSelector.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v
						.setBackgroundResource(R.drawable.dictionary_seletor_underline);
				tvAdvanceSearchSelector
						.setBackgroundResource(R.drawable.advance_seletor);
				tvOtherSelector.setBackgroundResource(R.drawable.other_seletor);

				llAdvanceSearchTab.setVisibility(View.GONE);
				llOtherTab.setVisibility(View.GONE);
				flDictTab.setVisibility(View.VISIBLE);

			}
		});
		tvOtherSelector.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.setBackgroundResource(R.drawable.other_seletor_underline);
				tvAdvanceSearchSelector
						.setBackgroundResource(R.drawable.advance_seletor);
				tvDicSelector.setBackgroundResource(R.drawable.diction_seletor);

				flDictTab.setVisibility(View.GONE);
				llAdvanceSearchTab.setVisibility(View.GONE);
				llOtherTab.setVisibility(View.VISIBLE);

			}
		});

	}

	/* 获取词典名称 */
	private void makeDictionaryList() {
		listDictionary = new ArrayList<String>();
		listMapDictionary = new ArrayList<HashMap<String, String>>();
		// Names are joined to startDir with no separator, so startDir must end with '/'.
		File obj_file = new File(startDir);
		String[] arr_FileAndDir = obj_file.list();
		// A missing or unreadable directory gives null, leaving both lists empty, which onCreate
		// treats as no dictionaries.
		if (arr_FileAndDir == null) {
			return;
		}
		for (int i = 0; i < arr_FileAndDir.length; i++) {
			File temFile = new File(startDir + arr_FileAndDir[i]);
			boolean whetherDir = temFile.isDirectory();
			// A subdirectory counts as a dictionary only if it holds a segments file. List order
			// follows File.list, which has no guaranteed order.
			File aimFile = new File(startDir + arr_FileAndDir[i] + "/segments");
			if (whetherDir & aimFile.exists()) {
				listDictionary.add(arr_FileAndDir[i]);
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put(StaVal.MAP_FIELD_A, arr_FileAndDir[i]);
				map1.put(StaVal.MAP_FIELD_B, "");
				listMapDictionary.add(map1);
			}
		}
	}

	private ItemAdapter mItemAdapterDictionary;

	/* 初始化查询父容器中词典选择 */
	private void iniMainIniSdSearchSetIniContentIniDictSeletion() {

		lvDictionarySelection = (ListView) viSearchMenu
				.findViewById(R.id.lvDictionarySelection);
		mItemAdapterDictionary = new ItemAdapter(getApplicationContext(),
				listMapDictionary);
		lvDictionarySelection.setAdapter(mItemAdapterDictionary);
		// MAP_FIELD_B is empty for dictionary rows, and only the name in MAP_FIELD_A is used to
		// build the path.
		var_DictDir = startDir
				+ listMapDictionary.get(dictPosition).get(StaVal.MAP_FIELD_A)
				+ "/";
		mItemAdapterDictionary.setSelectItem(dictPosition);
		mItemAdapterDictionary.notifyDataSetInvalidated();
		lvDictionarySelection.setSelection(dictPosition);
		lvDictionarySelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Picking a dictionary reruns the current query on it at once.
				var_DictDir = startDir
						+ listMapDictionary.get(position).get(
								StaVal.MAP_FIELD_A) + "/";
				dictPosition = position;
				mItemAdapterDictionary.setSelectItem(position);
				mItemAdapterDictionary.notifyDataSetInvalidated();
				performQueryButton();
				// The skim page follows the new dictionary too and restarts at group 1.
				skimDictPosition = position;
				iniSkimPageIniData();
				iniSkimPageIniSkimItem();
			}
		});

	}

	/* 初始化查询主界面字段选择 */
	private void iniQueryPageIniTvFieldSeletion() {
		// arField is loaded here, so it exists before any query can run.
		arField = getResources().getStringArray(R.array.field_inner);
		final TextView tvFieldSeletion = (TextView) viQueryPage
				.findViewById(R.id.tvFieldSet);
		if (searchFieldPosition == 0) {
			StaViewTouch.setViewTouchState(tvFieldSeletion,
					R.drawable.field_title, "#ff000000", 160,
					getApplicationContext());
		} else {
			StaViewTouch.setViewTouchState(tvFieldSeletion,
					R.drawable.field_fulltext, "#ff000000", 160,
					getApplicationContext());
		}

		tvFieldSeletion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// A tap flips between 0 and 1 only. A stored value other than 0 shows the second
				// drawable, and the first tap sets it to 0.
				if (searchFieldPosition == 0) {
					searchFieldPosition = 1;
					StaViewTouch.setViewTouchState(tvFieldSeletion,
							R.drawable.field_fulltext, "#ff000000", 160,
							getApplicationContext());
				} else {
					searchFieldPosition = 0;
					StaViewTouch.setViewTouchState(tvFieldSeletion,
							R.drawable.field_title, "#ff000000", 160,
							getApplicationContext());

				}
			}
		});
	}

	/* 初始化查询主界面逻辑选择 */
	private void iniQueryPageIniLogicSeletion() {
		final TextView tvLogicSeletion = (TextView) viQueryPage
				.findViewById(R.id.tvLogicalSet);
		// 0 means AND as the parser's default operator; any other value means OR.
		if (logicPosition == 0) {
			StaViewTouch.setViewTouchState(tvLogicSeletion, R.drawable.logic_and,
					"#ff000000", 160, getApplicationContext());
		} else {
			StaViewTouch.setViewTouchState(tvLogicSeletion, R.drawable.logic_or,
					"#ff000000", 160, getApplicationContext());
		}

		tvLogicSeletion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				if (logicPosition == 0) {
					logicPosition = 1;
					StaViewTouch.setViewTouchState(tvLogicSeletion,
							R.drawable.logic_or, "#ff000000", 160,
							getApplicationContext());
				} else {
					logicPosition = 0;
					StaViewTouch.setViewTouchState(tvLogicSeletion,
							R.drawable.logic_and, "#ff000000", 160,
							getApplicationContext());

				}
			}
		});
	}

	/* 初始化查询父容器中邻字查询选择 */

	private void iniMainIniSdSearchSetIniContentIniSlopSeletion() {
		// 修改距离选择项
		final Spinner spSlop = (Spinner) viSearchMenu
				.findViewById(R.id.Spinner_Slop);
		String[] arr_slop_show = getResources().getStringArray(
				R.array.slop_show);
		ArrayAdapter<String> arrayAdapte_Spinner_Slop = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_spinner_item,
				arr_slop_show);
		arrayAdapte_Spinner_Slop
				.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spSlop.setAdapter(arrayAdapte_Spinner_Slop);
		spSlop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> mAdapterView,
					View mView, int mIntPos, long mLong) {
				// The spinner position is used as the slop, so slop_show must list slops in order
				// from 0.
				var_slop = mIntPos;
			}

			public void onNothingSelected(AdapterView<?> mAdapterView) {
			}
		});

	}

	/* 初始化查询父容器中近义词选择 */
	private void iniMainIniSdSearchSetIniContentIniSimilarSelection() {
		arSimilar = getResources().getStringArray(R.array.similar_inner);
		final Spinner spSimilar = (Spinner) viSearchMenu
				.findViewById(R.id.spSimilar);
		String[] arrSimilarShow = getResources().getStringArray(
				R.array.similar_show);
		ArrayAdapter<String> arrayAdapte_Spinner_Similar = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_spinner_item,
				arrSimilarShow);
		arrayAdapte_Spinner_Similar
				.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spSimilar.setAdapter(arrayAdapte_Spinner_Similar);
		spSimilar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> mAdapterView,
					View mView, int mIntPos, long mLong) {
				// Indexes arSimilar, so similar_inner and similar_show must have matching order
				// and length.
				var_SimilarPosition = mIntPos;
			}

			public void onNothingSelected(AdapterView<?> mAdapterView) {
			}
		});

	}

	/* 得到所有条目 */
	private void initialAndGetAllItems() {
		// Lists every document in index order, from document 0 up to maxDoc - 1, a page at a time.
		mMode = StaVal.EXHIBITION_MODE;// 说明是查询全部词条
		ArrayList_ResultItems.clear();
		var_ResultId_ForSearch = 0;
		var_ResultTotleNum = 0;
		try {
			// maxDoc counts every document slot in the index, and that count is the browse total.
			indexReaderQuery = reopenIndexReader(indexReaderQuery, var_DictDir);
			var_ResultTotleNum = indexReaderQuery.maxDoc();
			var_PageCount = (var_ResultTotleNum + pageSize - 1) / pageSize;
			var_PageId = 1;
			int var_ResultIdInPage = 1;
			int var_ResultId_ForPage;
			var_ResultId_ForPage = pageSize * (var_PageId - 1)
					+ var_ResultIdInPage;
			while (var_ResultIdInPage <= pageSize
					& var_ResultId_ForPage <= var_ResultTotleNum) {

				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put(StaVal.MAP_FIELD_A,
						indexReaderQuery.document(var_ResultId_ForPage - 1)
								.get(arField[0]));
				map1.put(StaVal.MAP_FIELD_B,
						indexReaderQuery.document(var_ResultId_ForPage - 1)
								.get(arField[2])
								+ Integer.toString(var_ResultId_ForPage));
				ArrayList_ResultItems.add(map1);
				var_ResultIdInPage++;
				var_ResultId_ForPage++;
			}
			showLoadViewInListView();
			setListViewOfQueryResultItem();
			// Shows document 0. An empty index makes that read fail, and the error page is shown.
			var_ToWeb = makeQueryContents(var_ResultId_ForSearch);

			showContentsInWeb(var_ToWeb);
			var_ToToast = "共查到";
			var_ToToast = var_ToToast + var_ResultTotleNum;
			var_ToToast = var_ToToast + "条记录,";
			var_ToToast = var_ToToast + "被分为";
			var_ToToast = var_ToToast + Integer.toString(var_PageCount);
			var_ToToast = var_ToToast + "页.";
			showToastInTwoLines("查到" + Integer.toString(var_ResultTotleNum)
					+ "条记录", "共" + Integer.toString(var_PageCount) + "页");

		} catch (Exception e) {

			ArrayList_ResultItems.clear();
			mItemAdapter = new ItemAdapter(getApplicationContext(),
					ArrayList_ResultItems);
			removeLoadViewInListView();
			lvResultItems.setAdapter(mItemAdapter);
			var_PageCount = -1;
			var_PageId = -1;
			var_ResultId_ForSearch = -1;
			var_ResultTotleNum = -1;
			Toast.makeText(getApplicationContext(), StaVal.ERRORINFO,
					Toast.LENGTH_LONG).show();
		}
	}

	/* 打开词典索引并关闭上一个 */
	private IndexReader reopenIndexReader(IndexReader lastIndexReader,
			String dictDir) throws IOException {
		// The new reader is opened before the old one is closed. If opening fails, the exception
		// leaves the caller's slot and the old reader as they were.
		IndexReader indexReader = IndexReader.open(dictDir);
		if (lastIndexReader != null) {
			lastIndexReader.close();
		}
		return indexReader;
	}

	/* 跳读工具页面视图 */
	private ListView lvSkimItems;

	/* 更改跳读工具列表 */
	private ItemAdapter skimAdapter;

	private void setSkimListViewData() {

		try {

			// Each call builds a fresh list for the current group and hands it to a new adapter.
			ArrayList_SkimItems = new ArrayList<HashMap<String, String>>();

			int var_ResultIdInPage = 1;
			int var_ResultId_ForPage;
			// Group g covers ranks size * (g - 1) + 1 up to size * g. With 95 entries and a size
			// of 20, group 5 holds ranks 81 to 95.
			var_ResultId_ForPage = var_SkimPageSize * (var_SkimPageId - 1)
					+ var_ResultIdInPage;
			while (var_ResultIdInPage <= var_SkimPageSize
					& var_ResultId_ForPage <= var_SkimResultTotleNum) {

				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put(StaVal.MAP_FIELD_A,
						indexReaderSkim.document(var_ResultId_ForPage - 1).get(
								arField[0]));
				map1.put(StaVal.MAP_FIELD_B,
						indexReaderSkim.document(var_ResultId_ForPage - 1).get(
								arField[2])
								+ Integer.toString(var_ResultId_ForPage));
				ArrayList_SkimItems.add(map1);
				var_ResultIdInPage++;
				var_ResultId_ForPage++;
			}

			// 添加特殊三项按钮
			// 手动选择组别按钮

			HashMap<String, String> mapSeleGroup = new HashMap<String, String>();
			// A group chooser row always follows the entries, and MAP_FIELD_A is what the click
			// handler compares to tell it apart.
			mapSeleGroup.put(StaVal.MAP_FIELD_A, StaVal.SkimSeleGroup);
			mapSeleGroup.put(StaVal.MAP_FIELD_B, StaVal.SkimGroupByHand
					+ Integer.toString(var_SkimPageId) + "组");
			ArrayList_SkimItems.add(mapSeleGroup);

			// 添加上一组按钮
			if (var_SkimPageId > 1) {
				// The previous-group row appears only after group 1, and its tag shows that
				// group's first and last title.
				HashMap<String, String> mapPreGroup = new HashMap<String, String>();
				mapPreGroup.put(StaVal.MAP_FIELD_A, StaVal.SkimPreGroup);
				mapPreGroup.put(StaVal.MAP_FIELD_B,
						StaVal.SkimGroup + Integer.toString(var_SkimPageId - 1)
								+ "组"
								+ getSkimGroupFirstLastWord(var_SkimPageId - 1));
				ArrayList_SkimItems.add(mapPreGroup);

			}

			// 添加下一组按钮
			if (var_SkimPageId < var_SkimPageCount) {
				// The next-group row appears only before the last group.
				HashMap<String, String> mapNextGroup = new HashMap<String, String>();
				mapNextGroup.put(StaVal.MAP_FIELD_A, StaVal.SkimNextGroup);
				mapNextGroup.put(StaVal.MAP_FIELD_B,
						StaVal.SkimGroup + Integer.toString(var_SkimPageId + 1)
								+ "组"
								+ getSkimGroupFirstLastWord(var_SkimPageId + 1));
				ArrayList_SkimItems.add(mapNextGroup);

			}

		} catch (Exception e) {
		}

		// Exceptions in the loop are swallowed, so the adapter still gets whatever rows were built
		// before the failure.
		skimAdapter = new ItemAdapter(getApplicationContext(),
				ArrayList_SkimItems);

		lvSkimItems.setAdapter(skimAdapter);

	}

	/* 获取跳读组起始和结束词 */

	private String getSkimGroupFirstLastWord(int page) {
		String FirstEnd = "";
		// The first title is at index (p - 1) * size, and the last is at min(size * p, total) - 1.
		// For p = 5, size 20 and total 95, these are 80 and 94.
		try {
			// 最后一组可能不满一组，结束词取最后一个条目
			FirstEnd = "["
					+ indexReaderSkim.document((page - 1) * var_SkimPageSize)
							.get(arField[0])
					+ "---"
					+ indexReaderSkim.document(Math.min(var_SkimPageSize * page,
							var_SkimResultTotleNum) - 1)
							.get(arField[0]) + "]";

		} catch (IOException e) {
		}

		return FirstEnd;

	}

	private void iniSkimPageIniDicSele() {
		/* 获得跳读工具页查词表 */
		final Spinner spDicSeleInSkimPage = (Spinner) viSkimPage
				.findViewById(R.id.spDicSelectionForSkimWord);
		ArrayAdapter<String> adapteSpDicSeleInSkimPage = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinneritem02, listDictionary);
		adapteSpDicSeleInSkimPage
				.setDropDownViewResource(R.layout.spinner_dropdown_item_01);
		spDicSeleInSkimPage.setAdapter(adapteSpDicSeleInSkimPage);
		// In Android a Spinner reports its initial selection to the listener after layout. This is
		// the path that first opens the skim index and fills the skim list.
		spDicSeleInSkimPage.setSelection(skimDictPosition);

		StaViewTouch.setViewTouchState(spDicSeleInSkimPage,
				R.drawable.bg_spiner_skim_sele_dict, "#ff000000", 30,
				getApplicationContext());

		spDicSeleInSkimPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) view;
				tv.setTextColor(Color.parseColor("#6b2f0d"));
				tv.setGravity(Gravity.CENTER);
				// The same position indexes listDictionary and listMapDictionary, which
				// makeDictionaryList fills in step.
				skimDictPosition = position;
				iniSkimPageIniData();
				iniSkimPageIniSkimItem();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	private void iniSkimPageIniViews() {
		iniSkimPageIniDicSele();
	}

	private void iniSkimPageIniSkimItem() {
		// Each call sets a new click listener, replacing the one before.
		setSkimListViewData();
		lvSkimItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Rows are told apart by their title text: the three special rows against StaVal
				// names, anything else as a word to look up.
				String skimWordString = ArrayList_SkimItems.get(
						position).get(StaVal.MAP_FIELD_A);
				// 处理分割线
				if (skimWordString.startsWith("-")) {
					// A leading '-' is stripped before comparing, so a marked title still matches
					// its special name or looks up the bare word.
					skimWordString = skimWordString.substring(1);
				}

				if (skimWordString.equals(StaVal.SkimNextGroup)) {
					var_SkimPageId++;
					setSkimListViewData();
				} else if (skimWordString.equals(StaVal.SkimPreGroup)) {
					var_SkimPageId--;
					setSkimListViewData();
				}

				else if (skimWordString.equals(StaVal.SkimSeleGroup)) {
					EnterSeleSkimGropWindow();
				}

				else {
					etQueryInput.setText(skimWordString);
					performQueryButton();
					// Switches to the query page when the drawer is closed or in split mode. With
					// the drawer open, the result list already shows over the skim page.
					if (!sdResultItem.isOpened() | sdResultItem.getWidth() == 0) {
						vpMain.setCurrentItem(StaVal.PAGE_SEARCH);
					}
					// skimingId becomes the row's document number, size * (group - 1) + row; group
					// 2, size 20 and row 3 gives 23.
					skimAdapter.setSelectItem(position);
					skimAdapter.notifyDataSetInvalidated();
					// 记录当前跳读位置
					skimingId = var_SkimPageSize * (var_SkimPageId - 1)
							+ position;
					lvSkimItems.setFocusable(true);

				}
			}
		});
	}

	/* 根据当前字典初始化跳读工具必备信息 */
	private void iniSkimPageIniData() {
		// Also called from the query dictionary list, which sets skimDictPosition first.
		var_SkimDictDir = startDir
				+ listMapDictionary.get(skimDictPosition).get(
						StaVal.MAP_FIELD_A) + "/";
		try {
			indexReaderSkim = reopenIndexReader(indexReaderSkim, var_SkimDictDir);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		var_SkimResultTotleNum = indexReaderSkim.maxDoc();
		// Ceiling division; 95 entries with a size of 20 gives 5 groups. The group id resets to 1.
		var_SkimPageCount = (var_SkimResultTotleNum + var_SkimPageSize - 1)
				/ var_SkimPageSize;
		var_SkimPageId = 1;
	}

	/* 进入选择跳读组的窗口 */
	protected void EnterSeleSkimGropWindow() {
		// Number-only input keeps the parse below to digits, though an empty or overlong entry can
		// still fail.
		final EditText etGroupNum = new EditText(getApplicationContext());
		etGroupNum.setInputType(InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(this)
				.setTitle(
						"请输入组别：(共" + Integer.toString(var_SkimPageCount)
								+ "组)")
				.setIcon(android.R.drawable.ic_dialog_info).setView(
						etGroupNum).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								try {
									// Input that is not a number, including empty or too large
									// values, leaves the current group unchanged and closes the
									// dialog.
									var_SkimPageId = Integer.parseInt(etGroupNum
											.getText().toString());
								} catch (NumberFormatException e) {
									return;
								}
								// Out-of-range groups are clamped; 0 gives 1, and 9 with 5 groups
								// gives 5.
								if (var_SkimPageId <= 0) {
									var_SkimPageId = 1;
								}

								else if (var_SkimPageId > var_SkimPageCount) {
									var_SkimPageId = var_SkimPageCount;
								}

								setSkimListViewData();
							}
						}).setNegativeButton("取消", null).show();

	}

	/* 变更当前词条 */
	private void setCurrentDispWord(String string) {
		currentDispWord = string;

	}

	/* 变更当前查词条目 */
	private void turnItem(int itemChange, int mode) {

		var_ResultId_ForSearch += itemChange;
		if (mode == StaVal.QUERY_MODE) {
			var_ToWeb = makeExhibitionContents(var_ResultId_ForSearch);
			showQueryTipInToast();

		} else if (mode == StaVal.EXHIBITION_MODE) {
			var_ToWeb = makeQueryContents(var_ResultId_ForSearch);
			showExhibitionTipInToast();
		}
		showContentsInWeb(var_ToWeb);

	}

	/* 调出显示内容 */
	private void showContentsInWeb(String contents) {
		wvResultDetail.loadDataWithBaseURL(null, contents, "text/html",
				"utf-8", null);
		wvResultDetail.scrollTo(0, 0);
	}

	/* 展现查询模式的顶部信息 */
	private void showQueryTipInToast() {
		try {
			showToastInTwoLines("上条记录："
					+ hitsQuery.doc(var_ResultId_ForSearch - 1).get(StaVal.DIC_TITLE_FIELD)
							.toString(), "下条记录："
					+ hitsQuery.doc(var_ResultId_ForSearch + 1).get(StaVal.DIC_TITLE_FIELD)
							.toString());
		} catch (Exception e) {
		}

	}

	/* 展现全览模式的顶部信息 */
	private void showExhibitionTipInToast() {
		try {

			showToastInTwoLines("上条记录："
					+ indexReaderQuery.document(var_ResultId_ForSearch - 1)
							.get(StaVal.DIC_TITLE_FIELD).toString(), "下条记录："
					+ indexReaderQuery.document(var_ResultId_ForSearch + 1)
							.get(StaVal.DIC_TITLE_FIELD).toString());

		} catch (Exception e) {
		}

	}

	/* 查询模式时显示条目内容 */
	private String makeExhibitionContents(int resultId_ForSearch) {
		// Builds entry HTML from a zero-based hit index into hitsQuery. Any exception, including
		// an index past the hits, returns the error page.
		String toWeb = "";
		try {
			// Sets the displayed title, which the word strip and the share action read later.
			setCurrentDispWord(hitsQuery.doc(resultId_ForSearch).get(
					StaVal.DIC_TITLE_FIELD).toString());

			makeCssString();
			toWeb = makeHeadContent(currentDispWord);

			toWeb = toWeb
					+ hitsQuery.doc(resultId_ForSearch).get(
							StaVal.DIC_CONTENT_FIELD).toString();
			toWeb = obj_Fontchange.toFontChange(toWeb, fontSize, fontSize);
			toWeb = toWeb + StaVal.TAILBLANK;
			// currentDispContent is taken before the dot, phonetic, highlight and split passes
			// change the HTML.
			currentDispContent = toWeb;

			toWeb = makeContentWithoutDot(toWeb, highlightPosition);
			toWeb = makeContentWithoutPhonetic(toWeb, highlightPosition);
			toWeb = makeContentWithHighlight(toWeb, getCurrentQueryWord(),
					highlightPosition);
			// 分割断行样式
			toWeb = makeContentWithSplit(toWeb, splitPosition);
		} catch (Exception e) {
			// Any exception ends the build; the caller shows the error page.
			toWeb = StaVal.ERRORINFO;
		}
		return toWeb;
	}

	/* 全览模式时显示条目内容 */
	private String makeQueryContents(int resultId_ForSearch) {
		// Same build as for a hit, but from a document number in indexReaderQuery, and without the
		// phonetic and highlight passes.
		String toWeb = "";
		try {
			setCurrentDispWord(indexReaderQuery.document(resultId_ForSearch)
					.get(StaVal.DIC_TITLE_FIELD).toString());

			makeCssString();
			toWeb = makeHeadContent(currentDispWord);

			toWeb = toWeb
					+ indexReaderQuery.document(resultId_ForSearch).get(
							StaVal.DIC_CONTENT_FIELD).toString();
			// 调整字号大小
			toWeb = obj_Fontchange.toFontChange(toWeb, fontSize, fontSize);
			toWeb = toWeb + StaVal.TAILBLANK;
			// Saved unmodified, as in the query-mode builder.
			currentDispContent = toWeb;
			// 调整网点显示方式
			toWeb = makeContentWithoutDot(toWeb, highlightPosition);
			// 分割断行样式
			toWeb = makeContentWithSplit(toWeb, splitPosition);
		} catch (Exception e) {
			toWeb = StaVal.ERRORINFO;
		}
		return toWeb;
	}

	/* 去除释义音标处理 */
	private String makeContentWithoutPhonetic(String content, int mode) {
		// Only mode 2 changes the text. It replaces first occurrences of specific font tags, so
		// entries that lack those exact tags pass through unchanged.
		if (mode == 0) {
		} else if (mode == 1) {
		} else if (mode == 2) {
			// The callers pass highlightPosition as the mode here and to the dot pass, so one
			// setting drives both.
			content = content.replaceFirst("<FONT color=#909090>", StaVal.MaskString);
			content = content.replaceFirst("</FONT>AM<FONT color=#909090>",
					"AM");
			content = content.replaceFirst("</FONT>/", "</span>/");

		}

		return content;
	}

	/* 构造顶部标题 */
	private String makeHeadContent(String content) {
		// The title goes in without escaping, so any markup in it is rendered by the WebView.
		String toWeb = "<font size=5 face=宋体 color=red>";
		toWeb = toWeb + content;
		toWeb += "</font><hr>";
		return toWeb;
	}

	private String makeContentWithHighlight(String content,
			String toBeHighlight, int mode) {
		// Highlight writes its output to var_HighLightText, which is read back after the call.
		Highlight obj_Highlight = new Highlight();
		obj_Highlight.toHighlight(content, toBeHighlight, mode);
		content = obj_Highlight.var_HighLightText;
		return content;
	}

	/* 处理释义的网点格式 */
	private String makeContentWithoutDot(String content, int mode) {
		if (mode == 0) {

		} else if (mode == 1) {

		}

		else if (mode == 2) {
			// Mode 2 removes every bullet character; other modes return the text as is.
			content = content.replaceAll("•", "");
		}
		return content;
	}

	/* 产生CSS内容 */
	private String makeCssString() {
		String cssString = "<style>";
		cssString = cssString + StaVal.FONT_KINGSOFT;
		cssString += "</style>";
		return cssString;
	}

	private void showHelpInformation() {

		// Help uses the same font scaling as entries. Going to the content page also hides the
		// drawer through the page listener.
		var_ToWeb = StaVal.HELP_INFOMATION;
		var_ToWeb = obj_Fontchange.toFontChange(var_ToWeb, fontSize, fontSize);

		wvResultDetail.loadDataWithBaseURL(null, var_ToWeb, "text/html",
				"utf-8", null);
		wvResultDetail.scrollTo(0, 0);
		vpMain.setCurrentItem(StaVal.PAGE_CONTENT);

	}

	private TextView mTipContent;

	/* 初始化提示视图 */
	private void initialLoadingView() {
		llLoading = new LinearLayout(this);
		// Black at alpha 100 of 255 gives a translucent footer behind the tip text.
		llLoading.setBackgroundColor(Color.argb(100, 0, 0, 0));
		llLoading.setGravity(Gravity.CENTER);
		llLoading.setOrientation(LinearLayout.HORIZONTAL);
		llLoading.addView(mTipContent);
	}

	/* 设置列表底部提示 */
	private void setFooterTip(String tipString) {
		// 文字不变时不重设，否则每次布局都会再次请求布局
		if (!tipString.contentEquals(mTipContent.getText())) {
			mTipContent.setText(tipString);
		}
	}

	/* 显示载入视图 */
	private void showLoadViewInListView() {
		// Removing first keeps the footer from being added twice across queries. Each query path
		// calls this before setting its new adapter.
		lvResultItems.removeFooterView(llLoading);
		lvResultItems.addFooterView(llLoading);
	}

	/* 撤销载入视图 */
	private void removeLoadViewInListView() {
		lvResultItems.removeFooterView(llLoading);
	}

	/* 后退键的弹窗 */
	protected void backKeyDialog() {

		// Confirm finishes only this activity, unlike the menu exit, which ends the process.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/* 分享内容为文本内容 */
	private void shareAsText(String toBeSharedContent) {
		// Tags are removed from the saved unmodified entry, and the font tag string from
		// Fontchange is taken out before sending.
		String toBeSharedString = StaMethod.TrimHtmlTag(toBeSharedContent);
		toBeSharedString = toBeSharedString.replace(obj_Fontchange
				.getFontTag(fontSize, fontSize), "");
		// The system chooser lets the user pick which app gets the plain text.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		shareIntent.putExtra(Intent.EXTRA_TEXT, toBeSharedString);
		startActivity(Intent.createChooser(shareIntent, "HDict title"));
	}

	/* 接受分享信息 */
	private void recieveSharedContent() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		// Only a SEND intent with type text/plain is handled; other launches leave the input
		// empty.
		if (Intent.ACTION_SEND.equals(action) & type != null) {
			if ("text/plain".equals(type)) {
				recievedShareOrNot = 1;
				String sharedText = intent
						.getStringExtra(Intent.EXTRA_TEXT);
				if (sharedText == null) {
					sharedText = "";
				}
				// 提取分享内容中引号内的部分并去掉特殊字符
				int start = sharedText.indexOf("\"");
				int end = sharedText.lastIndexOf("\"");
				// Keeps the text between the first and last double quote when there are two.
				// Example: say "hello, world!" now gives hello, world!, and the filter then gives
				// "hello world".
				if (start >= 0) {
					start = start + 1;
				}
				// With no quote, or only one, start is not below end, and the whole shared text is
				// used unfiltered.
				if (start >= 1 & start < end) {
					sharedText = sharedText.substring(start, end);
					String regEx = "[`~!@#$%^&*()+=|{}':;',\"\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; // 清除掉特殊字符
					Pattern p = Pattern.compile(regEx);

					Matcher m = p.matcher(sharedText);

					sharedText = m.replaceAll("").trim();
				}
				// Only fills the input; no query runs until the user acts.
				etQueryInput.setText(sharedText);

			}
		}
	}

	/* 处理分页效果 */
	private String makeContentWithSplit(String content, int mode) {
		// Only the three listed casings of <br> are matched. Mode 1 puts one HrTag in place of
		// each, and mode 2 puts two.
		if (mode == 0) {
		} else if (mode == 1) {
			String hr = StaVal.HrTag;
			content = content.replaceAll("(<br>|<Br>|<BR>)", hr);
		} else if (mode == 2) {
			String hr = StaVal.HrTag + StaVal.HrTag;
			content = content.replaceAll("(<br>|<Br>|<BR>)", hr);
		}
		return content;
	}

	/* 执行查询动作 */
	public void performQueryButton() {
		// An empty combined input browses the whole index; otherwise the parsed query runs.
		String queryString = getCurrentQueryWord();
		if (queryString.equals("")) {
			initialAndGetAllItems();
		} else {
			initialAndGetQueryItems(queryString);
		}

	}

	/* 跳读下一条 */
	private void skimNextItem() {
		try {
			// Moves to the document after the last skim pick and looks up its title.
			skimingId++;
			String skimingWord = indexReaderSkim.document(skimingId).get(
					arField[0]);
			etQueryInput.setText(skimingWord);
			performQueryButton();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/* 改变View的Touch效果 */

	private void setEditTextTouchState(final View view, int rDrawable,
			final String colorString, final int colorAlpha, Context context) {
		// The drawable is tinted with the given colour and alpha at rest and turns orange at full
		// alpha while pressed.
		final Drawable gDrawable = context.getResources().getDrawable(
				rDrawable);
		gDrawable.setColorFilter(Color.parseColor(colorString),
				PorterDuff.Mode.SRC_ATOP);
		gDrawable.setAlpha(colorAlpha);
		view.setBackgroundDrawable(gDrawable);

		// Returns false so the EditText still gets the touch for its cursor and keyboard.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				// A press closes the result drawer and records the start height for the swipe
				// test.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// 按下时，改变背景色

					sdResultItem.close();

					gDrawable.setColorFilter(Color.parseColor("#fffe9d01"),
							PorterDuff.Mode.SRC_ATOP);
					gDrawable.setAlpha(255);
					view.setBackgroundDrawable(gDrawable);
					// 获取当前位置
					startYOnQueryEditTextView = motionEvent.getY();
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					// 移动时不做处理
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					// 仅仅在终点和起点大于某一范围时才执行剪除动作
					if (motionEvent.getY() - startYOnQueryEditTextView > 50) {
						// A downward drag of more than 50 px clears both boxes, whichever one was
						// touched; for example, from y 100 to y 170.
						etQueryInput.setText("");
						etQueryInputSecond.setText("");

					}

					// 松开恢复
					gDrawable.setColorFilter(Color.parseColor(colorString),
							PorterDuff.Mode.SRC_ATOP);
					gDrawable.setAlpha(colorAlpha);
					view.setBackgroundDrawable(gDrawable);

				}

				else {
					gDrawable.setColorFilter(Color.parseColor(colorString),
							PorterDuff.Mode.SRC_ATOP);
					gDrawable.setAlpha(colorAlpha);
					view.setBackgroundDrawable(gDrawable);
				}

				// Any other action, such as a cancel, restores the resting look.
				return false;
			}
		});
	}

	/* 设置菜单 */
	private void setMenu(Menu menu) {
		// onPrepareOptionsMenu clears and rebuilds the menu on each opening, so the layout item
		// always names the other mode.
		menu.add(0, StaVal.MENU_SETTING, 0, "设置");
		menu.add(0, StaVal.MENU_Share, 0, "分享");
		// Only one of the two layout items is offered, chosen by the current drawer width.
		if (isFloatDrawerScreen()) {
			menu.add(0, StaVal.MENU_SeparatedScreen, 0, StaVal.SeparatedScreen);
		} else {
			menu.add(0, StaVal.MENU_FloatScreen, 0, StaVal.FloatScreen);
		}

		menu.add(0, 1, 0, "帮助");
		menu.add(0, StaVal.MENU_EXIT, 0, "退出");
	}

	/* 查询结果列表视图 */
	private ItemAdapter mItemAdapter;

	private void setListViewOfQueryResultItem() {

		// Each call makes a new adapter over the shared row list, so appended pages show after
		// notifyDataSetChanged.
		mItemAdapter = new ItemAdapter(getApplicationContext(),
				ArrayList_ResultItems);
		lvResultItems.setAdapter(mItemAdapter);
		// The footer sits at position count. When the last visible index equals the adapter count
		// and scrolling stops, the next page loads. With 10 rows loaded, that happens when row 10,
		// the footer, is in view.
		lvResultItems.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, final int mScrollState) {
				// 滚动到底部且停止时载入下一页
				if (mLastItem == mItemAdapter.getCount()
						&& mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& mItemAdapter.getCount() <= var_ResultTotleNum) {
					// The 200 ms delay posts the load to the main thread after the scroll settles.
					// turnPage's bounds stop it adding rows once everything is loaded.
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							turnPage(1);
							mItemAdapter.notifyDataSetChanged();
						}
					}, 200);
				}
			}

			@Override
			public void onScroll(AbsListView view, final int mFirstVisibleItem,
					final int mVisibleItemCount, final int mTotalItemCount) {

				// When the adapter holds every result the footer reads finished; otherwise it
				// reads loading.
				mLastItem = mFirstVisibleItem + mVisibleItemCount - 1;
				if (mItemAdapter.getCount() == var_ResultTotleNum) {
					setFooterTip(StaVal.LOAD_FINISHED);

				} else {
					setFooterTip(StaVal.LOADING);

				}

			}
		});

	}

	private void setViewTouchDownColor(View view, int rDrawable) {
		// Orange at full alpha, the same pressed look the input boxes use.
		Drawable gDrawable = getBaseContext().getResources()
				.getDrawable(rDrawable);
		gDrawable.setColorFilter(Color.parseColor("#fffe9d01"),
				PorterDuff.Mode.SRC_ATOP);
		gDrawable.setAlpha(255);
		view.setBackgroundDrawable(gDrawable);
	}

	/* 获取当前检索词条 */
	private String getCurrentQueryWord() {
		setCurrentQueryWord();
		return currentQueryWord;
	}

	/* 设置当前检索词条 */
	private void setCurrentQueryWord() {
		// Joins both boxes with one space and trims; "cat" and "" give "cat", and "cat" and "dog"
		// give "cat dog", which the parser splits into terms.
		String queryWordString = etQueryInput.getText().toString().trim();
		queryWordString += " ";
		queryWordString += etQueryInputSecond.getText().toString().trim();
		currentQueryWord = queryWordString.trim();
	}

	/* 初始化查询框 */

	private void iniPwSearchSet() {
		// The dialog is built once and only shown when the menu text is tapped, so the selections
		// in it persist between openings.
		viSearchMenu = getLayoutInflater().inflate(R.layout.search_menu, null);
		adSearchSet = new AlertDialog.Builder(this).create();
		adSearchSet.setView(viSearchMenu);
		iniPwSearchSetIniContent();

	}

	/* 初始化广告 */
	private void adInitial() {
		// A banner AdView is added to the ad container, and one default request is loaded.
		viAdvertisment = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout llAdvertisement = (LinearLayout) findViewById(R.id.AdLinearLayout);
		llAdvertisement.addView(viAdvertisment);
		/* Initiate a generic request to load it with an ad */
		AdRequest adRequest = new AdRequest();
		viAdvertisment.loadAd(adRequest);
	}

	private void test1() throws IOException {
		ViewGroup.LayoutParams lpForSlidingDrawer = sdResultItem
				.getLayoutParams();
		lpForSlidingDrawer.width = (int) (screenWidth * 0.4);
		lpForSlidingDrawer.height = screenHeight;
		sdResultItem.setLayoutParams(lpForSlidingDrawer);
	}

	private void test2() {

	}

	/**
	 * Serves the views in vpListViews by position. Each page view is its own key object, which
	 * isViewFromObject checks by identity.
	 */
	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return vpListViews.size();
		}

		@Override
		public void startUpdate(View arg0) {
		}

		/**
		 * Adds the page's view to the pager and returns that same view as the page key.
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {

			((ViewPager) arg0).addView(vpListViews.get(arg1), 0);
			return vpListViews.get(arg1);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {

			((ViewPager) arg0).removeView(vpListViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so the pager keeps no page state across a restore.
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	}
}
