package com.dalvarel.YesHttp.comm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.util.regex.Pattern;

public class SystemUtil {
	private static final String default_charSet="UTF-8";
    /**
     * Rejects null, empty, fewer than six characters, or any value that starts with "asd". For
     * example, "asd123" fails and "abc123" passes.
     */
    public static boolean isPasswordValid(String pass) {
        if(pass==null||"".equals(pass))
            return false;
        if(pass.length()<6)
            return false;
        if(pass.startsWith("asd"))
            return false;
        return true;
    }
	
	/**
	 * Runs nbtstat -A against the address and scans at most 99 output lines for the first one
	 * containing "MAC Address" at index 2 or later. Returns "" when no line matches or the command
	 * fails with IOException.
	 */
	public static String getMACAddress(String ipAddress){     
		        String str = "";     
		        String macAddress = "";     
		        try {     
		            Process pp = Runtime.getRuntime().exec(new String[] { "nbtstat", "-A", ipAddress });     
		            InputStreamReader ir = new InputStreamReader(pp.getInputStream());     
		            LineNumberReader input = new LineNumberReader(ir);     
		            for (int i = 1; i < 100; i++) {     
		                str = input.readLine();     
		                if (str != null) {     
		                    if (str.indexOf("MAC Address") > 1) {     
		                        // Skips the 11-character label plus the next 3 characters and
		                        // keeps the rest of the line.
		                        macAddress = str.substring(str.indexOf("MAC Address") + 14, str.length());     
		                        break;     
		                    }     
		                }     
		            }     
		            input.close();
		            pp.destroy();
		        } catch (IOException ex) {     
		            ex.printStackTrace(System.out);     
		        }     
		        return macAddress;     
	}
	

	
	/**
	 * 获取byte的MD5值
	 * @param  source
	 * @return MD5
	 */
	public static String getMD5(byte[] source) {
		String s = null;
		char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
				'e', 'f' };
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(source);
			byte tmp[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
			// 用字节表示就是 16 个字节
			char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
			// 所以表示成 16 进制需要 32 个字符
			int k = 0; // 表示转换结果中对应的字符位置
			for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
				// 转换成 16 进制字符的转换
				byte byte0 = tmp[i]; // 取第 i 个字节
				// The byte is promoted to int, so masking with 0xf after the shift gives the high
				// nibble even for negative bytes. For example, byte 0xA5 (-91) yields 'a' here and
				// '5' below, giving "a5".
				str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换,
				// >>> 为逻辑右移，将符号位一起右移
				str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
			}
			s = new String(str); // 换后的结果转换为字符串

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	public static String ReadFile(String  fileName,String  ips,String[] extent) {
		 
	      // The extension is lowercased before an exact match, so entries in extent must be
	      // lowercase: "Notes.TXT" passes with {"txt"}. A name without a dot is compared as a
	      // whole.
	      if (isContainItem(SystemUtil.getExtensionName(fileName).toLowerCase(),extent)) {
	       
		        String temp= ReadFromFile(fileName,ips);
		       
		        return temp;
		     
		    }else{
		        return "bad file extention type!";
		      
		    }
	}
	/**
	 * Never returns null: a missing file, a read error or an empty file each produce a message
	 * string in place of the content. A null or empty charset falls back to UTF-8.
	 */
	public static String ReadFromFile(String fileName,String charset) {
		if(charset==null||"".equals(charset)){
			charset=default_charSet;
		}
		StringBuilder result=new StringBuilder();
		if("".equals(fileName)||fileName==null){
			return result.append("文件不存在:").append(fileName).toString();
		}
		if ((new File(fileName)).exists() == false) {
			return result.append("文件不存在:").append(fileName).toString();
		}
		try {
			Reader in = new InputStreamReader(new FileInputStream(fileName), charset);
			int c;
			// Reads one char at a time into the builder, so on an exception the text already read
			// is kept and the error message is appended to it.
			while ((c = in.read()) != -1) {				
				result.append((char)c);
			}
			in.close();
		} catch (Exception e) {
			result.append("file error:").append(e.getMessage());
		}
		if("".equals(result.toString())){
			return "file content is empty!";
		}else{
			return result.toString();
		}

	}
	
	  /**
	   * Returns false for a null or empty list; otherwise true on the first element equal to a.
	   */
	  public static boolean isContainItem(String a,String[] b){
		    boolean flag=false;
		   if(b==null||b.length<1){
		       return false;
		     }
		   for(String c:b){
		     if(c.equals(a))
		     { 
		       flag=true;
		       break;
		     }
		   }
		   return flag;
		 }
		 
