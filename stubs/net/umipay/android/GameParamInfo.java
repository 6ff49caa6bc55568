// Stand-in for the Umipay SDK's game parameters; initSDK fills the channel ids.
package net.umipay.android;

public class GameParamInfo {
	String appId, appSecret, serverId, cpId, channalId, childChannel;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getChannalId() {
		return channalId;
	}

	public String getChildChannel() {
		return childChannel;
	}
}
