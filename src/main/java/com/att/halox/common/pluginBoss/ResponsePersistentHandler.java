/*
 * Persists each authentication-service response through DaoBoss's SQLite session, performing the
 * save inside a Tasker submitted to HeavyTaskRunner rather than directly in processResponse.
 */
package com.att.halox.common.pluginBoss;

import android.content.Context;

import com.att.halox.common.beans.AuthsvcResponse;
import com.dorrira.MyDroidLib.orm.dao.DaoBoss;
import com.dalvarel.MyConveyor.core.Tasker;
import com.att.halox.common.utils.HeavyTaskRunner;

class ResponsePersistentHandler implements ResponseHandler {

	@Override
	public void processResponse(final Context context,final AuthsvcResponse authsvcResponse) {
		HeavyTaskRunner.runTask(new Tasker(){
			@Override
			public void onTask() {
				DaoBoss.getSqliteSession(context).save(authsvcResponse);
			}
		});
	}

}