		 /**
		  * Returns the text after the last dot, for example "a.tar.gz" gives "gz". The whole name
		  * comes back unchanged when there is no dot or the dot is the last character, as in
		  * "file.".
		  */
		 public static String getExtensionName(String filename) { 
			if (filename != null && filename.length() > 0) { 
			    int dot = filename.lastIndexOf('.');
			    int length = filename.length();
			    if ((dot >-1) && (dot < (length - 1))) { 
			        return filename.substring(dot+1); 
			    } 
			} 
			return filename; 
	    }

	
	 /**
	  * 获取不带后缀名的文件名称
	  */
		public static String getFileNameNoPostFix(String filename) { 
			// Cuts at the last dot, for example "a.tar.gz" gives "a.tar" and ".bashrc" gives "". A
			// name without a dot is returned unchanged.
			if (filename != null && filename.length() > 0) { 
	            int dot = filename.lastIndexOf('.'); 
	            int length = filename.length();
	            if ((dot >-1) && (dot < length)) { 
	                return filename.substring(0, dot); 
	            } 
	        } 
	        return filename; 
	    }
		
		
		 /**
		  * 特定GET请求中获取特定name的值
		  * @param  querystring:name=value&name1=value1
		  * @param  name0:value0{name=value}
		  * @return null or [name0:value0]
		  */
		 public static String getQueryStringItem(String querystring,String name0){
		     if("".equals(querystring)||querystring==null||"".equals(name0)||name0==null){
		         return null;
		     }
		     // Only pairs that split into exactly two parts count, so "a=" (trailing empty part
		     // dropped) and "a=1=2" are skipped. The first matching name wins, so "a=1&a=2" gives
		     // "1".
		     String[] namevalues=querystring.split("&");
		     if(namevalues==null||namevalues.length<1){
		         return null;
		     }else{
		         for(String tmp:namevalues){
		             String[] nameAndvalue=tmp.split("=");
		             if(nameAndvalue!=null&&nameAndvalue.length==2&&name0.equals(nameAndvalue[0])){
		                 return nameAndvalue[1];
		             }
		         }
		         return null;
		     }
		 }
		 
		 /**
		  * 判断是不是纯数字的字符串
		  */
		 public static boolean isNumberString(String str){
			 if("".equals(str)||str==null){
		         return false;
		     }else{
		    	    // With matches() the whole string must be digits, so "-1" and "1.5" give
		    	    // false; the empty string is rejected earlier.
		    	    Pattern pattern = Pattern.compile("[0-9]*"); 
		    	    return pattern.matcher(str).matches();
		     }
		 }
		 
			/** 
			 * 把16进制字符串转换成字节数组 
			 * @param hexString 
			 * @return byte[] 
			 */  
			public static byte[] hexStringToByteArray(String hexString) {  
			    // Each pair of hex digits becomes one byte, for example "0aFF" gives {10, -1}. A
			    // string of odd length throws StringIndexOutOfBoundsException when it reads the
			    // missing second digit.
			    int len = hexString.length();  
			    byte[] bytes = new byte[len / 2];  
			    for (int i = 0; i < len; i += 2) {  
			        // 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个进制字节  
			        bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character  
			                .digit(hexString.charAt(i + 1), 16));  
			    }  
			    return bytes;  
			}  
			  
			
			/**
			 * 将字节数组转换为16进制字符串
			 */
			 public static String byteArraytoHex( byte[] b) {  
		    	   
		            StringBuilder hex = new StringBuilder(b.length * 2);  
		            for (int i = 0; i < b.length; i++) {  
		            	// Pads values below 0x10 with a leading zero so that every byte takes two
		            	// characters: 5 becomes "05" and -1 becomes "ff".
		            	if((b[i]&0xff)<0x10){
		            		hex.append("0");  
		            	}  
		                hex.append(Long.toString(b[i] & 0xff, 16));  
		            }  
		            return hex.toString();  
		        }  
			 
			public static String cn2Unicode(String cnStr){
			 char[] utfBytes = cnStr.toCharArray();
			 String unicodeBytes = "";
			 for (int i=0; i < utfBytes.length; i++) {
			 String hexB = Integer.toHexString(utfBytes[i]);
			 if (hexB.length()<=2)
			  hexB="00"+hexB;
			 unicodeBytes = unicodeBytes + "\\u" + hexB;
			 }
			 return unicodeBytes;
			}
			
			public static String Unicode2cn( String dataStr) {  
			    int start = 0;  
			    int end = 0;  
			    final StringBuffer buffer = new StringBuffer(); 
			    while (start > -1) {  
			        end = dataStr.indexOf("\\u", start + 2);  
			        String charStr = "";  
			        if (end == -1) {  
			            charStr = dataStr.substring(start + 2, dataStr.length());  
			        } else {  
			            charStr = dataStr.substring(start + 2, end);  
			        }  
			        char letter = (char) Integer.parseInt(charStr, 16); // 16进制parse整形字符串。  
			        buffer.append(new Character(letter).toString());  
			        start = end;  
			    }  
			    return buffer.toString();  
			    }  
			/**
			 * True when the char lies in one of five CJK Unicode blocks, punctuation block
			 * included.
			 */
			private static boolean isChineseCharacter(char chr) {
			    Character.UnicodeBlock ub = Character.UnicodeBlock.of(chr);
			    if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
			            || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
			            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
			            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
			            ||ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
			            ) {
			        return true;
			    }
			    return false;
			}
}
