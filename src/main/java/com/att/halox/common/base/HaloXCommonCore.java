/*
 * Abstract core that stores the SDK's global settings in static fields and hooks into a lifecycle
 * listener from the itool library. The constructor validates and defaults its arguments, publishes
 * them to the statics, then wraps itself in a MyTListener and signals creation. The listener is
 * given this object, whose callbacks add the initializers, cleaners and scanners and supply the
 * logger. onCleanApp signals destruction with the same context, and the two static loggers route
 * SDK logging through LogUtils under one tag.
 */
package com.att.halox.common.base;

import android.content.Context;

import com.att.halox.common.beans.HaloAppInfor;
import com.att.halox.common.beans.ProjectId;
import com.att.halox.common.beans.XEnv;
import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.XConfig;
import com.att.halox.common.core.FireBaseNotificationListener;
import com.att.halox.common.core.XLogger;
import com.att.halox.common.utils.DebugEndPointPluginInitializer;
import com.att.halox.common.utils.DefaultPluginRunner;
import com.att.halox.common.utils.LogUtils;
import com.att.halox.common.utils.PluginManagerInitializer;
import com.att.halox.common.utils.inits.AppCrashLogColloector;
import com.att.halox.common.utils.inits.DeviceStatistic;
import com.att.halox.common.utils.inits.HaloXCrashlogUploader;
import com.att.halox.common.utils.inits.HaloXRSAInitializer;
import com.att.halox.common.utils.inits.HaloXRemoteConfigInitializer;
import com.att.halox.common.utils.inits.RTCAlarmInitializer;
import com.dorrira.MyDroidLib.util.DroidLogProvider;
import com.dalvarel.YesHttp.core.Request;
import com.dalvarel.itool.listener.T.MyLifeCycle;
import com.dalvarel.itool.listener.T.MyTListener;
import com.dalvarel.itool.listener.T.TCleaner;
import com.dalvarel.itool.listener.T.TInitializer;
import com.dalvarel.itool.listener.T.TScanner;
import com.dalvarel.itool.logs.TheLogger;

import java.util.List;

public abstract class HaloXCommonCore implements MyLifeCycle<Context> {


    /**
     * Every level forwards to LogUtils under the fixed tag HaloX.
     */
    public static Request.YesLog yeslog = new Request.YesLog() {

        @Override
        public void w(String msg) {
            LogUtils.w("HaloX", msg);
        }

        @Override
        public void e(String msg) {
            LogUtils.e("HaloX", msg);
        }

        @Override
        public void d(String msg) {
            LogUtils.d("HaloX", msg);
        }

        @Override
        public void i(String msg) {
            LogUtils.i("HaloX", msg);
        }

        @Override
        public void v(String msg) {
            LogUtils.v("HaloX", msg);

        }
    };
    /**
     * Ignores the caller's TAG and forwards to yeslog, so messages sent through this provider also
     * end up under the HaloX tag.
     */
    public static DroidLogProvider logProvider = new DroidLogProvider() {

        @Override
        public void w(String TAG, String msg) {
            yeslog.w(msg);

        }

        @Override
        public void e(String TAG, String msg) {
            yeslog.e(msg);
        }

        @Override
        public void d(String TAG, String msg) {
            yeslog.d(msg);
        }

        @Override
        public void i(String TAG, String msg) {
            yeslog.i(msg);

        }

        @Override
        public void v(String TAG, String msg) {
            yeslog.v(msg);

        }
    };


    /**
     * Process-wide values written by the constructor and read elsewhere through the class; each
     * new instance overwrites them, and fireBaseNotificationListener and haloAppInfor are not set
     * here.
     */
    public static ProjectId mProjectId;
    public static CCLanguage mLanguage;
    public static XEnv xEnv;
    public static XConfig myXconfig;
    public static XLogger xLogger;
    public static FireBaseNotificationListener fireBaseNotificationListener;
    public static HaloAppInfor haloAppInfor;
    protected Context mContext;
    /**
     * all initializers will be fired once Core Module is loaded
     */
    private MyTListener<Context> myTListener;

    public HaloXCommonCore(Context context, ProjectId projectId, XEnv env, XLogger log, CCLanguage lang, XConfig config) {
        // A null projectId fails fast, before any static is touched.
        if (projectId == null) throw new IllegalArgumentException("invalid ProjectId!");
        xLogger = log;
        mProjectId = projectId;


        // Language falls back to EN and environment to CT when null; log and config are stored as
        // given, even if null.
        if (lang == null) {
            mLanguage = CCLanguage.EN;
        } else {
            mLanguage = lang;
        }

        xEnv = env;
        if (xEnv == null) {
            xEnv = XEnv.CT;
        }

        myXconfig = config;

        // Instance field initializers such as alarmInitializer and logger below have already run
        // at this point, so they are ready if the listener calls back during TCreated.
        mContext = context;
        myTListener = new MyTListener<Context>(this);
        myTListener.TCreated(context);
    }

    /**
     * Appends the nine initializers in this order; the alarm one is the shared alarmInitializer
     * instance, not a fresh object.
     */
    @Override
    public void LoadInitializers(List<TInitializer<Context>> initializerList) {
        initializerList.add(new AppCrashLogColloector());
        initializerList.add(alarmInitializer);

        initializerList.add(new PluginManagerInitializer());
        initializerList.add(new DebugEndPointPluginInitializer());
        initializerList.add(new DefaultPluginRunner());
        initializerList.add(new HaloXRemoteConfigInitializer());
        initializerList.add(new HaloXCrashlogUploader());
        initializerList.add(new HaloXRSAInitializer());
        initializerList.add(new DeviceStatistic());


    }

    /**
     * Registers the same alarmInitializer used as an initializer, so one object covers both setup
     * and cleanup.
     */
    @Override
    public void LoadCleaners(List<TCleaner<Context>> cleaners) {
        cleaners.add(alarmInitializer);
    }


    /**
     * No scanners are added, and getScannerPeriod below reports 0.
     */
    @Override
    public void LoadScanner(List<TScanner<Context>> scannerList) {

    }

    @Override
    public long getScannerPeriod() {
        return 0;
    }

    /**
     * Logger handed out by loadLogger, mapping info, debug and error onto the matching LogUtils
     * levels.
     */
    private final TheLogger logger = new TheLogger() {

        @Override
        public void info(String msg) {
            LogUtils.i(getClass().getSimpleName(), msg);
        }

        @Override
        public void debug(String msg) {
            LogUtils.d(getClass().getSimpleName(), msg);
        }

        @Override
        public void error(String msg) {
            LogUtils.e(getClass().getSimpleName(), msg);
        }
    };

    @Override
    public TheLogger loadLogger() {
        return logger;
    }


    /**
     * Counterpart of the TCreated call in the constructor, passing the context stored there.
     */
    protected void onCleanApp() {
        myTListener.TDestroyed(mContext);

    }

    private final RTCAlarmInitializer alarmInitializer = new RTCAlarmInitializer();


}
