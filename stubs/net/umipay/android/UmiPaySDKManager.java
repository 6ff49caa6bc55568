// Stand-in for the Umipay account and payment SDK: plain dialogs, no server; payments are never made.
package net.umipay.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.LoginCallbackListener;

public class UmiPaySDKManager {
	private static GameUserInfo user;

	public static void initSDK(Context context, GameParamInfo info, InitCallbackListener listener) {
		Bundle metaData;
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			listener.onSdkInitFinished(1, e.getMessage());
			return;
		}
		info.channalId = String.valueOf(metaData.get("UMIPAY_CHANNEL"));
		info.childChannel = String.valueOf(metaData.get("UMIPAY_SUBCHANNEL"));
		listener.onSdkInitFinished(0, null);
	}

	public static void showChangeAccountView(Context context, final LoginCallbackListener listener) {
		final EditText account = new EditText(context);
		DialogInterface.OnClickListener done = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String uid = account.getText().toString();
				if (which == DialogInterface.BUTTON_POSITIVE && uid.length() > 0) {
					user = new GameUserInfo(uid);
					listener.callback(0, user);
				} else {
					listener.callback(-1, null);
				}
			}
		};
		new AlertDialog.Builder(context).setTitle("切换账号").setView(account)
				.setPositiveButton("确定", done).setNegativeButton("取消", done).show();
	}

	public static void showAccountManageView(Context context) {
		new AlertDialog.Builder(context).setTitle("账号中心")
				.setMessage(user == null ? "未登录" : "当前账号：" + user.getUid())
				.setPositiveButton("确定", null).show();
	}

	public static void showPayView(Context context, UmiPaymentInfo info) {
		new AlertDialog.Builder(context).setTitle("支付")
				.setMessage("金额：" + info.amount + "\n服务器：" + info.serverId + "\n角色ID：" + info.roleId
						+ "\n角色名：" + info.roleName + "\n等级：" + info.roleGrade + "\n未支付")
				.setPositiveButton("确定", null).show();
	}
}
