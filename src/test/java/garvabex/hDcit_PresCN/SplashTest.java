/*
 * Checks App.startSplash under Robolectric by the intent it returns, the files it leaves under
 * StaVal.HdictDir, the toast it shows and the "mainsettings" preferences it writes. The first test
 * runs a first start and then opens ActQuery with the returned intent to check the welcome content
 * in its WebView. The other tests call startSplash twice, or after creating the dictionary folder
 * beforehand, and check which screen is chosen each time.
 */
package garvabex.hDcit_PresCN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void firstStartCopiesTheBundledDictionaryAndOpensTheQueryScreen() throws Exception {
		Intent intent = App.startSplash();
		assertEquals(ActQuery.class.getName(), intent.getComponent().getClassName());
		File dic = new File(StaVal.HdictDir + "HDictSample");
		assertTrue(new File(dic, "segments").exists());
		assertTrue(new File(dic, "deletable").exists());
		// The expected _g.cfs is the asset parts merge1 and merge2 joined in that order, so they
		// are concatenated the same way before the byte comparison.
		ByteArrayOutputStream parts = new ByteArrayOutputStream();
		for (String part : new String[] { "merge1", "merge2" }) {
			parts.write(RuntimeEnvironment.getApplication().getAssets().open("copdir/cfs/" + part).readAllBytes());
		}
		assertArrayEquals(parts.toByteArray(), Files.readAllBytes(new File(dic, "_g.cfs").toPath()));
		assertEquals("HDictSample", ShadowToast.getTextOfLatestToast());
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("mainsettings", 0);
		assertEquals("HDictSample", sp.getString(StaVal.SP_DICT_Name_Default, null));
		assertEquals("HDictSample", sp.getString(StaVal.SP_SKIM_DICT_Name_Default, null));

		ActQuery act = org.robolectric.Robolectric.buildActivity(ActQuery.class, intent).setup().get();
		WebView wv = (WebView) act.findViewById(R.id.wvContent);
		assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("讯词 HDict"));
	}

	@Test
	public void laterStartCopiesNothingAgain() throws Exception {
		App.startSplash();
		File cfs = new File(StaVal.HdictDir + "HDictSample/_g.cfs");
		// Deleting the compound file and clearing toasts lets the second start show whether it
		// copies again, since a recopy would recreate the file and toast the name.
		assertTrue(cfs.delete());
		ShadowToast.reset();
		Intent intent = App.startSplash();
		assertFalse(cfs.exists());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(ActQuery.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void withNoDictionaryItOpensTheSettings() throws Exception {
		// The dictionary folder is created empty before any start, and that state is expected to
		// send the user to Act_SetTab.
		assertTrue(new File(App.hdictDir() + "HDictSample").mkdirs());
		Intent intent = App.startSplash();
		assertEquals(Act_SetTab.class.getName(), intent.getComponent().getClassName());
	}
}
