/*
 * Removes plugin files from the dex plugin directory that the stored plugin descriptions no longer
 * name. The descriptions come from RemoteDexPluginHelper; with none stored, every file there is
 * deleted; otherwise each unmatched file has uninstallPlugin called and is then deleted.
 */
package com.att.halox.common.pluginBoss.RemoteConfigurations;

import android.content.Context;

import com.att.halox.common.utils.HaloXUtils;
import com.att.halox.common.utils.LogUtils;

import java.io.File;
import java.util.List;

/**
 * this class responsible for clean the deprecated junk dexes and the related apk files .
 * a hidden param is the pluginId
 * 
 */

public class PluginFilesCleaner
{
	

	public static void cleanPlugin(Context context)
	{
		List<RemoteDexPluginDescription> dexPluginDescriptions = RemoteDexPluginHelper.getRemoteDexPluginDescriptions(context);
		File pluginLocationDir = new File(RemoteDexPluginHelper.getLocalDexPluginFileAbsDirectory(context));
		File[] dexFiles = pluginLocationDir.listFiles();

		// Null means no context or an empty stored index, so every file in the directory counts as
		// junk.
		if (dexPluginDescriptions == null)
		{
			if (dexFiles != null)
			{
				for (File dex : dexFiles)
				{
					if(dex!=null)
					dex.delete();
				}
			}
			return;
		}
		// listFiles gives null when the directory is missing or cannot be read.
		if (dexFiles == null)
		{
			return;
		}
		for (File dex : dexFiles)
		{
			if(dex!=null)
			{
				if (RemoteDexPluginHelper.isJunkDexFile(dex, dexPluginDescriptions))
				{
					HaloXUtils.uninstallPlugin(RemoteDexPluginHelper.getPluginIdFromDexFileName(context, dex.getName()));
					LogUtils.d(PluginFilesCleaner.class.getSimpleName(), "dexs file:" + dex.getAbsolutePath()+" is a JunkDexFile,deleting it now .....");
					dex.delete();
				}
			}
		}
	}
	

}
