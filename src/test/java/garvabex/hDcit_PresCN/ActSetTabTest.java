/*
 * Tests the settings screen, a TabActivity, by opening it the way a user does: the query screen's
 * menu item starts it, and the intent that menu passes is used to build it. Tests then click its
 * tabs, folder list, buttons and spinners, and idle() advances the looper by 100 ms so that posted
 * selection and list updates take effect. Results are read from the folder list's adapter maps,
 * the spinners' selected labels, and the shared preferences the screen saves on back. One test
 * also feeds the result back into the query screen to check that the new values are applied.
 */
package garvabex.hDcit_PresCN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActSetTabTest {

	/**
	 * Kept so that a test can deliver the settings result back to the screen that asked for it.
	 */
	private ActQuery query;
	private Act_SetTab set;

	/* ActQuery's menu 设置, as a user opens the settings. */
	private void openFromQueryScreen() throws Exception {
		openFromQueryScreen(App.startSplash());
	}

	/**
	 * Building the settings through menu item 3 means the intent carries exactly what the query
	 * screen passes.
	 */
	private void openFromQueryScreen(Intent splashOpened) throws Exception {
		query = Robolectric.buildActivity(ActQuery.class, splashOpened).setup().get();
		shadowOf(query).clickMenuItem(3);
		Intent intent = shadowOf(query).getNextStartedActivityForResult().intent;
		set = Robolectric.buildActivity(Act_SetTab.class, intent).setup().get();
		idle();
	}

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("mainsettings", 0);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		return (T) set.findViewById(id);
	}

	private void openTab(int index) {
		// Clicks the tab's indicator as a touch would, so the TabHost switches its content.
		set.getTabHost().getTabWidget().getChildTabViewAt(index).performClick();
		idle();
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		idle();
	}

	private static String selected(Spinner spinner) {
		return spinner.getSelectedItem().toString();
	}

	private List<String> folders() {
		Adapter a = ((ListView) view(R.id.ListView_SelectDir)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			// Each folder row is a map, and keyItem1 holds the folder name shown in the list.
			names.add((String) ((Map<?, ?>) a.getItem(i)).get("keyItem1"));
		}
		return names;
	}

	private void tapFolder(String name) {
		ListView lv = view(R.id.ListView_SelectDir);
		int position = folders().indexOf(name);
		// The row's position is also passed as its id.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		idle();
	}

	private String label() {
		return ((TextView) view(R.id.TextView_SelDirInSub)).getText().toString();
	}

	@Test
	public void libraryTabBrowsesFoldersAndMarksDictionaries() throws Exception {
		// The plain folder and its inner subfolder are made before the screen opens, so they are
		// listed.
		new File(App.hdictDir() + "plain/inner").mkdirs();
		openFromQueryScreen();
		assertEquals(StaVal.HdictDir, label());
		List<String> folders = folders();
		assertEquals("....", folders.get(0));
		assertTrue(folders.containsAll(Arrays.asList("HDictSample", "plain")));
		Map<?, ?> dictionary = (Map<?, ?>) ((ListView) view(R.id.ListView_SelectDir)).getAdapter()
				.getItem(folders.indexOf("HDictSample"));
		assertEquals(R.drawable.foldlib, dictionary.get("imgItem_keyItem1"));

		tapFolder("HDictSample");
		assertEquals("HDictSample是HDict词典！", ShadowToast.getTextOfLatestToast());
		// Tapping a dictionary does not enter it, so the label stays on the Hdict folder.
		assertEquals(StaVal.HdictDir, label());
		tapFolder("plain");
		assertEquals(StaVal.HdictDir + "plain/", label());
		assertEquals(Arrays.asList("....", "inner"), folders());
		tapFolder("....");
		assertEquals(StaVal.HdictDir, label());

		Button change = view(R.id.Button_SelDirInSub);
		change.performClick();
		assertEquals("完成", change.getText().toString());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view(R.id.LinearLayout_ListDir).getLayoutParams().height);
		change.performClick();
		assertEquals("更改", change.getText().toString());
		assertEquals(0, view(R.id.LinearLayout_ListDir).getLayoutParams().height);
	}

	@Test
	public void openedWithNoDictionaryItWarns() throws Exception {
		// HDictSample is created empty before Splash runs. The dictionary spinner ends up empty,
		// and the screen warns.
		new File(App.hdictDir() + "HDictSample").mkdirs();
		Intent intent = App.startSplash();
		set = Robolectric.buildActivity(Act_SetTab.class, intent).setup().get();
		assertEquals("请首先设置词库所在目录，否则无法运行！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("....", "HDictSample"), folders());
		// The dictionary spinner is on the second tab.
		openTab(1);
		assertEquals(0, ((Spinner) view(R.id.Spinner_dict)).getCount());
	}

	@Test
	public void searchAndShowTabsShowTheSavedSettings() throws Exception {
		// Saved font 130, logic position 1, page size position 3 and highlight position 2 must
		// reappear on the tabs.
		settings().edit().putInt(StaVal.SP_FONT_SIZE, 130).putInt(StaVal.SP_LOGIC_POSITION, 1)
				.putInt(StaVal.SP_PAGE_SIZE_POSITION, 3).putInt(StaVal.SP_HIGHTLIGHT_POSITION, 2).commit();
		new File(App.hdictDir() + "Other").mkdirs();
		// A folder holding just an empty segments file is listed as a dictionary, so the spinner
		// shows 2.
		new File(StaVal.HdictDir + "Other/segments").createNewFile();
		openFromQueryScreen();

		openTab(1);
		Spinner dictionaries = view(R.id.Spinner_dict);
		assertEquals(2, dictionaries.getCount());
		assertEquals("HDictSample", selected(dictionaries));
		assertEquals("HDictSample", selected((Spinner) view(R.id.spSkimDic)));
		assertEquals("标题", selected((Spinner) view(R.id.Spinner_Field)));
		assertEquals("或 (OR)", selected((Spinner) view(R.id.Spinner_Logic)));
		// Page size position 3 shows as 80.
		assertEquals("80", selected((Spinner) view(R.id.Spinner_PageSize)));

		openTab(2);
		assertEquals(130, ((SeekBar) view(R.id.SeekBar_FontSize)).getProgress());
		assertEquals("字体大小: 130%", ((TextView) view(R.id.TextView_FontSize)).getText().toString());
		assertEquals("不显示分割线", selected((Spinner) view(R.id.spSplit)));
		assertEquals("遮盖查询词", selected((Spinner) view(R.id.spHighlight)));
		assertEquals("20", selected((Spinner) view(R.id.spSkimPageSize)));
		// The key-item spinner offers 2 choices.
		assertEquals(2, ((Spinner) view(R.id.Spinner_KeyItemShow)).getCount());
	}

	private void back() {
		set.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backSavesEverySettingAndTheQueryScreenAppliesThem() throws Exception {
		Intent splashOpened = App.startSplash();
		// Other is written and made the default, so the spinner starts on it and 1 - position then
		// picks HDictSample.
		App.writeDictionary("Other", "苹果", "一种水果，原产中国。");
		settings().edit().putString(StaVal.SP_DICT_Name_Default, "Other").commit();
		openFromQueryScreen(splashOpened);
		openTab(1);
		Spinner dictionaries = view(R.id.Spinner_dict);
		assertEquals("Other", selected(dictionaries));
		select(dictionaries, 1 - dictionaries.getSelectedItemPosition());
		select((Spinner) view(R.id.Spinner_Field), 1);
		select((Spinner) view(R.id.Spinner_Logic), 1);
		select((Spinner) view(R.id.Spinner_PageSize), 0);
		openTab(2);
		SeekBar font = view(R.id.SeekBar_FontSize);
		font.setProgress(150);
		// setProgress does not end a drag, so the listener's stop-tracking call is made by hand,
		// as when a finger lifts.
		shadowOf(font).getOnSeekBarChangeListener().onStopTrackingTouch(font);
		assertEquals("字体大小: 150%", ((TextView) view(R.id.TextView_FontSize)).getText().toString());
		select((Spinner) view(R.id.spSplit), 1);
		select((Spinner) view(R.id.spHighlight), 0);
		select((Spinner) view(R.id.spSkimPageSize), 0);
		// Back saves every setting, sets RESULT_OK and finishes.
		back();

		ShadowActivity shadow = shadowOf((Activity) set);
		assertTrue(set.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		SharedPreferences sp = settings();
		assertEquals("HDictSample", sp.getString(StaVal.SP_DICT_Name_Default, null));
		assertEquals("HDictSample", sp.getString(StaVal.SP_SKIM_DICT_Name_Default, null));
		assertEquals(150, sp.getInt(StaVal.SP_FONT_SIZE, 0));
		// The folder the library tab shows is saved as the start directory.
		assertEquals(StaVal.HdictDir, sp.getString(StaVal.SP_START_DIR, null));
		assertEquals(1, sp.getInt(StaVal.SP_SEARCH_FIELD_POSITION, 0));
		assertEquals(1, sp.getInt(StaVal.SP_LOGIC_POSITION, 0));
		assertEquals(0, sp.getInt(StaVal.SP_PAGE_SIZE_POSITION, -1));
		assertEquals(1, sp.getInt(StaVal.SP_SPLIT_POSITION, 0));
		assertEquals(0, sp.getInt(StaVal.SP_HIGHTLIGHT_POSITION, -1));
		assertEquals(0, sp.getInt(StaVal.SP_SKIM_PAGE_SIZE_POSITION, -1));

		// Hands the settings result back to the query screen the way its onActivityResult would
		// receive it, so the screen applies the saved values.
		shadowOf(query).receiveResult(shadowOf(query).peekNextStartedActivity(), shadow.getResultCode(),
				shadow.getResultIntent());
		((EditText) query.findViewById(R.id.etQueryInput)).setText("中国");
		query.findViewById(R.id.buQuery).performClick();
		String web = shadowOf((WebView) query.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
		assertTrue(web, web.contains("body {font-size:150%}"));
		// Split position 1 joins the sections with one rule tag, and highlight position 0 adds no
		// highlight span.
		assertTrue(web, web.contains("中国特产之一。" + StaVal.HrTag + "可以泡茶。"));
		assertFalse(web, web.contains(StaVal.HightlightString));
		((EditText) query.findViewById(R.id.etQueryInput)).setText("");
		query.findViewById(R.id.buQuery).performClick();
		// Page size position 0 lists 10 rows, plus the footer.
		assertEquals(10 + 1, ((ListView) query.findViewById(R.id.ListView_ResultItems)).getAdapter().getCount());
	}

	@Test
	public void menuRestoresTheDefaultsOrCancels() throws Exception {
		settings().edit().putInt(StaVal.SP_FONT_SIZE, 130).commit();
		openFromQueryScreen();
		// Cancel finishes without saving, so the font size stays 130.
		shadowOf((Activity) set).clickMenuItem(1); // 取消
		assertTrue(set.isFinishing());
		assertEquals(130, settings().getInt(StaVal.SP_FONT_SIZE, 0));

		// Built without an intent, the screen can still restore the defaults.
		set = Robolectric.buildActivity(Act_SetTab.class).setup().get();
		shadowOf((Activity) set).clickMenuItem(0); // 恢复默认
		assertTrue(set.isFinishing());
		// Restoring the defaults writes font size 100 and the empty-dictionary name.
		assertEquals(100, settings().getInt(StaVal.SP_FONT_SIZE, 0));
		assertEquals(StaVal.NullDicName, settings().getString(StaVal.SP_DICT_Name_Default, null));
	}
}
