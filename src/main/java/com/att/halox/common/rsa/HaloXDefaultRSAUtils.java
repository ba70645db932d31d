package com.att.halox.common.rsa;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

class HaloXDefaultRSAUtils {
    private static final byte[] DEFAULT_SPLIT = "#ATTCSOIAMRSA#".getBytes();               // separator between encrypted blocks
    private static final int DEFAULT_BUFFERSIZE = 245;                                     // default buffersize to be encrypted at one time
    private static final int DEFAULT_KEY_SIZE = 2048;                                      // RSA key size in bits
    private static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";    // default KEYSTORE_PROVIDER_ANDROID_KEYSTORE
    private static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";                // cipher transformation
    private static final String TYPE_RSA = "RSA";                                          // default TYPE_RSA
    private static final String SAMPLE_ALIAS = "AttCSOMKKey";
    private static String mAlias;

    private static void setAlias(String alias) {
        mAlias = alias;
    }

    /**
     * whether the keystore of keypair is ok.
     *
     * @return boolean
     */
    public static boolean isKeyStoreReady() {
        try {
            KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            ks.load(null);
            if (mAlias == null) {
                setAlias(SAMPLE_ALIAS);
            }
            KeyStore.Entry entry = ks.getEntry(mAlias, null);
            if (entry == null) {
                return false;
            }
        } catch (KeyStoreException e) {
            return false;
        } catch (CertificateException e) {
            return false;
        } catch (NoSuchAlgorithmException e) {
            return false;
        } catch (IOException e) {
            return false;
        } catch (UnrecoverableEntryException e) {
            return false;
        }
        return true;
    }

    /**
     * get PublicKey
     *
     * @return PublicKey
     */
    private static PublicKey getLocalPublicKey() {
        PublicKey publicKey = null;
        try {
            KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            ks.load(null);
            if (mAlias == null) {
                setAlias(SAMPLE_ALIAS);
            }
            KeyStore.Entry entry = ks.getEntry(mAlias, null);
            if (entry == null) {
                return null;
            }
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }
            publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
        } catch (KeyStoreException e) {
            return null;
        } catch (CertificateException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (UnrecoverableEntryException e) {
            return null;
        }
        return publicKey;
    }

    /**
     * build a pair of keys(publicKey, privateKey)
     *
     * @param context
     * @return KeyPair
     */
    @TargetApi(23)
    public static KeyPair generateRSAKeyPair(Context context) throws InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException {
        setAlias(SAMPLE_ALIAS);
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 30);
        AlgorithmParameterSpec spec = null;

