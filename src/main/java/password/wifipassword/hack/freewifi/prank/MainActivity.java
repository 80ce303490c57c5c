/*
 * Scans nearby Wi-Fi networks and lists them with the connected one first and the strongest next.
 * On a tap it plays a timed fake recovery log, then shows a password derived from the network's
 * BSSID. Control flows from checkWifi, which starts a scan, to WifiReceiver, which stores the
 * results and calls refreshList; refreshList sorts them, binds SimpleArrayAdapter and installs the
 * tap handler. The tap handler computes Password with calculateNow, then a Timer ticking every 600
 * ms appends log lines on the UI thread and at tick 15 calls showPasswordDialog, which reads
 * Password. Closing that dialog starts a new scan, repeating the cycle.
 */
package password.wifipassword.hack.freewifi.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import password.wifipassword.hack.freewifi.prank.ad.Ad_Manager;

public class MainActivity extends Activity {

	private WifiManager wifi;
	private List<ScanResult> sortedResults;
	private WifiReceiver receiver;
	private List<ScanResult> results;
	private ListView lv;
	private TextView nowifi;
	private Button btn;
	private ProgressBar bar;
	private ScanResult scanresult;
	private ImageView fram_img;
	private TextView tv;
	private FrameLayout frame;
	private ScrollView scroll;
	/**
	 * Alphabet for calculateNow, with 40 entries so indices run 0 to 39. Each character's index
	 * here is shifted by half the BSSID length to pick an output character.
	 */
	private String[] abc = { "@", "#", "_", "&", "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "g", "h", "i",
			"j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
			"w", "x", "y", "z" };
	/**
	 * One timer per tap. A new tap cancels the old one, and onDestroy cancels it so no tick
	 * touches views after teardown.
	 */
	private Timer logTimer;
	private long val;
	/**
	 * Base64 text of the background image, used as filler for the log lines at ticks 5 to 14.
	 */
	String imgString;
	/**
	 * Tick counter for the log animation. It is reset to 0 per tap and only changed on the UI
	 * thread.
	 */
	int loop;
	/**
	 * Written by calculateNow and read by showPasswordDialog; null makes the dialog show a row of
	 * X characters.
	 */
	private String Password = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new Splash_Call_Activity().showSlider(this);// start slider
		nowifi = findViewById(R.id.nowifi);
		btn = findViewById(R.id.onwifi);
		bar = findViewById(R.id.progressBarcheck);
		lv = findViewById(R.id.listView1);
		tv = findViewById(R.id.tvv);
		scroll = findViewById(R.id.scroll);
		tv.setText("");
		tv.setTextColor(Color.GREEN);
		nowifi.setVisibility(View.GONE);
		btn.setVisibility(View.GONE);
		bar.setVisibility(View.VISIBLE);
		lv.setVisibility(View.GONE);

		frame = findViewById(R.id.frame);
		fram_img = findViewById(R.id.frame_img);
		fram_img.setAdjustViewBounds(true);
		frame.setVisibility(View.GONE);

		Utility.setTypeface(this, nowifi);

		Utility.setTypeface(this, findViewById(R.id.header_text));

		wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// The receiver is registered before checkWifi starts the scan, so the scan-results
		// broadcast it triggers reaches refreshList.
		receiver = new WifiReceiver();
		registerReceiver(receiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		checkWifi();
		// Turning Wi-Fi on only switches the screen to the spinner and starts no scan. The list
		// appears when the next scan-results broadcast arrives.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				wifi.setWifiEnabled(true);
				nowifi.setVisibility(View.GONE);
				btn.setVisibility(View.GONE);
				bar.setVisibility(View.VISIBLE);
				lv.setVisibility(View.GONE);
			}
		});
		new Splash_Call_Activity().Adcounter(this);
	}

	/**
	 * Starts a scan when Wi-Fi is on, leaving the spinner until WifiReceiver delivers results.
	 * Otherwise it shows the off message and the enable button.
	 */
	private void checkWifi() {
		if (wifi.isWifiEnabled()) {
			lv.setVisibility(View.GONE);
			nowifi.setVisibility(View.GONE);
			btn.setVisibility(View.GONE);
			bar.setVisibility(View.VISIBLE);
			wifi.startScan();
		} else {
			nowifi.setText("Wifi is Off!!!");
			lv.setVisibility(View.GONE);
			nowifi.setVisibility(View.VISIBLE);
			btn.setVisibility(View.VISIBLE);
			bar.setVisibility(View.GONE);
		}
	}

	/**
	 * Mode 0, the only mode WifiReceiver passes, first resets CONNECTED_BSSID to a sentinel. A
	 * non-empty result list is sorted in place and shown, and an empty one shows a no-Wi-Fi
	 * message. Any exception, such as results still being null, ends in a toast.
	 */
	private void refreshList(int active_mode) {
		try {
			if (active_mode == 0) {
				AppConstants.CONNECTED_BSSID = "NONE_OF_THEM";
			}
			if (results.size() > 0) {
				try {
					SortedByWifiLevel(results);
					bar.setVisibility(View.GONE);
					nowifi.setVisibility(View.GONE);
					btn.setVisibility(View.GONE);
					lv.setVisibility(View.VISIBLE);
					adapter = new SimpleArrayAdapter(MainActivity.this,
							results, new int[] { R.drawable.ic, R.drawable.ic });
					lv.setAdapter(adapter);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Error during refresh time please wait",
							Toast.LENGTH_SHORT).show();
				}

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapter, View view,
							int position, long id) {
						// picked, ssid and bssid are captured as finals because the timer ticks
						// read them later, after results may have been replaced by a newer scan.
						final ScanResult picked = results.get(position);
						final String ssid = results.get(position).SSID;
						final String bssid = results.get(position).BSSID;
						
						frame.setVisibility(View.VISIBLE);
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.bg);

						// JPEG at quality 70, encoded with NO_WRAP so substrings of it never
						// contain line breaks.
						imgString = Base64.encodeToString(
								getBytesFromBitmap(bmp), Base64.NO_WRAP);
						Random rand = new Random();
						tv.setMovementMethod(ArrowKeyMovementMethod
								.getInstance());
						loop = 0;
						try{
						// Password must be computed before the timer starts, because showPasswordDialog
						// reads it at tick 15.
						calculateNow(results.get(position));
						if (logTimer != null) logTimer.cancel();
						logTimer = new Timer();
						TimerTask logTask = new TimerTask() {

							@Override
							public void run() {
								// The Timer runs on its own thread. Each tick is posted to the UI
								// thread, where loop is incremented and the TextView updated.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										// Exceptions in a tick are caught and ignored, so a failed
										// tick skips its remaining steps, including the scroll,
										// and the timer keeps running.
										try {
											loop++;
											// Ticks 1 to 5 append fixed lines. At 600 ms per tick,
											// the dialog appears at tick 15, 9 seconds after the
											// tap.
											if (loop == 1) {
												tv.setText("fetching SSID "
														+ ssid + " details...");
											} else if (loop == 2) {
												tv.setText(tv
														.getText()
														+ "\n"
														+ "resolving wifi connection "
														+ ssid
														+ " fetching information for "
														+ bssid + " ...");
											} else if (loop == 3) {
												tv.setText(tv
														.getText()
														+ "\n"
														+ " security key .. "
														+ picked.capabilities
														+ "\n"
														+ " password recovering ...\ngetting password:"
														+ picked.hashCode());
											} else if (loop == 4) {
												tv.setText(tv
														.getText()
														+ "\n"
														+ " resolving password issues ....");
											} else if (loop == 5) {
												tv.setText(tv
														.getText()
														+ "\n"
														+ " here we go ....\n"
														+ imgString
																.toCharArray().length);
											} else if (loop == 15) {
												// Cancelling here stops further ticks; loop stays at
												// 15 until the next tap resets it.
												showPasswordDialog(ssid, bssid);
												logTimer.cancel();
											} else if ((5 < loop) && (10 > loop)) {
												String str = null;
												int a = rand
														.nextInt(loop);
												int b = rand.nextInt(Math.max(1, ssid
														.length()));
												// Example: loop 6, a 3, b 2 and a 17-character BSSID
												// give substring(8, 20), which is 12 characters. A
												// begin past the end is swapped with it.
												int begin = loop + b;
												int end = bssid.length() + a;
												str = imgString
														.substring(Math.min(begin, end), Math.max(begin, end));
												if (str != null) {
													tv.setText(tv.getText()
															+ "\n" + str + "...");

												} else {
													tv.setText(tv.getText()
															+ "...");
												}

											} else if ((loop >= 10)
													&& (loop < 15)) {
												// Appends k(loop-1) characters starting at arr[k+1].
												// For example, loop 10 and k 3 append arr[4] to
												// arr[30], which is 27 characters. A k of 0 becomes
												// loop, so at least one character is appended.
												char[] arr = imgString
														.toCharArray();
												int k = rand
														.nextInt(loop);
												if (k == 0) {
													k = loop;
												}
												for (int i = k; i != loop
														* k; i++) {
													tv.setText("" + tv.getText()
															+ arr[i + 1]);
												}
											}
											scroll.fullScroll(ScrollView.FOCUS_DOWN);

										} catch (Exception e) {
										}
									}
								});

							}
						};
						// First tick after 600 ms, then every 600 ms.
						logTimer.schedule(logTask, 600, 600);
						
					}catch(Exception e){
						logTimer.cancel();
					}
					}
				});
			} else {
				nowifi.setVisibility(View.VISIBLE);
				btn.setVisibility(View.GONE);
				bar.setVisibility(View.GONE);
				nowifi.setText("No Wifi Available");
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Error during refresh list try again..", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Builds Password from the first half of the BSSID. The SSID is cleared before use, so sslen
	 * is 0 and only BSSID characters count. Each character found in abc (case ignored) records its
	 * index; others, such as colons, are skipped, leaving trailing zeros in posarray. Each index
	 * plus bsslen picks from abc. Example: BSSID aa:bb:cc:dd:ee:ff gives bsslen 8, characters
	 * aa:bb:cc, positions 14,14,15,15,16,16,0,0 and Password iijjkk44.
	 */
	private void calculateNow(ScanResult res) {
		// adding two result as one array
		String ssid = res.SSID;
		  int ssidlen = ssid.length() / 2;
		String bss = res.BSSID;
		  
		  ssid = "";
		  int sslen = 0;
		  int bsslen = res.BSSID.length() / 2;
		  int length1 = sslen + bsslen;
		Character[] array = new Character[length1];
		for (int i = 0; i < ssid.length(); i++) {
			array[i] = new Character(ssid.charAt(i));
		}
		int count = 0;
		for (int i = sslen; i < sslen + bsslen; i++) {
			try {
				array[i] = new Character(bss.charAt(count));
				count++;
			} catch (Exception e) {
				array[i] = e.getMessage().charAt(i);
			}
		}
		// calculate position of above characters ..
		int posarray[] = new int[length1];
		int counter = 0;
		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < abc.length; j++) {
				String a = array[i].toString();
				if (a.equalsIgnoreCase(abc[j])) {
					posarray[counter] = j;
					counter++;
					break;
				}
			}
		}
		// now calculate the char of above array

		// now in above array if value (position)+ length of
		// bssl>maxarray..
		// then (bssl-above value)-rev
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < posarray.length; i++) {
			// Wrap example: position 39 ('z') plus bsslen 8 is 47, so index becomes 8 - 47 + 40 =
			// 1 and appends '#'. The catch falls back to abc[sslen + i] when the wrapped index is
			// still out of range.
			int index = posarray[i] + bsslen;
			if (index < abc.length) {
				sb.append(abc[index]);
			} else {
				index = bsslen - index;
				try {

					index = index + abc.length;
					sb.append(abc[index]);

				} catch (Exception e) {
					index = sslen + i;
					sb.append(abc[index]);
				}
			}
		}
		Password = sb.toString();
	}

	/**
	 * Checks EAP first, then PSK, then WEP, and returns the first one that capabilities contains.
	 * For example, [WPA2-PSK-CCMP][ESS] gives PSK, and a string with none of them gives OPEN.
	 */
	public String getScanResultSecurity(ScanResult scanResult) {
		final String cap = scanResult.capabilities;
		final String[] securityModes = { AppConstants.WEP, AppConstants.PSK,
				AppConstants.EAP };
		for (int i = securityModes.length - 1; i >= 0; i--) {
			if (cap.contains(securityModes[i])) {
				return securityModes[i];
			}
		}

		return AppConstants.OPEN;
	}

	/**
	 * List adapter showing the SSID and security label per row; getItem returns the SSID string,
	 * not the ScanResult.
	 */
	public class SimpleArrayAdapter extends BaseAdapter {

		Context context;
		List<ScanResult> list;
		int[] images;

		public SimpleArrayAdapter(Context context, List<ScanResult> list,
				int[] images) {
			this.context = context;
			this.list = list;
			this.images = images;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(final int pos) {
			return list.get(pos).SSID;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is not reused.
			View row = ((Activity) context).getLayoutInflater().inflate(
					R.layout.custom_row, parent, false);

			TextView tv = row.findViewById(R.id.title);
			TextView detail = row.findViewById(R.id.detail);

			Utility.setTypeface(context, tv);
			Utility.setTypeface(context, detail);

			ImageView icon = row.findViewById(R.id.img);
			tv.setText(list.get(position).SSID);

			final String security = getScanResultSecurity(list.get(position));
			final String bssid = list.get(position).BSSID;
			detail.setText(security);
			// for setting icon based on active wifi
			if (whichisConnected(bssid) || AppConstants.CONNECTED_BSSID == bssid) {
				icon.setImageResource(images[0]);
			} else {
				icon.setImageResource(images[1]);
			}
			return row;
		}
	}

	/**
	 * Fires on each scan-results broadcast. It replaces results with the latest scan and rebuilds
	 * the list.
	 */
	private class WifiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context c, Intent intent) {

			results = wifi.getScanResults();

			refreshList(0);

		}

	}

	private SimpleArrayAdapter adapter;

	/**
	 * True only when a connection BSSID exists and equals bssid after double quotes are stripped
	 * from it; a null connection BSSID gives false.
	 */
	public boolean whichisConnected(String bssid) {
		boolean result = false;
		String CurrWifi = getConnectedBssid();
		if (CurrWifi != null) {
			String Curr = CurrWifi.replace("\"", "");
			if (bssid.equals(Curr))
				result = true;
		}
		return result;
	}

	public String getConnectedBssid() {
		String BSSID = "";
		WifiInfo wifiInfo = wifi.getConnectionInfo();
		BSSID = wifiInfo.getBSSID();
		return BSSID;
	}

	/**
	 * Sorts in place. A network whose BSSID matches the connection sorts before the other;
	 * otherwise the stronger level comes first, e.g. -40 dBm before -70 dBm.
	 */
	public void SortedByWifiLevel(List<ScanResult> results) {

		Collections.sort(results, new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult lhs, ScanResult rhs) {

				int custRes = 1;
				if (whichisConnected(lhs.BSSID)) {
					custRes = -1;
				} else {

					if (whichisConnected(rhs.BSSID)) {
						custRes = 1;
					} else {
						custRes = (lhs.level > rhs.level) ? -1
								: (lhs.level == rhs.level) ? 0 : 1;
					}
				}

				return custRes;
			}
		});

	}

	/**
	 * Shows ssid, bssid and Password in a dialog that neither back nor an outside touch can
	 * cancel, so the close image is the only way out. Closing hides the log frame, clears it and
	 * starts a new scan, which WifiReceiver turns into a refreshed list.
	 */
	public void showPasswordDialog(String ssid, String bssid) {

		final Dialog dialog = new Dialog(MainActivity.this, R.style.customDialog);

		dialog.setContentView(R.layout.prank);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		String pass="XXXXXXXXXXXXXX";
		
		if(Password!=null) pass=Password;
		

		TextView title = dialog.findViewById(R.id.textView1);
		TextView body = dialog.findViewById(R.id.textView2);
		TextView body3 = dialog.findViewById(R.id.textView3);
		TextView body4 = dialog.findViewById(R.id.textView4);

		body.setText(ssid);
		body3.setText(bssid);
		body4.setText("\nPassword:" + pass);
		title.setText("Wifi Password");

		Utility.setTypeface(this, body);
		Utility.setTypeface(this, body3);
		Utility.setTypeface(this, body4);
		Utility.setTypeface(this, title);

		ImageView cancel = dialog.findViewById(R.id.cancimg);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				frame.setVisibility(View.GONE);
				tv.setText("");
				dialog.dismiss();
				wifi.startScan();
			}
		});

		dialog.show();
	}


	/**
	 * Unregisters the scan receiver registered in onCreate and stops any running log timer.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		if (logTimer != null) logTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Compresses the bitmap to JPEG at quality 70 in memory; the bytes feed the Base64 log filler.
	 */
	public byte[] getBytesFromBitmap(Bitmap bitmap) {

		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);

		return stream.toByteArray();
	}

	@Override
	protected void onResume() {
		Ad_Manager.getAdInstance(this).showAdsNow();
		super.onResume();
	}
}
