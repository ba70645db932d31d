/*
 * Launches MyActivity in a new task for every broadcast it receives, after logging the action; the
 * secret-code action only adds one more log line.
 */
package com.att.csoiam.mobilekey.rcv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.att.csoiam.mobilekey.activity.MyActivity;
import com.att.csoiam.mobilekey.util.LogUtil;

public class DialBroadcastReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
			LogUtil.LogMe("intent.getAction():"+intent.getAction(), context);
		    Intent target = new Intent(Intent.ACTION_MAIN);	     
		    target.setClass(context,MyActivity.class);
		    // NEW_TASK is needed because a receiver's context is not an Activity.
		    target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(target);
		// The activity is already started whatever the action; a null action throws here.
		if(intent.getAction().equals("android.provider.Telephony.SECRET_CODE")) {// 设定的代码
			LogUtil.LogMe("intent.getAction() == android.provider.Telephony.SECRET_CODE", context);
		}
	}
}
