/*
 * Static helpers that convert between byte arrays and integers, digit strings, hex text, ASCII
 * text and bit arrays. Most of them build an intermediate String of decimal digits or '0'/'1'
 * characters and parse it back with Integer.parseInt or Integer.valueOf(..., 2 or 16). The BCD
 * packers put one decimal digit in each 4-bit nibble, the ASCII packers put one digit character in
 * each byte, and bit strings run most significant bit first. The methods share no state and can be
 * called in any order.
 */
package com.melvavio.common.tools;

public class ByteUtil {
	
	/**
	 * 将byte[] 以BCD方式转为int
	 * @param bytes
	 * @return
	 */
    public static int bcdToInt(byte[] bytes) {
        // Each byte adds its high nibble and then its low nibble as decimal text, so {0x12, 0x34}
        // builds "1234" and returns 1234. An empty array gives "", and a result above
        // Integer.MAX_VALUE is also rejected; in both cases parseInt throws NumberFormatException.
        StringBuffer temp = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int a = (bytes[i] & 0xf0) >>> 4;
			int b = bytes[i] & 0x0f;
			temp.append(a).append(b);
		}
		return Integer.parseInt(temp.toString());
    }
    
    /**
     * 将byte[] 以整数方式转为int
     * @param bytes
     * @return
     */
    public static int byteToInt(byte[] bytes) {
    	// Appends each byte's signed decimal value, so {1, 23} gives "123" and returns 123, while
    	// {-1} gives -1. A negative byte after the first puts a '-' in the middle of the text, and
    	// parseInt throws NumberFormatException.
    	StringBuffer buffer = new StringBuffer();
    	for(byte b : bytes) {
    		buffer.append(b);
    	}
    	return Integer.parseInt(buffer.toString());
    }
    
    /**
     * 将byte[] 以原码方式转为boolean[]
     * @param bytes
     * @return
     */
    public static boolean[] getBoolFromBinaryByte(byte [] bytes) {
    	// Builds exactly 8 bit characters per byte, most significant first, then maps '1' to true,
    	// so the result has 8 entries per input byte.
    	StringBuffer buffer = new StringBuffer();
    	for(byte b : bytes) {
    		// toBinaryString drops leading zeros, so non-negative bytes are padded to 8, e.g. 5
    		// gives "101" and then "00000101". A negative byte is sign-extended to 32 characters,
    		// so characters 24..32 are the byte's own bits, e.g. -1 gives "11111111".
    		if(b>=0) {
    			for(int i = Integer.toBinaryString(b).length();i<8;i++) {
    				buffer.append("0");
    			}
    			buffer.append(Integer.toBinaryString(b));
    		}else buffer.append(Integer.toBinaryString(b).substring(24,32));
    	}
    	boolean[] result = new boolean[buffer.length()];
    	for(int i=0;i<buffer.length();i++) {
    		if(buffer.toString().charAt(i) == '1')result[i]=true;
    		else result[i]=false;
    	}
    	return result;
    }
    
    /**
     * Uses the same nibble split as bcdToInt but returns the text, keeping leading zeros: {0x01,
     * 0x23} gives "0123", and an empty array gives "".
     */
    public static String bcdToString(byte [] bytes) {
    	StringBuffer buffer = new StringBuffer();
    	for(int i=0;i<bytes.length;i++){
			buffer.append((bytes[i]&0xf0)>>>4).append(bytes[i]&0x0f);
		}
		return buffer.toString();
    }
    
    /**
     * 将byte[] 以ASCII方式转为String
     * @param bytes
     * @return
     */
    public static String asciiToString(byte[] bytes){
    	// Casts each signed byte straight to char. Bytes 0..127 map to ASCII, while a negative
    	// byte is sign-extended into the U+FF80..U+FFFF range.
    	StringBuffer buffer = new StringBuffer();
    	for(byte b : bytes){
    		buffer.append((char)b);
    	}
    	return buffer.toString();
    }
    
    /**
     * Returns uppercase hex with two digits per byte, e.g. {10, -1} gives "0AFF". It first builds
     * the same 8-bits-per-byte string as getBoolFromBinaryByte and then reads it back in
     * 8-character slices.
     */
    public static String binaryToString(byte[] bytes) {
    	StringBuffer buffer = new StringBuffer();
    	StringBuffer result = new StringBuffer();
    	for(byte b : bytes) {
    		if(b>=0) {
    			for(int i = Integer.toBinaryString(b).length();i<8;i++) {
    				buffer.append("0");
    			}
    			buffer.append(Integer.toBinaryString(b));
    		}else buffer.append(Integer.toBinaryString(b).substring(24,32));
    	}
		for(int i=0;i<bytes.length;i++){
			// Slice i holds byte i's bits; parsing it in base 2 yields 0..255, which toHexString
			// renders as one or two digits.
			String temp = Integer.toHexString(Integer.valueOf(buffer.toString().substring(i*8, i*8+8),2));
			// A single hex digit gets a leading zero so every byte takes exactly two characters.
			if(temp.length()<2) result.append("0").append(temp);
			else result.append(temp);
		}
		return result.toString().toUpperCase();
    }
    
    /**
     * 将boolean[] 以原码方式转为byte[]
     * @param bool
     * @return
     */
    public static byte[] getBinaryByteFromBool(boolean[] bool) {
    	// Reverses getBoolFromBinaryByte. The output length is bool.length/8, so flags beyond a
    	// multiple of 8 are dropped, e.g. 10 flags give one byte built from the first 8.
    	byte[] result = new byte[bool.length/8];
    	StringBuffer buffer = new StringBuffer();
    	for(boolean b : bool) {
    		if(b)buffer.append("1");
    		else buffer.append("0");
    	}
    	for(int i=0;i<result.length;i++) {
    		// valueOf in base 2 gives 0..255, and byteValue keeps the low 8 bits, so "11111111"
    		// becomes -1.
    		result[i] = Integer.valueOf(buffer.toString().substring(i*8,(i+1)*8),2).byteValue();
    	}
		return result;
    }
    
    /**
     * Packs 0..99 into one BCD byte with i/10 in the high nibble and i%10 in the low nibble, e.g.
     * 42 gives "0100"+"0010" = 0x42. Any value outside 0..99 returns 0.
     */
    public static byte getBcdLLVarFromInt(int i) {
    	byte result = 0;
    	if(i>=0&&i<=99) {
    		int shiwei = i/10;
    		int shiyi = i%10;
    		StringBuffer buffer = new StringBuffer();
    		// Each digit's binary form is padded to 4 bits so the two digits land in separate
    		// nibbles.
    		if(Integer.toBinaryString(shiwei).length()<4) {
    			for(int j = 0;j<4-Integer.toBinaryString(shiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiwei));
    		if(Integer.toBinaryString(shiyi).length()<4) {
    			for(int j = 0;j<4-Integer.toBinaryString(shiyi).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiyi));
    		// Results 80..99 exceed 127 and wrap negative through byteValue, e.g. 99 packs as 0x99
    		// = -103.
    		result = Integer.valueOf(buffer.toString(),2).byteValue();
    	}
    	return result;
    }
    
    
    
    /**
     * Packs 0..999 into two BCD bytes: a zero nibble, then the three decimal digits, e.g. 123
     * gives {0x01, 0x23}. Outside the range both bytes stay 0.
     */
    public static byte[] getBcdLLLVarFromInt(int i) {
    	byte[] result = new byte[2];
    	if(i>=0&&i<=999) {
    		int baiwei = i/100;
    		// Subtracting baiwei*100 removes the first digit before dividing, e.g. 123 gives 23/10
    		// = 2.
    		int shiwei = (i-(baiwei*100))/10;
    		int shiyi = i%10;
    		StringBuffer buffer = new StringBuffer();
    		// The leading "0000" fills the first nibble, so the three 4-bit digits make exactly 16
    		// bits, or two bytes.
    		buffer.append("0000");
    		if(Integer.toBinaryString(baiwei).length()<4) {
    			for(int j = 0;j<4-Integer.toBinaryString(baiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(baiwei));
    		if(Integer.toBinaryString(shiwei).length()<4) {
    			for(int j = 0;j<4-Integer.toBinaryString(shiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiwei));
    		if(Integer.toBinaryString(shiyi).length()<4) {
    			for(int j = 0;j<4-Integer.toBinaryString(shiyi).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiyi));
    		for(int j=0;j<2;j++)result[j]=Integer.valueOf(buffer.toString().substring(j*8,(j+1)*8),2).byteValue();
    	}
    	return result;
    }
    
    /**
     * Packs a string of decimal digits two per byte, left-padding an odd length with '0', e.g.
     * "123" becomes "0123" and then {0x01, 0x23}. An empty string gives an empty array.
     */
    public static byte[] stringToBCD(String ascii) { 
        StringBuffer sb = new StringBuffer(); 
        StringBuffer bs = new StringBuffer();
        if((ascii.length()%2)!=0){ 
            sb.append("0");//左补“0” 
        } 
        sb.append(ascii);
        byte[] bb = null;
        for(int i=0;i<sb.length();i++){
        	// Each character is parsed as one decimal digit, so a non-digit throws
        	// NumberFormatException; the digit is then written as binary padded to 4 bits.
        	String s = Integer.toBinaryString(Integer.parseInt(sb.toString().substring(i,i+1)));
        	if(s.length()<4){
        		for(int j=0;j<4-s.length();j++){
        			bs.append("0");
        		}
        	}
        	bs.append(s);
        }
        // Padding to an even digit count makes bs a multiple of 8 bits, so bs.length()/8 loses
        // nothing.
        bb = new byte[bs.length()/8];
        for(int i=0;i<bs.length()/8;i++){
        	bb[i] = Integer.valueOf(bs.toString().substring(i*8,(i+1)*8),2).byteValue();
        }
        return bb;
       }
    
    
    
    /**
     * Writes 0..99 as two ASCII digit bytes, e.g. 7 gives {'0','7'} = {48, 55}. Outside the range
     * both bytes stay 0, not '0'.
     */
    public static byte[] getAsciiLLVarFromInt(int i) {
    	byte[] result = new byte[2];
    	if(i>=0&&i<=99) {
    		StringBuffer buffer = new StringBuffer();
    		int shiwei = i/10;
    		int shiyi = i%10;
    		if(Integer.toBinaryString(shiwei).length()<8) {
    			for(int j = 0;j<8-Integer.toBinaryString(shiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiwei));
    		if(Integer.toBinaryString(shiyi).length()<8) {
    			for(int j = 0;j<8-Integer.toBinaryString(shiyi).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiyi));
    		// Each 8-bit slice holds one digit value 0..9, and adding '0' (48) turns it into that
    		// digit's ASCII code.
    		for(int j=0;j<2;j++)result[j] = (byte) (Integer.valueOf(buffer.toString().substring(j*8,(j+1)*8),2) + '0');
    	}
    	return result;
    }
    
    /**
     * Three-digit variant: 0..999 becomes three ASCII digit bytes, e.g. 45 gives "045" = {48, 52,
     * 53}. Out-of-range input gives three zero bytes.
     */
    public static byte[] getAsciiLLLVarFromInt(int i) {
    	byte[] result = new byte[3];
    	if(i>=0&&i<=999) {
    		StringBuffer buffer = new StringBuffer();
    		int baiwei = i/100;
    		int shiwei = (i-(baiwei*100))/10;
    		int shiyi = i%10;
    		if(Integer.toBinaryString(baiwei).length()<8) {
    			for(int j = 0;j<8-Integer.toBinaryString(baiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(baiwei));
    		if(Integer.toBinaryString(shiwei).length()<8) {
    			for(int j = 0;j<8-Integer.toBinaryString(shiwei).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiwei));
    		if(Integer.toBinaryString(shiyi).length()<8) {
    			for(int j = 0;j<8-Integer.toBinaryString(shiyi).length();j++)
    				buffer.append("0");
    		}
    		buffer.append(Integer.toBinaryString(shiyi));
    		for(int j=0;j<3;j++)result[j] = (byte) (Integer.valueOf(buffer.toString().substring(j*8,(j+1)*8),2) + '0');
    	}
    	return result;
    }
    
    /**
     * Keeps only the low 8 bits of each char, so ASCII text maps one to one, while chars above 255
     * lose their high bits.
     */
    public static byte[] stringToAscii(String s) {
    	byte[] result = new byte[s.length()];
    	for(int i=0;i<s.length();i++) {
    		result[i] = (byte)s.charAt(i);
    	}
    	return result;
    }
    
    /**
     * Decodes hex text two characters per byte, after checking case-insensitively that every
     * character is 0-9 or A-F, e.g. "0aFF" gives {0x0A, -1}. With an odd length, the last
     * character is checked but not decoded.
     */
    public static byte[] getBinaryByteFromString(String s) throws Exception{
    	boolean flag = true;
    	for(int i=0;i<s.length();i++) {
    		if(ByteUtil.charToByte(s.toUpperCase().charAt(i))<0||ByteUtil.charToByte(s.toUpperCase().charAt(i))>15)flag = false;
    	}
    	if(flag) {
    		byte[] result = new byte[s.length()/2];
    		for(int i=0;i<s.length()/2;i++) {
    			result[i] = Integer.valueOf(s.substring(i*2,(i+1)*2),16).byteValue();
    		}
    		return result;
    	}
    	// Reached only when some character is not a hex digit, so the caller gets a checked
    	// Exception.
    	throw new Exception("输入的数据不合法！");
    	
    }
    
    
    public static String leftPad(String str){
    	return null;
    	
    }
    
    /**
	 * 字符转化为byte
	 * @param c
	 * @return
	 */
    public static byte charToByte(char c) {
       // Returns c's position among the uppercase hex digits, 0..15, or -1 when c is not found,
       // including lowercase letters.
       return (byte) "0123456789ABCDEF".indexOf(c);
    }
    
    /**
     * True exactly when Integer.parseInt accepts s: an optional sign and decimal digits within int
     * range. A null s makes parseInt throw NumberFormatException, so the method returns false.
     */
    public static boolean isInteger(String s) {
    	try {
    		Integer.parseInt(s);
    	}catch(NumberFormatException e) {
    		return false;
    	}catch(Exception e) {
    		return false;
    	}
    	return true;
    }
    
    
}