        if (Build.VERSION.SDK_INT < 23) {
            spec = new KeyPairGeneratorSpec.Builder(context).setAlias(mAlias).setSubject(new X500Principal("CN=" + mAlias))
                    .setSerialNumber(BigInteger.valueOf(1337))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
        } else {
            spec = new KeyGenParameterSpec.Builder(
                    mAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
                    .setKeySize(DEFAULT_KEY_SIZE)
                    .setUserAuthenticationRequired(false)
                    .setCertificateSubject(new X500Principal("CN=" + mAlias))//subject参数
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)//digests参数。
                    .setCertificateNotBefore(start.getTime())//证书开始日期
                    .setCertificateNotAfter(end.getTime())//结束日期
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)//填充模式
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1) //默认"PKCS1Padding"	 加密填充方式 /ECB/PKCS1Padding
                    .build();
        }

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        kpg.initialize(spec);
        return kpg.generateKeyPair();
    }

    /**
     * encrypt msg  by public key
     *
     * @param src    msg to be encrypted
     * @param pubKey X.509 encoded public key
     * @return byte[]
     * @throws Exception
     * @throws IOException
     */
    private static byte[] encryptByPublicKey(byte[] src, byte[] pubKey) throws Exception {
        X509EncodedKeySpec x509PublicKey = new X509EncodedKeySpec(pubKey);
        KeyFactory kf = KeyFactory.getInstance(TYPE_RSA);
        PublicKey _pubKey = kf.generatePublic(x509PublicKey);
        Cipher c = Cipher.getInstance(ECB_PKCS1_PADDING);
        c.init(Cipher.ENCRYPT_MODE, _pubKey);
        return c.doFinal(src);
    }

    /**
     * split the msg into blocks of DEFAULT_BUFFERSIZE bytes, encrypt each block by the local public key
     * and join the encrypted blocks with DEFAULT_SPLIT.
     *
     * @param src msg
     * @return encrypted byte[]
     * @throws Exception
     */
    public static byte[] encryptByPublicKeyForSpilt(byte[] src) throws Exception {
        byte[] localPub = getLocalPublicKey().getEncoded();
        int len = src.length;
        if (len <= DEFAULT_BUFFERSIZE) {
            return encryptByPublicKey(src, localPub);
        }
        List<Byte> sourceList = new ArrayList<Byte>(DEFAULT_KEY_SIZE);
        int offector = 0;
        byte[] buffer = new byte[DEFAULT_BUFFERSIZE];
        for (int i = 0, j = 0, n; i < len; i++) {  //encrypt
            buffer[j] = src[i];
            if (++j == DEFAULT_BUFFERSIZE || i == len - 1) {
                j = 0;
                n = ++offector;
                if (n != 1) {  // except the first loop, append DEFAULT_SPLIT
                    for (byte split : DEFAULT_SPLIT) {
                        sourceList.add(split);
                    }
                }
                byte[] zip = encryptByPublicKey(buffer, localPub);   // encrypt one loop
                for (byte b : zip) {// collect the bytes of the encrypted block
                    sourceList.add(b);
                }
                if (i == len - 1) {  // the last loop,it is the end
                    buffer = null;
                } else {
                    //select the next buffer size.
                    buffer = new byte[Math.min(DEFAULT_BUFFERSIZE, len - i - 1)];
                }
            }
        }
        byte[] result = new byte[sourceList.size()];
        int offset = 0;
        for (byte d : sourceList) {// collect bytes from the List into a buffer
            result[offset] = d;
            offset += 1;
        }
        return result;
    }

    /**
     * decrypt msg  by private key
     *
     * @param src the encrypted block to be decrypted
     * @return decrypted byte[]
     * @throws Exception
     * @throws IOException
     */
    private static byte[] decryptByPrivateKey(byte[] src) throws Exception {
        KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        ks.load(null);
        if (mAlias == null) {
            setAlias(SAMPLE_ALIAS);
        }
        KeyStore.Entry entry = ks.getEntry(mAlias, null);
        if (entry == null) {
            return null;
        }
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }

        KeyStore.PrivateKeyEntry prvkey = (KeyStore.PrivateKeyEntry) entry;
        PrivateKey aPrivate = prvkey.getPrivateKey();
        Cipher c = Cipher.getInstance(ECB_PKCS1_PADDING);
        c.init(Cipher.DECRYPT_MODE, aPrivate);
        return c.doFinal(src);
    }

    /**
     * split src at DEFAULT_SPLIT into encrypted blocks, decrypt each block by the private key
     * and join the decrypted results.
     *
     * @throws Exception
     */
    public static byte[] decryptByPrivateKeyForSpilt(byte[] src) throws Exception {
        int splen = DEFAULT_SPLIT.length;
        if (splen <= 0) {
            return decryptByPrivateKey(src);
        }
        int tlen = src.length;
        List<Byte> sourceList = new ArrayList<Byte>(1024);
        int idx = 0;
        for (int i = 0; i < tlen; i++) {  // decrypt
            byte nex = src[i];
            boolean isSplit = false;
            if (i == tlen - 1) {  // the end
                int len = tlen - idx;
                byte[] desObj = new byte[len];
                System.arraycopy(src, idx, desObj, 0, desObj.length);  // take the last block undecrypted
                desObj = decryptByPrivateKey(desObj); // take the last block decrypted
                for (byte b : desObj) {// collect bytes of the decrypted block
                    sourceList.add(b);
                }
                idx = i + splen;
                i = idx - 1;
                continue;
            }
            if (nex == DEFAULT_SPLIT[0]) {
                if (splen > 1) {
                    if (i + splen < tlen) {
                        for (int k = 1; k < splen; k++) {
                            if (DEFAULT_SPLIT[k] != src[i + k]) {
                                isSplit = false;
                                break;
                            }
                            if (k == splen - 1) {
                                isSplit = true;
                            }
                        }
                    }
                } else {
                    isSplit = true;
                }
            }
            if (isSplit) {
                int len = i - idx;
                byte[] desObj = new byte[len];
                System.arraycopy(src, idx, desObj, 0, desObj.length);  // take one block undecrypted
                desObj = decryptByPrivateKey(desObj); // take one block decrypted
                for (byte b : desObj) {// collect bytes of the decrypted block
                    sourceList.add(b);
                }
                idx = i + splen;  // re-assign the next block's beginning, skip the split source and prepare for the next decypt
                i = idx - 1;
            }
        }
        byte[] result = new byte[sourceList.size()];
        int offset = 0;
        for (byte d : sourceList) {// collect bytes from the List into a buffer
            result[offset] = d;
            offset += 1;
        }
        return result;
    }
}
