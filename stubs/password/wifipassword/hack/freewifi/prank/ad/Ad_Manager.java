// Stand-in for the ad service's manager: the service is not rebuilt here, so it shows nothing.
package password.wifipassword.hack.freewifi.prank.ad;

import android.app.Activity;

public class Ad_Manager {

	private static final Ad_Manager INSTANCE = new Ad_Manager();

	public static Ad_Manager getAdInstance(Activity activity) {
		return INSTANCE;
	}

	public void start_Ads() {
	}

	public void showAdsNow() {
	}

	public void stop_Ads() {
	}
}
