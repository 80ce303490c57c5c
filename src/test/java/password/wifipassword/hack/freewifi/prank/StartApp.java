/*
 * Builds the home activity under Robolectric and walks its view tree depth first, printing the
 * text of each shown text view to standard output. It asserts nothing; it only lists what the
 * screen displays.
 */
package password.wifipassword.hack.freewifi.prank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher activity in Robolectric and prints the texts its screen shows:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Text views that are not shown are skipped. Views that are neither text views nor groups
		// print nothing.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
