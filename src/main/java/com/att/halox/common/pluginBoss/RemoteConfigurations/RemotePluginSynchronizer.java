/*
 * Runs synchronously and blocks on file and network reads. Descriptions come from
 * RemoteDexPluginHelper, and each plugin file is kept in that helper's local folder under its
 * plugin name. A description is handled on its own, so one bad entry never stops the rest.
 */
package com.att.halox.common.pluginBoss.RemoteConfigurations;

import android.content.Context;

import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.SystemUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Brings the local dex plugin files in line with the stored plugin descriptions: a file that is
 * missing, or whose MD5 differs from its description's, is downloaded again from its url.
 */
public class RemotePluginSynchronizer {

	public static void SynchronizePlugin(Context context) {
		List<RemoteDexPluginDescription> descriptions = RemoteDexPluginHelper.getRemoteDexPluginDescriptions(context);
		// With no description list there is nothing to compare, and the folder is not even
		// created.
		if (descriptions == null) {
			return;
		}
		File folder = new File(RemoteDexPluginHelper.getLocalDexPluginFileAbsDirectory(context));
		// The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
		// below throws an IOException, which is caught and logged per description.
		folder.mkdirs();
		for (RemoteDexPluginDescription description : descriptions) {
			// A description lacking either a url or a file name cannot be fetched or stored, so it
			// is skipped without logging.
			if (SystemUtil.isTxtEmpty(description.getUrl()) || SystemUtil.isTxtEmpty(description.getPluginName())) {
				continue;
			}
			File dex = new File(folder, description.getPluginName());
			try {
				// A local file whose digest matches, in either letter case, is kept and not
				// downloaded.
				if (dex.exists() && SystemUtil.getMD5(readAll(new FileInputStream(dex))).equalsIgnoreCase(String.valueOf(description.getMd5sums()))) {
					continue;
				}
				// The whole download is held in memory and checked before anything is written, so
				// a mismatched or partial download never replaces the existing file.
				byte[] content = readAll(new URL(description.getUrl()).openStream());
				if (!SystemUtil.getMD5(content).equalsIgnoreCase(String.valueOf(description.getMd5sums()))) {
					LogUtils.d(RemotePluginSynchronizer.class.getSimpleName(), "md5sums differ for " + description.getUrl() + ",not saved.");
					continue;
				}
				try (FileOutputStream out = new FileOutputStream(dex)) {
					out.write(content);
				}
			} catch (IOException e) {
				LogUtils.d(RemotePluginSynchronizer.class.getSimpleName(), "synchronizing " + description.getUrl() + " failed:" + e.getMessage());
			}
		}
	}

	/**
	 * Closes the stream it is given through try-with-resources, on success and on failure alike;
	 * the loop ends when read returns -1.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = input.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
