package com.att.halox.common.core;

import com.att.halox.common.beans.EapAkaError;
import com.att.halox.common.beans.EapAkaToken;

/**
 * Hears the outcome of an EAP-AKA token request.
 */
public interface EapAkaTokenListener {
    void onSuccess(EapAkaToken token);

    void onFailed(EapAkaError error);
}
