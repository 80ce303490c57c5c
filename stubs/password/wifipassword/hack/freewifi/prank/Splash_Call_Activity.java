// Stand-in for the ad service's splash and interstitial calls: the service is not rebuilt here,
// so it shows nothing.
package password.wifipassword.hack.freewifi.prank;

import android.app.Activity;

public class Splash_Call_Activity {

	/** A placeholder app id; the share text carries it. */
	public static String AD_APPID = "000000";

	public void showSlider(Activity activity) {
	}

	public void loadInterstitalFirstTime(Activity activity) {
	}

	public void Adcounter(Activity activity) {
	}
}
