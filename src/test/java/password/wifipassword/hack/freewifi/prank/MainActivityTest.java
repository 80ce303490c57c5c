/*
 * Robolectric tests for the network list screen. Scan results and connection info are fed in
 * through the shadow WifiManager before the activity is built. launch installs the results, runs
 * the activity to resumed and idles the main looper so that posted scan work has been shown. The
 * tests check list order and labels, the security label, the wifi-off and empty states, and the
 * timed log that ends in a password dialog. The timer tests sleep in real time and idle the looper
 * between sleeps, so that work the log's timer posts gets to run.
 */
package password.wifipassword.hack.freewifi.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private WifiManager wifi;

	@Before
	public void setUp() {
		// The application's WifiManager, whose shadow holds the scan results and connection info
		// that the activity reads.
		wifi = (WifiManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WIFI_SERVICE);
	}

	private static ScanResult network(String ssid, String bssid, String capabilities, int level) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		result.BSSID = bssid;
		result.capabilities = capabilities;
		result.level = level;
		return result;
	}

	private ActivityController<MainActivity> launch(ScanResult... results) {
		// The varargs are copied into an ArrayList, so a launch with no arguments gives an empty
		// scan.
		shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(results)));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Idling after setup runs work the activity posted while starting, so the list is filled
		// before the test looks at it.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private MainActivity start(ScanResult... results) {
		return launch(results).get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void wifiOffOffersToTurnItOn() {
		// Wifi is turned off before launch, so the activity starts in its wifi-off state.
		wifi.setWifiEnabled(false);
		MainActivity main = start();
		assertEquals("Wifi is Off!!!", text(main.getWindow().getDecorView(), R.id.nowifi));
		View on = main.findViewById(R.id.onwifi);
		assertEquals(View.VISIBLE, on.getVisibility());

		// Tapping the button turns wifi on, shows the progress bar, and hides both the list and
		// the button.
		on.performClick();
		assertTrue(wifi.isWifiEnabled());
		assertEquals(View.VISIBLE, main.findViewById(R.id.progressBarcheck).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.listView1).getVisibility());
		assertEquals(View.GONE, on.getVisibility());
	}

	@Test
	public void scanListsConnectedNetworkFirstThenStrongerSignal() {
		// The connected BSSID matches "Home", so Home is listed first even though its signal (-90)
		// is the weakest. Strong (-40) then comes before Weak (-80).
		WifiInfo connected = ShadowWifiInfo.newInstance();
		shadowOf(connected).setBSSID("00:00:00:00:00:03");
		shadowOf(wifi).setConnectionInfo(connected);
		MainActivity main = start(
				network("Weak", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80),
				network("Strong", "00:00:00:00:00:02", "[ESS]", -40),
				network("Home", "00:00:00:00:00:03", "[WPA2-EAP-CCMP]", -90));

		ListView list = main.findViewById(R.id.listView1);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.progressBarcheck).getVisibility());
		// [ESS] carries no security tag, so Strong is labelled Open.
		String[][] rows = { { "Home", "EAP" }, { "Strong", "Open" }, { "Weak", "PSK" } };
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], text(row, R.id.title));
			assertEquals(rows[i][1], text(row, R.id.detail));
			assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
		}
	}

	@Test
	public void emptyScanSaysNoWifi() {
		MainActivity main = start();
		// Re-sending the scan broadcast with an empty result list is what makes the screen show
		// the no-wifi text.
		main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No Wifi Available", text(main.getWindow().getDecorView(), R.id.nowifi));
		assertEquals(View.VISIBLE, main.findViewById(R.id.nowifi).getVisibility());
	}

	@Test
	public void securityTypePrefersEapThenPskThenWep() {
		MainActivity main = start();
		// The first case holds both a PSK and an EAP tag, and EAP wins.
		String[][] cases = { { "[WPA-PSK-TKIP][WPA2-EAP-CCMP]", "EAP" }, { "[WPA2-PSK-CCMP]", "PSK" },
				{ "[WEP][ESS]", "WEP" }, { "[ESS]", "Open" } };
		for (String[] c : cases) {
			// c[0] is the failure message, so a failing assertion names the capabilities string
			// that broke.
			assertEquals(c[0], c[1], main.getScanResultSecurity(network("n", "b", c[0], 0)));
		}
	}

	@Test
	public void tapPlaysTheLogThenShowsThePasswordUntilClosed() throws InterruptedException {
		MainActivity main = start(network("Cafe", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP]", -50));
		ListView list = main.findViewById(R.id.listView1);
		// Clearing earlier dialogs means getLatestDialog stays null until the password dialog
		// appears, which ends the wait loop below.
		ShadowDialog.reset();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.frame).getVisibility());

		TextView log = main.findViewById(R.id.tvv);
		// Sleeps of 100 ms, each followed by an idle, give up after 20 seconds of real time.
		long deadline = System.currentTimeMillis() + 20000;
		while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(log.getText().toString().startsWith("fetching SSID Cafe details...\n"
				+ "resolving wifi connection Cafe fetching information for aa:bb:cc:dd:ee:ff ..."));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		View shown = dialog.getWindow().getDecorView();
		assertEquals("Wifi Password", text(shown, R.id.textView1));
		assertEquals("Cafe", text(shown, R.id.textView2));
		assertEquals("aa:bb:cc:dd:ee:ff", text(shown, R.id.textView3));
		assertEquals("\nPassword:iijjkk44", text(shown, R.id.textView4));
		// The dialog can't be cancelled, so the close image is its only way out.
		assertFalse(shadowOf(dialog).isCancelable());
		// A scroll offset above zero shows the log has scrolled down as lines were added.
		assertTrue(main.findViewById(R.id.scroll).getScrollY() > 0);

		// After the dialog closes and the looper idles, the list holds a different adapter, which
		// shows it was rebuilt.
		Object shownList = list.getAdapter();
		dialog.findViewById(R.id.cancimg).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(View.GONE, main.findViewById(R.id.frame).getVisibility());
		assertEquals("", log.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(shownList, list.getAdapter());
	}

	private static void waitTicks(int ticks) throws InterruptedException {
		// Each tick is six sleeps of 100 ms with an idle after each; waitTicks(2), for example,
		// waits 1.2 s and idles twelve times.
		for (int i = 0; i < ticks * 6; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void logTimerStopsWhenAnotherRowIsTappedOrTheScreenCloses() throws InterruptedException {
		ActivityController<MainActivity> controller = launch(
				network("Cafe", "aa:bb:cc:dd:ee:ff", "[ESS]", -50),
				network("Shop", "11:22:33:44:55:66", "[ESS]", -60));
		MainActivity main = controller.get();
		ListView list = main.findViewById(R.id.listView1);
		ShadowDialog.reset();
		// A null view is accepted here, so the item click handling works from the position alone.
		list.performItemClick(null, 0, 0);
		waitTicks(2);
		// Shop is tapped two ticks into Cafe's log. Once Shop's dialog is up, loop is expected to
		// be exactly 15, which holds only if Cafe's timer stopped instead of adding its own ticks.
		list.performItemClick(null, 1, 1);
		waitTicks(16);
		assertEquals("Shop", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView2));
		assertEquals(15, main.loop);

		ShadowDialog.getLatestDialog().findViewById(R.id.cancimg).performClick();
		// A new log is started, then the activity is destroyed mid-run. Afterwards loop must not
		// change over two more ticks, showing the timer stops with the screen.
		list.performItemClick(null, 0, 0);
		waitTicks(2);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		int atClose = main.loop;
		waitTicks(2);
		assertEquals(atClose, main.loop);
	}
}
