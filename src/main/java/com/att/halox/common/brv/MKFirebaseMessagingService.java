package com.att.halox.common.brv;

import com.att.halox.common.base.HaloXCommonCore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MKFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Only the latest message's data is kept. Earlier messages that arrive before a listener is
     * registered are lost.
     */
    private static Map<String, String> cachedData;
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Keep the data until a listener is registered.
        if(HaloXCommonCore.fireBaseNotificationListener==null )
        {
            cachedData = remoteMessage.getData();
        }else{
            HaloXCommonCore.fireBaseNotificationListener.onMessageReceived(remoteMessage.getData());
        }

    }



    /**
     * Delivers the held data at most once. If no listener is set yet, the data stays cached for a
     * later call.
     */
    public static void processReceivedData() {

        if(cachedData==null){
            return;
        }

        if(HaloXCommonCore.fireBaseNotificationListener !=null )
        {
            HaloXCommonCore.fireBaseNotificationListener.onMessageReceived(cachedData);
            cachedData=null;
        }
    }
}
