/*
 * Counts records in a file by scanning its bytes after a six-byte header and adding 20 for each
 * record marker found; a short header or any exception gives 0.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FileRecordCounter {
	
	private int lengthForCode(int code) {
		int r;
		switch (code) {
		case 0x04:
			r = 13;
			break;
		case 0x0C:
			r = 14;
			break;
		case 0x14:
			r = 16;
			break;
		case 0x1C:
			r = 18;
			break;
		case 0x24:
			r = 20;
			break;
		case 0x2C:
			r = 21;
			break;
		case 0x34:
			r = 27;
			break;
		case 0x3C:
			r = 32;
			break;
		default:
			r = 0;
			break;
		}
		return r;
	}
	
	public int countEntries(String file) {
		int ret = 0;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			/* skip the first 6 bytes of the file */
			if (6L != stream.skip(6L))
				return 0;
			int skip = -1;
			int code = -1;
			int ch;
			// The loop ends at end of stream or at a zero byte, since read then returns -1 or 0.
			while ((ch = stream.read()) > 0) {
				if (skip <= 0) {
					// skip stays positive after the first known code, so that byte becomes the
					// only marker. For example, 0x0C sets skip to 14, and each later 0x0C skips 13
					// more bytes.
					skip = lengthForCode(ch);
					if (skip <= 0)
						continue;
					code = ch;
				}
				if (code == ch) {
					stream.skip(skip - 1);
					ret += 20;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ie) {
					ie.printStackTrace();
				}
			}
		}
		return ret;
	}
}
