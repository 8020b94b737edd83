/*
 * Pulls a number and an optional URL out of the byte array in an Intent's "data" extra. Each byte
 * is read as a two-character lowercase hex token, tag tokens are matched, and hex runs are decoded
 * back into text. parse tries three byte layouts in a fixed order, and all of them write into one
 * shared ParseResult. Fields that an earlier layout filled in before it failed stay set for the
 * later ones. toSmsEntity runs parse itself. getBody and getPhoneNumber return null before any
 * parse, or when all three layouts fail.
 */
package permission.hook;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.tmsecure.module.aresengine.SmsEntity;
import com.tencent.tmsecure.utils.SDKUtil;

import java.io.ByteArrayInputStream;

final class HexSmsParser implements SmsParser {
	static final class ParseResult {
		String head;
		String tail;
		String override = null;
		
		public String getBody() {
			if(override == null){
				return tail;
			}
			return override;
		}
		
		public String getFullNumber() {
			return tail == null ? head : head + tail;
		}
	}
	
	
	private final String tagUrl = "0c";
    private final String tagPhone = "01";
    private final String tagSeparator = "03";
    private final String tagEnd = "00";
    private ParseResult result;
    
    /**
     * Maps one hex digit of either case to 0–15, so 'B' gives 11. Any other character throws a
     * RuntimeException, which escapes from parse.
     */
    private int hexValue(char c) {
    	int v = -1;
    	
    	if (c >= '0' && c <= '9') {
    		v = (int) (c - '0');
    	} else if (c >= 'A' && c <= 'F') {
    		v = (int) (c - 'A' + 10);
    	} else if (c >= 'a' && c <= 'f') {
    		v = (int) (c - 'a' + 10);
    	} else {
    		throw new RuntimeException("invalid hex char '" + c + "'");
    	}
    	
    	return v;
    }
    
    private boolean parseFirstFormat(ByteArrayInputStream in) {
    	boolean ok = false;
    	String value, body;
        in.reset();
        
        while (in.available() > 0) {
        	value = readHexByte(in);
        	
        	if (tagUrl.equals(value)) {
        		value = readUntilSeparator(in);
        		body = "http://" + new String(hexToBytes(value));
        		result.tail = body;
        	} else if (tagPhone.equals(value)) {
        		value = readUntilSeparator(in);
        		body = new String(hexToBytes(value));
        		result.head = body;
        	}
        }
        
        ok = !TextUtils.isEmpty(result.head);
        
        return ok;
    }

    /**
     * Turns each pair of hex characters into one byte, so "3132" gives {0x31, 0x32}. A string of
     * odd length throws inside charAt. Callers decode the bytes with the platform default charset.
     */
    private byte[] hexToBytes(String hex) {
    	if (hex == null) {
    		return null;
    	}
    	
    	int len = hex.length();
    	int i;
    	byte[] bytes = new byte[len/2];
    	
    	for (i = 0; i < len; i += 2) {
    		bytes[i/2] = (byte) (hexValue(hex.charAt(i))<<4 | hexValue(hex.charAt(i+1)));
    	}
    	
    	return bytes;
	}
    
    /**
     * Every pass reads the next separator-delimited segment and overwrites head, so only the last
     * segment is kept.
     */
    private boolean parseSecondFormat(ByteArrayInputStream in) {
    	boolean ok = false;
    	String value, body;
        in.reset();
        
        while (in.available() > 0) {
    		value = readUntilSeparator(in);
    		body = new String(hexToBytes(value));
    		result.head = body;
        }
        
        ok = !TextUtils.isEmpty(result.head);
        
        return ok;
    }

