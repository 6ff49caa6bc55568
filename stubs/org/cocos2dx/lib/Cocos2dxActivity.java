// Stand-in for cocos2d-x's Cocos2dxActivity: the engine is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	// The engine takes the package name to find its assets; there is no engine here.
	protected void setPackageName(String packageName) {
	}
}
