/*
 * Turns the SIM's base64 AKA reply into a 40-byte packet: fixed header bytes, the 8 bytes from
 * reply positions 2–9, then 16 bytes computed by JNIAgent.getAkaChallengeRsp from the identity,
 * hex CK, hex IK and the packet so far. CK and IK are cut out of the reply using length bytes at
 * positions 10 and 27. The finished packet is base64-encoded; null or empty input, a reply under
 * 53 bytes or a JNI result not 16 bytes long yields null.
 */
package com.att.csoiam.mobilekey.util;

public class EakAkaUtil {

	public static String getSESResponse(String base64EncodedValue, String eapIdentity) {
		if (("").equals(base64EncodedValue) || base64EncodedValue == null || ("").equals(eapIdentity) || eapIdentity == null) {
			return null;
		}
		byte[] result = Base64.decode(base64EncodedValue);
		// 每一部分都有特定的意义
		// response部分(这里叫做eapResponse):0-1字节是固定部分0x0202,第2-3字节是总字节数

		if (result.length < 53) {
			LogUtil.LogMe("the based64encodedValue  length is less than 53,just give up...", null);
			return null;
		}
		// Length bytes are signed Java bytes; with cklen 16 the CK fills 11–26 and iklen at 27
		// places IK at 28–43.
		int cklen=result[10];
		int iklen=result[27];
		
		byte[] eapResponse=new byte[40];
		// 下面开始注入
		// 注入0-1字节
		eapResponse[0] = (byte) 0x02;
		eapResponse[1] = (byte) 0x02;

		// 注入2-3字节
		eapResponse[2] = (byte) 0x0;
		// Bytes 2–3 hold 40, the full packet size.
		eapResponse[3] = (byte) (40);
		
		eapResponse[4] = (byte) 0x17;
		eapResponse[5] = (byte) 0x01;

		// 注入6-11字节
		eapResponse[6] = (byte) 0x0;
		eapResponse[7] = (byte) 0x0;
		eapResponse[8] = (byte) 0x03;

		eapResponse[9] = (byte) 0x03;
		eapResponse[10] = (byte) 0x00;// 固定0x00
		eapResponse[11] = (byte) 0x40;

		// 第12-19字节,从response第2-9字节拷贝8个字节

		int j=12;
		// Always 8 bytes, taken from reply positions 2–9 into 12–19, regardless of any length byte
		// in the reply.
		for (int i = 2; i < 10; i++) {
			eapResponse[j] = result[i];
			j++;
		}
		// 注入20-23字节
		eapResponse[20] = (byte) 0x0b;
		eapResponse[21] = (byte) 0x05;
		eapResponse[22] = (byte) 0x0;
		eapResponse[23] = (byte) 0x0;

		byte[] completeCk = new byte[cklen];
		byte[] completeIk = new byte[iklen];

		LogUtil.LogMe("the length of ck is:" + cklen, null);
		int rcklen = 0;
		for (int i = 11; i < 11 + cklen; i++) {// cklen(1bytes)个字节是真实的内容
			completeCk[rcklen] = result[i];//completecK拷贝第i个byte,
			rcklen++;
		}
		LogUtil.LogMe("the length of ik is:" + iklen, null);
		int riklen = 0;
		for (int i = 28; i < 28 + iklen; i++) {// iklen(1bytes)个字节是真实的ik内容
			completeIk[riklen] = result[i];
			riklen++;
		}
		// Each hex string is "0x" followed by two lowercase digits per byte.
		String ckhex = "0x" + byteArraytoHex(completeCk);
		String ikhex = "0x" + byteArraytoHex(completeIk);
		// Built before the JNI call, so the hex packet carries zeros in bytes 24–39.
		String eapResponseHex = "0x" + byteArraytoHex(eapResponse);
		// the packet holds the SIM's RES, so only its length is logged
		LogUtil.LogMe("the length of bufferB is:" + eapResponse.length, null);
		byte[] atMac = JNIAgent.getAkaChallengeRsp(eapIdentity, ckhex, ikhex, eapResponseHex);
		LogUtil.LogMe("the length of read part is:" + atMac.length, null);
		printme(atMac, "atMac");

		// A null JNI result would already throw on the .length read above.
		if (atMac.length != 16) {
			LogUtil.LogMe("the length of read part is not 16,something wrong in JNI layer,give up!", null);
			return null;
		}
		// readPart的16个字节拷贝到第24-39字节
		int k = 24;
		for (int i = 0; i < 16; i++) {
			eapResponse[k] = atMac[i];
			k++;
		}
		printme(eapResponse, "finale value");
		String final_base64EncodedValue = new String(Base64.encode(eapResponse));
		LogUtil.LogMe("the final aka-challenge-resp is built.", null);
		return final_base64EncodedValue;

	}

	private static void printme(byte[] result, String name) {
		if (result == null || result.length == 0) {
			return;
		}
		// only the length: the bytes are key material
		LogUtil.LogMe(name + " has " + result.length + " bytes", null);
	}

	/**
	 * Masks with 0xFF so bytes read unsigned: -1 becomes "ff" and 10 becomes "0a" through the
	 * leading-zero pad.
	 */
	private static String byteArraytoHex(byte[] result) {
		StringBuffer hexValue = new StringBuffer(result.length * 2);
		for (int i = 0; i < result.length; i++) {
			// get the integer value of the character
			if ((result[i] & 0xFF) < 0x10) {
				hexValue.append("0");
			}
			hexValue.append(Long.toString(result[i] & 0xFF, 16));
		}
		return hexValue.toString();
	}

}
