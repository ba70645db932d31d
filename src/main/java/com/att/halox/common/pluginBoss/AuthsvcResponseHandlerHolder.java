/*
 * Routes authentication-service responses and error numbers to handling logic. Each response goes
 * first to the fixed handlers in responseHandlers and then to the list kept for the current
 * project in HaloXCommonCore.mProjectId; those four project lists are created empty. Error numbers
 * go through runAuthsvcErrorResponseHandlers. Depending on the app's configured proceed action and
 * its listed error numbers, it either runs the caller's runnable or shows an SDK alert dialog in
 * its place. Dialog texts come first from remote configuration, then from string resources named
 * after the error number.
 */
package com.att.halox.common.pluginBoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.beans.AuthsvcResponse;
import com.att.halox.common.beans.ErrorProceedAction;
import com.att.halox.common.beans.ProjectId;
import com.att.halox.common.utils.HaloXRemoteConfigImpl;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthsvcResponseHandlerHolder {
	/**
	 * Handlers that run for every project, ahead of any project-specific ones.
	 */
	private static final ResponseHandler[] responseHandlers =new ResponseHandler[]{
		new ResponsePersistentHandler()
	};
	/**
	 * Keyed by ProjectId value; a handler meant for a single project must be added to that
	 * project's list.
	 */
	private static final Map<String,List<ResponseHandler>>responseHandlerMap=new HashMap<String,List<ResponseHandler>>();
	static{
		List<ResponseHandler>responseHandlerListHaloB=new ArrayList<ResponseHandler>();
		List<ResponseHandler>responseHandlerListHaloC=new ArrayList<ResponseHandler>();
		List<ResponseHandler>responseHandlerListHaloE=new ArrayList<ResponseHandler>();
		List<ResponseHandler>responseHandlerListHaloFN=new ArrayList<ResponseHandler>();
		responseHandlerMap.put(ProjectId.MK_HALOB.getValue(), responseHandlerListHaloB);
		responseHandlerMap.put(ProjectId.MK_HALOC.getValue(), responseHandlerListHaloC);
		responseHandlerMap.put(ProjectId.MK_HALOE.getValue(), responseHandlerListHaloE);
		responseHandlerMap.put(ProjectId.MK_HALOFN.getValue(), responseHandlerListHaloFN);
	}
	/**
	 * Returns null when the current project id is not one of the four registered keys, which is
	 * why the caller checks for null.
	 */
	private static List<ResponseHandler> getResponseHandlers(){
		return responseHandlerMap.get(HaloXCommonCore.mProjectId.getValue());
	}
	
	
	public static void runAuthsvcResponseHandlers(Context activityContext,
			AuthsvcResponse authsvcResponse, ActionFrom actionFrom) {
		for(ResponseHandler actionItem: responseHandlers){
			if(actionItem!=null)
			actionItem.processResponse(activityContext, authsvcResponse);
		}
		if(getResponseHandlers()!=null)
		for(ResponseHandler actionItem: getResponseHandlers()){
			if(actionItem!=null)
			actionItem.processResponse(activityContext, authsvcResponse);
		}
	}
	/**
	 * Returns true when the caller's runnable should still run because no dialog was shown, and
	 * false once a dialog has been queued.
	 */
	private static final HaloXErrorAction HALO_XERROR_ACTION=new HaloXErrorAction(){

		@Override
		public boolean onErrorProccess(final Context context,
				final String errorNumber) {
			// A dialog needs an Activity for runOnUiThread and its window, so other contexts fall
			// back to the app's runnable.
			if(context instanceof Activity==false)
				return true;
			if(SystemUtil.isTxtEmpty(errorNumber))
				return true;
			// Android resource names cannot contain dots, so for example "300.1" becomes "300_1"
			// and is looked up as mk_error_300_1.
			final String errorNumberForHandle=errorNumber.replace(".", "_");
			error_msg=HaloXRemoteConfigImpl.getInstance(context).getErrorMsgByErrorNumber(errorNumberForHandle);
			error_title=HaloXRemoteConfigImpl.getInstance(context).getErrorTitleByErrorNumber(errorNumberForHandle);
			// When no message exists either remotely or locally, no dialog is shown and true hands
			// the error back to the app.
			if(SystemUtil.isTxtEmpty(error_msg)){//to use local error config
				int target= context.getResources().getIdentifier("mk_error_"+errorNumberForHandle, "string", context.getPackageName());
				if(target==0){
					LogUtils.d(AuthsvcResponseHandlerHolder.class.getSimpleName(), "could not find string resource id:"+"mk_error_"+errorNumberForHandle+" in:"+context.getPackageName());
					return true;
				}else
					error_msg=context.getString(target);
			}
			// A missing title is tolerated; the dialog then shows "ERROR" instead.
			if(SystemUtil.isTxtEmpty(error_title)){//to use local error title config
				int target= context.getResources().getIdentifier("mk_error_title_"+errorNumberForHandle, "string", context.getPackageName());
				if(target!=0){
					error_title=context.getString(target);
					LogUtils.d(AuthsvcResponseHandlerHolder.class.getSimpleName(), "using local error config for:"+"mk_error_title_"+errorNumberForHandle+" in:"+context.getPackageName());
				}else
					LogUtils.d(AuthsvcResponseHandlerHolder.class.getSimpleName(), "could not find string resource id:"+"mk_error_title_"+errorNumberForHandle+" in:"+context.getPackageName());
			}
			// this error's texts, which a later error may overwrite in the shared fields
			final String title = error_title, msg = error_msg;
			((Activity)context).runOnUiThread(new Runnable(){
				@Override
				public void run() {
					new AlertDialog.Builder(context)
					.setTitle(SystemUtil.isTxtEmpty(title)?"ERROR":title)
					.setMessage(msg)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			    	    public void onClick(DialogInterface dialog, int which) {
			    	    	dialog.dismiss();
			    	    	
			    	    }
			    	})
			    	.setCancelable(false)
			    	.setIcon(android.R.drawable.ic_dialog_alert)
			    	.show();
				}
			});
			// False tells the caller that the SDK dealt with the error, so the app's runnable is
			// skipped.
			return false;
		}
		
	};
	/**
	 * Static fields written on every onErrorProccess call; the dialog reads local copies taken
	 * before it is posted.
	 */
	private static  String error_msg;
	private static String error_title;
	public static enum ActionFrom{
		ByAuthSvc,ByRefreshToken,ByAuthZCode
	}
	interface HaloXErrorAction{
		public boolean onErrorProccess(final Context context, final String errorNumber);
	}
    /**
     * An empty error number goes straight to the app's runnable, because there is nothing to look
     * up.
     */
    public static void runAuthsvcErrorResponseHandlers(final Context activityContext,String errorNumber, Runnable runnable) {
    	if(SystemUtil.isTxtEmpty(errorNumber)){
    		runnable.run();
    		return;
    	}
    	// A configured proceed action other than CombinedProceed decides alone. ProceedByAppsOnly
    	// runs the runnable, and ProceedBySDKOnly runs it only when no dialog could be shown. The
    	// method then returns, so the range check below is skipped.
    	if(HaloXCommonCore.myXconfig.appInformation()!=null&&HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction()!=null&&HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getProceedAction()!=null&&!ErrorProceedAction.CombinedProceed.equals(HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getProceedAction())){
    		if(ErrorProceedAction.ProceedByAppsOnly.equals(HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getProceedAction())){
    			runnable.run();
    		}else if(ErrorProceedAction.ProceedBySDKOnly.equals(HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getProceedAction())){
    			if(HALO_XERROR_ACTION.onErrorProccess(activityContext, errorNumber))
    				runnable.run();
    		}
    		return;
    	}
    	// In combined or unconfigured mode, error numbers the app lists are left to the app; any
    	// other number gets the SDK dialog, with the runnable as a fallback.
    	if(isInTheRange(errorNumber)){
    		runnable.run();
    		return;
    	}
    	if(HALO_XERROR_ACTION.onErrorProccess(activityContext, errorNumber))
			runnable.run();
	}
	/**
	 * Matches the error number exactly against the app's configured list; a missing or empty list
	 * yields false.
	 */
	private static boolean isInTheRange(String errorNumber) {
		if(SystemUtil.isTxtEmpty(errorNumber))
			return false;
		if(HaloXCommonCore.myXconfig.appInformation()!=null&&HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction()!=null&&HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getErrorNumbers()!=null&&HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getErrorNumbers().length>0){
			for(String errNum:HaloXCommonCore.myXconfig.appInformation().getHaloXErrorAction().getErrorNumbers())
				if(errorNumber.equals(errNum))
					return true;
			return false;
		}
		return false;
	}
	
}
