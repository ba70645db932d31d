/*
 * Runs the plugin scanners on a timer. onInit registers a receiver for a private action and sets a
 * repeating RTC_WAKEUP alarm that broadcasts that action to this package every minute. Each
 * broadcast runs HaloXInternalScannser.onScan and then ScannerManager.runIntervalScanner with no
 * master id. onClean cancels the alarm and unregisters the receiver, so it must come after onInit.
 */
package com.att.halox.common.utils.inits;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.att.halox.common.pluginBoss.HaloXInternalScannser;
import com.att.halox.common.utils.LogUtils;
import com.att.halox.common.utils.ScannerManager;
import com.dorrira.MyDroidLib.util.DefaultLogUtil;
import com.dorrira.MyDroidLib.util.TimeInterval;
import com.dalvarel.itool.listener.T.TCleaner;
import com.dalvarel.itool.listener.T.TInitializer;

/** init the Alarm which will run scanner in a period by a rtc alarm system */
public class RTCAlarmInitializer implements TInitializer<Context>, TCleaner<Context> {
    private AlarmManager alarmManager;
    private PendingIntent pi;
    private BroadcastReceiver receiver;
    private Context mContext;
    /**
     * The intent filter and the alarm intent share this action, so both must use the same string.
     */
    private static final String ACTION_TIMER = "com.att.haloX.d33600715c5e79c155e268fbf99556tt.app";
    private HaloXInternalScannser haloXInternalScannser;

    @Override
    public void onInit(Context context) {
        this.mContext = context;
        initRTCTimer();
    }

    private void initRTCTimer() {
        TimeInterval ti = new TimeInterval() {
            @Override
            public long getInterval() {
                // 60 * 1000 ms is one minute. From API 19, repeating alarms are inexact, so the
                // ticks may drift.
                return 60 * 1000;
            }
        };
        LogUtils.d(this.getClass().getSimpleName(), "the interval is:" + ti.getInterval());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DefaultLogUtil.getInstance().e(this.getClass().getSimpleName(), "the timer event comes....");
                // Uses the stored mContext, not the broadcast's context, and passes null as
                // masterId.
                RTCAlarmInitializer.this.onAction(mContext, null);
            }
        };
        // From API 33 the receiver is registered as not exported, so other apps cannot trigger a
        // scan by sending this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, new IntentFilter(ACTION_TIMER), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, new IntentFilter(ACTION_TIMER));
        }
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent aIntent = new Intent(ACTION_TIMER);
        // Limiting the intent to this package keeps the broadcast from reaching other apps.
        aIntent.setPackage(mContext.getPackageName());
        // From API 31 a pending intent must say whether it is mutable; this one never changes.
        pi = PendingIntent.getBroadcast(mContext, 0, aIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // A trigger time of 0 lies in the past, so the first alarm fires at once and then repeats
        // at the interval.
        this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                0, ti.getInterval(), pi);
    }

    private void onAction(final Context context, final String masterId) {
        // One scanner instance is created lazily and reused on every tick.
        if (haloXInternalScannser == null) haloXInternalScannser = new HaloXInternalScannser();
        haloXInternalScannser.onScan(context);
        ScannerManager.runIntervalScanner(context, masterId);
    }

    @Override
    public void onClean(Context context) {
        if (alarmManager != null) {
            if (pi != null) {
                alarmManager.cancel(pi);
                pi = null;
            }
            alarmManager = null;
        }
        // onInit must have registered the receiver first, because Android throws
        // IllegalArgumentException when asked to unregister a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }
}
