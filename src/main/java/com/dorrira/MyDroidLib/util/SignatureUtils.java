/*
 * Reads the running app's own signing certificates through PackageManager and derives
 * fingerprints, a debug-key check and printed certificate details from them. Every public method
 * except toHexString starts from getSignatures. The digest methods feed all signatures, in order,
 * into one MessageDigest and hex-encode the result with toHexString. Failures are swallowed: the
 * digests fall back to an empty string and the debug check to true.
 */
package com.dorrira.MyDroidLib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

/** 签名信息工具 
* MD5 
*/  
	
	public class SignatureUtils {  

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',  
	        '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };  

	/** DEBUG证书DN，用于检测应用是否使用debug证书签名*/  
	private static final X500Principal DEBUG_DN = new X500Principal(  
	"CN=Android Debug,O=Android,C=US"); 
	
	/**
	 * Each byte becomes two uppercase hex digits, high nibble first; masking before the shift
	 * drops sign extension, so byte -1 (0xFF) gives FF and 10 gives 0A.
	 */
	public static String toHexString(byte[] b) {  
	    StringBuilder sb = new StringBuilder(b.length * 2);  
	    for (int i = 0; i < b.length; i++) {  
	        sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);  
	        sb.append(HEX_DIGITS[b[i] & 0x0f]);  
	    }  
	    return sb.toString();  
	}  

	/** 
	* 获取应用程序签名的 MD5 
	*/  
	public static String signatureMD5(Context context) {  
	    Signature[] sigs = getSignatures(context);  

	    try {  
	        MessageDigest md = MessageDigest.getInstance("MD5");  
	        // With no signatures nothing is fed in, so the result is the digest of empty input
	        // rather than an empty string; the empty string comes only from an exception.
	        if (null != sigs) {  
	            for (final Signature s : sigs) {  
	                md.update(s.toByteArray());  
	            }  
	        }  

	        return toHexString(md.digest());  
	    } catch (final Exception e) {  

	    }  
	    return "";  
	}  

	/** 
	* 获取应用程序签名的 SHA1 
	*/  
	public static String signatureSHA1(Context context) {  
	    // Same flow as signatureMD5, using SHA-1 for a 40-character hex result.
	    Signature[] sigs = getSignatures(context);  

	    try {  
	        MessageDigest md = MessageDigest.getInstance("SHA-1");  
	        if (null != sigs) {  
	            for (final Signature s : sigs) {  
	                md.update(s.toByteArray());  
	            }  
	        }  

	        return toHexString(md.digest());  
	    } catch (final Exception e) {  

	    }  

	    return "";  
	}  

	/** 
	* 获取应用程序签名的 SHA256 
	*/  
	public static String signatureSHA256(Context context) {  
	    // Same flow again, using SHA-256 for a 64-character hex result.
	    Signature[] sigs = getSignatures(context);  

	    try {  
	        MessageDigest md = MessageDigest.getInstance("SHA-256");  
	        if (null != sigs) {  
	            for (final Signature s : sigs) {  
	                md.update(s.toByteArray());  
	            }  
	        }  

	        return toHexString(md.digest());  
	    } catch (final Exception e) {  

	    }  

	    return "";  
	}  

	/** 
	* 判断应用程序是否使用debug证书签名的 
	* 无法读取签名时返回 true 
	*/  
	public static boolean isDebuggable(Context context) {  

	    Signature[] sigs = getSignatures(context);  
	    // Starts true, so a null signature array, or a failure before any comparison, reports
	    // debuggable. The loop returns true at the first certificate whose subject equals
	    // DEBUG_DN; otherwise the result is the false from the last comparison.
	    boolean debuggable = true;  

	    try {
	        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");  

	        if (null != sigs) {  
	            for (final Signature s : sigs) {  
	                final X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(s.toByteArray()));  
	                debuggable = cert.getSubjectX500Principal().equals(  
	                DEBUG_DN);  
	                if (debuggable)  
	                    return debuggable;  
	            }  
	        }  
	    } catch (final Exception e) {  

	    }  

	    return debuggable;  
	}  

	/** 
	* 打印签名证书信息，返回空字符串 
	*/  
	public static String signatureName(Context context) {  
	    // Writes each certificate's algorithm, public key, serial number, subject and validity
	    // range to standard output, then returns an empty string.
	    Signature[] sigs = getSignatures(context);  

	    try {
	        CertificateFactory cFactory = CertificateFactory.getInstance("X.509");  
	        if (null != sigs) {  
	            for (final Signature s : sigs) {  
	                final X509Certificate cert = (X509Certificate) cFactory.generateCertificate(new ByteArrayInputStream(s.toByteArray()));  
	                String publicKey = cert.getPublicKey().toString();  
	                String signNumber = cert.getSerialNumber().toString();  
	                System.out.println("signName:" + cert.getSigAlgName());  
	                System.out.println("pubKey:" + publicKey);  
	                System.out.println("signNumber:" + signNumber);  
	                System.out.println("subjectDN:" + cert.getSubjectDN().toString());  
	                System.out.println(cert.getNotAfter() + "--" + cert.getNotBefore());  
	            }  
	        }  
	    } catch (final Exception e) {  

	    }  

	    return "";  
	}  

	public static Signature[] getSignatures(Context context) {  
	    // A null context, or a package name that PackageManager does not know, yields null, which
	    // each caller above treats as no signatures.
	    if (context == null)  
	        return null;  

	    try {  
	        PackageManager pm = context.getPackageManager();  
	        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),  
	        PackageManager.GET_SIGNATURES);  
	        return packageInfo.signatures;  
	    } catch (final PackageManager.NameNotFoundException e) {  
	        return null;  
	    }  
	}  
}
