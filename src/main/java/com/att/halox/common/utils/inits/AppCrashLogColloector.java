/*
 * Sets up crash capture at startup. onInit builds a crashLog folder path under JFileKit's data
 * folder and installs AppCrashResponsor as the default uncaught-exception handler, replacing any
 * earlier one. On a crash, the handler writes the exception message to a timestamped file through
 * HeavyTaskRunner, waits, and then ends the process.
 */
package com.att.halox.common.utils.inits;

import android.content.Context;

import com.att.halox.common.utils.LogUtils;
import com.dorrira.MyDroidLib.util.JFileKit;
import com.dalvarel.MyConveyor.core.Tasker;
import com.att.halox.common.utils.HeavyTaskRunner;
import com.dalvarel.itool.SystemUtil;
import com.dalvarel.itool.listener.T.TInitializer;

import java.io.File;

public class AppCrashLogColloector implements TInitializer<Context> {
    private String crashLogSavedDirectoryInSDCard;

    @Override
    public void onInit(Context context) {
        // The path is built only once; a data folder of /data/x becomes /data/x/crashLog/.
        if (SystemUtil.isTxtEmpty(crashLogSavedDirectoryInSDCard)) {
            crashLogSavedDirectoryInSDCard = JFileKit.getDataFolderPath(context);
            if (!crashLogSavedDirectoryInSDCard.endsWith(File.separator)) {
                crashLogSavedDirectoryInSDCard = crashLogSavedDirectoryInSDCard + File.separator;
            }
            crashLogSavedDirectoryInSDCard = crashLogSavedDirectoryInSDCard + "crashLog" + File.separator;
        }
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashResponsor(context));
        LogUtils.d(HaloXRemoteConfigInitializer.class.getSimpleName(), "in AppCrashLogColloector.onInit() ...   ");
    }

    /**
     * This is an inner class, not a static one, so the save task can read the outer path field.
     */
    class AppCrashResponsor implements Thread.UncaughtExceptionHandler {

        public AppCrashResponsor(Context ctx) {

        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // Only the message is saved, with no stack trace, and the message may be null.
            final String crashLogContent = ex.getMessage();
            Tasker saveTask = new Tasker() {
                @Override
                public void onTask() {
                    String fName = System.currentTimeMillis() + "please_give_a_proper_name_here.txt.log";
                    SystemUtil.WriteIntoFile(AppCrashLogColloector.this.crashLogSavedDirectoryInSDCard + fName, crashLogContent);
                }
            };
            HeavyTaskRunner.runTask(saveTask);
            try {
                // Gives the background write three seconds before the process is killed; a write
                // that takes longer is lost.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
