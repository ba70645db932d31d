/*
 * Discovers plugins shipped as dex files in the app's local plugin directory. For each description
 * from RemoteDexPluginHelper, it builds the file path and skips entries that resolve outside the
 * directory or do not exist. It then loads the described target class through a DexClassLoader and
 * creates an instance if the class implements IPlugin. Each instance is passed to the listener. A
 * failure on one entry is logged and the loop moves on to the next description.
 */
package com.att.halox.common.pluginBoss;

import android.content.Context;

import com.att.halox.common.core.PluginDiscoveryListener;
import com.att.halox.common.pluginBoss.RemoteConfigurations.RemoteDexPluginDescription;
import com.att.halox.common.pluginBoss.RemoteConfigurations.RemoteDexPluginHelper;
import com.att.halox.common.utils.DroidDeviceLogicPluginFinder;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.IProtocol.bridge.IPlugin;
import com.dalvarel.itool.SystemUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class HaloXLocalDexPluginFinder extends DroidDeviceLogicPluginFinder{
	
	@Override
	public void doPluginDiscover(Context activityContext, PluginDiscoveryListener pluginDiscoveryListener) {
		String localDexPluginPath=RemoteDexPluginHelper.getLocalDexPluginFileAbsDirectory(activityContext);
		LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"the DataFolderPath--->:"+localDexPluginPath);
    	List<RemoteDexPluginDescription>remoteDexPluginDescriptions=RemoteDexPluginHelper.getRemoteDexPluginDescriptions(activityContext);
    	// With no descriptions, the method returns without calling the listener at all.
    	if(remoteDexPluginDescriptions==null||remoteDexPluginDescriptions.isEmpty()){
    		LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"the dex_plugins is not avialable !maybe not deployed in server or not synchronized to local device. ");
    		return;
    	}
    	for(RemoteDexPluginDescription pluginDesc:remoteDexPluginDescriptions){
    		// The plugin name is appended straight to the directory path, so the name alone
    		// decides where the file is looked for.
    		String dexPath = localDexPluginPath + pluginDesc.getPluginName();
    		LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"start to load the dex plugin which named:"+dexPath);
	    	File dexFile = new File(dexPath);
			// A name such as "../x.dex" would resolve outside the plugin directory; the
			// canonical-path check drops such entries before anything is loaded.
			if(!isInsideFolder(localDexPluginPath, dexFile)){
				LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"dex plugin which named:"+dexPath+" is outside of the plugin folder...");
				continue;
			}
			if(dexFile.exists()==false){
				LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"dex plugin which named:"+dexPath+" is not exist...");
				continue;
			}
			// Each plugin gets its own optimized-output directory, named by the MD5 of its plugin
			// name.
			String theDexoptimizedDirectory=localDexPluginPath +SystemUtil.getMD5(pluginDesc.getPluginName().getBytes());
			LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"theDexoptimizedDirectory:"+theDexoptimizedDirectory);
			// The app's class loader is the parent, so IPlugin inside the dex resolves to the same
			// class as here and the instanceof test below can succeed.
			DexClassLoader dexClassLoader = new DexClassLoader(dexPath, theDexoptimizedDirectory, null, activityContext.getClassLoader());
			Class<?> clz;
			try {
				clz = dexClassLoader.loadClass(pluginDesc.getTargetClass());
			} catch (ClassNotFoundException e) {
				LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"error happened"+e.getMessage());
				continue;
			}
			if(clz==null){
				LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),pluginDesc.getTargetClass()+" is null .........");
				continue;
			}
			// Excludes the IPlugin interface itself, since newInstance cannot create an interface.
			if (IPlugin.class.isAssignableFrom(clz) && clz!= IPlugin.class){
				Object obj;
				try {
					obj = clz.newInstance();
				} catch (InstantiationException e) {
					LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"error happened"+e.getMessage());
					continue;
				} catch (IllegalAccessException e) {
					LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"error happened"+e.getMessage());
					continue;
				}
				if(obj==null)
					continue;
				if(obj instanceof IPlugin){
					LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"the obj is IPlugin type,Loading class "+pluginDesc.getTargetClass()+" in HaloXLocalDexPluginFinder successfully! ");
					pluginDiscoveryListener.onXPluginFound((IPlugin) obj);
				}else
					LogUtils.d(HaloXLocalDexPluginFinder.class.getSimpleName(),"the obj is not IPlugin type");
			}
    	}
	}

	/**
	 * getCanonicalPath resolves ".." and removes any trailing separator, so the separator is added
	 * back when the base has one. That way "/p/plugins/" does not accept "/p/plugins2/a.dex". An
	 * empty base means the current directory. An IOException counts as outside.
	 */
	private static boolean isInsideFolder(String baseFolder, File file) {
		try {
			String base = baseFolder == null ? "" : baseFolder;
			String basePath = new File(base.isEmpty() ? "." : base).getCanonicalPath();
			if (base.isEmpty() || base.endsWith("/") || base.endsWith(File.separator)) {
				basePath = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
}
