// Stand-in for the Umipay SDK's order.
package net.umipay.android;

public class UmiPaymentInfo {
	int amount;
	String customInfo, roleGrade, roleId, roleName, serverId, areaId;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setRoleGrade(String roleGrade) {
		this.roleGrade = roleGrade;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setAreadId(String areaId) {
		this.areaId = areaId;
	}
}
