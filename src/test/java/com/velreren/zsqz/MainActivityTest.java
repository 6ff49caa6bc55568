/*
 * Robolectric tests for MainActivity's start-up and lifecycle: paths under external storage, the
 * views from its layout, the wake lock and the Umipay stub's init callback. Each test starts from
 * an activity already set up with storage mounted, and static fields on PathConfig and JNIHelper
 * hold the results the assertions read.
 */
package com.velreren.zsqz;

import static org.junit.Assert.*;

import android.os.Environment;
import android.os.PowerManager;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;

	@Before
	public void start() {
		// Sends Robolectric's log output to standard output so log lines show up in the test run.
		ShadowLog.stream = System.out;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void startSetsPathsViewsAndSdk() {
		String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
		// The doc path is external storage plus "/yjwy/", the resource path is its Resources
		// subfolder, and the folder must already exist after start-up.
		assertEquals(sd + "/yjwy/", PathConfig.getGameDocPath());
		assertEquals(sd + "/yjwy/Resources/", PathConfig.getGameResPath());
		assertTrue(new File(PathConfig.getGameDocPath()).isDirectory());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		MainActivity activity = controller.get();
		assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		// The stub's initSDK reports flag 0 and fills the channel ids from manifest meta-data, so
		// these values come from a normal setup.
		assertTrue(JNIHelper.SDK_INITED);
		assertEquals("1001", JNIHelper.UMIPAY_CHANNEL);
		assertEquals("2", JNIHelper.UMIPAY_SUBCHANNEL);
	}

	@Test
	public void bigBuildKeepsPaths() {
		String doc = PathConfig.getGameDocPath();
		// ISBIG is static, so it is restored right after the second setup; that build, started
		// with storage unmounted, must leave the existing doc path unchanged.
		PathConfig.ISBIG = true;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Robolectric.buildActivity(MainActivity.class).setup();
		PathConfig.ISBIG = false;
		assertEquals(doc, PathConfig.getGameDocPath());
	}

	@Test
	public void failedSdkInitShowsToast() {
		// Calling the init callback directly with a nonzero flag must clear SDK_INITED and show
		// the error message in a toast.
		controller.get().onSdkInitFinished(3, "timeout");
		assertFalse(JNIHelper.SDK_INITED);
		assertEquals("初始化失败：timeout", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseReleasesAndResumeHoldsWakeLock() {
		// Pause must release the lock taken at start-up, and resume must take a new lock instead
		// of re-acquiring the old one.
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		controller.pause();
		assertFalse(first.isHeld());
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNotSame(first, ShadowPowerManager.getLatestWakeLock());
	}
}
