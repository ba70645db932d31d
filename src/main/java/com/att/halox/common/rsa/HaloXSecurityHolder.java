/*
 * Encrypts and decrypts strings with RSA through HaloXDefaultRSAUtils, and carries the ciphertext
 * as Base64 text. The two-argument methods do the work synchronously and return null for every
 * guard failure or caught exception. The listener overloads wrap those same methods in a Tasker
 * run by HeavyTaskRunner. Only a DROID_SMART_DEVICE build does any work.
 */
package com.att.halox.common.rsa;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.IProtocol.rsa.DecryptListener;
import com.dalvarel.IProtocol.rsa.EncryptListener;
import com.dalvarel.MyConveyor.core.Tasker;
import com.att.halox.common.utils.HeavyTaskRunner;
import com.dalvarel.itool.SystemUtil;

class HaloXSecurityHolder implements HaloXRSA {

	/**
	 * The guards run in order: release, then context type, then empty text. The RSA engine is
	 * initialized with the context only after all of them pass.
	 */
	@Override
	public String encrypt(final String plain_text, final Object context_androidContext) {
		if(!ReleaseID.DROID_SMART_DEVICE.equals(SdkConfiguration.make_Release)){
			LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "the build is not for droid smart device in HaloXSecurityHolder A1!");
			return null;
		}
		if(context_androidContext==null || !(context_androidContext instanceof Context)){
			LogUtils.d(HaloXSecurityAgent.class.getSimpleName(),
					"the second parameter of HaloXSecurityHolder.encrypt() is not android.content.Context type or the the second parameter is null !");
			return null;
		}
		if(SystemUtil.isTxtEmpty(plain_text)){
			return null;
		}
		
		HaloXSecurityAgent.initializeRSAEngine((Context)context_androidContext);
		
		try {
			// getBytes uses the platform default charset, and so does the new String in decrypt,
			// so both sides use the same charset.
			final byte[] content = HaloXDefaultRSAUtils.encryptByPublicKeyForSpilt(plain_text.getBytes());
			return Base64Encoder.encode(content);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike encrypt, this only checks the context for null, does not check its type, and does not
	 * initialize the RSA engine.
	 */
	@Override
	public String decrypt(final String cipher_text, final Object context_androidContext) {
		if(!ReleaseID.DROID_SMART_DEVICE.equals(SdkConfiguration.make_Release)){
			LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "the build is not for droid smart device in HaloXSecurityHolder A2!");
			return null;
		}
		
		if(SystemUtil.isTxtEmpty(cipher_text)){
			return null;
		}
		
		if(context_androidContext==null){
			return null;
		}
		
		// A key store that is not ready is the one case that throws instead of returning null.
		if(!HaloXDefaultRSAUtils.isKeyStoreReady()){
			throw new IllegalArgumentException("keyStore is not initialized,please take the decryption first !");
		}
		
		try {
			final byte[] content = HaloXDefaultRSAUtils.decryptByPrivateKeyForSpilt(Base64Decoder.decodeToBytes(cipher_text));
			return new String(content);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null listener makes this do nothing. Otherwise the listener gets exactly what the
	 * synchronous encrypt returns, null included.
	 */
	@Override
	public void encrypt(final String plain_text, final Object context_androidContext, final EncryptListener encryptListener) {
		if(encryptListener==null){return;}
		Tasker tasker = new Tasker() {
			
			@Override
			public void onTask() {
				encryptListener.onEncrypt(encrypt(plain_text, context_androidContext));
			}
		};
		HeavyTaskRunner.runTask(tasker);
	}

	/**
	 * This follows the same pattern as the async encrypt. An IllegalArgumentException from the key
	 * store check is raised inside the task, not in this method.
	 */
	@Override
	public void decrypt(final String cipher_text, final Object context_androidContext, final DecryptListener decryptListener) {
		if(decryptListener==null){return;}
		Tasker tasker = new Tasker() {
			
			@Override
			public void onTask() {
				decryptListener.onDecrypt(decrypt(cipher_text, context_androidContext));
			}
		};
		HeavyTaskRunner.runTask(tasker);		
	}

}
