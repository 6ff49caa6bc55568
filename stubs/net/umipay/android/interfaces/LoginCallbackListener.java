// Stand-in for the Umipay SDK's sign-in callback.
package net.umipay.android.interfaces;

import net.umipay.android.GameUserInfo;

public interface LoginCallbackListener {
	void callback(int flag, GameUserInfo userinfo);
}
