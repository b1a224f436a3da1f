/*
 * Runs Splash under Robolectric and prints the Hdict folder, the latest toast and the screen
 * Splash opens. It then builds that screen with the same intent and prints the HTML in its
 * WebView, if the screen has one. It asserts nothing, so it passes whenever nothing throws.
 */
package garvabex.hDcit_PresCN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* The app's start, not a test: Splash under Robolectric, then the screen it opens (README). */
@RunWith(RobolectricTestRunner.class)
public class HDictStart {

	@Test
	public void start() throws Exception {
		Intent intent = App.startSplash();
		System.out.println("Hdict:  " + StaVal.HdictDir);
		System.out.println("toast:  " + ShadowToast.getTextOfLatestToast());
		System.out.println("opens:  " + intent.getComponent().getShortClassName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		WebView wv = (WebView) screen.findViewById(R.id.wvContent);
		// findViewById returns null on a screen without wvContent, so the print is skipped there.
		if (wv != null) {
			System.out.println("shows:  " + shadowOf(wv).getLastLoadDataWithBaseURL().data);
		}
	}
}
