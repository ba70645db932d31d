/*
 * Receives either a SecretKeyResponseBean on success or a message string on failure.
 */
package com.att.halox.common.core;

import com.att.halox.common.beans.SecretKeyResponseBean;

public interface SecretKeyListener {
    void onSuccess(SecretKeyResponseBean bean);
    void onFailure(String message);
}
