/*
 * Receives the plain text an asynchronous decryption produces.
 */
package com.dalvarel.IProtocol.rsa;

public interface DecryptListener {
    void onDecrypt(String plainText);
}
