// Stand-in for the Umipay SDK's init callback.
package net.umipay.android.interfaces;

public interface InitCallbackListener {
	void onSdkInitFinished(int flag, String errorMsg);
}
