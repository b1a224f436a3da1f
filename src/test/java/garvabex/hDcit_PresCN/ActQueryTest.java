/*
 * Drives the query screen through Robolectric as a user would. Most tests start Splash and then
 * ActQuery through App, fill the inputs, click buttons or list rows, and idle the main looper so
 * that posted work runs before anything is asserted. Results are read back from three places: the
 * result and skim lists, whose rows are rebuilt through their adapters; the last HTML loaded into
 * the WebView; and the latest toast. Settings are committed to the shared preferences file before
 * start(), so the screen reads them when it is created. Some tests count open .cfs files under
 * /proc/self/fd to check that repeated queries do not leave index files open.
 */
package garvabex.hDcit_PresCN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActQueryTest {

	/**
	 * The screen under test. It is set by start() or by a test that builds ActQuery itself, and
	 * every view helper reads from it, so it must be set before any of them is called.
	 */
	private ActQuery act;

	private void start() throws Exception {
		act = App.startQuery();
	}

	private static SharedPreferences.Editor settings() {
		// This is the preferences file the screen reads. Tests commit values to it before start()
		// so the activity sees them when it is created.
		return RuntimeEnvironment.getApplication().getSharedPreferences("mainsettings", 0).edit();
	}

	private static void idle() {
		// Runs everything already posted to the main looper. Without this, a click that posts its
		// work would leave the views stale when the assertion runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		// The cast is unchecked and follows the caller's target type, so a wrong type only fails
		// with ClassCastException at the assignment.
		return (T) act.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	/**
	 * Fills only the first input box. The second box keeps its text and no query is run.
	 */
	private void type(String first) {
		((EditText) view(R.id.etQueryInput)).setText(first);
	}

	/**
	 * Sets both input boxes and presses the query button. Because click() idles, the lists, the
	 * WebView and the toast all show this query's result when the method returns.
	 */
	private void query(String first, String second) {
		type(first);
		((EditText) view(R.id.etQueryInputSecond)).setText(second);
		click(R.id.buQuery);
	}

	private String input() {
		return ((EditText) view(R.id.etQueryInput)).getText().toString();
	}

	private String web() {
		// This is the HTML the screen last passed to the WebView through loadDataWithBaseURL,
		// taken from the shadow's record.
		return shadowOf((WebView) view(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Extracts the entry's title, which is the text between the red font tag and the first
	 * "</font><hr>", with any inner tags removed.
	 */
	private String head() {
		String web = web();
		int start = web.indexOf("color=red>");
		// The 10 is the length of "color=red>", so the substring starts just after that marker.
		// For example, "<font size=5 face=宋体 color=red>茶叶</font><hr>..." gives "茶叶".
		return web.substring(start + 10, web.indexOf("</font><hr>")).replaceAll("<[^>]+>", "");
	}

	/* Each row of a list as the user reads it: title, then "|" and the second line where it shows. */
	private List<String> rows(int listId) {
		ListView lv = view(listId);
		Adapter a = lv.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			// Each row view is built fresh from the adapter instead of being read from the list's
			// children, so rows that are scrolled off screen are counted too.
			View row = a.getView(i, null, lv);
			TextView title = (TextView) row.findViewById(R.id.TextView_listItem01);
			// The footer row has no title view, and that is how it is told apart from the others
			// and skipped.
			if (title == null) {
				continue; // the list's footer
			}
			TextView second = (TextView) row.findViewById(R.id.TextView_listItem02);
			// For example, title "茶叶" with a visible second line "‖1" gives "茶叶|‖1". If the second
			// line is hidden, the row is just "茶叶".
			rows.add(title.getText() + (second.getVisibility() == View.VISIBLE ? "|" + second.getText() : ""));
		}
		return rows;
	}

	private List<String> titles(int listId) {
		List<String> titles = new ArrayList<String>();
		for (String row : rows(listId)) {
			// The bar is escaped because split takes a regex. Only the part before the first bar
			// is kept, so a title that contains "|" would be cut short.
			titles.add(row.split("\\|")[0]);
		}
		return titles;
	}

	/**
	 * Clicks the row at the given position the way a touch would, passing a freshly built row view
	 * and the adapter's item id, then idles.
	 */
	private static void tap(AdapterView<?> list, int position) {
		Adapter a = list.getAdapter();
		list.performItemClick(a.getView(position, null, list), position, a.getItemId(position));
		idle();
	}

	private void tap(int listId, String title) {
		// The index in titles() matches the adapter position only while every skipped row comes
		// after the wanted one, as the footer does at the end of the list.
		tap((ListView) view(listId), titles(listId).indexOf(title));
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// Advancing the clock by 100 ms lets the spinner's selection listener run, since the
		// spinner reports a selection later rather than inside setSelection.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Joins the two text views of the latest custom toast with a space. For example, "查到1条记录" and
	 * "共1页" give "查到1条记录 共1页".
	 */
	private static String twoLineToast() {
		View v = ShadowToast.getLatestToast().getView();
		return ((TextView) v.findViewById(R.id.TextView_Toast01)).getText() + " "
				+ ((TextView) v.findViewById(R.id.TextView_Toast02)).getText();
	}

	/* The dictionary files that the process holds open. */
	private static int openDictionaryFiles() throws Exception {
		int open = 0;
		// Each entry under /proc/self/fd links to an open file, and its canonical path is that
		// file's real path. Counting paths that end in .cfs therefore counts the open Lucene
		// compound index files.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			if (fd.getCanonicalPath().endsWith(".cfs")) {
				open++;
			}
		}
		return open;
	}

	/**
	 * Opens the search menu dialog with its button and returns the dialog's root view, so tests
	 * look up the tabs and spinners inside the dialog rather than in the activity.
	 */
	private View searchMenu() {
		click(R.id.tvSearchMenu);
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	@Test
	public void searchListsResultsAndShowsTheFirstEntry() throws Exception {
		// A single AND query of two words: the list, the toast, the styled page and the highlights
		// all come from the one matching entry.
		start();
		query("中国", "特产");
		assertEquals(Arrays.asList("茶叶|‖1"), rows(R.id.ListView_ResultItems));
		assertEquals("查到1条记录 共1页", twoLineToast());
		String web = web();
		assertTrue(web, web.contains("body {font-size:100%}"));
		assertTrue(web, web.contains("<font size=5 face=宋体 color=red>茶叶</font><hr>茶树的嫩叶，"));
		// No highlight setting is saved here, and each query word is wrapped in the highlight
		// span.
		assertTrue(web, web.contains(StaVal.HightlightString + "中国</span>" + StaVal.HightlightString + "特产</span>"));
		// The count is taken after the first query has opened its index, so later queries that
		// close the index they replace keep it level or lower.
		int open = openDictionaryFiles();
		query("中国", "特产");
		query("中国", "特产");
		assertTrue(openDictionaryFiles() <= open); // each query closes the index it replaces
	}

	@Test
	public void logicAndFieldSwitchesReachTheQuery() throws Exception {
		start();
		click(R.id.tvLogicalSet); // OR
		query("中国", "特产");
		assertEquals(Arrays.asList("茶叶", "丝绸"), titles(R.id.ListView_ResultItems));
		click(R.id.tvFieldSet); // title field
		query("中国", "特产");
		// In the title field, OR matches the entries whose titles are "特产" and "中国".
		assertEquals(Arrays.asList("特产", "中国"), titles(R.id.ListView_ResultItems));
		click(R.id.tvLogicalSet); // AND
		query("中国", "特产");
		assertEquals(0, rows(R.id.ListView_ResultItems).size());
	}

	@Test
	public void noMatchShowsTheErrorAndARejectedQueryToastsIt() throws Exception {
		start();
		query("zebra", "");
		assertEquals(0, rows(R.id.ListView_ResultItems).size());
		assertEquals("查到0条记录 共0页", twoLineToast());
		assertEquals(StaVal.ERRORINFO, web());
		query("中国", "AND");
		assertEquals(0, rows(R.id.ListView_ResultItems).size());
		// The error goes to a toast here, not to the WebView.
		assertEquals(StaVal.ERRORINFO, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showSettingsShapeTheEntry() throws Exception {
		// Font size 150, split position 2 and highlight position 2 are saved before the screen is
		// created.
		settings().putInt(StaVal.SP_FONT_SIZE, 150).putInt(StaVal.SP_SPLIT_POSITION, 2)
				.putInt(StaVal.SP_HIGHTLIGHT_POSITION, 2).commit();
		start();
		query("权利", "");
		String web = web();
		// Both the body rule and the font rule carry 150%.
		assertTrue(web, web.contains("body {font-size:150%}font {font-size:150%}"));
		// Highlight position 2 wraps the query word in the mask span rather than the highlight
		// span.
		assertTrue(web, web.contains(StaVal.MaskString + "权利</span>"));
		// With split position 2, the entry's sections are separated by two rule tags, and no
		// bullet appears anywhere on the page.
		assertTrue(web, web.contains("右边的" + StaVal.HrTag + StaVal.HrTag + " n. "));
		assertFalse(web, web.contains("•"));
	}

	@Test
	public void browseAllTurnsPagesOnScrollAndTapShowsAnEntry() throws Exception {
		settings().putInt(StaVal.SP_PAGE_SIZE_POSITION, 0).commit(); // 10 a page
		start();
		// An empty query browses every entry. 14 records at 10 per page give 2 pages, and only the
		// first page's 10 rows are listed at first.
		query("", "");
		List<String> rows = rows(R.id.ListView_ResultItems);
		assertEquals(10, rows.size());
		assertEquals("right|‖1", rows.get(0));
		assertEquals("查到14条记录 共2页", twoLineToast());
		// The first row's entry is shown at once, without a tap.
		assertEquals("right", head());

		ListView lv = view(R.id.ListView_ResultItems);
		AbsListView.OnScrollListener scroll = shadowOf(lv).getOnScrollListener();
		int shown = lv.getAdapter().getCount(); // the rows and the footer, all on screen
		// Reports every row, the footer included, as visible from the top, then stops scrolling.
		// The listener loads the next page once scrolling goes idle at the bottom, and the 200 ms
		// idle lets that load finish.
		scroll.onScroll(lv, 0, shown, shown);
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		rows = rows(R.id.ListView_ResultItems);
		// The second page's 4 rows are added below the first 10 rather than replacing them: 10 + 4
		// = 14.
		assertEquals(14, rows.size());
		assertEquals("中文|‖14", rows.get(13));

		// Tapping a row by its title shows that entry in the WebView.
		tap(R.id.ListView_ResultItems, "丝绸");
		assertEquals("丝绸", head());
		// The same open-file check as for searches, this time for repeated browse-all queries.
		int open = openDictionaryFiles();
		query("", "");
		query("", "");
		assertTrue(openDictionaryFiles() <= open);
	}

	@Test
	public void wordExhibitionPicksLettersAndListsTitlesHoldingThem() throws Exception {
		start();
		LinearLayout panel = view(R.id.llWordExhiInMain);
		click(R.id.buIncludeQuery); // empty input, nothing shown yet
		assertEquals(View.VISIBLE, panel.getVisibility());
		// A second click hides the panel again, so the button toggles it.
		click(R.id.buIncludeQuery);
		assertEquals(View.GONE, panel.getVisibility());

		type("中文");
		click(R.id.buIncludeQuery);
		ViewGroup letters = view(R.id.llWord);
		// There is one letter button per character of the input, so "中文" gives 2.
		assertEquals(2, letters.getChildCount());
		// Picking a letter puts just that letter in the input, and cancel brings back the whole
		// word.
		letters.getChildAt(0).performClick();
		assertEquals("中", input());
		click(R.id.buWordExhitionCancel);
		assertEquals("中文", input());

		click(R.id.buIncludeQuery);
		((ViewGroup) view(R.id.llWord)).getChildAt(0).performClick();
		// Lists the titles that hold the picked letter 中, and the first one is shown at once.
		click(R.id.buSubWordQuery);
		assertEquals(Arrays.asList("中国|1-8", "中亚|2-10", "中文|3-13"), rows(R.id.ListView_ResultItems));
		assertEquals("中国", head());
		tap(R.id.ListView_ResultItems, "中亚");
		assertEquals("中亚", head());
		// Position 3 is the footer after the three rows, and tapping it leaves the shown entry
		// unchanged.
		tap((ListView) view(R.id.ListView_ResultItems), 3); // the list's footer
		assertEquals("中亚", head());

		// Makes the shown entry "中亚" the new word to pick letters from, so its second button is 亚.
		click(R.id.buMakeCurrWordExhi);
		letters = view(R.id.llWord);
		assertEquals(2, letters.getChildCount());
		assertEquals("亚", ((TextView) letters.getChildAt(1)).getText().toString());
	}

	@Test
	public void searchMenuTabsAndItsSlopAndSimilaritySpinners() throws Exception {
		start();
		View menu = searchMenu();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		menu.findViewById(R.id.tvAdvanceSearchSelector).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llAdvanceSearchSetTab).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.flDictTab).getVisibility());
		menu.findViewById(R.id.tvOther).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llOtherTab).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.llAdvanceSearchSetTab).getVisibility());
		menu.findViewById(R.id.tvDictSelector).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.flDictTab).getVisibility());
		menu.findViewById(R.id.tvAdvanceSearchSelector).performClick();

		query("中国", "");
		assertEquals(Arrays.asList("茶叶", "丝绸"), titles(R.id.ListView_ResultItems));
		// A slop at position 1 loosens the match, so "中国" now also finds 中亚.
		select((Spinner) menu.findViewById(R.id.Spinner_Slop), 1);
		query("中国", "");
		assertEquals(Arrays.asList("茶叶", "丝绸", "中亚"), titles(R.id.ListView_ResultItems));

		click(R.id.tvFieldSet); // title field
		query("right", "");
		assertEquals(Arrays.asList("right"), titles(R.id.ListView_ResultItems));
		// At 50% similarity the title search also finds titles that differ from "right" by one
		// letter.
		select((Spinner) menu.findViewById(R.id.spSimilar), 5); // 50%
		query("right", "");
		assertEquals(Arrays.asList("right", "fight", "might", "light"), titles(R.id.ListView_ResultItems));
	}

	@Test
	public void choosingADictionaryQueriesItAndRefreshesTheSkimPage() throws Exception {
		// Splash runs first so the Hdict folder exists. A dictionary named Other is then written
		// beside the bundled one before the query screen is built, so the screen sees both.
		Intent intent = App.startSplash();
		App.writeDictionary("Other", "苹果", "一种水果，原产中国。", "apple", "n. 苹果");
		act = Robolectric.buildActivity(ActQuery.class, intent).setup().get();
		idle();
		query("中国", "");
		assertEquals(Arrays.asList("茶叶", "丝绸"), titles(R.id.ListView_ResultItems));

		View menu = searchMenu();
		ListView dictionaries = (ListView) menu.findViewById(R.id.lvDictionarySelection);
		// Finds Other's position by its label. The skim spinner is then addressed by the same
		// position, and with exactly two dictionaries, 1 - other is the bundled one.
		int other = -1;
		for (int i = 0; i < dictionaries.getAdapter().getCount(); i++) {
			if (dictionaries.getAdapter().getItem(i).toString().contains("Other")) {
				other = i;
			}
		}
		tap(dictionaries, other);
		assertEquals(Arrays.asList("苹果"), titles(R.id.ListView_ResultItems));
		// Choosing Other also switches the skim list to Other's two headwords plus its
		// group-picker row.
		assertEquals(Arrays.asList("苹果", "apple", "选择分组"), titles(R.id.lvAllItems));

		((ViewPager) view(R.id.vpMain)).setCurrentItem(0);
		Spinner skimDictionaries = view(R.id.spDicSelectionForSkimWord);
		// Other is selected first so that choosing the bundled one afterwards is a real change,
		// which brings the skim list back to "right".
		select(skimDictionaries, other); // it still showed the bundled one
		select(skimDictionaries, 1 - other);
		assertEquals("right", titles(R.id.lvAllItems).get(0));
	}

	@Test
	public void skimPageGroupsHeadwordsAndQueriesATappedOne() throws Exception {
		settings().putInt(StaVal.SP_SKIM_PAGE_SIZE_POSITION, 0).commit(); // 10 a group
		start();
		// 10 headwords plus the group-picker row and the next-group row make 12.
		List<String> rows = rows(R.id.lvAllItems);
		assertEquals(12, rows.size());
		assertEquals("选择分组|‖单击选择分组，当前为第1组", rows.get(10));
		assertEquals("下一组|‖单击进入第2组[中亚---中文]", rows.get(11));

		tap(R.id.lvAllItems, "下一组");
		// The second and last group holds the remaining 4 headwords plus the picker and a
		// previous-group row, with no next-group row.
		assertEquals(Arrays.asList("中亚", "茶叶", "丝绸", "中文", "选择分组", "上一组"), titles(R.id.lvAllItems));
		assertEquals("上一组|‖单击进入第1组[right---特产]", rows(R.id.lvAllItems).get(5));
		tap(R.id.lvAllItems, "上一组");
		assertEquals("right", titles(R.id.lvAllItems).get(0));

		// Group numbers typed into the picker dialog: text and 0 give the first group, 99 gives
		// the last, and 2 gives the second.
		String[][] answers = { { "abc", "right" }, { "99", "中亚" }, { "0", "right" }, { "2", "中亚" } };
		for (String[] answer : answers) {
			tap(R.id.lvAllItems, "选择分组");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(answer[0]);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			// answer[0] is the assertion message, so a failure names the input that caused it.
			assertEquals(answer[0], answer[1], titles(R.id.lvAllItems).get(0));
		}

		// Tapping a headword copies it into the input and queries it.
		tap(R.id.lvAllItems, "丝绸");
		assertEquals("丝绸", input());
		assertEquals("丝绸", head());
	}

	private boolean menuHas(int itemId) {
		// A fresh menu is built and filled by the activity each time, so the result reflects the
		// screen's current state.
		RoboMenu menu = new RoboMenu(act);
		act.onPrepareOptionsMenu(menu);
		return menu.findItem(itemId) != null;
	}

	private View resultList() {
		// The list's parent container is what moves, so its grandparent tells which area holds it.
		return (View) view(R.id.ListView_ResultItems).getParent();
	}

	@Test
	public void resultListMovesBetweenSplitAreaAndDrawer() throws Exception {
		start();
		assertSame(view(R.id.llResultItemForSplitedArea), resultList().getParent());
		assertTrue(menuHas(StaVal.MENU_FloatScreen));
		click(R.id.tvResultItemSwicher);
		assertSame(view(R.id.llResultItemForSlidingDrawer), resultList().getParent());
		assertTrue(menuHas(StaVal.MENU_SeparatedScreen));
		shadowOf(act).clickMenuItem(StaVal.MENU_SeparatedScreen);
		idle();
		assertSame(view(R.id.llResultItemForSplitedArea), resultList().getParent());
	}

	@Test
	public void menuSettingsShareHelpAndExit() throws Exception {
		start();
		// Item 3 opens the settings for a result and passes the Hdict folder as var_IniDir.
		shadowOf(act).clickMenuItem(3);
		Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(Act_SetTab.class.getName(), settings.getComponent().getClassName());
		assertEquals(StaVal.HdictDir, settings.getStringExtra("var_IniDir"));

		query("嫩叶", "");
		// Item 8 shares the shown entry as plain text wrapped in a chooser. The title comes first,
		// rule tags become blank lines, and tags and font styles are removed.
		shadowOf(act).clickMenuItem(8);
		Intent chooser = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("茶叶\n\n茶树的嫩叶，中国特产之一。\n\n可以泡茶。"));
		assertFalse(text, text.contains("<") || text.contains("font-size"));

		query("", ""); // browse all, then the row shown is the one shared
		tap(R.id.ListView_ResultItems, "丝绸");
		shadowOf(act).clickMenuItem(8);
		send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("丝绸\n\n"));
		assertFalse(text, text.contains("<") || text.contains("font-size"));

		// Item 1 loads the help page into the WebView.
		shadowOf(act).clickMenuItem(1);
		assertTrue(web().contains("《讯词》软件使用帮助"));

		// Item 2 asks for confirmation, and confirming kills the process.
		shadowOf(act).clickMenuItem(2);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出？", shadowOf(exit).getMessage().toString());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void receivedShareFillsTheInputAndBackClosesAtOnce() throws Exception {
		App.hdictDir(); // no Hdict folder yet: the settings open instead
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
		// With no Hdict folder, the share screen finishes at once and opens the settings.
		ActQueryForShare shared = Robolectric.buildActivity(ActQueryForShare.class, share).setup().get();
		assertTrue(shared.isFinishing());
		assertEquals(Act_SetTab.class.getName(), shadowOf(shared).getNextStartedActivity().getComponent().getClassName());

		start();
		shared = Robolectric.buildActivity(ActQueryForShare.class, share).setup().get(); // no text
		assertEquals("", ((EditText) shared.findViewById(R.id.etQueryInput)).getText().toString());
		// On the query screen, back asks for confirmation instead of finishing.
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(act.isFinishing());
		assertEquals("确定要退出吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// From "他说 \"right!\" 很好" only "right" reaches the input.
		share.putExtra(Intent.EXTRA_TEXT, "他说 \"right!\" 很好");
		shared = Robolectric.buildActivity(ActQueryForShare.class, share).setup().get();
		assertEquals("right", ((EditText) shared.findViewById(R.id.etQueryInput)).getText().toString());
		// On the share screen, back finishes at once with no dialog.
		shared.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shared.isFinishing());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void adBannerSitsInItsAreaAndThePagerHasTheRest() throws Exception {
		start();
		View banner = ((ViewGroup) view(R.id.AdLinearLayout)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		// At xhdpi, 2 px per dp: the 100 px banner and the 1180 px pager together fill 1280 px,
		// which is the full 640 dp.
		assertEquals(100, banner.getHeight());
		assertEquals(1180, view(R.id.vpMain).getHeight());
	}
}
