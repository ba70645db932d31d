/*
 * Checks that the plug-in index kept in shared preferences is emptied, not left stale, when its
 * last entry is removed. The test saves one description, removes it by its URL, and expects the
 * read-back to give null. It then waits for queued preference writes and reads the XML file, which
 * must still hold the DEX_PLUGINS key but no string value.
 */
package com.att.halox.common.pluginBoss.RemoteConfigurations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.QueuedWork;

import com.att.halox.common.beans.ProjectId;
import com.dalvarel.IProtocol.bridge.PluginConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * The plug-in index on disk follows saves and removals.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDexPluginHelperTest {

    @Test
    public void removingTheLastPluginEmptiesTheStoredIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://plugins.example/p1.dex";
        // The cast on null picks the constructor overload that takes a ProjectId array.
        RemoteDexPluginHelper.saveRemoteDexPluginDescriptions(app, Collections.singletonList(
                new RemoteDexPluginDescription("md5", "p1", url, "com.example.P1", (ProjectId[]) null, "first")));
        RemoteDexPluginHelper.removeRemoteDexPluginDescription(app, url);
        // Once no plug-in is left, the lookup returns null rather than an empty list.
        assertNull(RemoteDexPluginHelper.getRemoteDexPluginDescriptions(app));

        // after the pending writes, as on the next start
        QueuedWork.waitToFinish();
        File index = new File(app.getDataDir(), "shared_prefs/" + PluginConstant.SP_FILENAME + ".xml");
        assertTrue(index.exists());
        String stored = new String(Files.readAllBytes(index.toPath()), "UTF-8");
        assertTrue(stored, stored.contains(PluginConstant.DEX_PLUGINS));
        // The key stays in the file but with no <string> element under it, so a later read finds
        // no descriptions.
        assertFalse(stored, stored.contains("<string>"));
    }
}
