/*
 * Receives the cipher text an asynchronous encryption produces.
 */
package com.dalvarel.IProtocol.rsa;

public interface EncryptListener {
    void onEncrypt(String cipherText);
}
