/*
 * Helpers for the EAP-AKA exchange: building the IMSI-based EAP identity, turning a Base64 input
 * block into a Base64 challenge response, and reading a stream into text. getSESResponse takes CK
 * and IK from the decoded input and assembles a 40-byte buffer. JNIAgent fills bytes 24-39 of that
 * buffer with a 16-byte value, and the result is encoded; each rejected input returns null.
 */
package com.att.halox.plugin.core;

import com.att.csoiam.mobilekey.util.Base64;
import com.att.csoiam.mobilekey.util.JNIAgent;
import com.att.halox.plugin.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class EakAkaUtil {

/**
 * 根据EAP identity，ck，ik生成新的对应的aka-challenge-resp
 * @param base64encodedValue
 * @param eapIdentity
 * @return 返回字符串类型的aka-challenge-resp
 */
	public static String getSESResponse(String base64encodedValue, String eapIdentity) {
		if ("".equals(base64encodedValue) || base64encodedValue == null) {
		} else if ("".equals(eapIdentity) || eapIdentity == null) {
		} else {
			byte[] bufferA = Base64.decode(base64encodedValue);
			final int bufferALength = 53;
			// Inputs shorter than 53 bytes are rejected before any fixed index up to 27 is read.
			if (bufferA.length < bufferALength) {
				LogUtil.LogMe("the based64encodedValue  length is less than "
						+ bufferALength + ",just give up...");
				return null;
			}
			final int bufferBLength = 40;
			final byte[] bufferB = new byte[bufferBLength];
			// Bytes 0-11 and 20-23 are constants copied verbatim, bytes 12-19 come from input
			// bytes 2-9, and bytes 24-39 stay zero until the JNI result is copied in.
			bufferB[0] = 0x02;
			bufferB[1] = 0x02;
			bufferB[2] = 0x00;
			bufferB[3] = 0x28;
			bufferB[4] = 0x17;
			bufferB[5] = 0x01;
			bufferB[6] = 0x00;
			bufferB[7] = 0x00;
			bufferB[8] = 0x03;
			bufferB[9] = 0x03;
			bufferB[10] = 0x00;
			bufferB[11] = 0x40;
			for (int indexB = 12, i = 2; i < 10; i++, indexB++) {
				bufferB[indexB] = bufferA[i];
			}
			bufferB[20] = 0x0b;
			bufferB[21] = 0x05;
			bufferB[22] = 0x00;
			bufferB[23] = 0x00;
			/*
			 * the key is in this format 0x0 a1 a2 a3....an , where the first 0x0
			 * is a version field
			 */
			int indexA_ck = 11, indexA_ik = 28, indexckik = 0;
			// The lengths are signed bytes, so values 0x80 and above read as negative and are
			// rejected. A CK length of 16 copies input bytes 11-26, while IK always starts at
			// index 28.
			int ck_length = bufferA[10];
			int ik_length = bufferA[27];
			// The bound keeps each copy inside the input; with a 53-byte input, ik_length may be
			// at most 53 - 28 = 25.
			if (ck_length < 0 || ck_length > bufferA.length - indexA_ck
					|| ik_length < 0 || ik_length > bufferA.length - indexA_ik) {
				LogUtil.LogMe("the ck or ik length does not fit in the based64encodedValue,just give up...");
				return null;
			}
			final byte[] ck = new byte[ck_length];
			final byte[] ik = new byte[ik_length];
			LogUtil.LogMe("the length of ck is:" + ck_length);
			indexckik = 0;
			while (indexckik < ck_length) {
				ck[indexckik++] = bufferA[indexA_ck++];
			}
			LogUtil.LogMe("===================ck==========================");
			printme(ck, "ck");
			LogUtil.LogMe("===================ck==========================");
			LogUtil.LogMe("the length of ik is:" + ik_length);
			indexckik = 0;
			while (indexckik < ik_length) {
				ik[indexckik++] = bufferA[indexA_ik++];
			}
			LogUtil.LogMe("===================ik==========================");
			printme(ik, "ik");
			LogUtil.LogMe("===================ik==========================");
			// CK, IK and the partly built buffer reach JNI as 0x-prefixed lowercase hex strings.
			String ck_hex = "0x" + byteArraytoHex(ck);
			String ik_hex = "0x" + byteArraytoHex(ik);
			String bufferB_hex = "0x" + byteArraytoHex(bufferB);
			// bufferB holds the SIM's RES, so only its length is logged
			LogUtil.LogMe("the length of bufferB is:" + bufferB.length);
			byte[] atMac = JNIAgent.getAkaChallengeRsp(eapIdentity, ck_hex, ik_hex, bufferB_hex);
			LogUtil.LogMe("the length of read part is:" + atMac.length);
			printme(atMac, "atMac");
			final int atMacLength = 16;
			// The JNI result must be exactly 16 bytes, the size of the slot at 24-39 (24 + 16 =
			// 40).
			if (atMac.length != atMacLength) {
				LogUtil.LogMe("the length of read part is not " + atMacLength + ",something wrong in JNI layer,give up!");
				return null;
			}
			int xDestPos = 24;
			int xSrcPos = 0;
			while (xSrcPos < atMacLength) {
				bufferB[xDestPos++] = atMac[xSrcPos++];
			}
			printme(bufferB, "finale value");
			final String encodedValue = new String(Base64.encode(bufferB));
			LogUtil.LogMe("the final aka-challenge-resp is built.");
			return encodedValue;
		}
		return null;
	}

	private static void printme(byte[] eap_aka_resp, String info) {
		if (eap_aka_resp != null && eap_aka_resp.length != 0) {
			String tmp = "null.";
			for (byte b : eap_aka_resp) {
				tmp += b;
			}
		}
	}

	private static String byteArraytoHex(byte[] bufferB) {
		// Each byte is masked to 0-255 and written as two lowercase hex digits, with a leading 0
		// below 0x10; {0x0a, (byte) 0xff} gives 0aff.
		StringBuilder sb = new StringBuilder(bufferB.length * 2);
		for (int i = 0; i < bufferB.length; i++) {
			if ((bufferB[i] & 0xff) < 0x10)
				sb.append("0");
			sb.append(Long.toString(bufferB[i] & 0xff, 16));
		}
		return sb.toString();
	}

	public static String buildImsiEap(String deviceIMSI) {
		if ("".equals(deviceIMSI) || deviceIMSI == null) {
			return null;
		} else {
			String mcc = deviceIMSI.substring(0, 3);
			String mnc = deviceIMSI.substring(3, 6);
			String realm = "nai.epc" + ".mnc" + mnc + ".mcc" + mcc + "."
					+ "3gppnetwork.org";
			return "0" + deviceIMSI + "@" + realm;
		}
	}
	
	/**
	 * Reads the whole stream as UTF-8 and appends a newline after every line. On an encoding or
	 * read error, the message is passed to response.onResponse and null is returned.
	 */
	public static String streamReader(InputStream in, NetWorkResponse response) {
		String result = null;
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line + "\n");
			}
			result = sb.toString();
			return result;
		} catch (UnsupportedEncodingException e) {
			result = "the UnsupportedEncodingException: " + e.getMessage()
					+ " in streamReader A!";
			LogUtil.LogMe(result);
			response.onResponse(result);
		} catch (IOException e) {
			result = "the IOException: " + e.getMessage() + " in streamReader B!";
			LogUtil.LogMe(result);
			response.onResponse(result);
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				result = "the IOException: " + e.getMessage() + " in streamReader C!";
				LogUtil.LogMe(result);
				response.onResponse(result);
				return null;
			}
		}
		return null;
	}
}
