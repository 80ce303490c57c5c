/*
 * Robolectric tests that drive the home screen through its three buttons and the back key,
 * checking what each one starts or shows. Before every test a fresh activity is built and taken
 * through create, start and resume, so each test begins from the same visible home screen. Started
 * activities are read back from the activity's shadow, and dialogs from ShadowDialog's latest
 * dialog.
 */
package password.wifipassword.hack.freewifi.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	private ActivityController<HomePageActivity> controller;
	private HomePageActivity home;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		home = controller.get();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsHomeAndRunsTheAdCallsThroughItsLife() {
		assertTrue(home.findViewById(R.id.hacknow).isShown());
		assertTrue(home.findViewById(R.id.help).isShown());
		assertTrue(home.findViewById(R.id.share).isShown());
		// Runs the rest of the life cycle, including a second pause and resume, so the test passes
		// only if no life-cycle callback throws; nothing about the ad calls themselves is
		// asserted.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void hackNowOpensTheNetworkList() {
		home.findViewById(R.id.hacknow).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpShowsTheHelpDialogUntilClosed() {
		home.findViewById(R.id.help).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Help", text(dialog, R.id.textView1));
		// The help dialog hides its second text view and puts the explanation in the fourth.
		assertEquals(View.GONE, dialog.findViewById(R.id.textView2).getVisibility());
		assertTrue(text(dialog, R.id.textView4).startsWith(home.getString(R.string.app_name)
				+ " is a prank application."));
		dialog.findViewById(R.id.cancimg).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareOffersTheLinkInAChooser() {
		home.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Select", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The id at the end of the link is read from Splash_Call_Activity, so the test follows
		// whatever value that class holds.
		assertEquals("Hey Check it out Wifi Password Prank: "
				+ "http://www.applinks.example/links/friendlink.aspx?id="
				+ Splash_Call_Activity.AD_APPID, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksBeforeExitAndEachButtonDoesItsJob() {
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit this application ?", text(dialog, R.id.body));

		// Despite its id, the exit button only dismisses the dialog and leaves the activity
		// running.
		dialog.findViewById(R.id.exit).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		// The dismissed dialog's views still take clicks here, so rate us is tested after exit has
		// already closed it.
		dialog.findViewById(R.id.rateus).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=password.wifipassword.hack.freewifi.prank",
				store.getDataString());

		// Only the button with id exit_cancel finishes the activity.
		dialog.findViewById(R.id.exit_cancel).performClick();
		assertTrue(home.isFinishing());
	}
}
