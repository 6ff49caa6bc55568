/*
 * Hosts the Cocos2d-x game: it loads the native libraries, lays out the storage paths in
 * PathConfig and creates the game folder, keeps the screen bright with a wake lock and starts the
 * UmiPay SDK. SDK results go into JNIHelper's static fields, where the channel and init status are
 * later read. The wake lock is acquired in onCreate, released in onPause and taken again in
 * onResume only when absent, so it is held while the activity is in the foreground.
 */
package com.velreren.zsqz;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.umipay.android.GameParamInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.interfaces.InitCallbackListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity implements InitCallbackListener{
	private Cocos2dxGLSurfaceView mGLView;
	private PowerManager.WakeLock mWakeLock;
	
	static {
		// Loaded in this order when the class initializes, before any native game call can run.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("lua");
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The three setters must run in this order, since each path is built from the one before.
		// An SD path of "/storage/emulated/0" gives "/storage/emulated/0/yjwy/" and then
		// "/storage/emulated/0/yjwy/Resources/"; with storage unmounted the SD path is empty and
		// the folder becomes "/yjwy/".
		if(PathConfig.ISBIG == false)
		{
			PathConfig.setSDPath(PathConfig.getSDPath());
			PathConfig.setGameDocDirName("yjwy");
			PathConfig.setGameResDirName("Resources");
		}
		
		File file = new File(PathConfig.getGameDocPath());
		// A failed mkdirs is only logged; startup carries on.
		if(!file.exists())
		{
			if(file.mkdirs())
			{
				
			}else{
				Log.e("db.zsqz","create folder failed  " + PathConfig.getGameDocPath());
			}
		}
		
		String packageName = getApplication().getPackageName();
	    super.setPackageName(packageName);
		PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		this.mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "ZSQZ");
		this.mWakeLock.acquire();
		setContentView(R.layout.game_demo);
		mGLView = findViewById(R.id.game_gl_surfaceview);

		mGLView.setTextField(findViewById(R.id.textField));
		initGameInfo();
	}
	
	private void initGameInfo() {

		GameParamInfo gameParamInfo = new GameParamInfo();
		gameParamInfo.setAppId("YOUR_APP_ID");
		gameParamInfo.setAppSecret("YOUR_APP_SECRET");
		gameParamInfo.setServerId("0");	
		gameParamInfo.setCpId("YOUR_CP_ID");
		// Channel ids are read right after initSDK returns, not in the separate result callback
		// onSdkInitFinished.
		UmiPaySDKManager.initSDK(this, gameParamInfo, this);
		JNIHelper.UMIPAY_CHANNEL = gameParamInfo.getChannalId();
		JNIHelper.UMIPAY_SUBCHANNEL = gameParamInfo.getChildChannel();
	}
	
	private void toast(String msg)
	{
		Toast toast = Toast.makeText(this,msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	@Override
	public void onSdkInitFinished(int flag, String errorMsg) {
		// Flag 0 is success; any other flag marks the SDK as not initialized and shows the error
		// in a centered toast.
		if (flag == 0) {
			// 初始化成功
			JNIHelper.SDK_INITED = true;
			
		} else {
			JNIHelper.SDK_INITED = false;
			// 初始化失败，errorMsg即为错误异常信息
			toast("初始化失败：" + errorMsg);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
        mGLView.onPause();
        if (this.mWakeLock != null) {
            this.mWakeLock.release();
            this.mWakeLock = null;
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(this);
        mGLView.onResume();
        // onResume also runs right after onCreate, whose lock is still held, so the null check
        // keeps a second lock from being acquired.
        if (this.mWakeLock == null) {
            PowerManager powerManager = (PowerManager) this
                    .getSystemService(Context.POWER_SERVICE);
            this.mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "ZSQZ");
            this.mWakeLock.acquire();
        }
	}
	
}