    /**
     * Any token other than a separator becomes preTag. After a separator, the value up to the end
     * tag is decoded and goes to tail or head, depending on preTag. If no phone-tagged segment was
     * found, head falls back to all decoded segments joined together.
     */
    private boolean parseThirdFormat(ByteArrayInputStream in) {
    	String value, preTag = "", fullBody = "";
        StringBuilder sb = new StringBuilder();

        in.reset();
        while (in.available() > 0) {
        	value = readHexByte(in);
        	
        	if (value.equals(tagSeparator)) {
        		value = readUntilEnd(in);
        		value = new String(hexToBytes(value));
        		sb.append(value);
        		
        		if (preTag.equals(tagUrl)) {
        			result.tail = "http://" + value;
        		} else if (preTag.equals(tagPhone)) {
        			result.head = value;
        		}
        	} else {
        		preTag = value;
        	}
        }
        
        if (TextUtils.isEmpty(result.head)) {
            fullBody = sb.toString();
            result.head = fullBody;
        }

        return !TextUtils.isEmpty(result.head);
    }
    
    private String readUntilEnd(ByteArrayInputStream in) {
    	if (in == null) {
    		return null;
    	}
		
    	StringBuilder sb = new StringBuilder();
		String value;
    	
		while (in.available() > 0) {
			value = readHexByte(in);
			
			if (value.equals(tagEnd)) {
				break;
			}
			
			sb.append(value);
		}
		
		return sb.toString();
	}
    
    /**
     * First skips through the first separator token, then collects tokens up to the end tag
     * without including it. The bytes 01 03 31 32 00 give "3132". If there is no separator, the
     * result is "".
     */
    private String readUntilSeparator(ByteArrayInputStream in) {
    	if (in == null) {
    		return null;
    	}
		
    	StringBuilder sb = new StringBuilder();
    	String value;
    	
    	while (!readHexByte(in).equals(tagSeparator)) {
    		if (in.available() <= 0) {
    			break;
    		}
    	}
    	
    	while (in.available() > 0) {
    		value = readHexByte(in);
    		
    		if (value.equals(tagEnd)) {
    			break;
    		}
    		
    		sb.append(value);
    	}
    	
		return sb.toString();
	}
    
    /**
     * At the end of the stream, read() returns -1, which encodes as "ff" and so matches no tag.
     */
    private String readHexByte(ByteArrayInputStream in) {
    	if (in == null) {
            return null;
        }
    	
        int b = in.read();
        final char[] encodeTable = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        StringBuilder sb = new StringBuilder(2);
        // Takes the high nibble first, then the low nibble, so 0x3c gives "3c".
        sb.append(encodeTable[(b >> 4) & 0xf]).append(encodeTable[b & 0xf]);
        return sb.toString().toLowerCase();
	}

	/**
	 * Returns head joined with tail through getFullNumber.
	 */
	@Override
	public String getBody() {
		return result == null ? null : result.getFullNumber();
	}
	
	public HexSmsParser(Intent in) {
		this.intent = new Intent(in);
	}

	/**
	 * Parses the hex-encoded PDU bytes, trying three layouts in turn.
	 * The result is dropped if none of them yields a value.
	 */
	@Override
	public void parse(byte[] bytes) {
		// A new stream has its mark at 0, so each layout's reset() rereads all the bytes from the
		// start.
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		result = new ParseResult();

		// Later layouts run only when the earlier ones fail.
		if (!parseFirstFormat(in) && !parseSecondFormat(in)
				&& !parseThirdFormat(in))
			result = null;
	}


	/**
	 * Returns tail, or override when it is set.
	 */
	@Override
	public String getPhoneNumber() {
		return result == null ? null : result.getBody();
	}
	
	private Intent intent;
	
	@Override
	public SmsEntity toSmsEntity() {
		SmsEntity sms = null;
		
		// An entity is built only when the extra is present and the SDK version is above 3;
		// otherwise this returns null.
		byte[] data = intent.getByteArrayExtra("data");
		if (data != null && SDKUtil.getSDKVersion() > 3) {
			parse(data);
			sms = new SmsEntity();

			sms.phonenum = getPhoneNumber();
			sms.body = getBody();
			sms.type = 1;
			sms.protocolType = 2;
			sms.raw = intent;
		}
		
		return sms;
	}
}
