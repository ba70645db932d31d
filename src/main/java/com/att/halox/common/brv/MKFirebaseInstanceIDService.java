/*
 * Receives Firebase instance-ID token refreshes and hands each token to the shared listener on
 * HaloXCommonCore. While no listener is set, it keeps the token in a static field instead.
 * processRefreshedToken later delivers and clears that kept token once a listener exists.
 */
package com.att.halox.common.brv;

import com.att.halox.common.base.HaloXCommonCore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MKFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Holds only the latest token; a second refresh before any listener exists overwrites the
     * first.
     */
    private static String cachedRefreshedToken=null;
    /**
     * Called if InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Keep the token until a listener is registered.
        if(HaloXCommonCore.fireBaseNotificationListener==null)
        {
            cachedRefreshedToken= refreshedToken;
        }else{
            HaloXCommonCore.fireBaseNotificationListener.onTokenRefresh(refreshedToken);
        }

    }



    public static void processRefreshedToken() {
        if(cachedRefreshedToken==null)
        {
            return;
        }


        if(HaloXCommonCore.fireBaseNotificationListener !=null )
        {
            HaloXCommonCore.fireBaseNotificationListener.onTokenRefresh(cachedRefreshedToken);
            cachedRefreshedToken=null;
        }
    }
}
