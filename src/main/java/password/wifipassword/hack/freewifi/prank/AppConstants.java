/*
 * Shared static values used across the app. The four security labels are what
 * MainActivity.getScanResultSecurity returns. CONNECTED_BSSID is written by
 * MainActivity.refreshList and read by its list adapter.
 */
package password.wifipassword.hack.freewifi.prank;

public class AppConstants {
	
	
	public final static String   DataUsagePOST="DataUsage";
	

	public static int ping=0;
	public static double download=0.0;
	public static double upload=0.0;
	public static double avg_speed=0.0;
	public static Boolean saved=false;
	public static String time=null;
	
	/**
	 * getScanResultSecurity falls back to OPEN when capabilities contain none of the other three
	 * labels.
	 */
	public final static String OPEN = "Open";
	public final static String PSK = "PSK";
	public final static String WEP = "WEP";
	public final static String EAP = "EAP";
	
	public static String PROTECTED_WIFI_INTENT = "protectedWifiUpdate";
	public static String Type_Connection = "Connected";
	public static String Type_Disconnect = "Disconnect";
	public static String Type_Details = "";
	public static String Type_Priority = "Priority";
	public static String Priority_SSID = "";
	public static Boolean Priority=false;
	public static String NO_WIFI = "NO_WIFI_$TANDARD";
	/**
	 * refreshList(0) resets this to a sentinel on every scan result. The adapter compares it by
	 * reference with each row's BSSID.
	 */
	public static String CONNECTED_BSSID = null;
}
