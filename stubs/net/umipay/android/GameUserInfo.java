// Stand-in for the Umipay SDK's signed-in user.
package net.umipay.android;

public class GameUserInfo {
	private final String uid;

	GameUserInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
