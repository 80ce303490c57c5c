/*
 * Applies a font loaded from the app's assets to one text view, building a new Typeface on each
 * call.
 */
package password.wifipassword.hack.freewifi.prank;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Gives text views the app's own font, loaded from its assets.
 */
public class Utility {

	public static void setTypeface(Context context, TextView view) {
		view.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/DejaVuSans.ttf"));
	}
}
