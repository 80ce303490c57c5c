/*
 * Home screen with three buttons: one opens MainActivity's Wi-Fi list, one shows a help dialog,
 * and one shares a message naming the app through a chooser. Back opens a confirmation dialog
 * instead of leaving directly. Ad_Manager's instance is started in onCreate, told to show in
 * onResume and stopped in onDestroy, and Splash_Call_Activity helpers are called at create and
 * resume.
 */
package password.wifipassword.hack.freewifi.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import password.wifipassword.hack.freewifi.prank.ad.Ad_Manager;

public class HomePageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		new Splash_Call_Activity().showSlider(this);
		Button hack = findViewById(R.id.hacknow);
		Button help = findViewById(R.id.help);
		Button share = findViewById(R.id.share);

		Ad_Manager.getAdInstance(this).start_Ads();

		hack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(HomePageActivity.this, MainActivity.class);
				startActivity(i);
			}
		});
		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showHelpDialog();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message joins a greeting, the app name from resources and
				// Splash_Call_Activity.AD_APPID.
				String shareText = "Hey Check it out "
						+ getString(R.string.app_name)
						+ ": http://www.applinks.example/links/friendlink.aspx?id="
						+ Splash_Call_Activity.AD_APPID;
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(share, "Select"));
			}
		});
		new Splash_Call_Activity().loadInterstitalFirstTime(this);
	}

	/**
	 * Replaces the default back action and does not call super, so the activity ends only through
	 * this dialog.
	 */
	@Override
	public void onBackPressed() {
		final Dialog dialog = new Dialog(this, R.style.customDialog);
		dialog.setContentView(R.layout.exitdialog);

		TextView body = dialog.findViewById(R.id.body);
		body.setText("Are you sure you want to exit this application ?");
		Button exit = dialog.findViewById(R.id.exit);
		// The button with id exit only closes the dialog and keeps the activity open.
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button rate_us = dialog.findViewById(R.id.rateus);

		// Opens the app's listing through an ACTION_VIEW intent on a fixed URI.
		rate_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=password.wifipassword.hack.freewifi.prank"));
				startActivity(in);
			}
		});
		Button cancel = dialog.findViewById(R.id.exit_cancel);
		// The button with id exit_cancel is the one that finishes the activity, then closes the
		// dialog.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HomePageActivity.this.finish();
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Reuses the layout of MainActivity's password dialog. The title shows Help, textView2 is
	 * hidden, textView3 is left unset and textView4 holds the help text. The dialog closes only
	 * through the close image.
	 */
	public void showHelpDialog() {

		final Dialog dialog = new Dialog(this, R.style.customDialog);

		dialog.setContentView(R.layout.prank);

		TextView title = dialog.findViewById(R.id.textView1);
		TextView body = dialog.findViewById(R.id.textView2);
		TextView body3 = dialog.findViewById(R.id.textView3);
		TextView body4 = dialog.findViewById(R.id.textView4);

		title.setText("Help");
		body.setVisibility(View.GONE);
		body4.setText(getResources().getString(R.string.app_name)
				+ " is a prank application. You can easily prank with your friends that you can get every wifi password. It is simple just click on password button. You can see wifi list with name and security type of wifi click on any item then after some processing you will get prank password and Have a fun !!!");

		Utility.setTypeface(this, body);
		Utility.setTypeface(this, body3);
		Utility.setTypeface(this, body4);
		
		Utility.setTypeface(this, title);
		ImageView cancel = dialog.findViewById(R.id.cancimg);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Runs on each return to this screen, including coming back from MainActivity.
	 */
	@Override
	protected void onResume() {
		Ad_Manager.getAdInstance(this).showAdsNow();
		new Splash_Call_Activity().Adcounter(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Ad_Manager.getAdInstance(this).stop_Ads();
		super.onDestroy();
	}
}
