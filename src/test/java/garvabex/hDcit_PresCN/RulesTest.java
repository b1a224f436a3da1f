/*
 * Plain JUnit tests, with no Robolectric runner, of the highlight modes, the font wrapper, HTML
 * stripping and the dictionary folder listing.
 */
package garvabex.hDcit_PresCN;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* The rules the query screen's display and the dictionary list rest on. */
public class RulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs one highlight and returns the text left in var_HighLightText.
	 */
	private static String highlight(String text, String words, int mode) {
		Highlight h = new Highlight();
		h.toHighlight(text, words, mode);
		return h.var_HighLightText;
	}

	@Test
	public void highlightLeavesMarksOrMasksEachQueryWord() {
		String text = "Right is right; 中国特产";
		// Mode 0 leaves the text unchanged. Mode 1 wraps each match in the highlight span and
		// writes it as the query word, so "Right" becomes "right". Mode 2 wraps it in the mask
		// span.
		assertEquals(text, highlight(text, "right 特产", 0));
		assertEquals(StaVal.HightlightString + "right</span> is " + StaVal.HightlightString + "right</span>; 中国"
				+ StaVal.HightlightString + "特产</span>", highlight(text, "right 特产", 1));
		assertEquals("Right is right; " + StaVal.MaskString + "中国</span>特产", highlight(text, "中国", 2));
		// a query word is plain text, and a doubled space marks nothing
		assertEquals(StaVal.HightlightString + "a.b</span> axb " + StaVal.HightlightString + "5$</span> 5",
				highlight("a.b axb 5$ 5", "a.b  5$", 1));
		// A leading space in the query words is ignored as well.
		assertEquals(StaVal.MaskString + "a.b</span> axb", highlight("a.b axb", " a.b", 2));
	}

	@Test
	public void fontchangeWrapsTheEntryAndItsTagIsWhatSharingStrips() {
		Fontchange f = new Fontchange();
		String page = f.toFontChange("<b>x</b>", 150, 120);
		assertEquals("<html><head><style type=\"text/css\">body {font-size:150%}font {font-size:120%}</style></head>"
				+ "<body><b>x</b></body></html>", page);
		// Stripping tags leaves the style rules as plain text, which is exactly getFontTag's
		// string, so removing that string leaves "x".
		assertEquals("x", StaMethod.TrimHtmlTag(page).replace(f.getFontTag(150, 120), ""));
	}

	@Test
	public void trimHtmlTagTurnsLineTagsIntoBlankLinesAndDropsTheRest() {
		// <BR>, HrTag and <hr> each become a blank line, all other tags are dropped, and a newline
		// inside a tag still lets it be removed.
		assertEquals("a\n\nb\n\nc\n\nd e", StaMethod.TrimHtmlTag(
				"<font\ncolor=red>a</font><BR>b" + StaVal.HrTag + "c<hr>d <span>e</span>"));
	}

	@Test
	public void dictionaryListHoldsOnlyFoldersWithSegments() throws Exception {
		File root = folder.getRoot();
		new File(root, "dict").mkdir();
		new File(root, "dict/segments").createNewFile();
		new File(root, "plain").mkdir();
		Files.write(new File(root, "segments").toPath(), new byte[0]);
		String dir = root.getPath() + "/";
		// Only a subfolder holding segments counts. A plain folder or a segments file at the root
		// does not, and a missing directory gives an empty list.
		assertEquals(Arrays.asList("dict"), StaMethod.getDictionaryList(dir));
		assertTrue(StaMethod.getDictionaryList(dir + "missing/").isEmpty());
	}
}
