/*
 * Singleton BroadcastHandler that parses a broadcast through BaseAgent and dispatches it to a
 * LogicHandler keyed by the action's string value: LOAD_SESSIONS goes to LoadSessionHandler,
 * DELIVERY_SESSIONS_RCVR to ReceiveDeviceSessions.
 */
package com.att.halox.common.pluginBoss.brv;

import android.content.Context;
import android.content.Intent;

import com.att.halox.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class HaloXBradcastHandler extends BaseAgent implements BroadcastHandler {
    private static BroadcastHandler bradcastHandler;
    /**
     * Static map filled by the private constructor, so it stays empty until
     * getHaloXBradcastHandlerInstance first runs.
     */
    private static Map<String, LogicHandler> processors = new HashMap<String, LogicHandler>();

    private HaloXBradcastHandler() {
        processors.put(BrvAction.LOAD_SESSIONS.getValue(), new LoadSessionHandler());
        processors.put(BrvAction.DELIVERY_SESSIONS_RCVR.getValue(), new ReceiveDeviceSessions());
    }

    public static BroadcastHandler getHaloXBradcastHandlerInstance() {
        if (bradcastHandler == null) {
            bradcastHandler = new HaloXBradcastHandler();
        }
        return bradcastHandler;
    }

    @Override
    public void onHandle(Context context, Intent brdIntent) {
        BrcvCommunicationParameter ent = super.HandleMe(context, brdIntent);
        if (ent == null) {
            LogUtils.d(this.getClass().getSimpleName(), "BrcvCommunicationParameter is null in HaloXBradcastHandler...");
            return;
        }
        // getTheAction() is non-null here because HandleMe returns null otherwise; an action
        // without a registered handler is dropped without logging.
        LogicHandler handler = processors.get(ent.getTheAction().getValue());
        if (handler != null) {
            handler.onLogic(context, brdIntent, ent);
        }
    }
}
