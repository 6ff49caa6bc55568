/*
 * Robolectric tests that build a real MainActivity, wrap it in a JNIHelper and check each helper
 * call through what it leaves behind: the newest AlertDialog, the next started Intent, static
 * fields and log lines. Account and payment calls are observed through the Umipay stub's dialogs,
 * so the helpers below click or read whichever dialog was opened last. Static fields on JNIHelper,
 * such as the signed-in id, carry the result of a call to its assertions.
 */
package com.velreren.zsqz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JNIHelperTest {
	private MainActivity activity;
	private JNIHelper helper;

	@Before
	public void start() {
		// Set before the activity is built so it starts with external storage mounted;
		// availableSize unmounts it later inside its own test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		helper = new JNIHelper(activity);
	}

	/**
	 * Idling the main looper lets work posted by the click run before the caller asserts; the
	 * dialog is returned so a test can check whether it closed.
	 */
	private AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private String message() {
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	/**
	 * Relies on switchAccount leaving the newest dialog with an EditText as its view, as the
	 * stub's change-account dialog does; an empty name makes the stub report flag -1 instead of a
	 * user.
	 */
	private void signIn(String name) {
		helper.switchAccount();
		((EditText) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView()).setText(name);
		click(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void unzipState() {
		JNIHelper.unZipFlag = 0.5f;
		assertTrue(helper.isNeedToUnZip());
		assertEquals(0.5f, helper.getFilePercent(), 0);
	}

	@Test
	public void channelAndSdkName() {
		// The ids 1001 and 2 are the UMIPAY_CHANNEL and UMIPAY_SUBCHANNEL meta-data that the
		// stub's initSDK copies during activity setup.
		assertEquals("1001", helper.getChanel());
		assertEquals("2", helper.getSubChanel());
		assertEquals("1001", JNIHelper.getChanelName());
		assertEquals("umi", helper.getSDK());
	}

	@Test
	public void deviceAndVersion() {
		// Spaces are expected to be stripped from the model, so "Pixel 7 Pro" gives "Pixel7Pro".
		ShadowBuild.setModel("Pixel 7 Pro");
		assertEquals("Pixel7Pro", helper.getMODEL());
		assertEquals("1.0", helper.getVerName());
	}

	@Test
	public void accountCentreNamesSignedInAccount() {
		signIn("ann");
		helper.gotoHome();
		assertTrue(message().contains("ann"));
	}

	@Test
	public void switchAccount() {
		signIn("bob");
		assertEquals("bob", JNIHelper.UMI_SID);
		// A failed sign-in must clear UMI_SID back to "" and log the flag under tag "db"; the
		// double space in the expected text is matched exactly.
		signIn("");
		assertEquals("", JNIHelper.UMI_SID);
		assertEquals("login  failed error code -1", ShadowLog.getLogsForTag("db").get(0).msg);
	}

	@Test
	public void payListsOrderUnpaid() {
		// The order string is split on '-' into server 3, role id p1001, role name Ann and grade
		// 27; the fourth field x appears nowhere in the stub's dialog, and the amount 10 is not in
		// the string at all.
		helper.gotoPay("3-p1001-Ann-x-27");
		assertEquals("金额：10\n服务器：3\n角色ID：p1001\n角色名：Ann\n等级：27\n未支付", message());
	}

	@Test
	public void networkPrompt() {
		// The first prompt is accepted and must open the wireless settings screen; the second is
		// declined and must leave its dialog dismissed.
		helper.setNetworkMethod(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		helper.setNetworkMethod(activity);
		assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
	}

	@Test
	public void installNewVersion() {
		// The file name is resolved under the game doc path and must be opened as a file Uri with
		// the APK MIME type.
		helper.installNewVersion("zsqz.apk");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(new File(PathConfig.getGameDocPath() + "zsqz.apk")), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void connectionType() {
		ShadowConnectivityManager manager = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// No active network gives 0; an active connected Wi-Fi network gives 2, and removing the
		// mobile entry keeps it at 2, so the result follows the Wi-Fi state.
		manager.setActiveNetworkInfo(null);
		assertEquals(0, helper.getConnectionType(activity));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		manager.setActiveNetworkInfo(wifi);
		assertEquals(2, helper.getConnectionType(activity));
		manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(2, helper.getConnectionType(activity));
	}

	@Test
	public void availableSize() {
		// Registers 100 blocks, 50 free and 25 available at Robolectric's default block size of
		// 4096 bytes, so 25 available blocks give 102400; unmounting storage afterwards must give
		// 0.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 25);
		assertEquals(25 * 4096f, helper.getAvailaleSize(), 0);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(0f, helper.getAvailaleSize(), 0);
	}
}
