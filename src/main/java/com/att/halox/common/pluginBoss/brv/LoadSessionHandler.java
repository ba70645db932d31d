/*
 * Answers a LOAD_SESSIONS broadcast by querying stored AuthsvcResponse rows from the local SQLite
 * session and sending each one back as its own broadcast. onLogic checks the platform and action,
 * runs the query and walks the results. sendAuthsvcData packs one response into Intent extras
 * tagged DELIVERY_SESSIONS_RCVR, which the receiving side's HaloXBradcastHandler routes to
 * ReceiveDeviceSessions.
 */
package com.att.halox.common.pluginBoss.brv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.beans.AuthsvcResponse;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.utils.LogUtils;
import com.dorrira.MyDroidLib.orm.dao.DaoBoss;
import com.dorrira.MyDroidLib.orm.dao.MyQueryCondition;
import com.dorrira.MyDroidLib.orm.dao.ResultHelp;
import com.dalvarel.itool.SystemUtil;

import java.util.List;

public class LoadSessionHandler implements LogicHandler {
    private final String EAP_AKA_BRC_PERMISSION = "com.att.csoiam.mobilekey.permission.ICCA";
    /**
     * Used as the Intent action of each outgoing session broadcast.
     */
    private final String CONSUMER_BRC_DELIVERY_SESSION = "com.att.halox.common.DefaultBroadCastReceiver";

    @Override
    public void onLogic(Context context, Intent brdIntent, BrcvCommunicationParameter parameter) {
        // PC builds return before touching the database, so nothing is sent.
        if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
            LogUtils.d(this.getClass().getSimpleName(), "it is PC platform,give up in LoadSessionHandler...");
            return;
        }
        // Rejects a parameter for any other action; only LOAD_SESSIONS proceeds.
        if (!BrvAction.LOAD_SESSIONS.getValue().equals(parameter.getTheAction().getValue())) {
            LogUtils.d(this.getClass().getSimpleName(), "invalide BrvAction in LoadSessionHandler...");
            return;
        }

        MyQueryCondition condition = new MyQueryCondition(-1L, -1,
                null, "  ", null,
                null, null);
        ResultHelp resultHelp = DaoBoss.getSqliteSession(context).find(AuthsvcResponse.class, condition);
        LogUtils.d(this.getClass().getSimpleName(), "the resultHelp:" + resultHelp);
        if (resultHelp != null) {
            LogUtils.d(this.getClass().getSimpleName(), "the resultHelp.getTotalrecord:" + resultHelp.getTotalrecord());
            List dataList = resultHelp.getResultlist();
            if (dataList == null) {
                LogUtils.d(this.getClass().getSimpleName(), "the resultHelp.datas is null in LoadSessionHandler...");
                return;
            }
            // Each AuthsvcResponse yields one broadcast, so three stored rows mean three separate
            // deliveries; elements of other types are logged and skipped.
            for (Object data : dataList) {
                LogUtils.d(this.getClass().getSimpleName(), "the resultHelp.data:" + data);
                if (data instanceof AuthsvcResponse) {
                    AuthsvcResponse authsvcResponse = (AuthsvcResponse) data;
                    this.sendAuthsvcData(context, authsvcResponse,parameter);
                } else {
                    LogUtils.d(this.getClass().getSimpleName(), "the authsvcResponse is not AuthsvcResponse.....");
                    continue;
                }
            }
        } else {
            LogUtils.d(this.getClass().getSimpleName(), "the resultHelp is null in LoadSessionHandler...");
        }
    }

    private void sendAuthsvcData(Context context, AuthsvcResponse authsvcResponse,BrcvCommunicationParameter parameter) {
        if (context == null || authsvcResponse == null) {
            return;
        }
        Intent intent = new Intent(CONSUMER_BRC_DELIVERY_SESSION);
        // Lets the broadcast reach apps in the stopped state, which Android otherwise leaves out.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // assign the value from authsvcResponse to Intent.
        intent.putExtra("access_token", authsvcResponse.getAccess_token());
        intent.putExtra("state", authsvcResponse.getState());
        intent.putExtra("token_type", authsvcResponse.getToken_type());
        intent.putExtra("id_token", authsvcResponse.getId_token());
        intent.putExtra("data_from", context.getPackageName());
        intent.putExtra("refresh_token", authsvcResponse.getRefresh_token());
        // Sent as a String because ReceiveDeviceSessions reads it with getStringExtra and parses
        // it with Long.valueOf; for example, 3600 becomes "3600".
        intent.putExtra("expires_in", "" + authsvcResponse.getExpires_in());
        // Set so the receiver's BaseAgent maps it to DELIVERY_SESSIONS_RCVR; no MY_CREDENTIAL is
        // added, which HandleMe tolerates.
        intent.putExtra("LOGIC_ACTION", BrvAction.DELIVERY_SESSIONS_RCVR.getValue());
        // With a requester package the Intent is made explicit to that package's receiver class;
        // otherwise it stays an implicit broadcast matched by action.
        if(!SystemUtil.isTxtEmpty(parameter.getRequesterPkgName())) {
            intent.setComponent(new ComponentName(parameter.getRequesterPkgName(),"com.att.halox.common.core.HaloXCommonDefaultBrdRcv"));
        }
        // Only receivers holding EAP_AKA_BRC_PERMISSION get the broadcast.
        context.sendBroadcast(intent, EAP_AKA_BRC_PERMISSION);
    }
}
