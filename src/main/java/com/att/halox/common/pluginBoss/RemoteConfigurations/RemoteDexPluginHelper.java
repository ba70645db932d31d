package com.att.halox.common.pluginBoss.RemoteConfigurations;

import android.content.Context;
import android.content.SharedPreferences;

import com.att.halox.common.utils.LogUtils;
import com.dorrira.MyDroidLib.util.JFileKit;
import com.dalvarel.IProtocol.bridge.PluginConstant;
import com.dalvarel.itool.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description : read/write the plugin config metadatas from/to local file.
 * 
 */
public class RemoteDexPluginHelper {
	/**
	 * These are the keys inside each per-url preferences file. Renaming one leaves existing stored
	 * values unreadable.
	 */
	private static final String NAME_md5sums = "md5sums";
	private static final String NAME_URL = "url";
	private static final String NAME_targetClass = "targetClass";
	private static final String NAME_pluginScope = "pluginScope";
	private static final String NAME_pluginDescription = "pluginDescription";
	private static final String NAME_pluginid = "pluginid";

	private static String filePath ;

	/**
	 * @description read device list from local file and make convert it to RemoteDexPluginDescription,
	 * normally . can be used for dexPlugin(.dex and .apk) update and delete, not for insert. 
	 * @param context
	 *          it is better to use the .getApplicationContext(),cause it will be used
	 *          to read the files.
	 * @return the orginazed  RemoteDexPluginDescription list,or null if 0 dex plugins in local storage.
	 */
	public static List<RemoteDexPluginDescription> getRemoteDexPluginDescriptions(Context context) {
		if(context==null){
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),
					"context is null in  RemoteDexPluginHelper.RemoteDexPluginDescription!");
			return null;
		}
		SharedPreferences sp0 = context.getSharedPreferences(
				PluginConstant.SP_FILENAME, Context.MODE_PRIVATE);
		Set<String> plugins = sp0.getStringSet(PluginConstant.DEX_PLUGINS, null);
		// Returns null, not an empty list, when nothing is indexed. PluginFilesCleaner treats that
		// null as "delete every plugin file".
		if (null == plugins || plugins.isEmpty()) {
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),
					"the dex_plugins is not avialable ! maybe not deployed in server or not synchronized to local device. ");
			return null;
		}
		List<RemoteDexPluginDescription> pluginDescriptions = new ArrayList<RemoteDexPluginDescription>();
		for (String md5url : plugins) {
			if(SystemUtil.isTxtEmpty(md5url))
				continue;
			// A hash whose file holds no keys still yields a description with all fields null.
			SharedPreferences sp = context.getSharedPreferences(md5url,Context.MODE_PRIVATE);
			if(sp==null)
				continue;
			String url 		= sp.getString(NAME_URL, null);
			String pluginid = sp.getString(NAME_pluginid, null);
			String targetClass = sp.getString(NAME_targetClass, null);
			String pluginDescription = sp.getString(NAME_pluginDescription, null);
			String md5sums = sp.getString(NAME_md5sums, null);
			String pluginScopes = sp.getString(NAME_pluginScope, null);
			RemoteDexPluginDescription pluginDesc = new RemoteDexPluginDescription(md5sums, pluginid, url, targetClass, pluginScopes, pluginDescription);
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),"the pluginDesc:"+pluginDesc);
			pluginDescriptions.add(pluginDesc);
		}
		return pluginDescriptions;
	}

	/**
	 * @description save the remote dex plugin list to local storage,with the incoming List&lt;RemoteDexPluginDescription&gt;.
	 *  this method is normally used for saving/updating/inserting works (with the same md5 ensures the override).
	 * @param context
	 *           which context will be used to access local storage files, it'd better to use the getApplicationContext() ,because the plugin location has been designed globably.
	 * @param RemoteDexPluginDescriptions
	 *           It will overide the previous list
	 * 
	 */
	public static void saveRemoteDexPluginDescriptions(Context context,List<RemoteDexPluginDescription> RemoteDexPluginDescriptions) {
		if(context==null || RemoteDexPluginDescriptions==null|| RemoteDexPluginDescriptions.isEmpty()){
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),
					"context or RemoteDexPluginDescription is null in saveRemoteDexPluginDescriptions");
			return ;
		}
		/**save the md5urls into SP!*/
		savePluginIdsInList(context, RemoteDexPluginDescriptions);
		
		for(RemoteDexPluginDescription dexPluginDescription : RemoteDexPluginDescriptions){
			String url = dexPluginDescription.getUrl();
			if(url==null){
				LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),"invalid dexPluginDescription url is null!");
				continue;
			}
			// The file name is the MD5 of the url, so saving the same url again overwrites its
			// fields.
			SharedPreferences sp = context.getSharedPreferences(SystemUtil.getMD5(url.getBytes()),Context.MODE_PRIVATE);
			SharedPreferences.Editor edit 	= sp.edit();
			edit.putString(NAME_URL, url);
			edit.putString(NAME_targetClass, dexPluginDescription.getTargetClass());
			edit.putString(NAME_pluginDescription, dexPluginDescription.getPluginDescription());
			edit.putString(NAME_md5sums, dexPluginDescription.getMd5sums());
			edit.putString(NAME_pluginid, dexPluginDescription.getPluginid());
			edit.putString(NAME_pluginScope, dexPluginDescription.getpluginScopesByString());
			// apply() writes asynchronously, so the file may not be on disk yet when this returns.
			edit.apply();
		}
		
	}

	/**clear the sharedpreferences for the url of the given plugin description*/
	public static void removeRemoteDexPluginDescription(Context context,RemoteDexPluginDescription remoteDexPluginDescription) {
		if(context==null || remoteDexPluginDescription==null){
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),
					"context or RemoteDexPluginDescription is null in removeRemoteDexPluginDescriptions");
			return;
		}
		removeRemoteDexPluginDescription(context,remoteDexPluginDescription.getUrl());

	}

	/**clear  sharedpreferences for one url*/
	public static void removeRemoteDexPluginDescription(Context context,String plgUrl) {
		if(plgUrl==null){
			LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),"invalid dexPluginDescription url is null in removeRemoteDexPluginDescription!");
			return ;
		}
		SharedPreferences sp = context.getSharedPreferences(PluginConstant.SP_FILENAME, Context.MODE_PRIVATE);
		Set<String> plugins = sp.getStringSet(PluginConstant.DEX_PLUGINS, null);
		if(plugins!=null){
			// a copy: the set that getStringSet returns must not be changed
			plugins = new HashSet<String>(plugins);
			plugins.remove(SystemUtil.getMD5(plgUrl.getBytes()));
			savePluginIdsInList(context, plugins);
		}
		sp = context.getSharedPreferences(SystemUtil.getMD5(plgUrl.getBytes()),Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.clear();
		edit.apply();
	}
	
	 /**extract the dex plugin name with the complete download url.*/
	 public static String getDexPluginNameByUrl(String downloadUrl){
		 if(SystemUtil.isTxtEmpty(downloadUrl)){
			 return null;
		 }
		 return downloadUrl.substring(downloadUrl.lastIndexOf("/")+1,downloadUrl.length());
	 }
	 
	 
	
	 /** this method is called when user  starts a new insert / update process.*/
	 private static void savePluginIdsInList(Context context, List<RemoteDexPluginDescription> RemoteDexPluginDescriptions) {
		 if(context==null || RemoteDexPluginDescriptions==null || RemoteDexPluginDescriptions.isEmpty()){
				LogUtils.d(RemoteDexPluginHelper.class.getSimpleName(),"context or RemoteDexPluginDescription is null in savePluginIdsInList");
				return ;
			}
		// Entries with a null url are left out of the index, matching the save loop, which skips
		// them too.
		Set<String> urls = new HashSet<String>();
		for(RemoteDexPluginDescription description: RemoteDexPluginDescriptions){
			if(description==null || description.getUrl()==null){
				continue;
				}
			urls.add(SystemUtil.getMD5(description.getUrl().getBytes()));
		}
		 savePluginIdsInList(context, urls);
		 
	 }

	/**syncronize the plugin list in local storage*/
	private static void savePluginIdsInList(Context context,Set<String> urls) {
		// An empty set is written too, so removing the last plugin empties the stored index.
		if (urls == null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences(PluginConstant.SP_FILENAME,Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// clear() removes every key in the index file, not only DEX_PLUGINS.
		edit.clear();
		edit.putStringSet(PluginConstant.DEX_PLUGINS, urls);
		edit.apply();
	}
	

	
	/**get the dex plugin file pathname for current apk side.*/
	public static String getLocalDexPluginFileAbsDirectory(Context context){
		// Computed once and cached for the life of the process. Later calls ignore their context.
		// A data folder "a/b" gives "a/b/dexPlugins/".
		if(filePath==null){
			String dataFolderPath = JFileKit.getDataFolderPath(context);
			if(!dataFolderPath.endsWith(File.separator)){
				dataFolderPath = dataFolderPath+File.separator;
			}
			filePath = dataFolderPath+"dexPlugins"+File.separator;
		}
		
		return filePath ;
	}
	
	/**
	 * test the target file is have a valid metadata <br>
	 * or have completely erased from the cache files .
	 * 
	 * @return true if this dex file is deprecated. not present in local-cache setting file.
	 */
	public static boolean isJunkDexFile(File dex, List<RemoteDexPluginDescription> dexPluginDescriptions) {
		if(dex==null){
			return false;
		}
		String dexName = dex.getName();
		for (RemoteDexPluginDescription pluginDescription : dexPluginDescriptions) {
			if (dexName.equals(pluginDescription.getPluginName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Re-reads the stored descriptions on every call. The first description whose pluginName
	 * equals dexName supplies the id.
	 */
	public static String getPluginIdFromDexFileName(Context context,String dexName) {
		List<RemoteDexPluginDescription> dexPluginDescriptions = RemoteDexPluginHelper.getRemoteDexPluginDescriptions(context);
		if(dexPluginDescriptions==null){
			return null;
		}
		for (RemoteDexPluginDescription pluginDescription : dexPluginDescriptions) {
			if(pluginDescription==null){
				continue;
			}
			if (dexName.equals(pluginDescription.getPluginName())) {
				return pluginDescription.getPluginid();
			}
		}
		return null;
	}
}
