package garvabex.hDcit_PresCN;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/* Robolectric's own shadows of TabActivity and TabHost only record calls and build no tabs. These take their place
 * (robolectric.properties) and shadow nothing, so Act_SetTab runs on the framework's real tab code, as on a phone. */
public class RealTabs {

	/**
	 * Each class extends the parent's shadow so the rest of the shadow chain still applies.
	 */
	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	/**
	 * TabSpec has no parent shadow, so this one is empty.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
