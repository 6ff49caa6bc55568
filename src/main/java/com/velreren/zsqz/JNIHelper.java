/*
 * Bridges the native game to Android and the UmiPay SDK: it answers channel, device, version,
 * network and storage queries, and opens the SDK account, account-switch and payment views on the
 * Context given at construction. Static fields hold state shared with the rest of the app.
 * MainActivity fills UMIPAY_CHANNEL and UMIPAY_SUBCHANNEL after SDK init and sets SDK_INITED from
 * the init callback, while switchAccount writes UMI_SID.
 */
package com.velreren.zsqz;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

import net.umipay.android.GameUserInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;
import net.umipay.android.interfaces.LoginCallbackListener;

public class JNIHelper  {
	
	public Context mContext;
	
	public static String sdk = "umi";

	// 游戏SID
	public static String UMI_SID = "";
	/**
	 * Static counterpart of getChanel; both return the same field, which stays empty until
	 * MainActivity.initGameInfo assigns it.
	 */
	public static String getChanelName() {
		return UMIPAY_CHANNEL;
	}

	public static float unZipFlag = 0;

	public static boolean SDK_INITED = false ;
	private final static String QTAG = "db";
	public static String UMIPAY_CHANNEL = "";
	public static String UMIPAY_SUBCHANNEL = "";
	public static String gameServerUrl = "";
	public static String gameServerId = "0";

	public JNIHelper(Context c)
	{
		mContext = c;
	}
	public boolean isNeedToUnZip() {
		return true;
	}
	
	/**
	 * Returns the shared static unZipFlag as it stands; nothing here scales or clamps it.
	 */
	public float getFilePercent()
	{
		return unZipFlag;
	}

	public void gotoHome() {
		UmiPaySDKManager.showAccountManageView(mContext);
	}
	
	public String getChanel() {
		return UMIPAY_CHANNEL;
	}

	public String getSubChanel() {
		return UMIPAY_SUBCHANNEL;
	}

	/**
	 * Expects at least five dash-separated fields, read as serverId-passport-name-?-level, with
	 * field index 3 skipped. For "3-abc-Hero-x-20" the server is "3", the role id "abc", the name
	 * "Hero" and the grade "20". Fewer fields throw ArrayIndexOutOfBoundsException, and a dash
	 * inside a field shifts every later one.
	 */
	public void gotoPay(String info) {
		String [] infoArray = info.split("-");
		String serverId = infoArray[0];
		String passport = infoArray[1];
		String name = infoArray[2];
		String level = infoArray[4];
		UmiPaymentInfo paymentInfo = new UmiPaymentInfo();
		// The amount is fixed at 10 whatever the info string holds.
		paymentInfo.setAmount(10);
		paymentInfo.setCustomInfo("");
		paymentInfo.setRoleGrade(level);
		paymentInfo.setRoleId(passport);
		paymentInfo.setRoleName(name);
		paymentInfo.setServerId(serverId);
		paymentInfo.setAreadId("");
		UmiPaySDKManager.showPayView(mContext,paymentInfo);
	}
	
	public String getMODEL() {
		String mobileModel = android.os.Build.MODEL;
		// Strips every space, so "Pixel 7" becomes "Pixel7".
		mobileModel = mobileModel.replace(" ", "");
		return mobileModel;
	}

	public String getVerName() {
		return Config.getVerName(mContext);
	}
	
	public void switchAccount() {
		// Cleared before the view opens, so a failed or cancelled switch leaves no earlier uid
		// behind.
		UMI_SID = "";
		UmiPaySDKManager.showChangeAccountView(mContext, new LoginCallbackListener() {
			@Override
			public void callback(int flag, GameUserInfo userinfo) {
				// Only flag 0 with a non-null user counts as success; any other flag is just
				// logged.
				if (flag == 0 && userinfo != null) {
					UMI_SID = userinfo.getUid();
				} else {
					Log.e(QTAG, "login  failed error code " + flag);
				}
			}
		});

	}
	/**
	 * 获取SDK名称
	 */
	public String getSDK() {
		return sdk;
	}
	
	//设置网络
	public void setNetworkMethod(final Context context){    
		// Both buttons end the process. The positive one first launches the settings screen, so
		// the game starts again from scratch once the network is set.
		AlertDialog.Builder builder =  new AlertDialog.Builder(context).setTitle("网络设置提示").setMessage("网络连接不可用,是否进行设置?").setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//跳转到设置界面
				Intent intent = null;
				//先判断当前系统版本
				if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.GINGERBREAD_MR1){//3.0以上
				// API levels above GINGERBREAD_MR1 use the public wireless-settings action; older
				// ones name the settings component by its class instead.
				intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
				}else{
				intent = new Intent();
				ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
				intent.setComponent(component);
				intent.setAction("android.intent.action.VIEW");
				}
				context.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.show();
	}

	public void installNewVersion(String apkName) {

		// gameDocPath already ends with a separator, so apkName must be a bare file name.
		String fileName = PathConfig.getGameDocPath() + apkName;
		File file = new File(fileName);
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type routes the file URI to the system installer.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		mContext.startActivity(intent);

	}
	
	/**
	 * Returns 0 for no network or an unavailable one, 1 for mobile and 2 for Wi-Fi. Wi-Fi is
	 * checked after mobile, so it wins when both are up, and CONNECTING counts the same as
	 * CONNECTED.
	 */
	public int getConnectionType(Context context)
	{
		int connectionType = 0;
		ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conManager.getActiveNetworkInfo(); 
		if(activeNetInfo != null)
		{
	        if(!activeNetInfo.isAvailable())
	        {
	        	connectionType = 0;
	        }else{
				NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// getNetworkInfo can return null on a device without that radio; the state then
				// stays null and matches neither check.
				State wifi = wifiInfo == null ? null : wifiInfo.getState();
				State mobile = mobileInfo == null ? null : mobileInfo.getState();
				
				if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
					connectionType = 1;
				}
				if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
					connectionType = 2;
				}
	        }
		}
		return connectionType;
		
	}
	
	public float getAvailaleSize()
	{
		float availaleSize = 0;
		
		// An empty SD path means external storage is not mounted, so 0 is reported.
		if(PathConfig.getSDPath().equals(""))
		{
			return availaleSize;
		}else{
			File path = Environment.getExternalStorageDirectory();
			
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			
			long availableBlocks = stat.getAvailableBlocks();
			
			// Free bytes are block size times free blocks, e.g. 4096 × 250000 = 1,024,000,000. The
			// long product is widened to float, which rounds large values.
			availaleSize = blockSize*availableBlocks;
		}
		
		return availaleSize;
	}

}
