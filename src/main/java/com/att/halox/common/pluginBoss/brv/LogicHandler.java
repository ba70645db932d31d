package com.att.halox.common.pluginBoss.brv;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the broadcasts of one BrvAction.
 */
interface LogicHandler {
    void onLogic(Context context, Intent brdIntent, BrcvCommunicationParameter parameter);
}
